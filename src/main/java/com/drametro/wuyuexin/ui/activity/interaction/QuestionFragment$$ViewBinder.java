/*
 * Connects QuestionFragment's pullToRefreshRecyclerView field to the interaction_list view and
 * hands back an Unbinder that clears the field later. bind locates the required view in source,
 * casts it to the field's type, and assigns it to the target.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;

public class QuestionFragment$$ViewBinder<T extends QuestionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    QuestionFragment$$ViewBinder.QuestionViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If interaction_list is missing or has another type, the finder reports an error that
    // includes this field description.
    view = finder.findRequiredView(source, R.id.interaction_list, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.interaction_list, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected QuestionFragment$$ViewBinder.QuestionViewUnbinder<T> createUnbinder(T target) {
    return new QuestionFragment$$ViewBinder.QuestionViewUnbinder<>(target);
  }

  protected static class QuestionViewUnbinder<T extends QuestionFragment> implements Unbinder {
    private T target;

    protected QuestionViewUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.pullToRefreshRecyclerView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbind may run only once per instance: the first call sets target to null, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
