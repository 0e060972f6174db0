/*
 * Connects SearchActivity's annotated fields to the views in its layout, routes clicks on four of
 * them to its onClick method, and returns an Unbinder that undoes all of it. bind looks up each
 * view by id and casts the views held in typed fields. Each clickable view is stored on the target
 * and also kept in the unbinder, so its listener can be detached later even after the target's
 * field is nulled. unbind can run only once, because the unbinder drops its target afterwards and
 * a second call throws.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded in it as soon as that view
    // is bound.
    SearchActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_back, "field 'back' and method 'onClick'");
    target.back = view;
    unbinder.backView = view;
    // Butter Knife's debouncing listener ignores further clicks on bound views after one click
    // until the main thread resets it. It forwards the clicked view so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks that the found view fits the field's type. The description string names the
    // field in the error raised when the id is missing or the type does not match.
    target.searchText = finder.castView(finder.<View>findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'clear' and method 'onClick'");
    target.clear = view;
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'search' and method 'onClick'");
    target.search = view;
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historyView = finder.findRequiredView(source, R.id.history, "field 'historyView'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.history_search_list, "field 'recyclerView'"), R.id.history_search_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.history_search_clear, "field 'clearHistory' and method 'onClick'");
    target.clearHistory = view;
    unbinder.clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = finder.castView(finder.<View>findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that releases extra views.
   */
  protected SearchActivityUnbinder<T> createUnbinder(T target) {
    return new SearchActivityUnbinder<T>(target);
  }

  protected static class SearchActivityUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    View backView;

    View clearView;

    View searchView;

    View clearHistoryView;

    protected SearchActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are detached through the views kept in this unbinder, since the target's fields
     * are nulled in the same pass.
     */
    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.searchText = null;
      clearView.setOnClickListener(null);
      target.clear = null;
      searchView.setOnClickListener(null);
      target.search = null;
      target.historyView = null;
      target.recyclerView = null;
      clearHistoryView.setOnClickListener(null);
      target.clearHistory = null;
      target.container = null;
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
