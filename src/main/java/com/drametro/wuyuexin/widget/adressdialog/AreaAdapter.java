/*
 * Shows district beans as list rows, one row per bean with only its name. The adapter library
 * calls convert for each bound row, and convert passes straight to setItemText.
 */
package com.drametro.wuyuexin.widget.adressdialog;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressDistinctBean;

import java.util.List;

/**
 * 地址地区适配器
 */
public class AreaAdapter extends BaseQuickAdapter<AdressDistinctBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId, @Nullable List<AdressDistinctBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdressDistinctBean adressDistinctBean) {
        setItemText(baseViewHolder,adressDistinctBean);
    }

    /**
     * This is protected, so a subclass can override it to change a row's text without touching
     * convert.
     */
    protected void setItemText(BaseViewHolder baseViewHolder, AdressDistinctBean adressDistinctBean) {
        baseViewHolder.setText(R.id.textview, adressDistinctBean.getName());
    }

}
