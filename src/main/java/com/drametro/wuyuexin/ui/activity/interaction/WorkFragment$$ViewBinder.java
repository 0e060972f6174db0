/*
 * Binds and clears the one view field of a WorkFragment for ButterKnife: bind() looks up the
 * interaction_list view in the source, casts it into pullToRefreshRecyclerView and returns an
 * unbinder that holds the fragment. unbind() later sets that field back to null and drops the
 * fragment reference.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;

public class WorkFragment$$ViewBinder<T extends WorkFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WorkFragment$$ViewBinder.FragmentUnbinder unbinder = createUnbinder(target);
    target.pullToRefreshRecyclerView = finder.<PullToRefreshRecyclerView>castView((View) finder.findRequiredView(source, R.id.interaction_list, "field 'pullToRefreshRecyclerView'"), R.id.interaction_list, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected WorkFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends WorkFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.pullToRefreshRecyclerView = null;
    }

    @Override
    public final void unbind() {
      // A second unbind() finds target already null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
