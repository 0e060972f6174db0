/*
 * Copies the views of a RaiseActivity's layout into its fields and returns an object that later
 * nulls them again. bind asks the Finder for each required view by id and casts it to the field's
 * declared type where that type is narrower than View. It then assigns the view to the target. The
 * string passed with each lookup names the field for the library's error message. FieldUnbinder
 * keeps the target until unbind, which clears all eight fields once.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;
import com.drametro.wuyuexin.widget.flowlayout.TagFlowLayout;

public class RaiseActivity$$ViewBinder<T extends com.drametro.wuyuexin.ui.activity.raise.RaiseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, so it holds the target from the start; the fields it
    // clears are the same eight assigned below.
    com.drametro.wuyuexin.ui.activity.raise.RaiseActivity$$ViewBinder.FieldUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.raise_subject_list, "field 'subjectList'");
    target.subjectList = finder.castView(view, R.id.raise_subject_list, "field 'subjectList'");
    view = finder.findRequiredView(source, R.id.raise_recyclers, "field 'recyclerViews'");
    target.recyclerViews = finder.castView(view, R.id.raise_recyclers, "field 'recyclerViews'");
    view = finder.findRequiredView(source, R.id.raise_new_video_list, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.raise_new_video_list, "field 'pullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.container, "field 'frameLayout'");
    // frameLayout, like labelView below, is declared as plain View, so the found view is stored
    // without a cast.
    target.frameLayout = view;
    view = finder.findRequiredView(source, R.id.search_hot_label, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.search_hot_label, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.search_hot_label_view, "field 'labelView'");
    target.labelView = view;
    view = finder.findRequiredView(source, R.id.raise_parent_view, "field 'parent_view'");
    target.parent_view = finder.castView(view, R.id.raise_parent_view, "field 'parent_view'");
    return unbinder;
  }

  /**
   * Hook for subclasses: an overriding binder can return its own FieldUnbinder subclass that
   * clears extra fields.
   */
  protected FieldUnbinder<T> createUnbinder(T target) {
    return new FieldUnbinder<T>(target);
  }

  /**
   * Holds the bound activity so unbind can reach its fields without the caller passing it again.
   */
  protected static class FieldUnbinder<T extends com.drametro.wuyuexin.ui.activity.raise.RaiseActivity> implements Unbinder {
    private T target;

    protected FieldUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.titleBar = null;
      target.subjectList = null;
      target.recyclerViews = null;
      target.pullToRefreshRecyclerView = null;
      target.frameLayout = null;
      target.flowLayout = null;
      target.labelView = null;
      target.parent_view = null;

    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind call reaches this check and throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
