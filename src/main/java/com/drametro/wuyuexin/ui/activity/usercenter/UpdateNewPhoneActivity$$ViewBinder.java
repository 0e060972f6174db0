/*
 * Binds UpdateNewPhoneActivity's five view fields by id, and sends clicks on the get-code and
 * submit views to the activity's onClick. Each click goes through a ButterKnife
 * DebouncingOnClickListener that calls target.onClick with the clicked view. The returned unbinder
 * keeps those two views so that it can remove their listeners as well as null the fields.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class UpdateNewPhoneActivity$$ViewBinder<T extends UpdateNewPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    UpdateNewPhoneUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.updates_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.updates_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.updates_code, "field 'codeText'");
    target.codeText = finder.castView(view, R.id.updates_code, "field 'codeText'");
    // This view is both the getCode field and a click source, so the unbinder keeps it for
    // removing the listener later.
    view = finder.findRequiredView(source, R.id.get_updates_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.get_updates_code, "field 'getCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.updates_sure, "field 'submit' and method 'onClick'");
    // submit is a plain View field, so the found view is assigned without a cast.
    target.submit = view;
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected UpdateNewPhoneUnbinder<T> createUnbinder(T target) {
    return new UpdateNewPhoneUnbinder<T>(target);
  }

  protected static class UpdateNewPhoneUnbinder<T extends UpdateNewPhoneActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View submitView;

    protected UpdateNewPhoneUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind twice throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.titleBar = null;
      target.phone = null;
      target.codeText = null;
      // The listeners are removed through the views the unbinder kept, which drops the anonymous
      // listeners' reference to the captured target.
      getCodeView.setOnClickListener(null);
      target.getCode = null;
      submitView.setOnClickListener(null);
      target.submit = null;
    }
  }
}
