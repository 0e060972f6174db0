/*
 * Binds MyCollectionActivity's view fields to their layout views and returns an unbinder that
 * clears them again. bind looks up each view by id, casts it to the field's type, and sends clicks
 * on the select-all checkbox and the delete button to the activity's onClick. The unbinder keeps
 * those two views so that unbind can detach their listeners. unbind may be called once per bind.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that the two clickable views can be
        // recorded on it as they are found.
        CollectionUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the field in the quoted text if the id is
        // missing from the layout, so every id used here must exist in the content view.
        target.titleBar = (TitleBar) finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
        target.mPtrFrame = (PtrFrameLayout) finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'mPtrFrame'"), R.id.ptr, "field 'mPtrFrame'");
        target.recyclerview = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.user_recycler, "field 'recyclerview'"), R.id.user_recycler, "field 'recyclerview'");
        target.delView = (View) finder.findRequiredView(source, R.id.bottom_view, "field 'delView'");
        View view = finder.findRequiredView(source, R.id.user_check, "field 'checkBox' and method 'onClick'");
        target.checkBox = (android.widget.CheckBox) finder.castView(view, R.id.user_check, "field 'checkBox'");
        unbinder.checkBoxView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before it
        // calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = finder.findRequiredView(source, R.id.user_del, "field 'del' and method 'onClick'");
        target.del = view;
        unbinder.delButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        return unbinder;
    }

    protected CollectionUnbinder<T> createUnbinder(T target) {
        return new CollectionUnbinder<>(target);
    }

    protected static class CollectionUnbinder<T extends MyCollectionActivity> implements Unbinder {
        private T target;

        View checkBoxView;
        View delButtonView;
        protected CollectionUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.titleBar = null;
            target.mPtrFrame = null;
            target.recyclerview = null;
            target.delView = null;
            checkBoxView.setOnClickListener(null);
            target.checkBox = null;
            delButtonView.setOnClickListener(null);
            target.del = null;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call throws instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }
    }
}
