/*
 * Renders NewVideo entries as fixed-width image cards for an AdapterView. It uses the same layout,
 * sizing and SafeClickListener wiring as RaiseVideoAdapter, but reports through its own
 * OnRaiseVideoGridClickListener. getView recycles convertView through a RaiseVideoGridViewHolder
 * held in the tag. On every call it rebinds the text and thumbnail, attaches the click handler
 * again and resets the cover width.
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

public class RaiseVideoGridAdapter extends BaseAdapter {
    private Context context;
    private List<NewVideo> videos;
    private OnRaiseVideoGridClickListener listener;

    public RaiseVideoGridAdapter(Context context, List<NewVideo> videos, OnRaiseVideoGridClickListener
            listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; the count is its size.
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final RaiseVideoGridViewHolder mHolder;
        if (convertView == null) {
            // The row is inflated once per new slot with no parent. The holder found here is
            // tagged onto the view and read back when the view is recycled.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_raise_vedio_item,
                    null);
            mHolder = new RaiseVideoGridViewHolder();
            mHolder.container = convertView.findViewById(R.id.home_item_image_view);
            mHolder.nameText = (TextView) convertView.findViewById(R.id.home_item_name);
            mHolder.descText = (TextView) convertView.findViewById(R.id.home_item_desc);
            mHolder.coverImage = (ImageView) convertView.findViewById(R.id.home_item_image);
            convertView.setTag(mHolder);
        } else {
            mHolder = (RaiseVideoGridViewHolder) convertView.getTag();
        }
        final NewVideo video = videos.get(i);
        if (video != null) {
            mHolder.nameText.setText(video.getVideoname());
            mHolder.descText.setText(video.getDescrip());
            ImageLoadUtil.getInstance().getGlide(context, video.getThumbnail()).bitmapTransform(new GlideRoundTransform(context, 5)).into(mHolder.coverImage);
        }
        // The handler is set again on each bind so that it refers to this position's video, not
        // the one the reused row showed earlier.
        mHolder.container.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                listener.onVideoClick(video);
            }
        });
        ViewGroup.LayoutParams layoutParams = mHolder.coverImage.getLayoutParams();
        // The width is half of what remains after subtracting 40 dp from the screen width. For
        // example, a 720-pixel screen with the 40 dp converting to 80 gives (720 - 80) / 2 = 320.
        // Center-crop then fills that width without distortion.
        layoutParams.width = (DisplayUtils.getScreenSize(context).x - DisplayUtils.dp2px(context, 40)) / 2;
        mHolder.coverImage.setLayoutParams(layoutParams);
        mHolder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return convertView;
    }

    private class RaiseVideoGridViewHolder {
        public View container;
        public TextView nameText;
        public TextView descText;
        public ImageView coverImage;
    }

    public interface OnRaiseVideoGridClickListener {
        void onVideoClick(NewVideo video);
    }
}
