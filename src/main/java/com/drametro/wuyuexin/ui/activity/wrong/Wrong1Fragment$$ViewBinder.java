/*
 * Connects a Wrong1Fragment to the views in an inflated layout. bind looks up each required view
 * by id in the source and stores it on the target, casting it first when the field is narrower
 * than View. It then attaches debounced click listeners to the remove, up and next views, and each
 * listener forwards to target.onClick. The returned unbinder records those three views so that
 * unbind can detach their listeners and null every bound field. It works once and throws on any
 * later call.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class Wrong1Fragment$$ViewBinder<T extends Wrong1Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that error. Fields declared as plain View, such as viewPagerView, are assigned
    // without castView.
    view = finder.findRequiredView(source, R.id.viewpager_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.viewpager_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.viewpager_view, "field 'viewPagerView'");
    target.viewPagerView = view;
    view = finder.findRequiredView(source, R.id.wrong_bottom, "field 'bottomView'");
    target.bottomView = view;
    view = finder.findRequiredView(source, R.id.wrong_remove_view, "field 'addProject'");
    target.addProject = view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.recycler_1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.viewpager1_desc, "field 'image1_text'");
    target.image1_text = finder.castView(view, R.id.viewpager1_desc, "field 'image1_text'");
    view = finder.findRequiredView(source, R.id.recycler_2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recycler_2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.viewpager2_desc, "field 'image2_text'");
    target.image2_text = finder.castView(view, R.id.viewpager2_desc, "field 'image2_text'");
    view = finder.findRequiredView(source, R.id.recycler_3, "field 'recyclerView3'");
    target.recyclerView3 = finder.castView(view, R.id.recycler_3, "field 'recyclerView3'");
    view = finder.findRequiredView(source, R.id.viewpager3_desc, "field 'image3_text'");
    target.image3_text = finder.castView(view, R.id.viewpager3_desc, "field 'image3_text'");
    // This view is both a field and a click target, so the description names both. It is kept on
    // the unbinder because target.remove is nulled at unbind while its listener must still be
    // cleared.
    view = finder.findRequiredView(source, R.id.wrong_remove, "field 'remove' and method 'onClick'");
    target.remove = finder.castView(view, R.id.wrong_remove, "field 'remove'");
    unbinder.view2131559114 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // removeIcon is bound but gets no listener, so unbindViews only nulls it.
    view = finder.findRequiredView(source, R.id.wrong_remove_icon, "field 'removeIcon'");
    target.removeIcon = finder.castView(view, R.id.wrong_remove_icon, "field 'removeIcon'");
    view = finder.findRequiredView(source, R.id.wrong_up, "field 'up' and method 'onClick'");
    target.up = view;
    unbinder.view2131559225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wrong_next, "field 'next' and method 'onClick'");
    target.next = view;
    unbinder.view2131559226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own unbinder while reusing bind.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the three views that received listeners, because the
   * target's own fields are nulled during unbind.
   */
  protected static class ViewBinderUnbinder<T extends Wrong1Fragment> implements Unbinder {
    private T target;

    View view2131559114;

    View view2131559225;

    View view2131559226;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the fields in the same order bind assigned them. It also removes each recorded
     * listener, since those anonymous listeners capture the target.
     */
    protected void unbindViews(T target) {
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
      view2131559114.setOnClickListener(null);
      target.remove = null;
      target.removeIcon = null;
      view2131559225.setOnClickListener(null);
      target.up = null;
      view2131559226.setOnClickListener(null);
      target.next = null;
    }

    @Override
    public final void unbind() {
      // target is cleared at the end of the first call, so a second unbind throws instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
