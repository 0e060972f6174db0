/*
 * Binds PerAnalyseActivity's view fields and click handlers for ButterKnife. bind looks up each id
 * in the source, casts the view to the field's type and stores it on the target. It wires the
 * back, share and bottom views to the activity's single onClick. The returned ActivityUnbinder
 * keeps those three clickable views so unbind can detach their listeners and null the target's
 * fields. Unbinding works once; a second call throws.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class PerAnalyseActivity$$ViewBinder<T extends PerAnalyseActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here instead of leaving a
   * field null. Each of the three click views gets a DebouncingOnClickListener, which drops a
   * repeat click that arrives before the first one has been handled.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PerAnalyseActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.titles, "field 'titleBar'"), R.id.titles, "field 'titleBar'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.analyse_name, "field 'name'"), R.id.analyse_name, "field 'name'");
    target.name1 = finder.castView((View) finder.findRequiredView(source, R.id.analyse_name1, "field 'name1'"), R.id.analyse_name1, "field 'name1'");
    target.name2 = finder.castView((View) finder.findRequiredView(source, R.id.analyse_name2, "field 'name2'"), R.id.analyse_name2, "field 'name2'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.bottom_analyse, "field 'bottomView' and method 'onClick'");
    target.bottomView = view;
    unbinder.bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.table1 = (View) finder.findRequiredView(source, R.id.analyse_barchart_view, "field 'table1'");
    target.recyclerView1 = finder.castView((View) finder.findRequiredView(source, R.id.analyse_barchart_recycle, "field 'recyclerView1'"), R.id.analyse_barchart_recycle, "field 'recyclerView1'");
    target.table2 = (View) finder.findRequiredView(source, R.id.analyse_knowlege_view, "field 'table2'");
    target.recyclerView2 = finder.castView((View) finder.findRequiredView(source, R.id.analyse_knowlege_recycle, "field 'recyclerView2'"), R.id.analyse_knowlege_recycle, "field 'recyclerView2'");
    view = (View) finder.findRequiredView(source, R.id.share, "field 'share_view' and method 'onClick'");
    target.share_view = view;
    unbinder.shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.analyse_barchart_scorll, "field 'scrollView'"), R.id.analyse_barchart_scorll, "field 'scrollView'");
    // The back view has no field on the activity. The unbinder is its only holder, which is what
    // lets releaseViews remove its listener later.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Being protected, this can be overridden by a subclass binder to return its own unbinder.
   */
  protected PerAnalyseActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(
      T target) {
    return new PerAnalyseActivity$$ViewBinder.ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends PerAnalyseActivity> implements Unbinder {
    private T target;

    View bottomClickView;

    View shareClickView;

    View backClickView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the three click listeners as well as the fields, so the detached views can no longer
     * call back into the activity after unbinding.
     */
    protected void releaseViews(T target) {
      target.titleBar = null;
      target.name = null;
      target.name1 = null;
      target.name2 = null;
      bottomClickView.setOnClickListener(null);
      target.bottomView = null;
      target.table1 = null;
      target.recyclerView1 = null;
      target.table2 = null;
      target.recyclerView2 = null;
      shareClickView.setOnClickListener(null);
      target.share_view = null;
      target.scrollView = null;
      backClickView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // target is nulled after release, so it also serves as the already-unbound flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
