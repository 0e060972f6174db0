/*
 * Fills list rows with school beans, showing each bean's name in the text view of the row layout.
 */
package com.drametro.wuyuexin.widget.adressdialog;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressSchoolBean;

import java.util.List;

/**
 * 地址学校适配器
 */
public class SchoolAdapter extends BaseQuickAdapter<AdressSchoolBean, BaseViewHolder> {
    /**
     * The layout must contain a view with id textview; setItemText looks it up in each row to
     * place the name.
     */
    public SchoolAdapter(int layoutResId, @Nullable List<AdressSchoolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdressSchoolBean adressSchoolBean) {
        setItemText(baseViewHolder,adressSchoolBean);
    }

    /**
     * This is protected and separate from convert so a subclass can change the row text by
     * overriding only this method.
     */
    protected void setItemText(BaseViewHolder baseViewHolder, AdressSchoolBean adressSchoolBean) {
        baseViewHolder.setText(R.id.textview, adressSchoolBean.getName());
    }

}
