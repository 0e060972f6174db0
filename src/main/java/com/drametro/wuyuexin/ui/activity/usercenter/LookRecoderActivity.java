/*
 * Shows the signed-in user's viewing history in a pull-to-refresh list and lets the user select
 * and delete entries. MineApi.loadMyView is requested on refresh and on resume, and its result
 * arrives later as a "GET_MY_VIEW" CommonEvent that refills videoList in place. The title bar's
 * right text doubles as the mode flag: with "编辑" a tapped row opens its detail page, while with
 * "完成" rows show a check icon, taps toggle selection and the bottom bar is visible. Delete sends
 * the selected ids joined by "_" through MineApi.deleteMyView, and a successful "DEL_MY_VIEW"
 * event leaves selection mode and reloads. onCreate must create videoList before building the
 * adapter over it.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.Video;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SafeClickListener;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.refresh.DetailView;
import com.drametro.wuyuexin.ui.refresh.LoadMoreFooter;
import com.drametro.wuyuexin.ui.refresh.PageController;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseDetailActivity;
import com.drametro.wuyuexin.widget.GlideRoundTransform;
import com.drametro.wuyuexin.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import java.util.ArrayList;
import java.util.List;

public class LookRecoderActivity extends BaseActivity implements DetailView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.ptr)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.user_recycler)
    RecyclerView recyclerview;
    /**
     * Bottom bar, visible only while in selection mode.
     */
    @BindView(R.id.bottom_view)
    View delView;
    @BindView(R.id.user_check)
    CheckBox checkBox;
    @BindView(R.id.user_del)
    View del;
    /**
     * Backing list shared with the adapter; it is only assigned in onCreate and afterwards cleared
     * and refilled in place, so the adapter keeps seeing the same list.
     */
    private List<Video> videoList;
    private PageController loadHelper;
    private BaseQuickAdapter<Video,BaseViewHolder> adapter;

    @Override
    public void initView() {
        delView.setVisibility(View.GONE);
        //头部
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.look_recoder));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText(getString(R.string.edit));
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right text is the only record of the current mode, so every mode check in
                // this class compares against these literal labels.
                if ("编辑".equals(titleBar.getRightText())){
                    //编辑
                    if (videoList.size()==0||videoList==null){
                        return;
                    }
                    delView.setVisibility(View.VISIBLE);
                    titleBar.setRightText(getString(R.string.finish));
                    checkBox.setText("全选");
                    checkBox.setChecked(false);
                    // isDel true makes convert show the check icon instead of the empty
                    // placeholder.
                    for (int i = 0; i < videoList.size(); i++) {
                        videoList.get(i).setDel(true);
                    }
                    adapter.notifyDataSetChanged();
                }else if ("完成".equals(titleBar.getRightText())){
                    //完成
                    delView.setVisibility(View.GONE);
                    titleBar.setRightText(getString(R.string.edit));
                    for (int i = 0; i < videoList.size(); i++) {
                        videoList.get(i).setDel(false);
                    }
                    // Selections are cleared on leaving selection mode so the next entry starts
                    // with nothing selected.
                    for (int i = 0; i < videoList.size(); i++) {
                        videoList.get(i).setIsCheck("0");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }


    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The result comes back asynchronously as a "GET_MY_VIEW" event; onActivityReciveEvent is
        // what ends the refresh.
        MineApi.loadMyView(this, LoginHelper.getUserId(this));
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * Left empty: each load delivers the whole list, and every result path calls loadMoreEnd.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    public BaseQuickAdapter createAdapter() {
        // Built over videoList itself, so changing its items and calling notifyDataSetChanged is
        // enough to redraw.
        adapter=new BaseQuickAdapter<Video, BaseViewHolder>(R.layout.layout_look_recoder_item,videoList) {
            @Override
            protected void convert(BaseViewHolder helper, final Video item) {
                // Position is captured at bind time and later used to index videoList in the click
                // handler.
                final int position=helper.getAdapterPosition();
                if (item.isDel()){
                    helper.getView(R.id.look_recoder_item_check).setVisibility(View.VISIBLE);
                    helper.getView(R.id.look_recoder_item_empty).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.look_recoder_item_check).setVisibility(View.GONE);
                    helper.getView(R.id.look_recoder_item_empty).setVisibility(View.VISIBLE);
                }
                // "1" means selected; any other value, including null, shows the unselected icon.
                if ("1".equals(item.getIsCheck())){
                    ((ImageView)helper.getView(R.id.look_recoder_item_check)).setImageResource(R.mipmap.e6_1xz_p);
                }else {
                    ((ImageView)helper.getView(R.id.look_recoder_item_check)).setImageResource(R.mipmap.e6_1xz);
                }

                helper.setText(R.id.look_recoder_item_name,item.getVideoname());
                helper.setText(R.id.look_recoder_item_desc,item.getDESCRIP());
                helper.setText(R.id.look_recoder_item_time,item.getTOTALTIME());
                helper.setText(R.id.look_recoder_item_date,String.format("%s%s","浏览时长：",item.getPlaytime()));

                ImageLoadUtil.getInstance().getGlide(mContext,item.getTHUMBNAIL())
                        .bitmapTransform(new GlideRoundTransform(mContext,10))
                        .into((ImageView)helper.getView(R.id.look_recoder_item_check_image));
                helper.getView(R.id.look_recoder_item_view).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // In normal mode a tap opens RaiseDetailActivity with the video id as a
                        // string extra; otherwise it toggles this row's selection.
                        if ("编辑".equals(titleBar.getRightText())){
                            Intent intent=new Intent();
                            intent.setClass(LookRecoderActivity.this,RaiseDetailActivity.class);
                            intent.putExtra("video_ids",item.getVideoid()+"");
                            startActivity(intent);
                        }else {
                            if ("1".equals(item.getIsCheck())){
                                videoList.get(position).setIsCheck("0");
                            }else {
                                videoList.get(position).setIsCheck("1");
                            }
                            adapter.notifyDataSetChanged();

                            // Recounts selections to keep the select-all box in step: with 3 rows
                            // and all 3 selected the box is checked and reads "取消全选"; with 2 of 3
                            // it is unchecked and reads "全选".
                            int select=0;
                            for (int i = 0; i < videoList.size(); i++) {
                                if ("1".equals(videoList.get(i).getIsCheck())){
                                    select++;
                                }
                            }
                            if (select==videoList.size()){
                                checkBox.setChecked(true);
                                checkBox.setText("取消全选");
                            }else {
                                checkBox.setChecked(false);
                                checkBox.setText("全选");
                            }
                        }
                    }
                });
            }
        };
        return adapter;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public PtrUIHandler createRefreshHeader() {
        return new PtrClassicDefaultHeader(this);
    }

    public LoadMoreView createLoadMoreView() {
        return new LoadMoreFooter();
    }

    /**
     * Handles both load and delete results; hideLoading runs first for every event, so the spinner
     * from either request is dismissed.
     */
    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();
        if (event.getEventType().equals("GET_MY_VIEW")){
            if (event.getCode()== 1){
                List<Video> videos= (List<Video>) event.getData();
                // A null or empty result still clears the old rows and finishes the refresh.
                if (videos==null||videos.size()==0){
                    videoList.clear();
                    adapter.notifyDataSetChanged();
                    mPtrFrame.refreshComplete();
                    adapter.loadMoreEnd();
                    return;
                }
                videoList.clear();
                for (int i = 0; i < videos.size(); i++) {
                    videos.get(i).setIsCheck("0");
                    // New rows inherit the current mode, so a refresh during selection mode still
                    // shows check icons, while all selections reset to "0".
                    videos.get(i).setDel("完成".equals(titleBar.getRightText()));
                    videoList.add(videos.get(i));
                }
                adapter.notifyDataSetChanged();
                mPtrFrame.refreshComplete();
                adapter.loadMoreEnd();
            }else {
                showToast(event.getMessage());
                mPtrFrame.refreshComplete();
                adapter.loadMoreEnd();
            }

        }else if (event.getEventType().equals("DEL_MY_VIEW")){
            // Leaving selection mode before reloading matters: the reload then sees "编辑" on the
            // title bar, and the rows it adds get setDel(false).
            if (event.getCode()==1){
                delView.setVisibility(View.GONE);
                titleBar.setRightText(getString(R.string.edit));
                MineApi.loadMyView(this,LoginHelper.getUserId(this));
                showToast("删除成功");
            }else {
                showToast(event.getMessage());
            }
        }
    }

    /**
     * Reached through the binder's debounced listeners on the check box and the delete button.
     */
    @OnClick({R.id.user_check,R.id.user_del})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.user_check:
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // the new state the user just chose.
                if (checkBox.isChecked()){
                    for (int i = 0; i < videoList.size(); i++) {
                        videoList.get(i).setIsCheck("1");
                    }
                    checkBox.setText("取消全选");
                }else {
                    for (int i = 0; i < videoList.size(); i++) {
                        videoList.get(i).setIsCheck("0");
                    }
                    checkBox.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.user_del:
                // Selected ids are joined with a trailing "_", e.g. ids 5 and 9 give "5_9_", and
                // the substring at the later step trims it to "5_9".
                String videos="";
                for (int i = 0; i < videoList.size(); i++) {
                    if ("1".equals(videoList.get(i).getIsCheck())){
                        videos=videos+videoList.get(i).getVideoid()+"_";
                    }
                }
                // With nothing selected, no request is sent.
                if (StringUtils.isEmpty(videos)){
                    showToast("请选择");
                    return;
                }
                // The loading indicator is dismissed when the "DEL_MY_VIEW" event arrives in
                // onActivityReciveEvent.
                showLoading();
                videos=videos.substring(0,videos.length()-1);
                MineApi.deleteMyView(this,LoginHelper.getUserId(this),videos);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercenter);
        // videoList must exist before createAdapter() below, because the adapter is built over
        // it.
        videoList=new ArrayList<>();
        // The window's content root is handed to PageController, which wires the refresh layout
        // and recycler view using this activity's factory methods.
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        loadHelper = new PageController(content);
        loadHelper.setupRefreshLayout(this, createRefreshHeader());
        loadHelper.setupRecyclerView(this, createAdapter(), createLayoutManager(), createLoadMoreView());
    }

    /**
     * onPause and onStop both set "home_act" so the next onResume skips reloading.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPrefsUtils.putObject(this,"home_act","shows_ok");
    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPrefsUtils.putObject(this,"home_act","shows_ok");
    }

    /**
     * On a first resume the flag is absent, so the list loads. After returning from the background
     * the flag is present, so it is only cleared and the rows already shown stay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String ddt= (String) SharedPrefsUtils.getObject(this, "home_act");
        // Returning from pause/stop only clears the flag; otherwise the list is loaded
        if ("shows_ok".equals(SharedPrefsUtils.getObject(this, "home_act"))){
            SharedPrefsUtils.remove(this, "home_act");
        }else {
            showLoading();
            MineApi.loadMyView(this, LoginHelper.getUserId(this));
        }
    }

    /**
     * Removing the flag here means a later new instance of this screen loads on its first resume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPrefsUtils.remove(this, "home_act");
    }
}
