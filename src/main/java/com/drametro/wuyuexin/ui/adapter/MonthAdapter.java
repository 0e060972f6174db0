/*
 * Shows a list of MonthBean names. Each row is styled as selected or unselected from the bean's
 * isClick flag, and a selected row gets an underline as wide as its measured text. Taps go to the
 * OnMonthClickListener with the bean and its position. The adapter changes no flags itself, so the
 * caller must update the beans and refresh the list for the selection to move.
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

public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnMonthClickListener listener;
    private List<MonthBean> months;

    /**
     * UNSPECIFIED specs let the text report the width it wants, free of any parent limit. The
     * result is also logged at error level.
     */
    private int measureTextWidth(TextView text){
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        text.measure(width, height);
        int mViewWidth = text.getMeasuredWidth();
        LogUtils.e("宽度"+mViewWidth);
        return mViewWidth;
    }

    public MonthAdapter(Context context, List<MonthBean> months, OnMonthClickListener listener) {
        this.context = context;
        this.months = months;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return (months == null) ? 0 : months.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        (((MonthViewHolder) holder).nameView).setText(months.get(position).getName());

        // Both branches set the text color because holders are recycled. The selected branch also
        // colors and shows the line, while the other hides it with GONE.
        if (months.get(position).isClick()){
            (((MonthViewHolder) holder).nameView).setTextColor(context.getResources().getColor(R.color.text4_color));
            (((MonthViewHolder) holder).lineView).setBackgroundColor(context.getResources().getColor(R.color.text4_color));
            (((MonthViewHolder) holder).lineView).setVisibility(View.VISIBLE);
        }else {
            (((MonthViewHolder) holder).nameView).setTextColor(context.getResources().getColor(R.color.text_color));
            (((MonthViewHolder) holder).lineView).setVisibility(View.GONE);
        }

        // Measured after setText, so the width matches the current name.
        int width = measureTextWidth(((MonthViewHolder) holder).nameView);
        // The cast requires lineView's parent in the layout to be a RelativeLayout; any other
        // parent throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) (((MonthViewHolder) holder).lineView).getLayoutParams();
        lp.width = width;
        (((MonthViewHolder) holder).lineView).setLayoutParams(lp);


        (((MonthViewHolder) holder).rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so a non-null listener must be
                // passed to the constructor.
                listener.onMonthClick(months.get(position),position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout params come from the
        // RecyclerView.
        return new MonthViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_wrong_search_text_item,parent,false));
    }

    public interface OnMonthClickListener{
        void onMonthClick(MonthBean bean,int position);
    }

    class MonthViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        View lineView;
        View rootView;

        public MonthViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.search_text_item_text);
            lineView = itemView.findViewById(R.id.search_text_item_line);
            rootView = itemView.findViewById(R.id.search_text_item_view);

        }
    }

}
