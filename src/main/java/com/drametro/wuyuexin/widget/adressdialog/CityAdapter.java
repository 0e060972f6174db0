/*
 * Fills list rows with city beans, writing each bean's name into the text view of the row layout.
 */
package com.drametro.wuyuexin.widget.adressdialog;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressCityBean;

import java.util.List;

/**
 * 地址城市适配器
 */
public class CityAdapter extends BaseQuickAdapter<AdressCityBean, BaseViewHolder> {

    /**
     * The layout given here must contain a view with id textview, because setItemText looks that
     * id up in every row.
     */
    public CityAdapter(int layoutResId, @Nullable List<AdressCityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdressCityBean adressCityBean) {
        // Binding goes through setItemText, so a subclass can change the shown text by overriding
        // that one method.
        setItemText(baseViewHolder,adressCityBean);
    }

    protected void setItemText(BaseViewHolder baseViewHolder, AdressCityBean adressCityBean) {
        baseViewHolder.setText(R.id.textview, adressCityBean.getName());
    }

}
