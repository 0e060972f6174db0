/*
 * Connects RaiseSearchActivity's bound fields to views in its layout, and sends clicks on the
 * back, clear and cancel views to the activity's onClick. bind looks up each view by id in source,
 * stores it on the target, and records the three clickable views in a SearchUnbinder. That
 * unbinder later detaches their listeners and nulls every bound field, and it can be used only
 * once.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;

// Generated code from Butter Knife. Do not modify!
public class RaiseSearchActivity$$ViewBinder<T extends RaiseSearchActivity> implements ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, so an id absent from source fails the binding; the
   * description string names the field and method for that failure's message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    SearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_back, "field 'back' and method 'onClick'");
    target.back = view;
    unbinder.backView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_clear, "field 'delImage' and method 'onClick'");
    target.delImage = view;
    unbinder.clearView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'search' and method 'onClick'");
    target.search = view;
    unbinder.cancelView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field and the list get no click handlers, so only the activity fields are set and
    // the unbinder keeps no reference to them.
    target.searchtext = (EditText) finder.castView(finder.findRequiredView(source, R.id.search_text, "field 'searchtext'"), R.id.search_text, "field 'searchtext'");
    target.pullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source, R.id.wrong_search_list, "field 'pullToRefreshRecyclerView'"), R.id.wrong_search_list, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own SearchUnbinder.
   */
  protected SearchUnbinder<T> createUnbinder(T target) {
    return new SearchUnbinder<T>(target);
  }

  /**
   * Keeps the target and the three clickable views so that their listeners can be removed when the
   * binding is released.
   */
  protected static class SearchUnbinder<T extends RaiseSearchActivity> implements Unbinder {
    private T target;

    View backView;

    View clearView;

    View cancelView;

    protected SearchUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the views kept here, because the matching target fields are
     * nulled in the same pass.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      clearView.setOnClickListener(null);
      target.delImage = null;
      cancelView.setOnClickListener(null);
      target.search = null;
      target.searchtext = null;
      target.pullToRefreshRecyclerView = null;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
