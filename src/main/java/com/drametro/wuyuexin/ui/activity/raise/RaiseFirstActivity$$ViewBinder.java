/*
 * Fills the three view fields of a RaiseFirstActivity from its layout and returns an unbinder that
 * nulls them. Each field is found by id as a required view and cast to its declared type, with the
 * field name as the lookup's description. The FieldUnbinder keeps the target until a single unbind
 * clears the fields.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class RaiseFirstActivity$$ViewBinder<T extends com.drametro.wuyuexin.ui.activity.raise.RaiseFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.drametro.wuyuexin.ui.activity.raise.RaiseFirstActivity$$ViewBinder.FieldUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.raise_subject_list, "field 'subjectList'");
    target.subjectList = finder.castView(view, R.id.raise_subject_list, "field 'subjectList'");
    view = finder.findRequiredView(source, R.id.container, "field 'frameLayout'");
    // frameLayout is declared as FrameLayout in this activity, so unlike in the RaiseActivity
    // binder the container view is cast.
    target.frameLayout = finder.castView(view, R.id.container, "field 'frameLayout'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected FieldUnbinder<T> createUnbinder(T target) {
    return new FieldUnbinder<T>(target);
  }

  protected static class FieldUnbinder<T extends com.drametro.wuyuexin.ui.activity.raise.RaiseFirstActivity> implements Unbinder {
    private T target;

    protected FieldUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.titleBar = null;
      target.subjectList = null;
      target.frameLayout = null;

    }

    @Override
    public final void unbind() {
      // Nulling the target after clearing makes a repeated unbind throw here instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
