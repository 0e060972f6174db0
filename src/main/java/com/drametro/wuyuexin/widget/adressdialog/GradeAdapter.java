/*
 * Fills list rows with grade beans, putting each bean's name into the text view of its row layout.
 */
package com.drametro.wuyuexin.widget.adressdialog;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressGradeBean;

import java.util.List;

/**
 * 地址年级适配器
 */
public class GradeAdapter extends BaseQuickAdapter<AdressGradeBean, BaseViewHolder> {

    /**
     * The layout must contain a view with id textview, because setItemText writes the name into
     * that view in every row.
     */
    public GradeAdapter(int layoutResId, @Nullable List<AdressGradeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdressGradeBean adressGradeBean) {
        setItemText(baseViewHolder,adressGradeBean);
    }

    /**
     * Only the name is shown; a subclass may override this protected method to show something
     * else.
     */
    protected void setItemText(BaseViewHolder baseViewHolder, AdressGradeBean adressGradeBean) {
        baseViewHolder.setText(R.id.textview, adressGradeBean.getName());
    }

}
