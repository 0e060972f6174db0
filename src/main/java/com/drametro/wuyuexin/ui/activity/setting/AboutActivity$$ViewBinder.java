/*
 * Binds the About screen's title bar and web view into an AboutActivity and returns an unbinder
 * that later sets those two fields to null. bind finds each view by id with findRequiredView and
 * casts it to the field's type. The unbinder works only once, because unbind drops its target
 * reference after clearing.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AboutViewUnbinder<T> unbinder = createUnbinder(target);
    target.titleBar = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.webView = finder.castView(finder.<View>findRequiredView(source, R.id.about_webview, "field 'webView'"), R.id.about_webview, "field 'webView'");
    return unbinder;
  }

  protected AboutViewUnbinder<T> createUnbinder(T target) {
    return new AboutViewUnbinder<T>(target);
  }

  protected static class AboutViewUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    protected AboutViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.titleBar = null;
      target.webView = null;
    }

    @Override
    public final void unbind() {
      // On a second unbind the target is already null, so this throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
