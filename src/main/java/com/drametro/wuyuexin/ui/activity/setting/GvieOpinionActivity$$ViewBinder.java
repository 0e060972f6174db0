/*
 * Binds the opinion screen's title bar and submit view into a GvieOpinionActivity, and routes
 * submit clicks through a debouncing listener to the activity's onClick. The submit view is stored
 * both on the target and in the unbinder. The unbinder's copy lets clearFields remove the listener
 * before it sets the target fields to null. unbind runs once; a second call throws
 * IllegalStateException.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class GvieOpinionActivity$$ViewBinder<T extends GvieOpinionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GvieOpinionViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleBar = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    view = finder.<android.view.View>findRequiredView(source, R.id.give_opinion_submit, "field 'submit' and method 'onClick'");
    // The field is declared as a plain View, so no cast is needed here.
    target.submit = view;
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected GvieOpinionViewUnbinder<T> createUnbinder(T target) {
    return new GvieOpinionViewUnbinder<T>(target);
  }

  protected static class GvieOpinionViewUnbinder<T extends GvieOpinionActivity> implements Unbinder {
    private T target;

    View submitButton;

    protected GvieOpinionViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.titleBar = null;

      submitButton.setOnClickListener(null);
      target.submit = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
