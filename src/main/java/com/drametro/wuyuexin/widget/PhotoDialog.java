/*
 * Shows a full-width dialog at the bottom of the screen, from the photo_dialog layout, offering a
 * choose action, a camera action and cancel. Views are built in onCreate. Choose and camera
 * forward to the matching PhotoCallback method without dismissing the dialog, and cancel dismisses
 * it.
 */
package com.drametro.wuyuexin.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.drametro.wuyuexin.R;

public class PhotoDialog extends Dialog {
    private Context context;
    private PhotoCallback callback;

    public PhotoDialog(@NonNull Context context, PhotoCallback callback) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.callback = callback;
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_dialog, null);
        View dialog_choose = view.findViewById(R.id.dialog_choose);
        View dialog_camera = view.findViewById(R.id.dialog_camera);
        View dialog_cancel = view.findViewById(R.id.dialog_cancel);

        setContentView(view);

        // The callback is invoked without a null check, so it must be non-null. It is responsible
        // for closing the dialog if needed.
        dialog_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onChoose();
            }
        });

        dialog_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera button reports through onCamera(), while the choose button
                // uses onChoose().
                callback.onCamera();
            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        int width = d.widthPixels;
        // Uses the full display width in pixels, unlike the 73% width of ExitDialog2 and
        // VersionDialog.
        lp.width = width;
        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(Gravity.BOTTOM);   //此处可以设置dialog显示的位置
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    /**
     * Both methods must be implemented. Which one fires depends only on which button was tapped.
     */
    public interface PhotoCallback {
        void onCamera();

        void onChoose();
    }
}
