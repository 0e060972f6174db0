/*
 * Binds the 23 header views of a RaiseDetailActivity.ViewHolder to its fields and returns an
 * Unbinder that sets the same fields back to null. No click listeners are attached here; the
 * activity sets them itself in onCreate. Each id is looked up with findRequiredView, so a header
 * layout missing any of them fails at bind time with the field name in the message.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class RaiseDetailActivity$ViewHolder$$ViewBinder<T extends RaiseDetailActivity.ViewHolder> implements ViewBinder<T> {
    /**
     * source is the inflated header view the holder was constructed with, so every id below must
     * exist inside that header.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Fields typed TextView, ImageView, RecyclerView or EditText go through castView, which
        // checks the type; fields declared as plain View, such as collectView, take the found view
        // as is.
        target.num = finder.castView(finder.findRequiredView(source, R.id.raise_detail_num, "field 'num'"), R.id.raise_detail_num, "field 'num'");
        target.collectView = finder.findRequiredView(source, R.id.raise_detail_collect_view, "field 'collectView'");
        target.collectNum = finder.castView(finder.findRequiredView(source, R.id.raise_detail_collect, "field 'collectNum'"), R.id.raise_detail_collect, "field 'collectNum'");
        target.shareView = finder.findRequiredView(source, R.id.raise_detail_share_view, "field 'shareView'");
        target.shareNum = finder.castView(finder.findRequiredView(source, R.id.raise_detail_share, "field 'shareNum'"), R.id.raise_detail_share, "field 'shareNum'");
        target.collectImage = finder.castView(finder.findRequiredView(source, R.id.raise_detail_collect_iv, "field 'collectImage'"), R.id.raise_detail_collect_iv, "field 'collectImage'");
        target.zanImage = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_zan_iv, "field 'zanImage'"), R.id.raise_detail_video_zan_iv, "field 'zanImage'");
        target.caiImage = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_cai_iv, "field 'caiImage'"), R.id.raise_detail_video_cai_iv, "field 'caiImage'");
        target.videoName = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_name, "field 'videoName'"), R.id.raise_detail_video_name, "field 'videoName'");
        target.videoName1 = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_name1, "field 'videoName1'"), R.id.raise_detail_video_name1, "field 'videoName1'");
        target.videoName2 = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_name2, "field 'videoName2'"), R.id.raise_detail_video_name2, "field 'videoName2'");
        target.videoDate = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_date, "field 'videoDate'"), R.id.raise_detail_video_date, "field 'videoDate'");
        target.videoDesc = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_desc, "field 'videoDesc'"), R.id.raise_detail_video_desc, "field 'videoDesc'");
        target.zanView = finder.findRequiredView(source, R.id.raise_detail_video_zan, "field 'zanView'");
        target.zanNum = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_zan_num, "field 'zanNum'"), R.id.raise_detail_video_zan_num, "field 'zanNum'");
        target.caiView = finder.findRequiredView(source, R.id.raise_detail_video_cai, "field 'caiView'");
        target.caiNum = finder.castView(finder.findRequiredView(source, R.id.raise_detail_video_cai_num, "field 'caiNum'"), R.id.raise_detail_video_cai_num, "field 'caiNum'");
        target.jubaoView = finder.findRequiredView(source, R.id.raise_detail_video_jubao, "field 'jubaoView'");
        target.videoEmpty = finder.findRequiredView(source, R.id.raise_detail_video_empty, "field 'videoEmpty'");
        target.videoViews = finder.findRequiredView(source, R.id.raise_detail_video_view, "field 'videoViews'");
        target.recyclerViews = finder.castView(finder.findRequiredView(source, R.id.raise_new_list, "field 'recyclerViews'"), R.id.raise_new_list, "field 'recyclerViews'");
        target.releaseView = finder.findRequiredView(source, R.id.tv_release, "field 'releaseView'");
        // et_phone is the comment input that the activity reads when tv_release is tapped.
        target.releaseText = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'releaseText'"), R.id.et_phone, "field 'releaseText'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return an unbinder that clears extra fields as
     * well.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbind; the null target marks that the bindings are already
     * cleared.
     */
    protected static class ViewHolderUnbinder<T extends RaiseDetailActivity.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Only fields are cleared here because this binder attaches no listeners, so nothing else
         * needs undoing.
         */
        protected void unbindViews(T target) {
            target.num = null;
            target.collectView = null;
            target.collectNum = null;
            target.shareView = null;
            target.shareNum = null;
            target.collectImage = null;
            target.zanImage = null;
            target.caiImage = null;
            target.videoName = null;
            target.videoName1 = null;
            target.videoName2 = null;
            target.videoDate = null;
            target.videoDesc = null;
            target.zanView = null;
            target.zanNum = null;
            target.caiView = null;
            target.caiNum = null;
            target.jubaoView = null;
            target.videoEmpty = null;
            target.videoViews = null;
            target.recyclerViews = null;
            target.releaseView = null;
            target.releaseText = null;
        }

        @Override public final void unbind() {
            // A second unbind throws because target is set to null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }
    }
}
