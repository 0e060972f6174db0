/*
 * Shows the user's subjects as a three-column grid of square tiles and opens SubjectListActivity
 * for the tapped subject. initView sets up the title bar, shows the loading indicator and asks
 * SubjectApi.loadSubjects for the current user's subjects. The reply comes back as a CommonEvent
 * of type GET_SUBJECTS in onActivityReciveEvent, which hides the indicator and, on success, hands
 * the list to showSubjects. showSubjects builds a new adapter on every call. Each tile's click
 * passes the subject id and name on as the ids and subject extras that SubjectListActivity reads.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.SubjectBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.SubjectApi;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.List;

public class ChooseSubjectActivty extends BaseActivity {

    @BindView(R.id.user_recycler)
    RecyclerView recyclerview;
    @BindView(R.id.title)
    TitleBar titleBar;

    private void showSubjects(List<SubjectBean.SubjectsBean> subjects) {
        final GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        recyclerview.setLayoutManager(layoutManager);
        BaseQuickAdapter<SubjectBean.SubjectsBean, BaseViewHolder> quickAdapter=new BaseQuickAdapter<SubjectBean.SubjectsBean, BaseViewHolder>(R.layout.subject_choose_item,subjects) {
            @Override
            protected void convert(BaseViewHolder helper, final SubjectBean.SubjectsBean item) {
                TextView textView=helper.getView(R.id.subject_text);
                ViewGroup.LayoutParams lp=textView.getLayoutParams();
                Point point= DisplayUtils.getScreenSize(mContext);
                // Each tile is a third of the screen width after 40dp is taken off. For example,
                // on a 1080px screen at density 3 the 40dp is 120px, so (1080 - 120) / 3 = 320px.
                // Width and height both get this value, so the tiles are square.
                int width=(point.x-DisplayUtils.dpToPx(mContext,40.0F))/3;
                lp.width=width;
                lp.height=width;
                textView.setLayoutParams(lp);
                // Top padding of half the tile size pushes the label into the lower half of the
                // tile.
                textView.setPadding(0,width/2,0,0);
                // Nine fixed subject names each pick their own background image. Any other name,
                // including null, falls through to c12_btn10.
                if("语文".equals(item.getSubjectname())){
                    textView.setBackgroundResource(R.mipmap.c12_btn1);
                }else if("数学".equals(item.getSubjectname())){
                    textView.setBackgroundResource(R.mipmap.c12_btn2);
                }else if("英语".equals(item.getSubjectname())){
                    textView.setBackgroundResource(R.mipmap.c12_btn3);
                }else if("物理".equals(item.getSubjectname())){
                    textView.setBackgroundResource(R.mipmap.c12_btn4);
                }else if("化学".equals(item.getSubjectname())){
                    textView.setBackgroundResource(R.mipmap.c12_btn5);
                }else if("生物".equals(item.getSubjectname())){
                    textView.setBackgroundResource(R.mipmap.c12_btn6);
                }else if("历史".equals(item.getSubjectname())){
                    textView.setBackgroundResource(R.mipmap.c12_btn8);
                }else if("地理".equals(item.getSubjectname())){
                    textView.setBackgroundResource(R.mipmap.c12_btn7);
                }
                else if("政治".equals(item.getSubjectname())){
                    textView.setBackgroundResource(R.mipmap.c12_btn9);
                }else {
                    textView.setBackgroundResource(R.mipmap.c12_btn10);
                }
                textView.setText(item.getSubjectname());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent();
                        intent.setClass(ChooseSubjectActivty.this, SubjectListActivity.class);
                        // Concatenating with an empty string turns the id into a String, because
                        // SubjectListActivity reads ids with getStringExtra.
                        intent.putExtra("ids",""+item.getSubjectid());
                        intent.putExtra("subject",item.getSubjectname());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(quickAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_choose);
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.c2_fanhui);
        titleBar.setTitleText(getString(R.string.choose_subject));
        titleBar.setTitleTextColor(getResources().getColor(R.color.result1_color));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The indicator stays up until onActivityReciveEvent receives its next event.
        showLoading();
        SubjectApi.loadSubjects(this,LoginHelper.getUserId(this));
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // hideLoading runs for every event, before the type is checked.
        hideLoading();
        if(event.getEventType().equals("GET_SUBJECTS")){
            // Code 1 marks success. Any other code only shows the server message as a toast, so no
            // grid is built.
            if(event.getCode()== 1){
                SubjectBean subjectBean= (SubjectBean) event.getData();
                // A null payload on success is ignored without a message, and the grid stays
                // empty.
                if(subjectBean!=null){
                    showSubjects(subjectBean.getSubjects());
                }
            }else {
                showToast(event.getMessage());
            }
        }
    }
}
