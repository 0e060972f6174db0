/*
 * Shows MonthBean names as RecyclerView chips whose highlighted look follows each bean's isClick
 * flag. The list cannot be swapped after construction. Taps go to OnRaiseSearchClickListener with
 * the bean and the bind-time position. Updating isClick and refreshing the rows is left to the
 * host.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.MonthBean;

import java.util.List;

public class RaiseSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MonthBean> months;
    private Context context;
    private OnRaiseSearchClickListener listener;

    public RaiseSearchAdapter(Context context, List<MonthBean> months, OnRaiseSearchClickListener
            listener) {
        this.context = context;
        this.months = months;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return months == null ? 0 : months.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String name = months.get(position).getName();
        ((RaiseSearchViewHolder) holder).nameText.setText(name);
        // Selected chips get text4_color text on the shape_corner_replay background. Other chips
        // get white text, and setBackgroundResource(0) removes any background so that a recycled
        // chip does not keep the highlight.
        if (months.get(position).isClick()) {
            ((RaiseSearchViewHolder) holder).nameText.setTextColor(context.getResources().
                    getColor(R.color.text4_color));
            ((RaiseSearchViewHolder) holder).nameText.setBackgroundResource(R.drawable
                    .shape_corner_replay);
        } else {
            ((RaiseSearchViewHolder) holder).nameText.setTextColor(context.getResources().
                    getColor(R.color.white));
            ((RaiseSearchViewHolder) holder).nameText.setBackgroundResource(0);
        }
        ((RaiseSearchViewHolder) holder).clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRaiseSearchClick(months.get(position), position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates layout_raise_search_text_item against the parent without attaching it, as
        // RecyclerView requires.
        return new RaiseSearchViewHolder(LayoutInflater.from(context).inflate(R.layout
                .layout_raise_search_text_item, parent, false));
    }

    public interface OnRaiseSearchClickListener {
        void onRaiseSearchClick(MonthBean monthBean, int position);
    }

    /**
     * Holds the label and its tap target. Unlike MonthSearchAdapter's row, this layout has no
     * underline view.
     */
    class RaiseSearchViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View clickView;

        public RaiseSearchViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.search_text_item_text);
            clickView = itemView.findViewById(R.id.search_text_item_view);
        }
    }
}
