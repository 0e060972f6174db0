/*
 * Feeds NewVideo items from a caller-owned list into the shared video row layout, filling the
 * name, description and rounded thumbnail for each position. A ViewHolder saved as each view's tag
 * avoids repeated child lookups when views are recycled. Each row's image container gets a plain
 * click listener that delivers that row's NewVideo to the OnItemClicks callback.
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

/**
 * 视频列表
 */
public class RaiseVedioListAdapter extends BaseAdapter {

    /**
     * This adapter binds NewVideo items into the same row layout as the video card adapters. It
     * makes no image width adjustment.
     */
    private Context mContext;
    private List<NewVideo> list;
    private OnItemClicks onItemClicks;

    public RaiseVedioListAdapter(Context mContext, List<NewVideo> list, OnItemClicks onItemClicks) {
        this.mContext = mContext;
        this.list = list;
        this.onItemClicks = onItemClicks;
    }

    @Override
    public int getCount() {
        // A null list fails here; the count always reflects the list as it stands when the view
        // asks.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as id, so ids are not stable across insertions or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v_holder = null;
        if (convertView == null) {
            // Only a new view is inflated; a reused one carries its holder in the tag set below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_raise_vedio_item, null);
            v_holder = new ViewHolder();
            v_holder.itemView = convertView.findViewById(R.id.home_item_image_view);
            v_holder.name = convertView.findViewById(R.id.home_item_name);
            v_holder.desc = convertView.findViewById(R.id.home_item_desc);
            v_holder.draweeView = (ImageView) convertView.findViewById(R.id.home_item_image);
            convertView.setTag(v_holder);
        } else {
            v_holder = (ViewHolder) convertView.getTag();
        }
        NewVideo newVideo = list.get(position);
        // When the entry is null, binding is skipped but the click listener is still replaced and
        // would deliver null.
        if (newVideo != null) {
            v_holder.name.setText(newVideo.getVideoname());
            v_holder.desc.setText(newVideo.getDescrip());
            ImageLoadUtil.getInstance().getGlide(mContext, newVideo.getThumbnail()).bitmapTransform(new GlideRoundTransform(mContext, 5)).into(v_holder.draweeView);
        }
        // Set anew on every bind so the recycled row's click refers to the item now at this
        // position.
        v_holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback supplied at construction must be non-null, or the tap fails here.
                onItemClicks.onItemClicks(newVideo);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        public ImageView draweeView;
        public TextView name, desc;
        public View itemView;
    }

    public interface OnItemClicks {
        void onItemClicks(NewVideo newVideo);
    }
}
