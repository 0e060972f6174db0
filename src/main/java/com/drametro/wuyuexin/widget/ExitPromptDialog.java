/*
 * Shows a yes-or-no prompt with text from the caller, reusing the exit_dialog layout. Views are
 * inflated and wired in onCreate rather than in the constructor, so the text stored at
 * construction is what appears. Confirm calls the callback's no-argument onConfirm and leaves the
 * dialog open, while cancel and del both dismiss it.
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

public class ExitPromptDialog extends Dialog {
    private Context context;
    private PromptCallback callback;
    private String content;

    public ExitPromptDialog(@NonNull Context context, String content, PromptCallback callback) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.content = content;
        this.callback = callback;
    }

    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.exit_dialog, null);
        TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        View dialog_sure = view.findViewById(R.id.dialog_sure);
        View dialog_cancel = view.findViewById(R.id.dialog_cancel);
        View dialog_del = view.findViewById(R.id.dialog_del);

        // The text is read once, when the dialog is created, and nothing here updates it
        // afterwards.
        dialog_content.setText(content);

        setContentView(view);

        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, and the callback decides whether the dialog should
                // close.
                callback.onConfirm();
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
        // Width is 73% of the display width, cast down to whole pixels: 720 px gives 525.6, so
        // 525.
        lp.width = (int) (width * 0.73);
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    public interface PromptCallback {
        void onConfirm();
    }
}
