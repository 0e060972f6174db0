/*
 * Collects a feedback title and content and submits them. onClick checks that both trimmed inputs
 * are non-empty, shows loading, then sends the user id, title, content and telephone through
 * MineApi. The result comes back as a POST_HELP_QUESTION event in onActivityReciveEvent. On
 * success it stores a help_success flag in shared preferences and closes the screen; HelpActivity
 * checks that flag in onResume to refresh its list.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.release_card_title)
    EditText titleText;
    @BindView(R.id.release_card_content)
    EditText contentText;
    @BindView(R.id.release_card_goto)
    TextView releaseGoto;
    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.feed_back));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Loading is hidden for every incoming event, not only the reply to the submission.
        hideLoading();
        if (event.getEventType().equals("POST_HELP_QUESTION")){
            if (event.getCode() == 1){
                showToast("感谢您的建议，我们会尽快解决");
                // The stored value is never read back. HelpActivity only checks whether the key
                // exists and then removes it.
                SharedPrefsUtils.putObject(this,"help_success","release_ok");
                finish();
            }else {
                showToast(event.getMessage());
            }
        }
    }

    @OnClick({R.id.release_card_goto})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.release_card_goto:
                // Trimming makes input made only of spaces count as empty. For example, "   "
                // becomes "" and triggers the title prompt.
                String title = titleText.getText().toString().trim();
                String content = contentText.getText().toString().trim();
                if (StringUtils.isEmpty(title)){
                    showToast("请输入标题");
                    return;
                }
                if (StringUtils.isEmpty(content)){
                    showToast("请输入内容");
                    return;
                }
                // Loading stays visible until some event reaches onActivityReciveEvent.
                showLoading();
                MineApi.postHelpQuestion(this, LoginHelper.getUserId(this),title, content,UserHelper.getTelephone(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }
}
