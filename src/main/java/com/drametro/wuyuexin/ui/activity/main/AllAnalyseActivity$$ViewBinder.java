/*
 * Connects an AllAnalyseActivity to the views in its content layout. bind looks up each required
 * view by id, casts it to the field's declared type and stores it on the activity. It also gives
 * the share and back views click listeners that pass the click on to the activity's onClick. The
 * returned ActivityUnbinder keeps the activity and those two clickable views, so that unbind can
 * later null every bound field and detach both listeners. bind must run after the layout is set,
 * because every lookup is required.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class AllAnalyseActivity$$ViewBinder<T extends AllAnalyseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that the share and back views can be recorded on
    // it as they are wired.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field text when the id is absent, and
    // castView checks that the found view fits the field's type; the same pair repeats for each
    // field below.
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.titles, "field 'titleBar'"), R.id.titles, "field 'titleBar'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.analyse_name, "field 'name'"), R.id.analyse_name, "field 'name'");
    target.name_view = (View) finder.findRequiredView(source, R.id.analyse_name_views, "field 'name_view'");
    target.lineChart_view = (View) finder.findRequiredView(source, R.id.analyse_barchart_view, "field 'lineChart_view'");
    target.lineChart = finder.castView(finder.findRequiredView(source, R.id.barchart, "field 'lineChart'"), R.id.barchart, "field 'lineChart'");
    target.lineChart_list = finder.castView(finder.findRequiredView(source, R.id.recycler_all1, "field 'lineChart_list'"), R.id.recycler_all1, "field 'lineChart_list'");
    target.lineChart1_view = (View) finder.findRequiredView(source, R.id.analyse_barchart1_view, "field 'lineChart1_view'");
    target.lineChart1 = finder.castView(finder.findRequiredView(source, R.id.barchart1, "field 'lineChart1'"), R.id.barchart1, "field 'lineChart1'");
    target.lineChart1_list = finder.castView(finder.findRequiredView(source, R.id.recycler_all2, "field 'lineChart1_list'"), R.id.recycler_all2, "field 'lineChart1_list'");
    target.lineChart2_view = (View) finder.findRequiredView(source, R.id.analyse_barchart2_view, "field 'lineChart2_view'");
    target.lineChart2 = finder.castView(finder.findRequiredView(source, R.id.barchart2, "field 'lineChart2'"), R.id.barchart2, "field 'lineChart2'");
    target.lineChart2_header = finder.castView(finder.findRequiredView(source, R.id.barchart2_header, "field 'lineChart2_header'"), R.id.barchart2_header, "field 'lineChart2_header'");
    target.lineChart2_left = finder.castView(finder.findRequiredView(source, R.id.barchart2_left, "field 'lineChart2_left'"), R.id.barchart2_left, "field 'lineChart2_left'");
    target.lineChart2_right = finder.castView(finder.findRequiredView(source, R.id.barchart2_right, "field 'lineChart2_right'"), R.id.barchart2_right, "field 'lineChart2_right'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_all, "field 'recyclerView'"), R.id.recycler_all, "field 'recyclerView'");
    View view;
    // The share view is both stored in share_view and given a click handler, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.share, "field 'share_view' and method 'onClick'");
    unbinder.shareView = view;
    // The debouncing listener passes the click to doClick, which hands the clicked view to the
    // activity's onClick, so one switch on the id there serves both share and back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.share_view = view;
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollview_list, "field 'scrollView'"), R.id.scrollview_list, "field 'scrollView'");
    target.tvScoreHistory = finder.castView(finder.findRequiredView(source, R.id.tv_score_history, "field 'tvScoreHistory'"), R.id.tv_score_history, "field 'tvScoreHistory'");
    target.tvDankeHistory = finder.castView(finder.findRequiredView(source, R.id.tv_danke, "field 'tvDankeHistory'"), R.id.tv_danke, "field 'tvDankeHistory'");
    // The back view is only wired for clicks and kept on the unbinder; no activity field holds it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind, plus the two views whose click listeners must be detached.
   */
  protected static class ActivityUnbinder<T extends AllAnalyseActivity> implements Unbinder {
    private T activity;

    View backView;

    View shareView;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    /**
     * Nulls every field that bind set and removes both click listeners, so the views and the
     * activity stop holding each other.
     */
    protected void releaseViews(T target) {
      target.titleBar = null;
      target.name = null;
      target.name_view = null;
      target.lineChart_view = null;
      target.lineChart = null;
      target.lineChart_list = null;
      target.lineChart1_view = null;
      target.lineChart1 = null;
      target.lineChart1_list = null;
      target.lineChart2_view = null;
      target.lineChart2 = null;
      target.lineChart2_header = null;
      target.lineChart2_left = null;
      target.lineChart2_right = null;
      target.recyclerView = null;
      shareView.setOnClickListener(null);
      target.share_view = null;
      target.scrollView = null;
      target.tvScoreHistory = null;
      target.tvDankeHistory = null;
      backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A second unbind finds activity already null and throws instead of clearing twice.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(activity);
      // Clearing the reference marks the bindings as released for the check above.
      activity = null;
    }
  }
}
