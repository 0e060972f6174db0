/*
 * Shows a two-button dialog from the version_dialog layout. The sure button calls the callback's
 * onSure and leaves the dialog open, while del dismisses it. No text is passed in, so the layout's
 * own content is shown as is. Views are built in onCreate, and the window is set to 73% of the
 * display width.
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

import com.drametro.wuyuexin.R;

public class VersionDialog extends Dialog {
    private Context context;
    private VersionCallback callback;

    public VersionDialog(@NonNull Context context, VersionCallback callback) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.callback = callback;
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.version_dialog, null);
        View dialog_sure = view.findViewById(R.id.dialog_sure);
        View dialog_del = view.findViewById(R.id.dialog_del);

        setContentView(view);

        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so a null callback fails only when this button is
                // tapped.
                callback.onSure();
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
        // For example, 1440 px wide gives 1051.2, truncated to 1051.
        lp.width = (int) (width * 0.73);
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public interface VersionCallback {
        void onSure();
    }
}
