/*
 * Binds the fragment's RecyclerView and pull-to-refresh frame to its rvContent and ptrLayout
 * fields, and returns an unbinder that nulls both. Both views are required, and unbinding works
 * only once.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WrongSearchFragment$$ViewBinder<T extends WrongSearchFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // castView checks that the found view fits the field type and names the field in its error if
    // it does not.
    target.rvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
    target.ptrLayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends WrongSearchFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.rvContent = null;
      target.ptrLayout = null;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so calling unbind again throws instead of
      // nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
