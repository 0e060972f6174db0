/*
 * Connects a WrongSearchResultActivity to its layout. bind looks up each required view by id in
 * the source and stores it in the matching activity field. For the back, clear and cancel views it
 * also installs a debounced click listener that forwards to the activity's onClick. The returned
 * InnerUnbinder keeps those three clicked views, so unbind can later detach their listeners and
 * null every bound field.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class WrongSearchResultActivity$$ViewBinder<T extends WrongSearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is given to the finder so that a failed lookup or cast reports which
    // field and method were involved.
    view = finder.findRequiredView(source, R.id.search_back, "field 'back' and method 'onClick'");
    target.back = view;
    // Kept on the unbinder because the activity field is nulled during unbind, yet the listener
    // still has to be removed from this view.
    unbinder.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_clear, "field 'delImage' and method 'onClick'");
    target.delImage = view;
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'search' and method 'onClick'");
    target.search = view;
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_text, "field 'searchtext'");
    // castView converts the found View to the field's declared type, here the EditText used for
    // the search text.
    target.searchtext = finder.castView(view, R.id.search_text, "field 'searchtext'");
    view = finder.findRequiredView(source, R.id.wrong_search_list, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.wrong_search_list, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple implementation of {@link Unbinder} that just invokes {@link #unbindViews} method.
   */
  protected static class InnerUnbinder<T extends WrongSearchResultActivity> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      view1.setOnClickListener(null);
      target.back = null;
      view2.setOnClickListener(null);
      target.delImage = null;
      view3.setOnClickListener(null);
      target.search = null;
      target.searchtext = null;
      target.pullToRefreshRecyclerView = null;
    }

    @Override
    public final void unbind() {
      // target is cleared at the end of the first unbind, so a second call on the same instance
      // fails here instead of touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
