/*
 * Fills SubjectListActivity's titleBar and pullToRefreshRecyclerView from the views with ids title
 * and user_recycler, and returns an Unbinder that clears both fields again. Here the user_recycler
 * view must be a PullToRefreshRecyclerView, because castView casts it to the field's type.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class SubjectListActivity$$ViewBinder<T extends SubjectListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SubjectListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    // If the view is missing, findRequiredView fails with an error naming the field rather than
    // leaving it null.
    view = finder.findRequiredView(source, R.id.user_recycler, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.user_recycler, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected SubjectListUnbinder<T> createUnbinder(T target) {
    return new SubjectListUnbinder<>(target);
  }

  protected static class SubjectListUnbinder<T extends SubjectListActivity> implements Unbinder {
    private T target;

    protected SubjectListUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.titleBar = null;
      target.pullToRefreshRecyclerView = null;
    }

    @Override
    public final void unbind() {
      // If unbind is called twice, it throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
