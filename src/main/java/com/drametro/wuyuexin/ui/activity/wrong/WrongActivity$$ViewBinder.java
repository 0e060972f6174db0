/*
 * Connects WrongActivity's fields to the views in its layout through ButterKnife's Finder. It also
 * attaches debounced click listeners that send taps on the remove, previous and next controls to
 * the activity's onClick. bind looks up every view by id, casts it where the field has a narrower
 * type, and writes it into the target. It returns a WrongUnbinder that holds the three clickable
 * views, so unbind can detach their listeners and null every field that bind set. bind must run
 * before the activity reads any of these fields, and the unbinder can be used only once.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

/**
 * T is bounded by WrongActivity, so bind can write straight into the activity's package-visible
 * fields.
 */
public class WrongActivity$$ViewBinder<T extends WrongActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    WrongUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, so
    // every binding in this method is mandatory.
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    // The description names both a field and a method because this one view fills the remove field
    // and also triggers onClick.
    view = finder.findRequiredView(source, R.id.wrong_remove, "field 'remove' and method 'onClick'");
    target.remove = finder.castView(view, R.id.wrong_remove, "field 'remove'");
    unbinder.removeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.removeIcon = finder.castView(finder.findRequiredView(source, R.id.wrong_remove_icon, "field 'removeIcon'"), R.id.wrong_remove_icon, "field 'removeIcon'");
    view = finder.findRequiredView(source, R.id.wrong_up, "field 'up' and method 'onClick'");
    // up is declared as a plain View, so it is stored without castView.
    target.up = view;
    unbinder.upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wrong_next, "field 'next' and method 'onClick'");
    target.next = view;
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameText = finder.castView(finder.findRequiredView(source, R.id.viewpager_name, "field 'nameText'"), R.id.viewpager_name, "field 'nameText'");
    target.viewPagerView = finder.castView(finder.findRequiredView(source, R.id.viewpager_view, "field 'viewPagerView'"), R.id.viewpager_view, "field 'viewPagerView'");
    // bottomView, addProject and content_view are plain Views and are also stored without a cast.
    target.bottomView = finder.findRequiredView(source, R.id.wrong_bottom, "field 'bottomView'");
    target.addProject = finder.findRequiredView(source, R.id.wrong_remove_view, "field 'addProject'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    target.recyclerView1 = finder.castView(finder.findRequiredView(source, R.id.recycler_1, "field 'recyclerView1'"), R.id.recycler_1, "field 'recyclerView1'");
    target.image1_text = finder.castView(finder.findRequiredView(source, R.id.viewpager1_desc, "field 'image1_text'"), R.id.viewpager1_desc, "field 'image1_text'");
    target.recyclerView2 = finder.castView(finder.findRequiredView(source, R.id.recycler_2, "field 'recyclerView2'"), R.id.recycler_2, "field 'recyclerView2'");
    target.image2_text = finder.castView(finder.findRequiredView(source, R.id.viewpager2_desc, "field 'image2_text'"), R.id.viewpager2_desc, "field 'image2_text'");
    target.recyclerView3 = finder.castView(finder.findRequiredView(source, R.id.recycler_3, "field 'recyclerView3'"), R.id.recycler_3, "field 'recyclerView3'");
    target.image3_text = finder.castView(finder.findRequiredView(source, R.id.viewpager3_desc, "field 'image3_text'"), R.id.viewpager3_desc, "field 'image3_text'");
    target.content_view = finder.findRequiredView(source, R.id.viewpager_views, "field 'content_view'");
    // The caller keeps this unbinder and must call unbind to release the views.
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can return its own WrongUnbinder subclass.
   */
  protected WrongUnbinder<T> createUnbinder(T target) {
    return new WrongUnbinder<T>(target);
  }

  protected static class WrongUnbinder<T extends WrongActivity> implements Unbinder {
    private T target;

    /**
     * These references let releaseViews remove listeners from the same View objects that received
     * them.
     */
    View removeView;

    View upView;

    View nextView;

    protected WrongUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is cleared before its field is nulled, while the view is still reachable.
     * Afterwards every bound field of the target is null, so activity code that touches them will
     * throw.
     */
    protected void releaseViews(T target) {
      target.titleBar = null;
      removeView.setOnClickListener(null);
      target.remove = null;
      target.removeIcon = null;
      upView.setOnClickListener(null);
      target.up = null;
      nextView.setOnClickListener(null);
      target.next = null;
      target.nameText = null;
      target.viewPagerView = null;
      target.bottomView = null;
      target.addProject = null;
      target.recyclerView = null;
      target.recyclerView1 = null;
      target.image1_text = null;
      target.recyclerView2 = null;
      target.image2_text = null;
      target.recyclerView3 = null;
      target.image3_text = null;
      target.content_view = null;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // releasing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
