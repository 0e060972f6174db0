/*
 * Wires the views of UpdatePhoneActivity to its fields and click handler, and undoes that wiring
 * later. bind finds each required view in source, assigns it to the target, and sends clicks on
 * the code and confirm buttons to target.onClick. It returns an ActivityUnbinder that keeps those
 * two views so unbind can detach their listeners and null every field; unbind may be called only
 * once.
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

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.update_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.update_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.update_code, "field 'codeText'");
    target.codeText = finder.castView(view, R.id.update_code, "field 'codeText'");
    // This view is both a field and a click source, so it is also stored in the unbinder for later
    // listener removal.
    view = finder.findRequiredView(source, R.id.get_update_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.get_update_code, "field 'getCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_sure, "field 'submit' and method 'onClick'");
    // The submit field is declared as a plain View, so it is assigned without a cast.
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

  /**
   * Subclasses can override this to supply their own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends UpdatePhoneActivity> implements Unbinder {
    private T activity;

    View getCodeView;

    View submitView;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    protected void releaseViews(T target) {
      target.titleBar = null;
      target.phone = null;
      target.codeText = null;
      getCodeView.setOnClickListener(null);
      target.getCode = null;
      submitView.setOnClickListener(null);
      target.submit = null;
    }

    @Override
    public final void unbind() {
      T target = this.activity;
      // A second unbind finds the activity already cleared and throws rather than touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.activity = null;
    }
  }
}
