/*
 * Lays out NewVideo entries in a RecyclerView as image cards showing a name, a description and a
 * thumbnail loaded through ImageLoadUtil's Glide request. Card width comes from the screen width,
 * so that two cards fit across after a 40 dp allowance. The holder applies that width to the
 * container and image once when it is created. Each bind applies it to the image again, together
 * with center-crop scaling. Taps on the image container report the video id to
 * OnVideoIdClickListener as a String.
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
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.SafeClickListener;
import com.drametro.wuyuexin.widget.GlideRoundTransform;

import java.util.List;

public class NewVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewVideo> videos;
    private Context context;
    private OnVideoIdClickListener listener;

    public NewVideoAdapter(Context context, List<NewVideo> videos, OnVideoIdClickListener
            listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewVideo video = videos.get(position);
        // A null entry still takes a row, but none of its views or its click handler are set.
        if (video != null) {
            ((NewVideoViewHolder) holder).nameText.setText(video.getVideoname());
            ((NewVideoViewHolder) holder).descText.setText(video.getDescrip());
            // The thumbnail request is chained with a GlideRoundTransform and loaded into the
            // holder's cover view. Glide ties the request to that view, so rebinding a reused
            // holder replaces the earlier load.
            ImageLoadUtil.getInstance().getGlide(context, video.getThumbnail()).
                    bitmapTransform(new GlideRoundTransform(context, 5)).into
                    (((NewVideoViewHolder) holder).coverImage);
            ViewGroup.LayoutParams layoutParams = ((NewVideoViewHolder) holder).coverImage.
                    getLayoutParams();
            // Worked example: if getScreenSize(context).x is 1080 and dp2px(context, 40) returns
            // 120, the width is (1080 - 120) / 2 = 480 pixels. Integer division drops an odd
            // leftover pixel.
            layoutParams.width = (DisplayUtils.getScreenSize(context).x - DisplayUtils.dp2px
                    (context, 40)) / 2;
            ((NewVideoViewHolder) holder).coverImage.setLayoutParams(layoutParams);
            ((NewVideoViewHolder) holder).coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((NewVideoViewHolder) holder).imageContainer.setOnClickListener(new
                                                                                    SafeClickListener() {
                                                                                        @Override
                                                                                        public
                                                                                        void
                                                                                        onSafeClick
                                                                                                (View
                                                                                                         v) {
                                                                                            // Concatenating with "" turns the id into its String
                                                                                            // form for the callback.
                                                                                            listener.onVideoIdClick(video.getVideoid() + "");
                                                                                        }
                                                                                    });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_raise_vedio_item, parent, false));
    }

    public interface OnVideoIdClickListener {
        void onVideoIdClick(String videoid);
    }

    /**
     * This is an inner class, so it can read the adapter's context to size the card when the
     * holder is created.
     */
    class NewVideoViewHolder extends RecyclerView.ViewHolder {
        View imageContainer;
        ImageView coverImage;
        TextView nameText;
        TextView descText;

        public NewVideoViewHolder(View itemView) {
            super(itemView);
            imageContainer = itemView.findViewById(R.id.home_item_image_view);
            coverImage = (ImageView) itemView.findViewById(R.id.home_item_image);
            nameText = (TextView) itemView.findViewById(R.id.home_item_name);
            descText = (TextView) itemView.findViewById(R.id.home_item_desc);
            ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
            ViewGroup.LayoutParams params = coverImage.getLayoutParams();
            // The same width goes on both the container and the image, so the tap area and the
            // picture line up. The chained assignment computes the width only once.
            layoutParams.width = params.width = (DisplayUtils.getScreenSize(context).x -
                    DisplayUtils.dp2px(context, 40)) / 2;
            imageContainer.setLayoutParams(layoutParams);
            coverImage.setLayoutParams(params);
        }
    }
}
