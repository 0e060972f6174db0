/*
 * Presents a list of NewVideo items using the detail row layout, setting each row's name,
 * description and rounded thumbnail from the item at its position. Views are reused through a
 * ViewHolder stored as the view's tag. A plain click listener on each row's image container sends
 * the bound NewVideo to the OnItemClick callback supplied with the list. Unlike the card adapters,
 * the image keeps the size the layout gives it.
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

public class RaiseVedioDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<NewVideo> list;
    private OnItemClick onItemClick;

    public RaiseVedioDetailAdapter(Context mContext, List<NewVideo> list, OnItemClick onItemClick) {
        this.mContext = mContext;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        // The list is kept by reference and must be non-null; its size is read fresh on every
        // call.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and change as soon as items before a row are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v_holder = null;
        if (convertView == null) {
            // Inflated only when the view cannot be reused; a recycled view brings its holder back
            // through getTag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_raise_vedio_detail_item, null);
            v_holder = new ViewHolder();
            v_holder.itemView = convertView.findViewById(R.id.home_item_image_view);
            v_holder.name = (TextView) convertView.findViewById(R.id.home_item_name);
            v_holder.desc = (TextView) convertView.findViewById(R.id.home_item_desc);
            v_holder.draweeView = (ImageView) convertView.findViewById(R.id.home_item_image);
            convertView.setTag(v_holder);
        } else {
            v_holder = (ViewHolder) convertView.getTag();
        }
        NewVideo newVideo = list.get(position);
        // A null entry skips all binding, while the listener below is still attached and would
        // pass null on tap.
        if (newVideo != null) {
            v_holder.name.setText(newVideo.getVideoname());
            v_holder.desc.setText(newVideo.getDescrip());
            ImageLoadUtil.getInstance().getGlide(mContext, newVideo.getThumbnail()).bitmapTransform(new GlideRoundTransform(mContext, 5)).into(v_holder.draweeView);
        }
        // Reassigned on each bind so that a reused row reports its current item rather than a
        // stale one.
        v_holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls through the constructor's callback, which must be non-null for a tap to
                // succeed.
                onItemClick.onItemClick(newVideo);
            }
        });
        return convertView;
    }

    public interface OnItemClick {
        void onItemClick(NewVideo newVideo);
    }

    private class ViewHolder {
        public ImageView draweeView;
        public TextView name, desc;
        public View itemView;
    }
}
