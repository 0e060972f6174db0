/*
 * Binds MyMealActivity's title bar, content view, empty-state view, meal list and two empty-state
 * text views to their layout views by id, casting each to its field's type. It returns an unbinder
 * that sets all six fields back to null. No click listeners are attached here, so unbinding only
 * clears fields.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class MyMealActivity$$ViewBinder<T extends MyMealActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // If a view is missing from the layout, findRequiredView fails with the quoted field
        // description, so all six ids must exist.
        target.titleBar = (TitleBar) finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
        target.content = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.no_data = (View) finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.meal_lists, "field 'recyclerView'"), R.id.meal_lists, "field 'recyclerView'");
        target.tv1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.no_data_tv1, "field 'tv1'"), R.id.no_data_tv1, "field 'tv1'");
        target.tv2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.no_data_tv2, "field 'tv2'"), R.id.no_data_tv2, "field 'tv2'");
        return unbinder;
    }

    /**
     * Subclasses can return their own unbinder here.
     */
    protected MealUnbinder<T> createUnbinder(T target) {
        return new MealUnbinder<>(target);
    }

    protected static class MealUnbinder<T extends MyMealActivity> implements Unbinder {
        private T target;

        protected MealUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.titleBar = null;
            target.content = null;
            target.no_data = null;
            target.recyclerView = null;
            target.tv1 = null;
            target.tv2 = null;
        }

        @Override
        public final void unbind() {
            // unbind works once: target is set to null afterwards, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }
    }
}
