/*
 * Binds NewVideo items from a caller-owned list into rows that show a name, a description and a
 * rounded thumbnail loaded through ImageLoadUtil. Rows are recycled through a ViewHolder kept in
 * each view's tag, and every bind resizes the thumbnail to half of the screen width minus a
 * dip2px(40) margin. Taps on the image container go to the OnItemClick callback with the row's
 * NewVideo.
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

public class RaiseVedioAdapter extends BaseAdapter {

    private Context mContext;
    private List<NewVideo> list;
    private OnItemClick onItemClick;

    public RaiseVedioAdapter(Context mContext, List<NewVideo> list, OnItemClick onItemClick) {
        this.mContext = mContext;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside the list, so the list must not shrink without a
        // data-change notification to the view.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v_holder = null;
        if (convertView == null) {
            // With no parent passed to inflate, the layout attributes on the row's root are not
            // applied against the list.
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
        // The item is captured in a final local so the click listener below refers to this
        // position's video.
        NewVideo newVideo = list.get(position);
        if (newVideo != null) {
            v_holder.name.setText(newVideo.getVideoname());
            v_holder.desc.setText(newVideo.getDescrip());
            ImageLoadUtil.getInstance().getGlide(mContext, newVideo.getThumbnail()).bitmapTransform(new GlideRoundTransform(mContext, 5)).into(v_holder.draweeView);
        }
        v_holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A null callback passed at construction fails here, at tap time, not when the
                // adapter is built.
                onItemClick.onItemClick(newVideo);
            }
        });
        // Only the width is overwritten; the height keeps whatever value the row layout gives the
        // image.
        ViewGroup.LayoutParams params = v_holder.draweeView.getLayoutParams();

        int screenWidth = DensityUtil.getScreenSize(mContext).x;
        int image_margin_left = DensityUtil.dip2px(mContext, 40);
        int image_width = (screenWidth - image_margin_left) / 2;
        params.width = image_width;
        v_holder.draweeView.setLayoutParams(params);
        // CENTER_CROP scales the thumbnail to cover the resized width and height, cropping
        // whatever overflows.
        v_holder.draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return convertView;
    }

    private class ViewHolder {
        public ImageView draweeView;
        public TextView name, desc;
        public View itemView;
    }

    public interface OnItemClick {
        void onItemClick(NewVideo newVideo);
    }
}
