/*
 * Binds a list of InteractionBean rows into a RecyclerView and reports taps to
 * OnInteractionClickListener with only the row's tid. The adapter keeps the constructor's list by
 * reference and has no setter, so every bind reads from that list. onCreateViewHolder inflates
 * layout_interaction_item and caches its child views in InteractionViewHolder. onBindViewHolder
 * then fills those cached views for one position and attaches a new click listener.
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
import com.drametro.wuyuexin.model.InteractionBean;

import java.util.List;

public class InteractionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InteractionBean> interactions;
    private Context context;
    private OnInteractionClickListener listener;

    /**
     * 热门互动适配器
     *
     * @param context      上下文对象
     * @param interactions 互动列表
     * @param listener     点击回调
     */
    public InteractionAdapter(Context context, List<InteractionBean> interactions, OnInteractionClickListener listener) {
        this.context = context;
        this.interactions = interactions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return interactions == null ? 0 : interactions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InteractionBean interaction = interactions.get(position);
        // A null entry still takes a row, but none of its views are touched. For a non-null entry,
        // the date keeps the first 19 characters of last_update_time. That value needs at least 19
        // characters, or substring throws StringIndexOutOfBoundsException.
        if (interaction != null) {
            // Top beats hot, so a bean flagged as both shows d_biaoqian2. Hiding the icon in the
            // last branch clears a badge that a reused holder may still show from an earlier row.
            if (interaction.isIsTop()) {
                ((InteractionViewHolder) holder).hotIcon.setImageResource(R.mipmap.d_biaoqian2);
                ((InteractionViewHolder) holder).hotIcon.setVisibility(View.VISIBLE);
            } else if (interaction.isIsHot()) {
                ((InteractionViewHolder) holder).hotIcon.setImageResource(R.mipmap.d_biaoqian1);
                ((InteractionViewHolder) holder).hotIcon.setVisibility(View.VISIBLE);
            } else {
                ((InteractionViewHolder) holder).hotIcon.setVisibility(View.GONE);
            }
            ((InteractionViewHolder) holder).hotName.setText(interaction.getAuthor());
            ((InteractionViewHolder) holder).hotDate.setText(interaction.getLast_update_time().substring(0, 19));
            ((InteractionViewHolder) holder).hotSubject.setText(interaction.getNoticetitle());
            ((InteractionViewHolder) holder).hotNum.setText(interaction.getComment_count());
            ((InteractionViewHolder) holder).hotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the tid reaches the host, and it comes from the bean bound most
                    // recently to this holder.
                    listener.onInteractionClick(interaction.getTid());
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InteractionViewHolder(LayoutInflater.from(context).inflate(R.layout.
                layout_interaction_item, parent, false));
    }

    public interface OnInteractionClickListener {
        void onInteractionClick(String tid);
    }

    /**
     * Caches the six row views once so that binding does no findViewById.
     */
    class InteractionViewHolder extends RecyclerView.ViewHolder {
        View hotView;
        ImageView hotIcon;
        TextView hotNum;
        TextView hotSubject;
        TextView hotName;
        TextView hotDate;

        public InteractionViewHolder(View itemView) {
            super(itemView);
            hotView = itemView.findViewById(R.id.hot_view);
            hotIcon = (ImageView) itemView.findViewById(R.id.hot_icon);
            hotNum = (TextView) itemView.findViewById(R.id.hot_num);
            hotSubject = (TextView) itemView.findViewById(R.id.hot_subject);
            hotName = (TextView) itemView.findViewById(R.id.hot_name);
            hotDate = (TextView) itemView.findViewById(R.id.hot_date);
        }
    }
}
