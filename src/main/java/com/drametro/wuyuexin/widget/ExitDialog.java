/*
 * Confirmation dialog that shows a caller-supplied message, with confirm, cancel and close
 * buttons. Confirm hands the key given at construction back to the listener and leaves the dialog
 * open; cancel and close only dismiss. Views are built and the window sized in onCreate.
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

/**
 * 退出对话框
 *
 */
public class ExitDialog extends Dialog {

    public interface ExitListener {
        /**
         * Receives the same key string passed to the constructor, unchanged, so one listener can
         * tell dialogs apart.
         */
        void onExitConfirmed(String key);
    }

    private Context context;
    private String key;
    private String message;
    private ExitListener listener;

    /**
     * Note the argument order: message comes before key.
     */
    public ExitDialog(@NonNull Context context, String message, String key, ExitListener listener) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.key = key;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.exit_dialog, null);
        // The message goes into the dialog_content view, which is the only text this dialog sets.
        TextView titleView = (TextView) view.findViewById(R.id.dialog_content);
        View sureBtn = view.findViewById(R.id.dialog_sure);
        View cancelBtn = view.findViewById(R.id.dialog_cancel);
        View delBtn = view.findViewById(R.id.dialog_del);
        titleView.setText(message);
        setContentView(view);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is left to the listener.
                listener.onExitConfirmed(key);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is 73% of the screen, truncated; for example, 720 px becomes 525 px.
        int width = (int) (dm.widthPixels * 0.73);
        params.width = width;
        window.setAttributes(params);
    }
}
