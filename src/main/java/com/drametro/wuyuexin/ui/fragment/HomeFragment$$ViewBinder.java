/*
 * Connects a HomeFragment to its inflated views. It looks up the banner by id and assigns it to
 * the fragment, and it gives four item views debounced click listeners that all call the
 * fragment's onClick. The returned unbinder keeps those four views so that it can later clear the
 * banner field and remove the listeners.
 */
package com.drametro.wuyuexin.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drametro.wuyuexin.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    HomeFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every bound view must exist in it.
    target.banner = finder.castView(finder.findRequiredView(source, R.id.convenientBanner, "field 'banner'"), R.id.convenientBanner, "field 'banner'");
    unbinder.homeItem1 = finder.findRequiredView(source, R.id.home_item1, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
    unbinder.homeItem1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.homeItem2 = finder.findRequiredView(source, R.id.home_item2, "method 'onClick'");
    unbinder.homeItem2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.homeItem3 = finder.findRequiredView(source, R.id.home_item3, "method 'onClick'");
    unbinder.homeItem3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.homeItem4 = finder.findRequiredView(source, R.id.home_item4, "method 'onClick'");
    unbinder.homeItem4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected HomeFragmentUnbinder<T> createUnbinder(T target) {
    return new HomeFragmentUnbinder<>(target);
  }

  protected static class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    View homeItem1;

    View homeItem2;

    View homeItem3;

    View homeItem4;

    protected HomeFragmentUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.banner = null;
      homeItem1.setOnClickListener(null);
      homeItem2.setOnClickListener(null);
      homeItem3.setOnClickListener(null);
      homeItem4.setOnClickListener(null);
    }

    /**
     * A second call throws, because target is set to null after the first call; the views are
     * released exactly once.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
