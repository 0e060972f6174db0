/*
 * Fills the twelve view fields of the activity's header ViewHolder from a view hierarchy and
 * returns an unbinder that sets them back to null. Unlike the activity binder it registers no
 * click listeners, so unbinding only clears fields. The ButterKnife.bind call in the ViewHolder
 * constructor drives it, with the inflated header layout as the source.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.CircleImageView;

public class InteractionDetailActivity$ViewHolder$$ViewBinder<T extends InteractionDetailActivity.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Each castView checks the found view against the field's declared type, so an id that
        // names a different widget class fails here instead of at first use.
        target.hotIcon = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_icon, "field 'hotIcon'"), R.id.detail_hot_icon, "field 'hotIcon'");
        target.hotText = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_title, "field 'hotText'"), R.id.detail_hot_title, "field 'hotText'");
        target.teacherPhoto = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_teacher_photo, "field 'teacherPhoto'"), R.id.detail_hot_teacher_photo, "field 'teacherPhoto'");
        target.teacherName = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_name, "field 'teacherName'"), R.id.detail_hot_name, "field 'teacherName'");
        target.teacherType = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_type, "field 'teacherType'"), R.id.detail_hot_type, "field 'teacherType'");
        target.date = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_date, "field 'date'"), R.id.detail_hot_date, "field 'date'");
        target.content = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_content, "field 'content'"), R.id.detail_hot_content, "field 'content'");
        target.contentImage = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_picture, "field 'contentImage'"), R.id.detail_hot_picture, "field 'contentImage'");
        // contentImage1 and contentImage2 are RecyclerViews in the holder, so these ids must name
        // RecyclerView widgets in the header layout.
        target.contentImage1 = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_picture_1, "field 'contentImage1'"), R.id.detail_hot_picture_1, "field 'contentImage1'");
        target.contentImage2 = finder.castView((View) finder.findRequiredView(source, R.id.detail_hot_picture_2, "field 'contentImage2'"), R.id.detail_hot_picture_2, "field 'contentImage2'");
        // conentView and iamgesView are plain Views, so no cast is done and any widget type works
        // for these ids.
        target.conentView = (View) finder.findRequiredView(source, R.id.detail_hot_view, "field 'conentView'");
        target.iamgesView = (View) finder.findRequiredView(source, R.id.detail_hot_picture_view, "field 'iamgesView'");
        // The returned unbinder is the only handle that can later clear these fields.
        return unbinder;
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<T>(target);
    }

    /**
     * Holds the bound holder until unbind runs. A subclass can override releaseViews to clear
     * extra fields while unbind keeps its once-only check.
     */
    protected static class ViewHolderUnbinder<T extends com.drametro.wuyuexin.ui.activity.interaction.InteractionDetailActivity.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time throws because the first call set target to null.
            if (target == null) throw new
                    IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Clears all twelve fields in the same order bind set them. No listeners are touched
         * because this binder registered none.
         */
        protected void releaseViews(T target) {
            target.hotIcon = null;
            target.hotText = null;
            target.teacherPhoto = null;
            target.teacherName = null;
            target.teacherType = null;
            target.date = null;
            target.content = null;
            target.contentImage = null;
            target.contentImage1 = null;
            target.contentImage2 = null;
            target.conentView = null;
            target.iamgesView = null;
        }
    }
}
