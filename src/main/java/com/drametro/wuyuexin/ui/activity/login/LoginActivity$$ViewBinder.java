/*
 * Wires the login screen's views into a LoginActivity. bind looks up each required view by id and
 * assigns it to the activity's fields. It gives the three clickable views debounced listeners that
 * all forward to the activity's single onClick. The returned LoginUnbinder keeps those three views
 * so that unbind can detach their listeners and null every bound field, and it may be called only
 * once.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call carries a field description that Butter Knife uses in the error
   * when the id is missing from source. castView converts the found view to the field's declared
   * type, EditText here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginActivity$$ViewBinder.LoginUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.et_phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'pwdText'");
    target.pwdText = finder.castView(view, R.id.et_pwd, "field 'pwdText'");
    // forgetPwd, login and register are plain View fields, so they are assigned without castView.
    // Each view is also saved on the unbinder so its listener can be cleared later.
    view = finder.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = view;
    unbinder.forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = view;
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = view;
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected LoginUnbinder<T> createUnbinder(T target) {
    return new LoginUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs. A null target marks the bindings as cleared, so a second
   * unbind throws IllegalStateException instead of touching the activity again.
   */
  protected static class LoginUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View forgetPwdView;

    View loginView;

    View registerView;

    protected LoginUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the views saved during bind, not through the target's fields,
     * so the nulling order here does not matter.
     */
    protected void unbindViews(T target) {
      target.phoneText = null;
      target.pwdText = null;
      forgetPwdView.setOnClickListener(null);
      target.forgetPwd = null;
      loginView.setOnClickListener(null);
      target.login = null;
      registerView.setOnClickListener(null);
      target.register = null;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
