/*
 * Shows a row of tab-like names, one per MonthBean, and draws an underline under each item whose
 * isClick is true. The underline is sized to the measured width of the name text. Taps pass the
 * item and its position to the callback, and setData swaps the whole list and redraws every row.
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

public class RaiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MonthBean> list;
    private ItemClickCallBack mItemClickCallBack;

    /**
     * Replaces the reference, not the contents, then rebinds all rows.
     */
    public void setData(List<MonthBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public RaiseAdapter(Context context, List<MonthBean> list, ItemClickCallBack itemClickCallBack) {
        super();
        this.context = context;
        this.list = list;
        mItemClickCallBack = itemClickCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.
                layout_wrong_search_text_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String str = list.get(position).getName();
        ((MyViewHolder) holder).name.setText(str);
        // Both branches set the same text colour, so selection shows only through the underline.
        // It is hidden in the else branch because rows are recycled.
        if (list.get(position).isClick()) {
            ((MyViewHolder) holder).name.setTextColor(context.getResources().getColor(R.color.text_color));
            ((MyViewHolder) holder).line.setBackgroundColor(context.getResources().getColor(R.color.text4_color));
            ((MyViewHolder) holder).line.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) holder).name.setTextColor(context.getResources().getColor(R.color.text_color));
            ((MyViewHolder) holder).line.setVisibility(View.GONE);
        }
        // Measuring after setText gives the width of the current name, so each underline matches
        // its own text.
        int textW = initTextLine(((MyViewHolder) holder).name);
        RelativeLayout.LayoutParams h5Params = (RelativeLayout.LayoutParams) ((MyViewHolder) holder).line.getLayoutParams();
        h5Params.width = textW;
        ((MyViewHolder) holder).line.setLayoutParams(h5Params);
        ((MyViewHolder) holder).textView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Uses the position captured when the row was bound and looks it up in the list
                // that is current at tap time.
                mItemClickCallBack.onClick(list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or setData, counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * UNSPECIFIED specs with size 0 let the TextView report its natural width with no limit from
     * the parent, then that width is returned and logged.
     */
    private int initTextLine(TextView textView) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        int textW = textView.getMeasuredWidth();
        LogUtils.e("宽度" + textW);
        return textW;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        View line, textView;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.search_text_item_text);
            line = (View) view.findViewById(R.id.search_text_item_line);
            textView = (View) view.findViewById(R.id.search_text_item_view);
        }
    }

    /**
     * Receives the tapped MonthBean and its adapter position.
     */
    public interface ItemClickCallBack {
        void onClick(MonthBean item, int position);
    }
}
