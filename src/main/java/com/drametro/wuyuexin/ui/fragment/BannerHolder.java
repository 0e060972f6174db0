/*
 * Supplies banner pages for the ConvenientBanner holder interface: createView builds one ImageView
 * per page, and UpdateUI casts that page's data to BannerBean.AdsBean and has Glide load its image
 * into the view.
 */
package com.drametro.wuyuexin.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.drametro.wuyuexin.model.BannerBean;
import com.drametro.wuyuexin.tools.ImageLoadUtil;

public class BannerHolder implements Holder {
    private ImageView imageView;

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        loadBanner(context, position, (BannerBean.AdsBean) data);
    }

    public void loadBanner(Context context, int position, BannerBean.AdsBean item) {
        // imageView is only assigned in createView, so that call must come before any UpdateUI.
        ImageLoadUtil.getInstance().getGlide(context, item.getImg()).fitCenter().into(imageView);

    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
