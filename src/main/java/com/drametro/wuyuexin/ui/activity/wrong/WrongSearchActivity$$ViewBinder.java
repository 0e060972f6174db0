/*
 * Binds the views of WrongSearchActivity's layout to its fields and sends clicks on three of them
 * to its onClick. bind looks up each required view in source and assigns it to the target. For
 * each clickable view it also keeps the view in the returned unbinder, so the listener can be
 * removed later. The unbinder clears listeners and fields exactly once.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;

public class WrongSearchActivity$$ViewBinder<T extends WrongSearchActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.search_back_view, "field 'back' and method 'onClick'");
    target.back = view;
    // The view is also kept on the unbinder so unbindViews can detach this listener after
    // target.back has been nulled.
    unbinder.backButton = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity's onClick, which switches on its id.
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.delImage = finder.findRequiredView(source, R.id.search_clear, "field 'delImage'");
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'search' and method 'onClick'");
    target.search = view;
    unbinder.cancelButton = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentView = finder.findRequiredView(source, R.id.wrong_search_view, "field 'contentView'");
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.wrong_search_title, "field 'titleView'"), R.id.wrong_search_title, "field 'titleView'");
    target.pullToRefreshRecyclerView = finder.castView(finder.findRequiredView(source, R.id.wrong_search_list, "field 'pullToRefreshRecyclerView'"), R.id.wrong_search_list, "field 'pullToRefreshRecyclerView'");
    // search_view is bound only for its click handler and has no field on the activity, so the
    // unbinder is the only holder of this reference.
    view = finder.findRequiredView(source, R.id.search_view, "method 'onClick'");
    unbinder.searchButton = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the three clickable views whose listeners must be cleared.
   */
  protected static class ActivityUnbinder<T extends WrongSearchActivity> implements Unbinder {
    private T target;

    View backButton;
    View cancelButton;
    View searchButton;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      backButton.setOnClickListener(null);
      target.back = null;
      target.delImage = null;
      cancelButton.setOnClickListener(null);
      target.search = null;
      target.contentView = null;
      target.titleView = null;
      target.pullToRefreshRecyclerView = null;
      searchButton.setOnClickListener(null);
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
