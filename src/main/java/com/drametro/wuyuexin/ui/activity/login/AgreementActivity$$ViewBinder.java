/*
 * Binds AgreementActivity's title bar and web view for ButterKnife: bind() finds the title and
 * agreement_webview views in the source, casts them into titleBar and webView, and returns an
 * unbinder that holds the activity. unbind() nulls both fields and drops the activity reference,
 * and a second call throws because that reference is already gone.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AgreementActivity$$ViewBinder.AgreementUnbinder unbinder = createUnbinder(target);
    target.titleBar = finder.<TitleBar>castView((View) finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.webView = finder.<WebView>castView((View) finder.findRequiredView(source, R.id.agreement_webview, "field 'webView'"), R.id.agreement_webview, "field 'webView'");
    return unbinder;
  }

  /**
   * A subclass may override this to return an unbinder that clears more fields.
   */
  protected AgreementActivity$$ViewBinder.AgreementUnbinder<T> createUnbinder(T target) {
    return new AgreementUnbinder<T>(target);
  }

  protected static class AgreementUnbinder<T extends AgreementActivity> implements Unbinder {
    private T target;

    protected AgreementUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.webView = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
