/*
 * A BaseAdapter that renders NewVideo entries as image cards using the convertView-plus-tag holder
 * pattern. The first getView for a new slot inflates fragment_raise_vedio_item and stores a
 * RaiseVideoViewHolder in the view's tag. Later calls reuse that holder and only rebind the text,
 * thumbnail, click handler and image width. Taps on the image container pass the whole NewVideo to
 * OnRaiseVideoClickListener.onVideoClick2.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.NewVideo;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.SafeClickListener;
import com.drametro.wuyuexin.widget.GlideRoundTransform;

import java.util.List;

public class RaiseVideoAdapter extends BaseAdapter {
    private Context context;
    private List<NewVideo> videos;
    private OnRaiseVideoClickListener listener;

    public RaiseVideoAdapter(Context context, List<NewVideo> videos, OnRaiseVideoClickListener
            listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Unlike the RecyclerView adapters here, this has no null check, so the list given to the
        // constructor must be non-null.
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions, so they do not stay stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final RaiseVideoViewHolder mHolder;
        if (convertView == null) {
            // The row is inflated with a null root, so the layout root's layout_ attributes are
            // not applied. The cover width is set in code further down.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_raise_vedio_item,
                    null);
            mHolder = new RaiseVideoViewHolder();
            mHolder.container = convertView.findViewById(R.id.home_item_image_view);
            mHolder.nameText = (TextView) convertView.findViewById(R.id.home_item_name);
            mHolder.descText = (TextView) convertView.findViewById(R.id.home_item_desc);
            mHolder.coverImage = (ImageView) convertView.findViewById(R.id.home_item_image);
            convertView.setTag(mHolder);
        } else {
            mHolder = (RaiseVideoViewHolder) convertView.getTag();
        }
        final NewVideo video = videos.get(i);
        if (video != null) {
            mHolder.nameText.setText(video.getVideoname());
            mHolder.descText.setText(video.getDescrip());
            ImageLoadUtil.getInstance().getGlide(context, video.getThumbnail()).bitmapTransform(new GlideRoundTransform(context, 5)).into(mHolder.coverImage);
        }
        // The listener is attached again on every call, because a reused convertView would
        // otherwise report the video it showed before.
        mHolder.container.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                listener.onVideoClick2(video);
            }
        });
        ViewGroup.LayoutParams layoutParams = mHolder.coverImage.getLayoutParams();
        // This uses the same sizing as NewVideoAdapter, two cards across the screen after a 40 dp
        // allowance. For example, a 1080-pixel screen and a 120-pixel allowance give (1080 - 120)
        // / 2 = 480 pixels.
        layoutParams.width = (DisplayUtils.getScreenSize(context).x - DisplayUtils.dp2px(context, 40)) / 2;
        mHolder.coverImage.setLayoutParams(layoutParams);
        mHolder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return convertView;
    }

    private class RaiseVideoViewHolder {
        public View container;
        public TextView nameText;
        public TextView descText;
        public ImageView coverImage;
    }

    public interface OnRaiseVideoClickListener {
        void onVideoClick2(NewVideo newVideo);
    }
}
