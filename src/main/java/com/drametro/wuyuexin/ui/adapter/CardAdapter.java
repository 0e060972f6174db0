package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drametro.wuyuexin.R;

import java.io.File;
import java.util.List;

/**
 * Picture cards of a post being written: one card a picked picture, then an add card while fewer
 * than maxCount are picked. A tap reports the card's position and view; the position equals
 * images.size() for the add card.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    private Context context;
    private List<String> images;
    private int maxCount;
    private CardAdapterClickListener listener;

    /**
     * @param images   local file paths of the picked pictures
     * @param maxCount most pictures a post takes
     */
    public CardAdapter(Context context, List<String> images, int maxCount, CardAdapterClickListener listener) {
        this.context = context;
        this.images = images;
        this.maxCount = maxCount;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Square-ish cards of 80 dp with a 4 dp gap; the grid's span sets how many share a row.
        float density = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * density));
        int margin = (int) (4 * density);
        params.setMargins(margin, margin, margin, margin);
        image.setLayoutParams(params);
        return new CardViewHolder(image);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        if (position < images.size()) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(new File(images.get(position))).centerCrop().into(holder.image);
        } else {
            Glide.clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.image.setImageResource(R.mipmap.d_btn1);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so a card moved by a removal reports where it
                // is now.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(pos, view);
                }
            }
        });
    }

    public interface CardAdapterClickListener {
        void onItemClick(int position, View view);
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        CardViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
