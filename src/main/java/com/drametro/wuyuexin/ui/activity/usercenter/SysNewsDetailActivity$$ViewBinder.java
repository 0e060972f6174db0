/*
 * Wires SysNewsDetailActivity's title bar and web view to the views with those ids in the given
 * source, failing if either is missing. It returns an unbinder that sets both fields back to null,
 * and calling unbind a second time throws.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class SysNewsDetailActivity$$ViewBinder<T extends SysNewsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps only the target; no listeners are set, so clearing the fields needs no
    // view references.
    SysNewsDetailActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
    return unbinder;
  }

  protected SysNewsDetailActivityUnbinder<T> createUnbinder(T target) {
    return new SysNewsDetailActivityUnbinder<T>(target);
  }

  protected static class SysNewsDetailActivityUnbinder<T extends SysNewsDetailActivity> implements Unbinder {
    private T target;

    protected SysNewsDetailActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.webView = null;
    }
  }
}
