/*
 * Shows MonthBean names as RecyclerView tabs, where the selected tab gets an underline sized to
 * the width of its text. Selection comes from each bean's isClick flag. Taps report the bean and
 * the bind-time position to OnWrongSearchClickListener, and the adapter changes neither isClick
 * nor the list. Each bind sets the text first, then measures it, then resizes the line. That order
 * matters because the measurement reads the text just set.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.LogUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.MonthBean;

import java.util.List;

public class WrongSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MonthBean> months;
    private Context context;
    private OnWrongSearchClickListener listener;

    public WrongSearchAdapter(Context context, List<MonthBean> months, OnWrongSearchClickListener
            listener) {
        this.context = context;
        this.months = months;
        this.listener = listener;
    }

    /**
     * 计算文字的宽度
     *
     * @param textView 要测量的文字控件
     * @return 测量出的宽度
     */
    private int measureTextWidth(TextView textView) {
        // UNSPECIFIED with size 0 lets the TextView report its natural width with no limit from
        // the parent. The full label width is returned even when the row is narrower.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        textView.measure(measureSpec, measureSpec);
        int width = textView.getMeasuredWidth();
        // Logs each measured width at error level through LogUtils.
        LogUtils.e("宽度" + width);
        return width;
    }

    @Override
    public int getItemCount() {
        return months == null ? 0 : months.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String name = months.get(position).getName();
        ((WrongSearchViewHolder) holder).nameText.setText(name);
        // The text colour is text_color in both branches, so selection shows only through the
        // text4_color line being visible or gone.
        if (months.get(position).isClick()) {
            ((WrongSearchViewHolder) holder).nameText.setTextColor(context.getResources().
                    getColor(R.color.text_color));
            ((WrongSearchViewHolder) holder).lineView.setBackgroundColor(context.getResources().
                    getColor(R.color.text4_color));
            ((WrongSearchViewHolder) holder).lineView.setVisibility(View.VISIBLE);
        } else {
            ((WrongSearchViewHolder) holder).nameText.setTextColor(
                    context.getResources().getColor(R.color.text_color));
            ((WrongSearchViewHolder) holder).lineView.setVisibility(View.GONE);
        }
        int width = measureTextWidth(((WrongSearchViewHolder) holder).nameText);
        // The cast requires the line's parent to be a RelativeLayout. Any other parent makes it
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((WrongSearchViewHolder) holder).lineView.getLayoutParams();
        // The width is applied even while the line is hidden, so it is already correct when the
        // row becomes selected.
        layoutParams.width = width;
        ((WrongSearchViewHolder) holder).lineView.setLayoutParams(layoutParams);
        ((WrongSearchViewHolder) holder).clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onWrongSearchClick(months.get(position), position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WrongSearchViewHolder(LayoutInflater.from(context).inflate(R.layout
                .layout_wrong_search_text_item, parent, false));
    }

    public interface OnWrongSearchClickListener {
        void onWrongSearchClick(MonthBean monthBean, int position);
    }

    class WrongSearchViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View lineView;
        View clickView;

        public WrongSearchViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.search_text_item_text);
            lineView = itemView.findViewById(R.id.search_text_item_line);
            clickView = itemView.findViewById(R.id.search_text_item_view);
        }
    }
}
