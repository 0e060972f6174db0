/*
 * Fills Wrong1Activity's titleBar and viewPagerView from the views with ids title and
 * viewpager_view, and returns an Unbinder whose unbind sets both fields back to null.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class Wrong1Activity$$ViewBinder<T extends Wrong1Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target so that releaseViews can later clear the same instance.
    Wrong1Unbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.viewpager_view, "field 'viewPagerView'");
    target.viewPagerView = finder.castView(view, R.id.viewpager_view, "field 'viewPagerView'");
    return unbinder;
  }

  protected Wrong1Unbinder<T> createUnbinder(T target) {
    return new Wrong1Unbinder<>(target);
  }

  protected static class Wrong1Unbinder<T extends Wrong1Activity> implements Unbinder {
    private T target;

    protected Wrong1Unbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.titleBar = null;
      target.viewPagerView = null;
    }

    @Override
    public final void unbind() {
      // A cleared unbinder has a null target, so a second unbind throws IllegalStateException
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
