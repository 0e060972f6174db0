/*
 * Lists the items of one paper as a five-column grid of square cells, coloured by each item's
 * score rate, and opens AnswerActivity for a tapped item. initView reads the project and paper
 * details from the launching intent, fills the header and requests the item list. The reply, with
 * event type GET_PAPER_ITEM_LIST, arrives in onActivityReciveEvent, which reveals the list and
 * builds the grid. The same intent extras are forwarded to AnswerActivity together with the whole
 * PaperList.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.content.Intent;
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
import com.drametro.wuyuexin.model.PaperList;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.ScoreApi;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class SubjectActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.subject_name)
    TextView tv_name;
    @BindView(R.id.subject_score)
    TextView tv_score;
    @BindView(R.id.subjects_name)
    TextView tv_subject;
    @BindView(R.id.subject_list)
    RecyclerView recyclerview;
    @BindView(R.id.subjects_list_view)
    View listView;


    //展示题目列表
    private void showItems(final PaperList paperList){
        // Five columns, matching the divisor used for the cell size below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,5);
        recyclerview.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter<PaperList.ItemsBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<PaperList.ItemsBean, BaseViewHolder>(R.layout.subject_item,paperList.getItems()) {

            protected void bindItem(BaseViewHolder holder, final PaperList.ItemsBean bean) {
                // The position is captured at bind time and sent as a string in the item_position
                // extra.
                final int position = holder.getAdapterPosition();
                float score = 0f;
                // getDfl may hold a percentage or a fraction: "50%" becomes 50/100 = 0.5, while
                // "0.5" parses directly, so both forms land in the 0 to 1 range compared below.
                if(bean.getDfl().contains("%")){
                    score = Float.parseFloat(bean.getDfl().replace("%", ""))/100;
                }else {
                    score = Float.parseFloat(bean.getDfl());
                }
                TextView textView = (TextView) holder.getView(R.id.subject_text) ;
                // A score of 0 uses c7_ti2, exactly 1 (for example "100%") uses c7_ti3, and any
                // value strictly between them uses c7_ti1; other values set no background here.
                if(score == 0){
                    holder.getView(R.id.subject_text).setBackgroundResource(R.mipmap.c7_ti2);
                }else if(score == 1){
                    holder.getView(R.id.subject_text).setBackgroundResource(R.mipmap.c7_ti3);
                }else if(score > 0 && score < 1) {
                    holder.getView(R.id.subject_text).setBackgroundResource(R.mipmap.c7_ti1);
                }
                holder.setText(R.id.subject_text,bean.getItemname());

                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                // Cells are made square, with a side of (screen width - 61 dp) / 5 in whole
                // pixels. On a 1080 px wide screen where 61 dp is 183 px, that is 897 / 5 = 179
                // px.
                layoutParams.height = (DisplayUtils.getScreenSize(mContext).x - DisplayUtils.dpToPx(mContext,61))/5;
                layoutParams.width = (DisplayUtils.getScreenSize(mContext).x - DisplayUtils.dpToPx(mContext,61))/5;
                textView.setLayoutParams(layoutParams);
                holder.getView(R.id.subject_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // project_id and paper_id are copied from this activity's own launching
                        // intent, so the activity must have been started with both extras.
                        intent.putExtra("project_id",getIntent().getStringExtra("project_id"));
                        intent.putExtra("paper_id",getIntent().getStringExtra("paper_id"));
                        intent.putExtra("item_id",bean.getItemid());
                        intent.putExtra("paper_list",paperList);
                        intent.putExtra("item_position",""+position);
                        intent.putExtra("item_name",bean.getItemname());
                        intent.setClass(SubjectActivity.this,AnswerActivity.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected void convert(BaseViewHolder holder, PaperList.ItemsBean item) {
                bindItem(holder,item);
            }
        };
        recyclerview.setAdapter(baseQuickAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
    }

    @Override
    public void initView() {
        // The list stays hidden until a successful reply arrives.
        listView.setVisibility(View.GONE);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.subject_list));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_name.setText(getIntent().getStringExtra("project_name"));
        tv_subject.setText(getIntent().getStringExtra("paper_name"));
        tv_score.setText(getIntent().getStringExtra("paper_score"));

        showLoading();
        ScoreApi.loadPaperItemList(this,LoginHelper.getUserId(this),getIntent().getStringExtra("project_id")
                ,getIntent().getStringExtra("paper_id"));
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // hideLoading runs for every event type. A GET_PAPER_ITEM_LIST reply with code 1 and
        // non-null data shows the grid, and any other code shows the event's message.
        hideLoading();
        if(event.getEventType().equals("GET_PAPER_ITEM_LIST")){
            if(event.getCode() == 1){
                PaperList paperList = (PaperList) event.getData();
                if(paperList != null){
                    listView.setVisibility(View.VISIBLE);
                    showItems(paperList);
                }
            }else{
                showToast(event.getMessage());
            }
        }
    }
}
