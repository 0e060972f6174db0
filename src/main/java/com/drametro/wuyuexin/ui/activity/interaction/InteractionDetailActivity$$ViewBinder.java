/*
 * Connects the fields and click handler of InteractionDetailActivity to the views of its layout
 * through ButterKnife's Finder, and returns an object that undoes that wiring. bind looks up each
 * view id in the source, casts it to the field's type where needed, and stores it on the target.
 * Four views (submit, back, report and delete) get debounced listeners that all forward to the
 * activity's single onClick, which switches on the view id. The returned ActivityUnbinder keeps
 * those four views so that unbind can detach their listeners and clear the fields, and it can do
 * this only once.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class InteractionDetailActivity$$ViewBinder<T extends InteractionDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each click view can be recorded on it as it is bound.
        // createUnbinder is protected, so a subclass binder can return its own unbinder type.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // so a layout missing any of these ids stops binding before the later fields are set.
        target.titleBar_state = (View) finder.findRequiredView(source, R.id.title_state, "field 'titleBar_state'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'title'"), R.id.title_text, "field 'title'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_recycler, "field 'recyclerView'"), R.id.detail_hot_recycler, "field 'recyclerView'");
        target.mineText = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_mine_content, "field 'mineText'"), R.id.detail_hot_mine_content, "field 'mineText'");
        View view;
        // submit is both a field and a click target, so the same view is stored on the activity
        // and on the unbinder.
        view = (View) finder.findRequiredView(source, R.id.detail_hot_mine_replay, "field 'submit' and method 'onClick'");
        target.submit = view;
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottom_view = (View) finder.findRequiredView(source, R.id.detail_hot_mine_view, "field 'bottom_view'");
        target.mPtrFrame = finder.castView((View) finder.findRequiredView(source, R.id.ptr, "field 'mPtrFrame'"), R.id.ptr, "field 'mPtrFrame'");
        // back, report and delete are only click targets and the activity keeps no field for them,
        // so the unbinder is the only holder of these views.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_jubao, "method 'onClick'");
        unbinder.jubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_del, "method 'onClick'");
        unbinder.delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    protected static class ActivityUnbinder<T extends com.drametro.wuyuexin.ui.activity.interaction.InteractionDetailActivity> implements
            Unbinder {

        private T target;

        View submitView;

        View backView;

        View jubaoView;

        View delView;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so each unbinder clears its
            // bindings at most once.
            if (target == null) throw new
                    IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Fields are cleared in binding order. Listeners are removed through the views recorded at
         * bind time because the activity keeps no reference to back, report or delete.
         */
        protected void releaseViews(T target) {
            target.titleBar_state = null;
            target.title = null;
            target.recyclerView = null;
            target.mineText = null;
            submitView.setOnClickListener(null);
            target.submit = null;
            target.bottom_view = null;
            target.mPtrFrame = null;
            backView.setOnClickListener(null);
            jubaoView.setOnClickListener(null);
            delView.setOnClickListener(null);
        }
    }
}
