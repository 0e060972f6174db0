/*
 * Turns a list of NewVideo items into reusable rows for a list-style view, filling each row's
 * name, description and rounded thumbnail from the item at that position and setting the
 * thumbnail's width from the screen width. The adapter holds the caller's list by reference, so
 * its count and items follow that list's current contents. A tap on a row's image container hands
 * that row's NewVideo back through the OnItemClicks callback given at construction.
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
import com.drametro.wuyuexin.tools.DensityUtil;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.NoDoubleClickListener;
import com.drametro.wuyuexin.widget.GlideRoundTransform;

import java.util.List;

/**
 * 视频列表
 */
public class RaiseVedio2Adapter extends BaseAdapter {

    private Context mContext;
    private List<NewVideo> list;
    private OnItemClicks onItemClicks;

    public RaiseVedio2Adapter(Context mContext, List<NewVideo> list, OnItemClicks onItemClicks) {
        this.mContext = mContext;
        this.list = list;
        this.onItemClicks = onItemClicks;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is read on every call, so callers change it and then
        // notify the adapter for rows to update.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as id, so ids shift whenever items are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v_holder = null;
        if (convertView == null) {
            // Only a fresh view is inflated and searched for its children; the holder stored as
            // its tag lets a recycled view skip both steps.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_raise_vedio_item, null);
            v_holder = new ViewHolder();
            v_holder.itemView = convertView.findViewById(R.id.home_item_image_view);
            v_holder.name = convertView.findViewById(R.id.home_item_name);
            v_holder.desc = convertView.findViewById(R.id.home_item_desc);
            v_holder.draweeView = convertView.findViewById(R.id.home_item_image);
            convertView.setTag(v_holder);
        } else {
            v_holder = (ViewHolder) convertView.getTag();
        }
        NewVideo newVideo = list.get(position);
        // A null item leaves the texts and image as they were, but the listener below is still set
        // and passes null to the callback.
        if (newVideo != null) {
            v_holder.name.setText(newVideo.getVideoname());
            v_holder.desc.setText(newVideo.getDescrip());
            ImageLoadUtil.getInstance().getGlide(mContext, newVideo.getThumbnail()).bitmapTransform(new GlideRoundTransform(mContext, 5)).into(v_holder.draweeView);
        }
        // The listener is replaced on every bind, so a recycled row reports the item now at its
        // position rather than the one it showed before.
        v_holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClicks.onItemClicks(newVideo);
            }
        });
        ViewGroup.LayoutParams params = v_holder.draweeView.getLayoutParams();

        int screenWidth = DensityUtil.getScreenSize(mContext).x;
        int image_margin_left = DensityUtil.dip2px(mContext, 40);
        // Half of what remains after the margin, truncated by integer division: a 1080 px screen
        // with a 120 px margin gives (1080 - 120) / 2 = 480 px, and 1081 px gives the same 480.
        int image_width = (screenWidth - image_margin_left) / 2;
        params.width = image_width;
        v_holder.draweeView.setLayoutParams(params);
        v_holder.draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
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
