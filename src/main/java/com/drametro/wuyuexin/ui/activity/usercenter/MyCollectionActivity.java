/*
 * Shows the signed-in user's collected videos in a pull-to-refresh list and lets the user delete
 * several at once. Requests go out through MineApi, and replies come back as CommonEvents in
 * onActivityReciveEvent, which refills the videos list and redraws the adapter. The title bar's
 * right text doubles as the mode. While it reads edit, tapping a row opens the video's detail
 * screen; after a tap it reads finish, rows show check marks, the bottom bar appears, and onClick
 * handles select-all and delete. A flag in shared preferences, written in onPause and onStop,
 * keeps onResume from reloading when the screen returns.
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

public class MyCollectionActivity extends BaseActivity implements DetailView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.ptr)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.user_recycler)
    RecyclerView recyclerview;
    /**
     * Both bound views send their clicks here. Selection lives in each Video's isCheck as "1" or
     * "0", and bindItem turns that value into the check icon.
     */
    @OnClick({R.id.user_check,R.id.user_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_check:
                // The checkbox has already toggled by the time the click arrives, so its new state
                // decides whether every item is marked or unmarked. The label then offers the
                // opposite action.
                if (checkBox.isChecked()) {
                    for (int i = 0; i < videos.size(); i++) {
                        videos.get(i).setIsCheck("1");
                    }
                    checkBox.setText("取消全选");
                } else {
                    for (int i = 0; i < videos.size(); i++) {
                        videos.get(i).setIsCheck("0");
                    }
                    checkBox.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.user_del:
                // The ids of checked items are joined, each followed by an underscore. For checked
                // ids 12 and 34 this gives "12_34_", and the substring below drops the last
                // underscore so that "12_34" is sent.
                String video_ids = "";
                for (int i = 0; i < videos.size(); i++) {
                    video_ids = "1".equals(videos.get(i).getIsCheck()) ?
                            video_ids + videos.get(i).getVideoid() + "_" : video_ids;
                }
                // When no item is checked the string stays empty, so a toast is shown and nothing
                // is sent; this also keeps the substring from running on an empty string.
                if (StringUtils.isEmpty(video_ids)) {
                    showToast("请选择");
                    return;
                }
                // The reply arrives as a DEL_MY_COLLECTION event, which onActivityReciveEvent
                // handles.
                showLoading();
                MineApi.deleteMyCollection(this, LoginHelper.getUserId(this), video_ids.substring(0, video_ids.length() - 1));
                break;
        }
    }
    @BindView(R.id.user_check)
    CheckBox checkBox;
    @BindView(R.id.user_del)
    View del;
    @BindView(R.id.bottom_view)
    View delView;
    private List<Video> videos;
    private PageController stateLayout;
    private BaseQuickAdapter<Video, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercenter);
        // A newly created screen has no items yet, so a flag left by an earlier instance must not skip the load.
        SharedPrefsUtils.remove(this, "home_acts");
        // The list must exist before createAdapter runs below, because the adapter is built over
        // it. After this it is only cleared and refilled, never replaced.
        videos = new ArrayList<>();
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        stateLayout = new PageController(decorView);
        stateLayout.setupRefreshLayout(this, createRefreshHeader());
        stateLayout.setupRecyclerView(this, createAdapter(), createLayoutManager(), createLoadMoreView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPrefsUtils.remove(this, "home_acts");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onStop write the same marker, so whichever of them runs, the next onResume
        // sees it and skips the reload.
        SharedPrefsUtils.putObject(this, "home_acts", "shows_oks");
    }

    // The list is only loaded when no flag was left by onPause/onStop; otherwise the flag is just cleared.
    @Override
    protected void onResume() {
        super.onResume();
        if ("shows_oks".equals(SharedPrefsUtils.getObject(this, "home_acts"))) {
            SharedPrefsUtils.remove(this, "home_acts");
        } else {
            // On this path the result arrives later as a GET_MY_COLLECTION event, and the loading
            // indicator is hidden there.
            showLoading();
            MineApi.loadMyCollection(this, LoginHelper.getUserId(MyCollectionActivity.this));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPrefsUtils.putObject(this, "home_acts", "shows_oks");
    }

    @Override
    public void initView() {
        delView.setVisibility(View.GONE);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.my_favorite));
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
                // The mode is read back from the right text, so R.string.edit and R.string.finish
                // must resolve to the literals compared here, or neither branch runs.
                if ("编辑".equals(titleBar.getRightText())) {
                    // With no items there is nothing to edit, so the tap is ignored and the mode
                    // stays as it is.
                    if (videos.size() == 0 || videos == null) {
                    } else {
                        delView.setVisibility(View.VISIBLE);
                        titleBar.setRightText(getString(R.string.finish));
                        // Select-all starts cleared for each edit session.
                        checkBox.setText("全选");
                        checkBox.setChecked(false);
                        for (int i = 0; i < videos.size(); i++) {
                            videos.get(i).setDel(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else if ("完成".equals(titleBar.getRightText())) {
                    // Leaving edit mode hides the check marks and drops any selection, so the next
                    // session starts with nothing selected.
                    delView.setVisibility(View.GONE);
                    titleBar.setRightText(getString(R.string.edit));
                    for (int i = 0; i < videos.size(); i++) {
                        videos.get(i).setDel(false);
                    }
                    for (int i = 0; i < videos.size(); i++) {
                        videos.get(i).setIsCheck("0");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Pull-to-refresh fetches the same list without the loading dialog. refreshComplete stops the
     * spinner in every GET_MY_COLLECTION branch.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        MineApi.loadMyCollection(this, LoginHelper.getUserId(this));
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * A refresh may start only when the content is scrolled to its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * Builds the adapter over videos and keeps it in the field, which onClick and the event
     * handler use to redraw the rows.
     */
    public BaseQuickAdapter createAdapter() {
        adapter = new BaseQuickAdapter<Video, BaseViewHolder>(R.layout.layout_look_recoder_item, videos) {
            @Override
            protected void convert(BaseViewHolder helper, Video item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder holder, Video item) {
                int index = holder.getAdapterPosition();
                final Video video = item;
                // isDel decides whether a row shows its check icon or the look_recoder_item_empty
                // view. Entering edit mode sets it on every item.
                if (item.isDel()) {
                    holder.getView(R.id.look_recoder_item_check).setVisibility(View.VISIBLE);
                    holder.getView(R.id.look_recoder_item_empty).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.look_recoder_item_check).setVisibility(View.GONE);
                    holder.getView(R.id.look_recoder_item_empty).setVisibility(View.VISIBLE);
                }
                if ("1".equals(item.getIsCheck())) {
                    ((ImageView) holder.getView(R.id.look_recoder_item_check)).setImageResource(R.mipmap.e6_1xz_p);
                } else {
                    ((ImageView) holder.getView(R.id.look_recoder_item_check)).setImageResource(R.mipmap.e6_1xz);
                }
                holder.setText(R.id.look_recoder_item_name, item.getVideoname());
                holder.setText(R.id.look_recoder_item_desc, item.getDESCRIP());
                holder.setText(R.id.look_recoder_item_time, item.getTOTALTIME());
                holder.setText(R.id.look_recoder_item_date, String.format("%s%s", "浏览时长：", item.getPlaytime()));
                ImageLoadUtil.getInstance().getGlide(mContext, item.getTHUMBNAIL()).bitmapTransform(new GlideRoundTransform(mContext, 10)).into((ImageView) holder.getView(R.id.look_recoder_item_check_image));
                // index is the adapter position at bind time, and the tap handler flips isCheck on
                // the item at that position in videos.
                final int position = index;
                final Video finalItem = item;
                holder.getView(R.id.look_recoder_item_view).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // Outside edit mode a tap opens RaiseDetailActivity with the video id as a
                        // string extra named video_ids. In edit mode it toggles that item's
                        // selection instead.
                        if ("编辑".equals(titleBar.getRightText())) {
                            Intent intent = new Intent();
                            intent.setClass(MyCollectionActivity.this, RaiseDetailActivity.class);
                            intent.putExtra("video_ids", finalItem.getVideoid() + "");
                            startActivity(intent);
                        } else {
                            if ("1".equals(video.getIsCheck())) {
                                videos.get(position).setIsCheck("0");
                            } else {
                                videos.get(position).setIsCheck("1");
                            }
                            adapter.notifyDataSetChanged();
                            // Select-all follows the selection. With 3 items and 2 checked, count
                            // is 2, not 3, so the box is cleared and offers select all; checking
                            // the third item makes the box checked.
                            int count = 0;
                            for (int i = 0; i < videos.size(); i++) {
                                if ("1".equals(videos.get(i).getIsCheck())) {
                                    count++;
                                }
                            }
                            if (count == videos.size()) {
                                checkBox.setChecked(true);
                                checkBox.setText("取消全选");
                            } else {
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
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        return header;
    }

    public com.chad.library.adapter.base.loadmore.LoadMoreView createLoadMoreView() {
        return new LoadMoreFooter();
    }

    /**
     * Every event first hides the loading indicator, including events of other types.
     */
    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();
        if (event.getEventType().equals("GET_MY_COLLECTION")) {
            // Code 1 means success. Any other code shows the event's message and still stops the
            // refresh spinner.
            if (event.getCode() == 1) {
                List<Video> list = (List<Video>) event.getData();
                if (list != null && list.size() != 0) {
                    // The list is cleared and refilled in place. Each item arrives unchecked, and
                    // its check icon shows only if the right text reads finish, so a refresh
                    // during editing keeps the marks visible.
                    videos.clear();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsCheck("0");
                        list.get(i).setDel("完成".equals(titleBar.getRightText()));
                        videos.add(list.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    mPtrFrame.refreshComplete();
                    // Load-more is marked as ended after each response, so the list treats this
                    // response as its last page.
                    adapter.loadMoreEnd();
                } else {
                    // A null or empty list still clears the old items, so deleting the last item
                    // empties the screen.
                    videos.clear();
                    adapter.notifyDataSetChanged();
                    mPtrFrame.refreshComplete();
                    adapter.loadMoreEnd();
                }
            } else {
                showToast(event.getMessage());
                mPtrFrame.refreshComplete();
                adapter.loadMoreEnd();
            }
        } else if (event.getEventType().equals("DEL_MY_COLLECTION")) {
            if (event.getCode() == 1) {
                // The bottom bar is hidden and the title returns to edit before the reload is
                // answered, so the reloaded items get isDel false.
                delView.setVisibility(View.GONE);
                titleBar.setRightText(getString(R.string.edit));
                MineApi.loadMyCollection(this, LoginHelper.getUserId(this));
                showToast("删除成功");
            } else {
                showToast(event.getMessage());
            }
        }
    }
}
