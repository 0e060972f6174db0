/*
 * Lays out video cards in two columns, each with a thumbnail loaded through Glide with rounded
 * corners, a name and a description. Card width comes from screen width, set once on the card and
 * image in each holder and again on the image at every bind. A tap on a card passes the video id
 * as a string to the callback.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.NewVideo;
import com.drametro.wuyuexin.tools.DensityUtil;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.NoDoubleClickListener;
import com.drametro.wuyuexin.widget.GlideRoundTransform;

import java.util.List;

public class RaiseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NewVideo> list;
    private ItemClickCallBack mItemClickCallBack;

    public RaiseListAdapter(Context context, List<NewVideo> list, ItemClickCallBack itemClickCallBack) {
        super();
        this.context = context;
        this.list = list;
        mItemClickCallBack = itemClickCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.
                fragment_raise_vedio_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewVideo subjectList = list.get(position);
        // Null entries are skipped and leave the holder's views as they were.
        if (subjectList != null) {
            ((MyViewHolder) holder).name.setText(subjectList.getVideoname());
            ((MyViewHolder) holder).desc.setText(subjectList.getDescrip());
            // The thumbnail URL goes to the shared loader with a rounded-corner transform of 5 and
            // loads into the photo view.
            ImageLoadUtil.getInstance().getGlide(context, subjectList.getThumbnail())
                    .bitmapTransform(new GlideRoundTransform(context, 5))
                    .into(((MyViewHolder) holder).photo);
            final ViewGroup.LayoutParams params = ((MyViewHolder) holder).photo.getLayoutParams();
            int screenSize = DensityUtil.getScreenSize(context).x;
            // Screen width minus 40dp, halved for two columns. If the screen is 1080 px and dip2px
            // gives 120, each card is (1080 - 120) / 2 = 480 px wide.
            int itemWidth = (screenSize - DensityUtil.dip2px(context, 40)) / 2;
            params.width = itemWidth;
            ((MyViewHolder) holder).photo.setLayoutParams(params);
            ((MyViewHolder) holder).photo.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ((MyViewHolder) holder).mainvView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Concatenating with an empty string turns the video id into text whatever its
                    // type.
                    mItemClickCallBack.onClickss("" + subjectList.getVideoid());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        View mainvView;
        ImageView photo;
        TextView name, desc;

        public MyViewHolder(View view) {
            super(view);
            mainvView = (View) view.findViewById(R.id.home_item_image_view);
            photo = (ImageView) view.findViewById(R.id.home_item_image);
            name = (TextView) view.findViewById(R.id.home_item_name);
            desc = (TextView) view.findViewById(R.id.home_item_desc);

            // Runs once per holder, so the card width is fixed when it is created; the card's own
            // width is not set again at bind time.
            ViewGroup.LayoutParams params2 = mainvView.getLayoutParams();
            ViewGroup.LayoutParams params = photo.getLayoutParams();
            int screenSize = DensityUtil.getScreenSize(context).x;
            int itemWidth = (screenSize - DensityUtil.dip2px(context, 40)) / 2;
            params2.width = itemWidth;
            params.width = itemWidth;
            mainvView.setLayoutParams(params2);
            photo.setLayoutParams(params);
        }
    }

    public interface ItemClickCallBack {
        /**
         * Receives the tapped video's id as text.
         */
        void onClickss(String videoId);
    }
}
