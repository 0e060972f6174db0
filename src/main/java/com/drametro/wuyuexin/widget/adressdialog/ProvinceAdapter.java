/*
 * Fills list rows with province beans, one per bean, writing each bean's name into the row's text
 * view.
 */
package com.drametro.wuyuexin.widget.adressdialog;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressProBean;

import java.util.List;

/**
 * 地址省分适配器
 */
public class ProvinceAdapter extends BaseQuickAdapter<AdressProBean, BaseViewHolder> {

    /**
     * The layout passed in must hold a view with id textview, because setItemText finds that id in
     * every row.
     */
    public ProvinceAdapter(int layoutResId, @Nullable List<AdressProBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdressProBean adressProBean) {
       // This runs on every bind, including reused rows, so the old text is always replaced by
       // this bean's name.
       setItemText(baseViewHolder,adressProBean);
    }


    protected void setItemText(BaseViewHolder baseViewHolder, AdressProBean adressProBean) {
        baseViewHolder.setText(R.id.textview, adressProBean.getName());
    }

}
