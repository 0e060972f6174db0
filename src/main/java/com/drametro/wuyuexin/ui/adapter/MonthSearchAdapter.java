/*
 * Shows MonthBean names as a RecyclerView list whose selected look comes only from each bean's
 * isClick flag. Taps go to OnMonthClickListener with the bean and its position. The adapter never
 * changes isClick itself. The host updates the beans and then calls setItems or another notify
 * method to redraw.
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

public class MonthSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MonthBean> months;
    private Context context;
    private OnMonthClickListener listener;

    public MonthSearchAdapter(Context context, List<MonthBean> months, OnMonthClickListener
            listener) {
        this.context = context;
        this.months = months;
        this.listener = listener;
    }

    /**
     * Replaces the list reference and redraws every row. Passing null shows an empty list through
     * getItemCount.
     */
    public void setItems(List<MonthBean> months) {
        this.months = months;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return months == null ? 0 : months.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MonthSearchViewHolder) holder).nameText.setText(months.get(position).getName());
        // Selected rows get text4_color text and a visible underline in the same colour. Other
        // rows get text8_color text and a hidden line. Each branch sets every property it changes
        // because a recycled holder can arrive in either state.
        if (months.get(position).isClick()) {
            ((MonthSearchViewHolder) holder).nameText.setTextColor(context.getResources().
                    getColor(R.color.text4_color));
            ((MonthSearchViewHolder) holder).lineView.setBackgroundColor(context.getResources().
                    getColor(R.color.text4_color));
            ((MonthSearchViewHolder) holder).lineView.setVisibility(View.VISIBLE);
        } else {
            ((MonthSearchViewHolder) holder).nameText.setTextColor(
                    context.getResources().getColor(R.color.text8_color));
            ((MonthSearchViewHolder) holder).lineView.setVisibility(View.GONE);
        }
        ((MonthSearchViewHolder) holder).clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. The bean is read from the current
                // list when the tap happens.
                listener.onMonthClick(months.get(position), position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthSearchViewHolder(LayoutInflater.from(context).inflate(R.layout
                .layout_search_text_item, parent, false));
    }

    public interface OnMonthClickListener {
        void onMonthClick(MonthBean monthBean, int position);
    }

    /**
     * Caches the text, underline and tap-target views of one layout_search_text_item row.
     */
    class MonthSearchViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View lineView;
        View clickView;

        public MonthSearchViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.search_text_item_text);
            lineView = itemView.findViewById(R.id.search_text_item_line);
            clickView = itemView.findViewById(R.id.search_text_item_view);
        }
    }
}
