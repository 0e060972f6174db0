/*
 * Binds the registration screen's views onto a RegisterActivity. bind finds six required views by
 * id and stores them in the activity's fields. It gives the address row and the register button
 * debounced listeners that call the activity's onClick. The returned RegisterUnbinder keeps those
 * two clickable views so unbind can remove their listeners and null all six fields, and it rejects
 * a second call.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RegisterActivity$$ViewBinder.RegisterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Views are looked up in field order. A missing id fails with the quoted field description,
    // and castView gives each field its declared type (TitleBar, EditText, TextView,
    // LinearLayout).
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.register_name, "field 'name'");
    target.name = finder.castView(view, R.id.register_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.register_adress_code, "field 'adressCode'");
    target.adressCode = finder.castView(view, R.id.register_adress_code, "field 'adressCode'");
    // The field receives the LinearLayout cast, while the unbinder keeps the same view as a plain
    // View for clearing its listener.
    view = finder.findRequiredView(source, R.id.ll_adress, "field 'mLlAdress' and method 'onClick'");
    target.mLlAdress = finder.castView(view, R.id.ll_adress, "field 'mLlAdress'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLlZkzh is bound as a field only and gets no click listener, so the unbinder does not track
    // it.
    view = finder.findRequiredView(source, R.id.ll_zkzh, "field 'mLlZkzh'");
    target.mLlZkzh = finder.castView(view, R.id.ll_zkzh, "field 'mLlZkzh'");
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

  protected RegisterUnbinder<T> createUnbinder(T target) {
    return new RegisterUnbinder<T>(target);
  }

  /**
   * target is the only state that matters for unbinding. It is set on construction and nulled
   * after unbindViews, so unbind throws if it is called again.
   */
  protected static class RegisterUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View addressView;

    View registerView;

    protected RegisterUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listener removal uses the views saved in bind, so it does not depend on the target fields
     * being nulled here.
     */
    protected void unbindViews(T target) {
      target.titleBar = null;
      target.name = null;
      target.adressCode = null;
      addressView.setOnClickListener(null);
      target.mLlAdress = null;
      target.mLlZkzh = null;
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
