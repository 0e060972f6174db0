// Stand-in for UIWidget's UIActionSheetView (com.aries.ui.widget.action.sheet), not served by any registry: only the members this app calls.
package com.aries.ui.widget.action.sheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet dialog: an optional title, one row per item and a cancel row. Tapping an item
 * reports its index to the {@link OnSheetItemListener} and closes the sheet; cancel just closes it.
 */
public class UIActionSheetView {

    /** Receives the index of the tapped item. */
    public interface OnSheetItemListener {
        void onClick(int position);
    }

    private final Context context;
    private CharSequence title;
    private int titleColor = Color.GRAY;
    private CharSequence cancelMessage = "取消";
    private int cancelColor = Color.BLACK;
    private final List<String> items = new ArrayList<>();
    private int itemsTextColor = Color.BLACK;
    private OnSheetItemListener listener;
    private Dialog dialog;

    public UIActionSheetView(Context context) {
        this.context = context;
    }

    public UIActionSheetView setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public UIActionSheetView setTitleColorResoure(int colorRes) {
        this.titleColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public UIActionSheetView setCancelMessage(CharSequence cancelMessage) {
        this.cancelMessage = cancelMessage;
        return this;
    }

    public UIActionSheetView setCancelColorResource(int colorRes) {
        this.cancelColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public UIActionSheetView setItems(List<String> items, OnSheetItemListener listener) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.listener = listener;
        return this;
    }

    public UIActionSheetView setItemsTextColorResource(int colorRes) {
        this.itemsTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public void show() {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            sheet.addView(row(title, titleColor, 13, null));
        }
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            sheet.addView(row(items.get(i), itemsTextColor, 16, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                    dialog.dismiss();
                }
            }));
        }
        View gap = new View(context);
        gap.setBackgroundColor(Color.LTGRAY);
        sheet.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        sheet.addView(row(cancelMessage, cancelColor, 16, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(CharSequence text, int color, int textSizeSp, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(dp(48));
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        if (onClick != null) {
            view.setOnClickListener(onClick);
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
