/*
 * Shows names from a MonthBean list as selectable chips. An item whose isClick is true gets a
 * rounded background and a different text colour. Taps pass the item and its position to the
 * callback, and setData swaps the list and redraws all rows.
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

public class RaiseMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MonthBean> list;
    private ItemClickCallBack mItemClickCallBack;

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<MonthBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public RaiseMoreAdapter(Context context, List<MonthBean> list, ItemClickCallBack itemClickCallBack) {
        super();
        this.context = context;
        this.list = list;
        mItemClickCallBack = itemClickCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.
                layout_raise_search_text_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String str = list.get(position).getName();
        ((MyViewHolder) holder).name.setText(str);
        // Both branches set colour and background, so a recycled row never keeps the chip look of
        // an earlier item. Background resource 0 clears it.
        if (list.get(position).isClick()) {
            ((MyViewHolder) holder).name.setTextColor(context.getResources().getColor(R.color.text4_color));
            ((MyViewHolder) holder).name.setBackgroundResource(R.drawable.shape_corner_replay);
        } else {
            ((MyViewHolder) holder).name.setTextColor(context.getResources().getColor(R.color.white));
            ((MyViewHolder) holder).name.setBackgroundResource(0);
        }
        ((MyViewHolder) holder).textView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The position is the one captured at bind time and is read from whatever list is
                // current when the tap happens.
                mItemClickCallBack.onClick(list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        View textView;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.search_text_item_text);
            textView = (View) view.findViewById(R.id.search_text_item_view);
        }
    }

    /**
     * Receives the tapped MonthBean and its position.
     */
    public interface ItemClickCallBack {
        void onClick(MonthBean item, int position);
    }
}
