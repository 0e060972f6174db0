/*
 * Connects NoticeFragment's pullToRefreshRecyclerView field to the interaction_list view and
 * returns an Unbinder that clears the field again. bind finds the required view in source, casts
 * it to the field's type, and stores it on the target.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    NoticeFragment$$ViewBinder.NoticeViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and is used in the error the finder reports if
    // interaction_list is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.interaction_list, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.interaction_list, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected NoticeFragment$$ViewBinder.NoticeViewUnbinder<T> createUnbinder(T target) {
    return new NoticeFragment$$ViewBinder.NoticeViewUnbinder<>(target);
  }

  protected static class NoticeViewUnbinder<T extends NoticeFragment> implements Unbinder {
    private T target;

    protected NoticeViewUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.pullToRefreshRecyclerView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same instance throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
