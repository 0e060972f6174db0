/*
 * Binds ProvinceItem entries to rows, setting the name and picking green for selected items and
 * grey otherwise.
 */
package com.drametro.wuyuexin.widget.aaaa;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceItem, BaseViewHolder> {

    /**
     * The protected constructor limits creation to subclasses and this package.
     */
    protected ProvinceAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceItem item) {
        // Hands off to bind so subclasses can override the row binding.
        bind(helper, item);
    }

    protected void bind(BaseViewHolder helper, ProvinceItem item) {
        helper.setText(R.id.textview, item.getName());
        helper.setTextColor(R.id.textview, item.isSelected() ? Color.parseColor("#65C15C") : Color.parseColor("#444444"));
    }
}
