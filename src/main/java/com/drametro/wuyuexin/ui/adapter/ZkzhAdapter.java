/*
 * Shows BangDingBean entries in a RecyclerView and reports row taps to an UnbindListener. Each row
 * shows a location line, the zkzh value and the creation time. The adapter reads the list it was
 * given directly, so later changes the caller makes to that list appear after a notify call.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.BangDingBean;

import java.util.List;

public class ZkzhAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<BangDingBean> beans;
    private UnbindListener listener;

    public ZkzhAdapter(Context context,  List<BangDingBean> beans,UnbindListener listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final BangDingBean bean = beans.get(position);

        // A null bean leaves the holder untouched, so a recycled row keeps the text and click
        // listener of its previous bean.
        if (bean != null){
            // The six location parts are joined with no separator, so province, city, district,
            // school, grade and class appear run together.
            String areaStr = bean.getProvincename() + bean.getCityname() + bean.getDistrictname() + bean.getSchoolname() + bean.getGradename()  + bean.getClassname();
            ((ItemHolder) holder).areaView.setText(areaStr);
            ((ItemHolder) holder).zkzhView.setText(bean.getZkzh());
            ((ItemHolder) holder).timeView.setText(bean.getCreatetime());

            ((ItemHolder) holder).container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the bean's getRelievebingdinguserid value and the list size at the
                    // time of the click, not at bind time.
                    listener.onUnbind(bean.getRelievebingdinguserid(),beans.size());
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder created here is an ItemHolder, which is what makes the casts in
        // onBindViewHolder hold.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zkzh_list,parent,false));
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView areaView , zkzhView ,timeView;
        RelativeLayout container;
        public ItemHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.rl);
            areaView = (TextView) itemView.findViewById(R.id.tv_area);
            zkzhView = (TextView) itemView.findViewById(R.id.tv_zkzh);
            timeView = (TextView) itemView.findViewById(R.id.tv_createtime);
        }
    }

    public interface UnbindListener {
        void onUnbind(String userId,int chekenum);
    }
}
