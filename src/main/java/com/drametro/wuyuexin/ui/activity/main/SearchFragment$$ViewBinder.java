/*
 * Binds SearchFragment's recyclerView field to the fragment_list view inside the given root and
 * returns an Unbinder that nulls that field. No click listeners are attached, so the unbinder
 * keeps only the target, and unbind throws if called a second time.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SearchFragmentUnbinder<T> unbinder = createUnbinder(target);
    // Binding fails with the field name in the message if the layout lacks this id or the view is
    // not a RecyclerView.
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.fragment_list, "field 'recyclerView'"), R.id.fragment_list, "field 'recyclerView'");
    return unbinder;
  }

  protected SearchFragmentUnbinder<T> createUnbinder(T target) {
    return new SearchFragmentUnbinder<T>(target);
  }

  protected static class SearchFragmentUnbinder<T extends SearchFragment> implements Unbinder {
    private T target;

    protected SearchFragmentUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.recyclerView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
