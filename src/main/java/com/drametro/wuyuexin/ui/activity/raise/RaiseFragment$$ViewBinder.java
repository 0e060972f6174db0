/*
 * Binds the views of a RaiseFragment's layout to its fields and routes clicks on two buttons to
 * its onClick. It returns an unbinder that undoes both. bind must run before any of those fields
 * are used. The unbinder keeps the two clickable views so that unbind can detach their listeners
 * after it nulls the fields. findRequiredView fails when an id is absent from the source, and the
 * quoted description names the field or method in that failure.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class RaiseFragment$$ViewBinder<T extends RaiseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    RaiseFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.raise_new_listss, "field 'newList'");
    // castView casts to the declared type of the field, so the layout view with this id must be
    // compatible with that type.
    target.newList = finder.castView(view, R.id.raise_new_listss, "field 'newList'");
    view = finder.findRequiredView(source, R.id.raise_hot_list, "field 'hotList'");
    target.hotList = finder.castView(view, R.id.raise_hot_list, "field 'hotList'");
    view = finder.findRequiredView(source, R.id.zoomHeader, "field 'zoomHeaderView'");
    target.zoomHeaderView = finder.castView(view, R.id.zoomHeader, "field 'zoomHeaderView'");
    view = finder.findRequiredView(source, R.id.viewpagers, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpagers, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.raise_new_view, "field 'newView'");
    target.newView = view;
    view = finder.findRequiredView(source, R.id.raise_hot_view, "field 'hotView'");
    target.hotView = view;
    view = finder.findRequiredView(source, R.id.scorll_view, "field 'scroll_view'");
    target.scroll_view = view;
    view = finder.findRequiredView(source, R.id.raise_new_other, "method 'onClick'");
    // Kept on the unbinder so unbindViews can clear this listener later.
    unbinder.newOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons go to the same handler, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.raise_hot_other, "method 'onClick'");
    unbinder.hotOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected RaiseFragmentUnbinder<T> createUnbinder(T target) {
    return new RaiseFragmentUnbinder<T>(target);
  }

  protected static class RaiseFragmentUnbinder<T extends RaiseFragment> implements Unbinder {
    private T target;

    View newOtherView;

    View hotOtherView;

    protected RaiseFragmentUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.newList = null;
      target.hotList = null;
      target.zoomHeaderView = null;
      target.viewPager = null;
      target.newView = null;
      target.hotView = null;
      target.scroll_view = null;

      newOtherView.setOnClickListener(null);
      hotOtherView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws rather than touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
