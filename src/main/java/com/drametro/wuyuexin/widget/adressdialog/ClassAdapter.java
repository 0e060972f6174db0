/*
 * Fills list rows with class beans, one row each, writing each bean's name into the row's text
 * view.
 */
package com.drametro.wuyuexin.widget.adressdialog;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressClassBean;

import java.util.List;

/**
 * 地址班级适配器
 */
public class ClassAdapter extends BaseQuickAdapter<AdressClassBean, BaseViewHolder> {
    /**
     * Every row is inflated from this layout, and it must hold a view with id textview for
     * setItemText to fill.
     */
    public ClassAdapter( int layoutResId, @Nullable List<AdressClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdressClassBean adressClassBean) {
        // The library calls this each time a row is bound or rebound, so the text is set again for
        // reused views.
        setItemText(baseViewHolder,adressClassBean);
    }

    protected void setItemText(BaseViewHolder baseViewHolder, AdressClassBean adressClassBean) {
        baseViewHolder.setText(R.id.textview, adressClassBean.getName());
    }

}
