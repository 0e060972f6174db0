/*
 * Shows a dialog with a text box capped at 200 characters and a live counter. Confirming passes
 * the trimmed text to the listener, and the other button closes the dialog. Views are built in
 * onCreate, so all of this happens when the dialog is first shown.
 */
package com.drametro.wuyuexin.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.drametro.wuyuexin.R;

/**
 * 带字数限制的输入对话框
 *
 */
public class AddWrongDialog extends Dialog {

    /**
     * Receives the trimmed note when the confirm button is pressed; the dialog does not dismiss
     * itself, so the receiver decides whether to close it.
     */
    public interface OnSubmitListener {
        void showLogoutDialog(String notes);
    }

    private Context context;
    /**
     * Limit on trimmed characters; leading and trailing spaces do not count toward it.
     */
    private int maxLength = 200;
    private OnSubmitListener listener;

    public AddWrongDialog(@NonNull Context context, OnSubmitListener listener) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.add_wrong_dialog, null);
        View sureBtn = view.findViewById(R.id.dialog_sure);
        View delBtn = view.findViewById(R.id.dialog_del);
        final EditText contentEdit = (EditText) view.findViewById(R.id.dialog_content);
        final TextView numText = (TextView) view.findViewById(R.id.dialog_num);
        setContentView(view);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showLogoutDialog(contentEdit.getText().toString().trim());
            }
        });
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured after trimming, so "  abc  " shows as 3/200.
                String content = s.toString().trim();
                if (content.length() > maxLength) {
                    // Over the limit, the box is replaced by the first 200 trimmed characters and
                    // the cursor is moved to the end. setText fires this watcher again, and that
                    // second pass, now at exactly 200, updates the counter.
                    contentEdit.setText(content.substring(0, maxLength));
                    contentEdit.setSelection(maxLength);
                } else {
                    numText.setText(content.length() + "/" + maxLength);
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is set on the window's own params after setContentView, at 80% of the screen;
        // for example, 1080 px gives 864 px.
        int width = (int) (dm.widthPixels * 0.8);
        params.width = width;
        window.setAttributes(params);
    }



}
