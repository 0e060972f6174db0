/*
 * Binds the activity's titleBar and webview fields to the views with ids title and webview, found
 * through a Finder, and returns an Unbinder that later clears both fields. bind looks up each view
 * as required, casts it to the field's type, and passes the field name for error messages.
 * createUnbinder is the one place that chooses the unbinder, so a subclass can override it.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class CommWebActivity$$ViewBinder<T extends com.drametro.wuyuexin.ui.activity.main.CommWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs. unbind nulls both view fields and then drops the
   * target, so a second call finds target null and throws IllegalStateException.
   */
  protected static class ViewBinderUnbinder<T extends com.drametro.wuyuexin.ui.activity.main.CommWebActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.webview = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
