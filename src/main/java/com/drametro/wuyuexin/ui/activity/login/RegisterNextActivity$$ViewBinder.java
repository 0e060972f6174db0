/*
 * Wires a RegisterNextActivity's views into its fields and routes clicks on the get-code, register
 * and agreement views to the activity's onClick. bind looks up each view by id in the source,
 * casts it and assigns it to the target field. The three clickable views are also kept on the
 * returned unbinder. Calling unbind on that unbinder detaches those listeners and nulls every
 * bound field, and it may be called only once.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class RegisterNextActivity$$ViewBinder<T extends RegisterNextActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // unbindViews later needs those references to clear the listeners.
    RegisterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field from the description string when the
    // id is absent from the layout, and castView fails the same way when the view has another
    // type.
    target.titleBar = (TitleBar) finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.phone = (EditText) finder.castView(finder.findRequiredView(source, R.id.register_phone, "field 'phone'"), R.id.register_phone, "field 'phone'");
    target.code = (EditText) finder.castView(finder.findRequiredView(source, R.id.register_code, "field 'code'"), R.id.register_code, "field 'code'");
    target.pwd = (EditText) finder.castView(finder.findRequiredView(source, R.id.register_pwd, "field 'pwd'"), R.id.register_pwd, "field 'pwd'");
    target.pwd_agin = (EditText) finder.castView(finder.findRequiredView(source, R.id.register_pwd_agin, "field 'pwd_agin'"), R.id.register_pwd_agin, "field 'pwd_agin'");
    view = finder.findRequiredView(source, R.id.get_register_code, "field 'getCode' and method 'onClick'");
    target.getCode = (TextView) finder.castView(view, R.id.get_register_code, "field 'getCode'");
    unbinder.getCodeView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-arms on the next main-loop pass,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    // register is declared as a plain View, so no cast is made before assigning it.
    target.register = view;
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_agreement, "field 'agreement' and method 'onClick'");
    target.agreement = (TextView) finder.castView(view, R.id.register_agreement, "field 'agreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.cb_yanjing, "field 'cb'"), R.id.cb_yanjing, "field 'cb'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a binder for a subclass can return its own unbinder subclass.
   */
  protected RegisterUnbinder<T> createUnbinder(T target) {
    return new RegisterUnbinder<>(target);
  }

  protected static class RegisterUnbinder<T extends RegisterNextActivity> implements Unbinder {
    private T target;

    /**
     * The view is kept here so unbindViews can detach its click listener without depending on the
     * target's field.
     */
    View getCodeView;

    View registerView;

    View agreementView;

    protected RegisterUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the reference marks the unbinder as spent and stops it from keeping the activity
      // reachable.
      target = null;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.phone = null;
      target.code = null;
      target.pwd = null;
      target.pwd_agin = null;
      getCodeView.setOnClickListener(null);
      target.getCode = null;
      registerView.setOnClickListener(null);
      target.register = null;
      agreementView.setOnClickListener(null);
      target.agreement = null;
      target.cb = null;
    }
  }
}
