/*
 * Connects UnBangDingActivity's two view fields to views looked up by id in a source object, and
 * returns an Unbinder that nulls them again. bind finds each required view, casts it to the
 * field's type and assigns it on the target. The unbinder keeps the target so that a later unbind
 * can clear both fields exactly once.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class UnBangDingActivity$$ViewBinder<T extends UnBangDingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any field is set, so it already holds the target when bind
    // returns it.
    UnBangDingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.user_recycler, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.user_recycler, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected UnBangDingUnbinder<T> createUnbinder(T target) {
    return new UnBangDingUnbinder<T>(target);
  }

  protected static class UnBangDingUnbinder<T extends UnBangDingActivity> implements Unbinder {
    private T target;

    protected UnBangDingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so the fields are cleared at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.titleBar = null;
      target.pullToRefreshRecyclerView = null;
    }
  }
}
