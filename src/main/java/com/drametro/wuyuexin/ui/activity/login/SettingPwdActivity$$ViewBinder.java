/*
 * Binds SettingPwdActivity's title bar, two password fields and confirm view, and routes clicks on
 * the confirm view to onClick. The returned unbinder keeps the confirm view, so a single unbind
 * can detach its listener and null all four fields; a second unbind throws.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class SettingPwdActivity$$ViewBinder<T extends SettingPwdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SettingPwdUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleBar = (TitleBar) finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.pwd = (EditText) finder.castView(finder.findRequiredView(source, R.id.register_pwd, "field 'pwd'"), R.id.register_pwd, "field 'pwd'");
    target.pwd_agin = (EditText) finder.castView(finder.findRequiredView(source, R.id.register_pwd_agin, "field 'pwd_agin'"), R.id.register_pwd_agin, "field 'pwd_agin'");
    // The description names both the field and the method, so a missing-view error points to both.
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = view;
    unbinder.sureView = view;
    // A fast double tap on confirm is debounced and reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook that a subclass binder can override to return its own unbinder.
   */
  protected SettingPwdUnbinder<T> createUnbinder(T target) {
    return new SettingPwdUnbinder<>(target);
  }

  protected static class SettingPwdUnbinder<T extends SettingPwdActivity> implements Unbinder {
    private T target;

    View sureView;

    protected SettingPwdUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulling target makes a repeated unbind fail at the null check above.
      target = null;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.pwd = null;
      target.pwd_agin = null;
      sureView.setOnClickListener(null);
      target.sure = null;
    }
  }
}
