/*
 * Shows an opinion screen. The back button closes it, and the submit view only shows a thank-you
 * toast, because no input is read and nothing is sent.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class GvieOpinionActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.give_opinion_submit)
    View submit;

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.give_opinion));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.give_opinion_submit})
    public void onClick(View view){
        // Only the submit id is handled; clicks from any other id fall through the switch and do
        // nothing.
        switch (view.getId()){
            case R.id.give_opinion_submit:
                showToast("感谢您对我们的支持，我们将会做得更好！");
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_opinion);
    }
}
