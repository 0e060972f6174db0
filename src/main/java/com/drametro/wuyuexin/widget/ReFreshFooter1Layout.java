package com.drametro.wuyuexin.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.drametro.wuyuexin.R;

public class ReFreshFooter1Layout extends LoadingLayoutBase {

    private FrameLayout innerLayout;
    private TextView pullText;
    private ImageView iconView;
    private AnimationDrawable loadingDrawable;
    private RotateAnimation rotateAnimation;

    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;

    public ReFreshFooter1Layout(Context context) {
        super(context);
        // The footer reuses the header's layout (R.id.fl_inner, the label and the icon) from
        // refresh_header_loading1_layout.
        LayoutInflater.from(context).inflate(R.layout.refresh_header_loading1_layout, this);
        innerLayout = (FrameLayout) findViewById(R.id.fl_inner);
        pullText = (TextView) innerLayout.findViewById(R.id.pull_to_refresh_text);
        iconView = (ImageView) innerLayout.findViewById(R.id.pull_to_refresh_icon);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) innerLayout.getLayoutParams();
        // Top gravity keeps the icon and label at the top edge of the footer while it is pulled
        // up.
        lp.gravity = Gravity.TOP;
        // The header's arrows, turned round for a pull from the bottom.
        iconView.setRotation(180f);

        pullLabel = "上拉加载更多";
        refreshingLabel = context.getString(R.string.loading);
        releaseLabel = "松开加载更多";

        // Rotates about the icon's centre. Because 0° and 360° are the same angle, ending at 359°
        // avoids a repeated frame where the loop restarts.
        rotateAnimation = new RotateAnimation(0,359
                ,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        reset();
    }

    @Override
    public void pullToRefresh() {
        iconView.setImageResource(R.mipmap.icon_pull_down);
        // This stops the spin left over from refreshing().
        iconView.clearAnimation();
        pullText.setText(pullLabel);
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // Do nothing
    }

    @Override
    public void releaseToRefresh() {
        iconView.setImageResource(R.mipmap.icon_release);
        // This stops the spin left over from refreshing().
        iconView.clearAnimation();
        pullText.setText(releaseLabel);
    }

    @Override
    public void refreshing() {
        iconView.setImageResource(R.mipmap.icon_refreshing);
        iconView.setAnimation(rotateAnimation);
        pullText.setText(refreshingLabel);
    }

    @Override
    public void reset() {
        if (null != loadingDrawable) {
            loadingDrawable.stop();
            loadingDrawable = null;
        }
    }

    @Override
    public int getContentSize() {
        // Multiplying before dividing keeps integer precision, so a 100 px height gives 70.
        // Dividing first (7 / 10) would give 0.
        return innerLayout.getHeight() * 7 / 10;
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

}
