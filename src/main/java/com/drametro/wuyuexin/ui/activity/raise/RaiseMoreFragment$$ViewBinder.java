/*
 * Binds RaiseMoreFragment's title bar, recycler view and bottom view from its layout by id and
 * returns an unbinder that nulls those three fields. findRequiredView fails when an id is missing,
 * and castView casts to each field's declared type. No click listeners are attached, so unbinding
 * only clears fields.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class RaiseMoreFragment$$ViewBinder<T extends RaiseMoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    RaiseMoreFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.user_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.user_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'delView'");
    // Taken as a plain View with no cast, so any view type with this id fits.
    target.delView = view;
    return unbinder;
  }

  protected RaiseMoreFragmentUnbinder<T> createUnbinder(T target) {
    return new RaiseMoreFragmentUnbinder<T>(target);
  }

  protected static class RaiseMoreFragmentUnbinder<T extends RaiseMoreFragment> implements Unbinder {
    private T target;

    protected RaiseMoreFragmentUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.recyclerView = null;
      target.delView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, since the first call clears the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
