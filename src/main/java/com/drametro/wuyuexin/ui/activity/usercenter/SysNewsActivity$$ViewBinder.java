/*
 * Wires SysNewsActivity's title bar, pull-to-refresh frame and news list to views found by id in
 * the given source, failing on any missing view. It returns an unbinder that sets the three fields
 * back to null. No listeners are attached here, so unbinding only clears fields.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SysNewsActivity$$ViewBinder<T extends SysNewsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups and is returned even though it keeps no views of its
    // own.
    SysNewsActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.mPtrFrame = finder.castView((View) finder.findRequiredView(source, R.id.ptr, "field 'mPtrFrame'"), R.id.ptr, "field 'mPtrFrame'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.user_recycler, "field 'recyclerView'"), R.id.user_recycler, "field 'recyclerView'");
    return unbinder;
  }

  protected SysNewsActivityUnbinder<T> createUnbinder(T target) {
    return new SysNewsActivityUnbinder<T>(target);
  }

  protected static class SysNewsActivityUnbinder<T extends SysNewsActivity> implements Unbinder {
    private T target;

    protected SysNewsActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.mPtrFrame = null;
      target.recyclerView = null;
    }
  }
}
