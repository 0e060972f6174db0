/*
 * Modal loading indicator built on a Dialog: the layout is set at construction, show starts a
 * linear spin on the icon, and dismiss clears it. The layout passed in must contain an iv_toast
 * image view.
 */
package com.drametro.wuyuexin.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.drametro.wuyuexin.R;

public class LoadingToast extends Dialog{
    private int layoutId;

    public LoadingToast(Context context, int themeResId,int layoutId) {
        super(context, themeResId);
        // Content is set here, before show, so findViewById in setMessage works on a dialog that
        // is not yet displayed.
        setContentView(layoutId);
        this.layoutId=layoutId;
        this.setCanceledOnTouchOutside(false);
    }


    public void setMessage(String message){
        // Text changes only for the custom toast layout and a non-empty message; otherwise the
        // current text stays.
        if(layoutId== R.layout.custom_toast_layout) {
            if (!StringUtils.isEmpty(message) ){
                ((TextView) findViewById(R.id.tv_toast)).setText(message);
            }
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        ImageView iv_toast= (ImageView) findViewById(R.id.iv_toast);
        iv_toast.clearAnimation();
    }

    @Override
    public void show() {
        super.show();
        ImageView iv_toast= (ImageView) findViewById(R.id.iv_toast);
        iv_toast.setBackgroundResource(R.mipmap.toast_loading);
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        iv_toast.startAnimation(operatingAnim);
    }
}
