/*
 * Binds each RegistTwoBean's zkzh and createtime strings into two text views of adapter_zkzh.
 * Inflation, click forwarding and the item count come from BaseRecyclerAdapter.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.RegistTwoBean;
import com.drametro.wuyuexin.ui.adapter.base.BaseRecyclerAdapter;
import com.drametro.wuyuexin.ui.adapter.base.BaseViewHolder2;

import java.util.List;

public class ZkzhAdapter2 extends BaseRecyclerAdapter<RegistTwoBean> {


    public ZkzhAdapter2(Context context, List<RegistTwoBean> items) {
        super(context, items);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // All view types share this single layout.
        return R.layout.adapter_zkzh;
    }

    @Override
    public void convert(BaseViewHolder2 holder, RegistTwoBean item,int position) {
        // A null value is shown as empty text.
        holder.setText(R.id.tv_zkzh,item.getZkzh() == null ? "" : item.getZkzh());
        holder.setText(R.id.tv_createtime,item.getCreatetime() == null ? "" : item.getCreatetime());

    }
}
