/*
 * Forwards straight to RaiseDetailActivity, passing on the incoming "video_ids" string extra, then
 * finishes so that this screen does not stay on the back stack.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.content.Intent;
import android.os.Bundle;

import com.drametro.wuyuexin.ui.activity.BaseActivity;

public class EmptyActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setClass(EmptyActivity.this,RaiseDetailActivity.class);
        intent.putExtra("video_ids", getIntent().getStringExtra("video_ids"));
        startActivity(intent);
        finish();
    }
}
