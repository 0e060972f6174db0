/*
 * Fills ChooseSubjectActivty's titleBar and recyclerview fields from the views with ids title and
 * user_recycler, and returns an Unbinder that later sets both fields back to null. bind must run
 * before the activity uses either field, and unbind may run only once.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class ChooseSubjectActivty$$ViewBinder<T extends ChooseSubjectActivty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChooseSubjectUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no view with this id, findRequiredView fails with an error naming the
    // field instead of leaving it null.
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.user_recycler, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.user_recycler, "field 'recyclerview'");
    return unbinder;
  }

  protected ChooseSubjectUnbinder<T> createUnbinder(T target) {
    return new ChooseSubjectUnbinder<>(target);
  }

  protected static class ChooseSubjectUnbinder<T extends ChooseSubjectActivty> implements Unbinder {
    private T target;

    protected ChooseSubjectUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.titleBar = null;
      target.recyclerview = null;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
