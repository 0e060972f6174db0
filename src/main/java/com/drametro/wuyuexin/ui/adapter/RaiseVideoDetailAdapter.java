/*
 * A BaseAdapter that renders NewVideo entries with the fragment_raise_vedio_detail_item layout,
 * reusing convertViews through a holder stored in each view's tag. Unlike the other video adapters
 * here, it sets no image width or scale type in code, so sizing is left to that layout. It also
 * uses a plain View.OnClickListener. A tap on the image container passes the NewVideo to
 * OnRaiseVideoDetailClickListener.onVideoClick.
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
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.widget.GlideRoundTransform;

import java.util.List;

public class RaiseVideoDetailAdapter extends BaseAdapter {
    private Context context;
    private List<NewVideo> videos;
    private OnRaiseVideoDetailClickListener listener;

    public RaiseVideoDetailAdapter(Context context, List<NewVideo> videos, OnRaiseVideoDetailClickListener
            listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because getCount reads its size directly.
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final RaiseVideoDetailViewHolder mHolder;
        // The first use of a slot inflates the row with no parent and caches its four views in the
        // tag. Later calls skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_raise_vedio_detail_item,
                    null);
            mHolder = new RaiseVideoDetailViewHolder();
            mHolder.container = convertView.findViewById(R.id.home_item_image_view);
            mHolder.nameText = (TextView) convertView.findViewById(R.id.home_item_name);
            mHolder.descText = (TextView) convertView.findViewById(R.id.home_item_desc);
            mHolder.coverImage = (ImageView) convertView.findViewById(R.id.home_item_image);
            convertView.setTag(mHolder);
        } else {
            mHolder = (RaiseVideoDetailViewHolder) convertView.getTag();
        }
        final NewVideo video = videos.get(i);
        // Thumbnails load through ImageLoadUtil's Glide request with a GlideRoundTransform. A null
        // entry leaves the previous text and image in place.
        if (video != null) {
            mHolder.nameText.setText(video.getVideoname());
            mHolder.descText.setText(video.getDescrip());
            ImageLoadUtil.getInstance().getGlide(context, video.getThumbnail()).bitmapTransform(new GlideRoundTransform(context, 5)).into(mHolder.coverImage);
        }
        // The listener is replaced on each call, so a recycled row reports the video at its
        // current position.
        mHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(video);
            }
        });
        return convertView;
    }

    private class RaiseVideoDetailViewHolder {
        public View container;
        public TextView nameText;
        public TextView descText;
        public ImageView coverImage;
    }

    public interface OnRaiseVideoDetailClickListener {
        void onVideoClick(NewVideo newVideo);
    }
}
