/*
 * Binds the fields of an AnalyseActivity to views found by id in the given source. It also wires
 * the share and back views to the activity's onClick through debouncing listeners. bind returns a
 * BindingUnbinder that keeps those two clickable views. Its unbind detaches their listeners and
 * nulls every bound field, and it may run only once for each bind.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class AnalyseActivity$$ViewBinder<T extends AnalyseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the share and back views can be stored in
        // it as soon as they are found.
        BindingUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails when the id is absent and castView fails when the view has
        // another type; the quoted field description is only used in the failure message.
        target.titleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.titles, "field 'titleBar'"), R.id.titles, "field 'titleBar'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.analyse_name, "field 'name'"), R.id.analyse_name, "field 'name'");
        target.mChart = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.barchart, "field 'mChart'"), R.id.barchart, "field 'mChart'");
        // Fields declared as plain View need no castView step, since any found view already fits.
        target.barchartView = (View) finder.findRequiredView(source, R.id.analyse_barchart_view, "field 'barchartView'");
        target.mChart2 = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.barchart2, "field 'mChart2'"), R.id.barchart2, "field 'mChart2'");
        target.barchartView2 = (View) finder.findRequiredView(source, R.id.analyse_barchart2_view, "field 'barchartView2'");
        target.mChart3 = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.barchart3, "field 'mChart3'"), R.id.barchart3, "field 'mChart3'");
        target.barchartView3 = (View) finder.findRequiredView(source, R.id.analyse_barchart3_view, "field 'barchartView3'");
        target.mChart4 = (CombinedChart) finder.castView((View) finder.findRequiredView(source, R.id.barchart4, "field 'mChart4'"), R.id.barchart4, "field 'mChart4'");
        target.comb_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_all, "field 'comb_list'"), R.id.recycler_all, "field 'comb_list'");
        target.barchartView4 = (View) finder.findRequiredView(source, R.id.analyse_barchart4_view, "field 'barchartView4'");
        // The share view is both a field and a click target, so it is kept in the unbinder as
        // well; unbind needs it to remove the listener.
        View view = (View) finder.findRequiredView(source, R.id.share, "field 'share_view' and method 'onClick'");
        target.share_view = view;
        unbinder.shareView = view;
        // The ButterKnife debouncing listener keeps a burst of near-simultaneous clicks from all
        // reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.analyse_scorll, "field 'scrollView'"), R.id.analyse_scorll, "field 'scrollView'");
        target.comb_list1 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_all1, "field 'comb_list1'"), R.id.recycler_all1, "field 'comb_list1'");
        target.comb_list2 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_all2, "field 'comb_list2'"), R.id.recycler_all2, "field 'comb_list2'");
        target.comb_list3 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_all3, "field 'comb_list3'"), R.id.recycler_all3, "field 'comb_list3'");
        target.tvClass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'"), R.id.tv_class, "field 'tvClass'");
        target.tvSchool = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'"), R.id.tv_school, "field 'tvSchool'");
        target.tvLiankao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_liankao, "field 'tvLiankao'"), R.id.tv_liankao, "field 'tvLiankao'");
        // The back view is bound only for its click, not to a field, so the unbinder's reference
        // is the only handle kept for clearing its listener.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        return unbinder;
    }

    /**
     * The unbinder is made through this protected factory, so a subclass can return its own
     * BindingUnbinder.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<T>(target);
    }

    /**
     * Holds the target from bind until unbind, and the two views whose listeners bind installed.
     */
    protected static class BindingUnbinder<T extends AnalyseActivity> implements Unbinder {
        View shareView;

        View backView;

        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing both listeners drops the anonymous listeners that capture the target, so the
         * views no longer reach the activity through them.
         */
        protected void clearUiReferences(T target) {
            target.titleBar = null;
            target.name = null;
            target.mChart = null;
            target.barchartView = null;
            target.mChart2 = null;
            target.barchartView2 = null;
            target.mChart3 = null;
            target.barchartView3 = null;
            target.mChart4 = null;
            target.comb_list = null;
            target.barchartView4 = null;
            shareView.setOnClickListener(null);
            target.share_view = null;
            target.scrollView = null;
            target.comb_list1 = null;
            target.comb_list2 = null;
            target.comb_list3 = null;
            target.tvClass = null;
            target.tvSchool = null;
            target.tvLiankao = null;
            backView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran for this binding, so a second call throws
            // instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearUiReferences(target);
            // Nulling the target here arms the guard above for any later call.
            target = null;
        }
    }
}
