/*
 * Displays a list of RegistTwoBean options in a popup pinned to the bottom of an activity's
 * window. The constructor inflates item_options and fills its RecyclerView through ZkzhAdapter2
 * with the given list and click listener. It also sizes the popup to full width and just under
 * half the screen height. show() anchors the popup to the activity's decor view.
 * setBackgroundAlpha separately dims or restores the activity window behind it.
 */
package com.drametro.wuyuexin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.yalantis.ucrop.util.ScreenUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.RegistTwoBean;
import com.drametro.wuyuexin.ui.adapter.ZkzhAdapter2;
import com.drametro.wuyuexin.ui.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class OptionsPopupWindow extends PopupWindow {
    private Context context;
    private View contentView;

    private RecyclerView recyclerView;
    private ZkzhAdapter2 adapter;
    private List<RegistTwoBean> options;

    /**
     * The context must be an Activity, because show() casts it back to one to reach its window.
     */
    public OptionsPopupWindow(Activity context, BaseRecyclerAdapter.OnItemClickListener2 onItemClickListener, List<RegistTwoBean> list) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.item_options, null);
        this.options = list;

        recyclerView = (RecyclerView) contentView.findViewById(R.id.home_review);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ZkzhAdapter2(context, this.options);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 48.5% of the screen height, truncated: 2000 px gives 970.
        this.setHeight((int) (ScreenUtils.getScreenHeight(context) * 0.485));
        // The popup is not focusable, so it does not take key events such as Back, and those go to
        // the activity.
        this.setFocusable(false);
        // Sets a translucent black ARGB background for the popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public void show() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exactly 1 means fully opaque, so dimming is switched off. Any other value turns
        // FLAG_DIM_BEHIND on.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
