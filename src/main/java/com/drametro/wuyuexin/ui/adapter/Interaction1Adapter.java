/*
 * Binds a list of interaction posts to rows that show author, time, title, comment count and a
 * label for pinned or hot posts. A tap on a row hands only that post's tid to the callback given
 * at construction.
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

/**
 * The list is kept by reference, so later changes to it show only after the caller notifies the
 * adapter.
 */
public class Interaction1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<InteractionBean> list;
    private ItemClickCallBack mItemClickCallBack;

    public Interaction1Adapter(Context context, List<InteractionBean> list, ItemClickCallBack itemClickCallBack) {
        super();
        this.context = context;
        this.list = list;
        mItemClickCallBack = itemClickCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.
                layout_interaction_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InteractionBean interactionBean = list.get(position);
        // Null entries are skipped. For the rest, the date shown is the first 19 characters of
        // last_update_time, and a shorter string throws StringIndexOutOfBoundsException.
        if (interactionBean != null) {
            // Pinned wins over hot when both are set. The label is set to GONE otherwise because a
            // recycled row may still show an earlier post's label.
            if (interactionBean.isIsTop()) {
                ((MyViewHolder) holder).hot.setImageResource(R.mipmap.d_biaoqian2);
                ((MyViewHolder) holder).hot.setVisibility(View.VISIBLE);
            } else if (interactionBean.isIsHot()) {
                ((MyViewHolder) holder).hot.setImageResource(R.mipmap.d_biaoqian1);
                ((MyViewHolder) holder).hot.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).hot.setVisibility(View.GONE);
            }
            ((MyViewHolder) holder).name.setText(interactionBean.getAuthor());
            ((MyViewHolder) holder).date.setText(interactionBean.getLast_update_time().substring(0,19));
            ((MyViewHolder) holder).subject.setText(interactionBean.getNoticetitle());
            ((MyViewHolder) holder).num.setText(interactionBean.getComment_count());
            ((MyViewHolder) holder).mainvView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post is captured when the row is bound, so the tap reports that post's
                    // tid.
                    mItemClickCallBack.onClick(interactionBean.getTid());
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
        ImageView hot;
        TextView num, subject, name, date;

        public MyViewHolder(View view) {
            super(view);
            mainvView = (View) view.findViewById(R.id.hot_view);
            hot = (ImageView) view.findViewById(R.id.hot_icon);
            num = (TextView) view.findViewById(R.id.hot_num);
            subject = (TextView) view.findViewById(R.id.hot_subject);
            name = (TextView) view.findViewById(R.id.hot_name);
            date = (TextView) view.findViewById(R.id.hot_date);
        }
    }

    /**
     * Receives the tid of the tapped post.
     */
    public interface ItemClickCallBack {
        void onClick(String tid);
    }
}
