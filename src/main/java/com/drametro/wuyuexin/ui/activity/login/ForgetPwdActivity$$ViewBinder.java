/*
 * Binds ForgetPwdActivity's views and click handling for ButterKnife. bind() looks up six views in
 * the source and stores them in the activity's fields. The get_register_code and next views also
 * get debouncing click listeners that call the activity's onClick, and both of those views are
 * kept on the unbinder. unbind() nulls every bound field, removes the two listeners, and can run
 * only once.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ForgetPwdActivity$$ViewBinder.ForgetPwdUnbinder unbinder = createUnbinder(target);
    target.titleBar = finder.<TitleBar>castView((View) finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.name = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.register_name, "field 'name'"), R.id.register_name, "field 'name'");
    target.phone = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.register_phone, "field 'phone'"), R.id.register_phone, "field 'phone'");
    target.code = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.register_code, "field 'code'"), R.id.register_code, "field 'code'");
    View view;
    // One lookup serves both as the getCode field and as the click source.
    view = (View) finder.findRequiredView(source, R.id.get_register_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.<TextView>castView(view, R.id.get_register_code, "field 'getCode'");
    // The view is kept on the unbinder so unbindViews can detach its listener without going
    // through the activity's fields.
    unbinder.getCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated taps, so a quick double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // next is bound as a plain View and sent to the same onClick, which tells the two views apart
    // by id.
    view = (View) finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = view;
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected ForgetPwdActivity$$ViewBinder.ForgetPwdUnbinder<T> createUnbinder(T target) {
    return new ForgetPwdUnbinder<T>(target);
  }

  protected static class ForgetPwdUnbinder<T extends ForgetPwdActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View nextView;

    protected ForgetPwdUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.name = null;
      target.phone = null;
      target.code = null;
      getCodeView.setOnClickListener(null);
      target.getCode = null;
      nextView.setOnClickListener(null);
      target.next = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
