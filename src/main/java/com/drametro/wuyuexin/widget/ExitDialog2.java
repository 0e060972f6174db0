/*
 * Shows a confirmation dialog built from the exit_dialog layout, with text from the caller and
 * three buttons. The constructor only stores the context, text, value and callback. The view is
 * inflated and wired in onCreate, so nothing is built until the dialog is first created. The
 * confirm button hands the stored value to the callback and does not dismiss the dialog itself,
 * while the cancel and del buttons only dismiss it.
 */
package com.drametro.wuyuexin.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drametro.wuyuexin.R;

public class ExitDialog2 extends Dialog {
    private Context context;
    private ExitCallback callback;
    private String value;
    private String content;

    public ExitDialog2(@NonNull Context context, String content, String value, ExitCallback callback) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.value = value;
        this.content = content;
        this.callback = callback;
    }

    /**
     * Runs from onCreate. The root is inflated with no parent, so its own layout width is not
     * used, and the window width set below decides the dialog's width.
     */
    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.exit_dialog, null);
        TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        View dialog_sure = view.findViewById(R.id.dialog_sure);
        View dialog_cancel = view.findViewById(R.id.dialog_cancel);
        View dialog_del = view.findViewById(R.id.dialog_del);

        dialog_content.setText(content);

        setContentView(view);

        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is called without a null check, so a null callback fails only when
                // this button is tapped. The string passed is the one given at construction.
                callback.showLogoutDialog(value);
            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        dialog_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        int width = d.widthPixels;
        // Width is 73% of the display width, truncated: a 1080-pixel-wide display gives 788.4, so
        // 788 pixels.
        lp.width = (int) (width * 0.73);
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    public interface ExitCallback {
        void showLogoutDialog(String value);
    }
}
