/*
 * Binds a RaiseDetailActivity's player, refresh frame, list and detail view to its fields and
 * wires its back button to onViewClick. It returns an Unbinder that later undoes both. Each lookup
 * goes through findRequiredView, which fails at once, naming the field, when the id is missing
 * from the source.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class RaiseDetailActivity$$ViewBinder<T extends RaiseDetailActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // castView checks the found view against the field's declared type, so a layout whose
        // jc_video is not a CustomVideoPlayer fails here at bind time.
        target.standard = finder.castView(finder.findRequiredView(source, R.id.jc_video, "field 'standard'"), R.id.jc_video, "field 'standard'");
        target.mPtrFrame = finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'mPtrFrame'"), R.id.ptr, "field 'mPtrFrame'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_release_list, "field 'recyclerView'"), R.id.raise_detail_video_release_list, "field 'recyclerView'");
        target.view = finder.findRequiredView(source, R.id.view_detail, "field 'view'");
        // The back view is stored on the unbinder rather than on the target because unbindViews
        // needs it to remove the click listener.
        unbinder.backView = finder.findRequiredView(source, R.id.back_detail, "method 'onViewClick'");
        ((View) unbinder.backView).setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing listener ignores repeat taps that land together before calling
            // onViewClick.
            @Override public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        return unbinder;
    }

    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    protected static class ActivityUnbinder<T extends RaiseDetailActivity> implements Unbinder {
        private T target;

        View backView;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.standard = null;
            target.mPtrFrame = null;
            target.recyclerView = null;
            target.view = null;

            backView.setOnClickListener(null);
        }

        @Override public final void unbind() {
            // unbind works once; the first call nulls target, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }
    }
}
