/*
 * Binds AnswerActivity's views and click handlers for ButterKnife. bind looks up each required
 * view in the source, casts it to the field's type and stores it on the target. It also wires
 * three clickable views to the target's single onClick. The ViewUnbinder returned by bind keeps
 * those three views, so that unbind can detach their listeners and then null every bound field on
 * the target.
 */
package com.drametro.wuyuexin.ui.activity.main;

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

public class AnswerActivity$$ViewBinder<T extends AnswerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    AnswerActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    // 绑定控件
    target.titleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    // findRequiredView fails with the quoted description when the id is not in the layout, and
    // castView fails the same way when the view has another type, so layout ids and field types
    // must stay in step.
    target.remove = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wrong_remove, "field 'remove'"), R.id.wrong_remove, "field 'remove'");
    target.removeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.wrong_remove_icon, "field 'removeIcon'"), R.id.wrong_remove_icon, "field 'removeIcon'");
    //绑定点击事件
    View view;
    // The same view is stored on the target, recorded on the unbinder for later listener removal,
    // and given a click listener; the description names both the field and the method for error
    // messages.
    view = (View) finder.findRequiredView(source, R.id.wrong_up, "field 'up' and method 'onClick'");
    target.up = view;
    viewBinding.upView = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards the rest to the target's
    // shared onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wrong_next, "field 'next' and method 'onClick'");
    target.next = view;
    viewBinding.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_name, "field 'nameText'"), R.id.viewpager_name, "field 'nameText'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    target.viewPagerView = (View) finder.findRequiredView(source, R.id.viewpager_view, "field 'viewPagerView'");
    target.bottomView = (View) finder.findRequiredView(source, R.id.wrong_bottom, "field 'bottomView'");
    // The field is named addProject but is bound to the wrong_remove_view id, the same id that
    // onClick's switch matches.
    view = (View) finder.findRequiredView(source, R.id.wrong_remove_view, "field 'addProject' and method 'onClick'");
    target.addProject = view;
    viewBinding.addProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView1 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_1, "field 'recyclerView1'"), R.id.recycler_1, "field 'recyclerView1'");
    target.image1_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.viewpager1_desc, "field 'image1_text'"), R.id.viewpager1_desc, "field 'image1_text'");
    target.recyclerView2 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_2, "field 'recyclerView2'"), R.id.recycler_2, "field 'recyclerView2'");
    target.image2_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.viewpager2_desc, "field 'image2_text'"), R.id.viewpager2_desc, "field 'image2_text'");
    target.recyclerView3 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_3, "field 'recyclerView3'"), R.id.recycler_3, "field 'recyclerView3'");
    target.image3_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.viewpager3_desc, "field 'image3_text'"), R.id.viewpager3_desc, "field 'image3_text'");
    return viewBinding;
  }

  protected AnswerActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new AnswerActivity$$ViewBinder.ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends AnswerActivity> implements Unbinder {
    private T target;

    /**
     * upView, nextView and addProjectView are kept here so clearViews can still reach the views
     * whose listeners it removes.
     */
    View upView;

    View nextView;

    View addProjectView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so each unbinder works once; target is
     * cleared only after clearViews has used it.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Each clickable view loses its listener, which refers to the target, before the target's
     * field for it is nulled.
     */
    protected void clearViews(T target) {
      target.titleBar = null;
      target.remove = null;
      target.removeIcon = null;
      upView.setOnClickListener(null);
      target.up = null;
      nextView.setOnClickListener(null);
      target.next = null;
      target.nameText = null;
      target.recyclerView = null;
      target.viewPagerView = null;
      target.bottomView = null;
      addProjectView.setOnClickListener(null);
      target.addProject = null;
      target.recyclerView1 = null;
      target.image1_text = null;
      target.recyclerView2 = null;
      target.image2_text = null;
      target.recyclerView3 = null;
      target.image3_text = null;
    }
  }
}
