/*
 * Shows one discussion post with its comments. The post detail fills a header view placed above a
 * paged comment list, and a bottom bar lets the user write a comment. Every network result comes
 * back through onActivityReciveEvent, which dispatches on the event type string: a loaded detail
 * starts the author profile request and the first comment page, and a successful comment post or
 * delete reloads page one. Pull-to-refresh, load-more and new intents each reset the page, the
 * image URL lists or the adapter before requesting again. Reporting takes two steps: actionType
 * and reportCid remember the target until the user picks a report type from the fetched list.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.widget.action.sheet.UIActionSheetView;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.CommentBean;
import com.drametro.wuyuexin.model.InteractionDetailBean;
import com.drametro.wuyuexin.model.JuBao;
import com.drametro.wuyuexin.model.UserMsgBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.NoticeApi;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.net.VideoApi;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.imgborwser.ImageBrowser;
import com.drametro.wuyuexin.ui.refresh.DetailView;
import com.drametro.wuyuexin.ui.refresh.LoadMoreFooter;
import com.drametro.wuyuexin.ui.refresh.PageController;
import com.drametro.wuyuexin.widget.CircleImageView;
import com.drametro.wuyuexin.widget.ExitDialog;
import com.drametro.wuyuexin.widget.ExitDialog2;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动详情页面
 */

public class InteractionDetailActivity extends BaseActivity implements DetailView,
        ExitDialog.ExitListener, ExitDialog2.ExitCallback {

    //头部需要用的控件
    public class ViewHolder {

        @BindView(R.id.detail_hot_icon)
        ImageView hotIcon;
        @BindView(R.id.detail_hot_title)
        TextView hotText;
        @BindView(R.id.detail_hot_teacher_photo)
        CircleImageView teacherPhoto;
        @BindView(R.id.detail_hot_name)
        TextView teacherName;
        @BindView(R.id.detail_hot_type)
        TextView teacherType;
        @BindView(R.id.detail_hot_date)
        TextView date;
        @BindView(R.id.detail_hot_content)
        TextView content;
        @BindView(R.id.detail_hot_picture)
        ImageView contentImage;
        @BindView(R.id.detail_hot_picture_1)
        RecyclerView contentImage1;
        @BindView(R.id.detail_hot_picture_2)
        RecyclerView contentImage2;
        @BindView(R.id.detail_hot_view)
        View conentView;
        @BindView(R.id.detail_hot_picture_view)
        View iamgesView;

        /**
         * Binds the holder's fields against the inflated header layout, not the activity content,
         * so these views exist only inside headerView.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    //标题栏
    @BindView(R.id.title_state)
    View titleBar_state;
    @BindView(R.id.title_text)
    TextView title;

    //内容框框
    @BindView(R.id.detail_hot_recycler)
    RecyclerView recyclerView;

    //底部输入栏
    @BindView(R.id.detail_hot_mine_content)
    EditText mineText;
    @BindView(R.id.detail_hot_mine_replay)
    View submit;
    @BindView(R.id.detail_hot_mine_view)
    View bottom_view;

    @BindView(R.id.ptr)
    PtrFrameLayout mPtrFrame;

    /**
     * Built in onCreate over the activity's content root. It receives this activity together with
     * the refresh header, comment adapter, layout manager and footer that the create methods
     * return.
     */
    private PageController refreshHelper;

    //话题详情的头部view
    private ViewHolder headerHolder;
    private View headerView;       //帖子详情的头部

    private BaseQuickAdapter<CommentBean, BaseViewHolder> commentAdapter;
    /**
     * Mirrors the comments loaded so far. It is filled alongside the adapter and cleared before a
     * reload, but the list on screen shows the adapter's own data.
     */
    private List<CommentBean> comments;                            //评论的list

    private String noticeId = "";         //话题的id
    private String authorId;              //话题的authorId

    /**
     * Comment page number. Page 1 is the first page, and only onLoadMoreRequested moves it
     * forward.
     */
    private int page = 1;                 //分页的页数
    /**
     * Taken from each successful detail response or non-empty comment response and sent with
     * load-more requests. First-page comment loads send an empty string instead.
     */
    private String lastUpdateTime = "";   // 就是时间戳，更新的时间
    boolean isLoading = false;
    /**
     * URL of the single header image, kept so that the click listener set in onCreate opens the
     * image shown by the latest bindDetail.
     */
    private String currentImageUrl = "";

    /**
     * Read from the intent extra type, with -1 when the extra is absent. It is only written back
     * to preferences, after a comment is posted or deleted or the post is deleted.
     */
    private int type;  //跳转过来是的页面

    /**
     * These lists collect the URLs for the 2 to 4 and 5 to 9 image grids. bindDetail appends to
     * them without clearing, so refresh and new intents clear them first.
     */
    private List<String> smallImageUrls;   //多图的url集合
    private List<String> largeImageUrls;   //多图的url集合


    /**
     * The header is inflated and its holder built before initRecyclerView is called. This order
     * matters because createAdapter adds headerView to the comment adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_detail);

        // Inflated without a parent because the comment adapter, not the activity layout, holds
        // this view as its header.
        headerView = View.inflate(this, R.layout.layout_interaction_header, null);
        headerHolder = new ViewHolder(headerView);
        // A single post image opens full screen in the image browser, starting at index 0 because
        // only one image is added.
        headerHolder.contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowser.ImageBrowserBuilder builder = new ImageBrowser.ImageBrowserBuilder(InteractionDetailActivity.this);
                builder.setMode(2);
                builder.setStartBounds(0, 0, 0, 5000);
                builder.addImage(headerHolder.contentImage, currentImageUrl);
                builder.show(0);
            }
        });
        // The content root is taken after setContentView, so the layout's views already exist
        // inside it when PageController receives it.
        ViewGroup contentView = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
        refreshHelper = new PageController(contentView);
        refreshHelper.setupRefreshLayout(this, createPtrHeader());
        // createAdapter both builds commentAdapter and attaches headerView, so commentAdapter is
        // set from here on, and the event handlers depend on it.
        refreshHelper.setupRecyclerView(this, createAdapter(), createLayoutManager(), createLoadMoreView());
    }

    @Override
    public void initView() {

        // comments must exist before any comment event arrives, because the event handlers add to
        // it and clear it.
        comments = new ArrayList<>();
        // The placeholder above the title bar is sized to the system status bar height, so the
        // title bar starts below the status bar.
        ViewGroup.LayoutParams params = titleBar_state.getLayoutParams();
        params.height = DisplayUtils.getStatusBarHeight(this);
        titleBar_state.setLayoutParams(params);

        // The list and the input bar stay hidden until a detail request succeeds with a non-null
        // bean.
        recyclerView.setVisibility(View.INVISIBLE);
        bottom_view.setVisibility(View.INVISIBLE);

        // type is never branched on in this activity; it is only stored under the release_refresh
        // key.
        type = this.getIntent().getIntExtra("type", -1);
        title.setText(getIntent().getStringExtra("title") + "详情");
        noticeId = getIntent().getStringExtra("tid");

        smallImageUrls = new ArrayList<>();
        largeImageUrls = new ArrayList<>();

        // onActivityReciveEvent hides the loading indicator at the start of every event, before it
        // dispatches.
        showLoading();
        NoticeApi.loadNoticeDetail(this, LoginHelper.getUserId(this), noticeId);
    }


    //刷新
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when the content is scrolled to its top, using the
        // pull-to-refresh library's default check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    //刷新
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

        // The URL lists are cleared first because bindDetail appends to them. Without this, a
        // refresh would repeat every image in the grid.
        smallImageUrls.clear();
        largeImageUrls.clear();

        // Resetting page makes the next load-more request page 2 again. The refresh indicator is
        // closed in the GET_NOTICE_DETAIL handler.
        page = 1;
        NoticeApi.loadNoticeDetail(this, LoginHelper.getUserId(this), noticeId);
    }


    //删除评论
    @Override
    public void onExitConfirmed(String cid) {
        // Called by ExitDialog with the comment id it was built with. deleteCommentDialog is set
        // by the delete click in convert, so it refers to the dialog that fired this callback.
        showLoading();
        NoticeApi.deleteComment(this, LoginHelper.getUserId(this), cid);
        deleteCommentDialog.dismiss();
    }

    private ExitDialog deleteCommentDialog;  //删除评论的dialog

    /**
     * Builds the comment adapter and attaches headerView as its header, so headerView must already
     * be inflated. The header takes adapter position 0 and comments start at position 1.
     */
    public BaseQuickAdapter createAdapter() {
        commentAdapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.layout_interaction_deatail_item) {
            @Override
            protected void convert(BaseViewHolder helper, CommentBean item) {
                // With the header at position 0, the first comment gets position 1, so its floor
                // label reads 1楼, the second reads 2楼, and so on.
                int p = helper.getAdapterPosition();

                helper.setText(R.id.interaction_detail_name, item.getAuthor());
                // substring(0, 19) keeps the first 19 characters of the timestamp and throws if
                // create_time is shorter than that.
                helper.setText(R.id.interaction_detail_date, item.getCreate_time().substring(0, 19));
                helper.setText(R.id.interaction_detail_content, item.getComment());

                ImageLoadUtil.getInstance().getGlide(InteractionDetailActivity.this, item.getAvatar()).into((CircleImageView) helper.getView(R.id.interaction_detail_photo));
                helper.setText(R.id.interaction_detail_num, String.format("%d%s", p, "楼"));

                // The logged-in user's author id decides which action a row shows: the user's own
                // comments get delete and all others get report. The check reads the current login
                // bean, so it runs again on every bind.
                if (LoginHelper.getLoginBean(InteractionDetailActivity.this).getAuthor_id().equals(item.getAuthor_id())) {  //可以删除
                    helper.getView(R.id.interaction_detail_jubao).setVisibility(View.GONE);
                    helper.getView(R.id.interaction_detail_del).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.interaction_detail_jubao).setVisibility(View.VISIBLE);
                    helper.getView(R.id.interaction_detail_del).setVisibility(View.GONE);
                }

                //举报评论
                helper.getView(R.id.interaction_detail_jubao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records that the report targets a comment and which one. The sheet
                        // listener reads both values after the report types arrive as
                        // GET_JUBAO_TYPE1.
                        actionType = "all_2";
                        reportCid = item.getCid();
                        showLoading();
                        VideoApi.loadReportTypes(InteractionDetailActivity.this, LoginHelper.getUserId(InteractionDetailActivity.this), "GET_JUBAO_TYPE1");
                    }
                });
                //删除评论
                helper.getView(R.id.interaction_detail_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ownership is checked again at click time before the confirm dialog
                        // opens. The dialog carries the comment id back to onExitConfirmed.
                        if (LoginHelper.getLoginBean(InteractionDetailActivity.this).getAuthor_id().equals(item.getAuthor_id())) {
                            deleteCommentDialog = new ExitDialog(InteractionDetailActivity.this, "您确定要删除该评论吗？", item.getCid(), InteractionDetailActivity.this);
                            deleteCommentDialog.show();
                        } else {
                            showToast("您没有权限");
                        }
                    }
                });
            }
        };

        // Adding the header before the adapter is given to the RecyclerView places the post detail
        // above every page of comments.
        commentAdapter.addHeaderView(headerView);
        return commentAdapter;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public PtrUIHandler createPtrHeader() {
        return new PtrClassicDefaultHeader(this);
    }

    public LoadMoreView createLoadMoreView() {
        return new LoadMoreFooter();
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        // hideLoading runs for every event type, so each request started with showLoading ends its
        // indicator here whatever the outcome.
        super.onActivityReciveEvent(event);
        hideLoading();

        // Each branch matches the event type string chosen by the request that produced it.
        // Comments use two types, so first-page results and load-more results are handled
        // separately.
        if (event.getEventType().equals("GET_NOTICE_DETAIL")) {
            //话题详情
            if (event.getCode() == 1) {
                InteractionDetailBean bean = (InteractionDetailBean) event.getData();
                if (bean != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    bottom_view.setVisibility(View.VISIBLE);

                    lastUpdateTime = event.getTime();

                    bindDetail(bean);
                }
                // refreshComplete is called on success and on failure, so the pull-to-refresh
                // header always closes. A null bean leaves the list and the bottom bar hidden.
                mPtrFrame.refreshComplete();
            } else {
                showToast(event.getMessage());
                mPtrFrame.refreshComplete();
            }

        } else if (event.getEventType().equals("GET_NOTICE_COMMENT1")) {
            //话题评论（上拉加载）
            if (event.getCode() == 1) {
                // The load-more request is expected to deliver a List of CommentBean; the cast is
                // unchecked.
                List<CommentBean> tempList = (List<CommentBean>) event.getData();

                // An empty page means there are no more comments: loadMoreEnd shows the end
                // footer, and the method returns before lastUpdateTime changes.
                if (tempList == null || tempList.size() == 0) {
                    commentAdapter.loadMoreComplete();
                    commentAdapter.loadMoreEnd();
                    return;
                }

                // lastUpdateTime changes only for non-empty pages, so an empty page keeps the
                // previous value for later requests.
                lastUpdateTime = event.getTime();

                for (int i = 0; i < tempList.size(); i++) {
                    comments.add(tempList.get(i));
                }

                commentAdapter.addData(tempList);

                // 8 acts as the page size, and a shorter page is treated as the last one. For
                // example, 5 new comments end loading, while 8 comments only complete the current
                // load and leave load-more on for the next page.
                if (tempList.size() < 8) {
                    commentAdapter.loadMoreComplete();
                    commentAdapter.loadMoreEnd();
                }

                commentAdapter.notifyDataSetChanged();
                if (tempList.size() >= 8) {
                    commentAdapter.loadMoreComplete();
                }

            } else {
                showToast(event.getMessage());
            }

        } else if (event.getEventType().equals("GET_NOTICE_COMMENT")) {
            //话题评论（最新）

            hideLoading();
            if (event.getCode() == 1) {
                List<CommentBean> tempList = (List<CommentBean>) event.getData();

                if (tempList == null || tempList.size() == 0) {
                    // An empty first page clears the list down to just the header and ends
                    // load-more.
                    commentAdapter.setNewData(new ArrayList<CommentBean>());

                    commentAdapter.loadMoreComplete();
                    commentAdapter.loadMoreEnd();
                    return;
                }

                lastUpdateTime = event.getTime();

                // comments is appended to, not replaced, so it depends on the post and delete
                // handlers clearing it before a reload.
                comments.addAll(tempList);
                // setNewData replaces all adapter data, so older pages disappear when page 1
                // reloads.
                commentAdapter.setNewData(tempList);

                if (tempList.size() < 8) {
                    commentAdapter.loadMoreComplete();
                    commentAdapter.loadMoreEnd();
                }

                commentAdapter.notifyDataSetChanged();

            } else {
                showToast(event.getMessage());
            }


        } else if (event.getEventType().equals("POST_COMMENT")) {
            //发送评论
            hideLoading();
            if (event.getCode() == 1) {
                showToast("评论成功");
                mineText.setText("");
                // After a successful post the input is emptied, the footer is put through its
                // complete, fail and end states, and page 1 is requested again with an empty
                // timestamp.
                comments.clear();
                commentAdapter.loadMoreComplete();
                commentAdapter.loadMoreFail();
                commentAdapter.loadMoreEnd(false);

                page = 1;
                NoticeApi.loadComments(this, LoginHelper.getUserId(this), noticeId, "1", "", "GET_NOTICE_COMMENT");

                // type is saved under the release_refresh key after every successful change to the
                // comments or the post.
                SharedPrefsUtils.putObject(this, "release_refresh", type);

            } else {
                showToast(event.getMessage());
            }


        } else if (event.getEventType().equals("DEL_COMMENT")) {
            //删除评论
            hideLoading();
            if (event.getCode() == 1) {
                showToast("删除评论成功");

                comments.clear();
                commentAdapter.loadMoreComplete();
                commentAdapter.loadMoreFail();
                commentAdapter.loadMoreEnd(false);

                page = 1;
                NoticeApi.loadComments(this, LoginHelper.getUserId(this), noticeId, "1", "", "GET_NOTICE_COMMENT");

                SharedPrefsUtils.putObject(this, "release_refresh", type);

            } else {
                showToast(event.getMessage());
            }

        } else if (event.getEventType().equals("GET_USER_MSG")) {
            //老师的信息

            if (event.getCode() == 1) {
                UserMsgBean bean = (UserMsgBean) event.getData();
                // The author's avatar is loaded into the header only when the profile has a
                // non-empty avatar URL. Otherwise the photo keeps its layout default.
                if (bean != null && !StringUtils.isEmpty(bean.getAvatar())) {
                    ImageLoadUtil.getInstance().getGlide(this, bean.getAvatar()).into(headerHolder.teacherPhoto);
                }
            } else {
                showToast(event.getMessage());
            }

        } else if (event.getEventType().equals("DEL_NOTICE")) {
            //删除话题

            if (event.getCode() == 1) {
                showToast("帖子删除成功");

                SharedPrefsUtils.putObject(this, "release_refresh", type);
                // Once the post is deleted the screen closes, because nothing is left to show.
                finish();
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_JUBAO_TYPE1")) {
            //举报类型
            if (event.getCode() == 1) {

                List<JuBao> juBaos = (List<JuBao>) event.getData();
                // An empty type list keeps the previous names and shows no sheet.
                if (juBaos == null || juBaos.size() == 0) {
                    return;
                }
                // reportTypes is replaced by the response list and reportTypeNames is rebuilt from
                // it, so each sheet position matches the same index in reportTypes.
                reportTypes.clear();
                reportTypeNames.clear();
                reportTypes = juBaos;
                for (int i = 0; i < juBaos.size(); i++) {
                    reportTypeNames.add(juBaos.get(i).getTypename());
                }
                // The sheet lists the type names, and tapping one calls sheetItemListener with
                // that name's position.
                new UIActionSheetView(this).setTitle("举报").setTitleColorResoure(R.color
                        .text3_color).setCancelMessage("取消").setCancelColorResource(R.color.blue_color)
                        .setItems(reportTypeNames
                                , sheetItemListener).setItemsTextColorResource(R.color.blue_color)
                        .show();

            } else {
                showToast(event.getMessage());
            }


        } else if (event.getEventType().equals("POST_REPORT")) {
            //举报成功
            if (event.getCode() == 1) {
                showToast("举报成功");
            } else {
                showToast(event.getMessage());
            }

        }


    }


    //举报相关
    private String reportCid;
    /**
     * all_1 marks a report on the post and all_2 a report on a comment. It is set by the click
     * that started the report.
     */
    private String actionType;
    private List<String> reportTypeNames = new ArrayList<>();
    List<JuBao> reportTypes = new ArrayList<>();
    //选中举报类型后提交举报（all_1 举报帖子，否则举报评论）
    private UIActionSheetView.OnSheetItemListener sheetItemListener = position -> {

        // position selects the same element of reportTypes that produced the tapped name. A post
        // report sends noticeId with an empty comment id, and a comment report sends reportCid
        // with an empty notice id. The type id becomes a String by concatenation with an empty
        // string.
        showLoading();
        if ("all_1".equals(actionType)) {
            NoticeApi.postReport(InteractionDetailActivity.this, LoginHelper.getUserId(InteractionDetailActivity
                    .this), noticeId, "", reportTypes.get(position).getTypename(), reportTypes.get(position).getTypeid() + "");
        } else {
            NoticeApi.postReport(InteractionDetailActivity.this, LoginHelper.getUserId(InteractionDetailActivity
                    .this), "", reportCid, reportTypes.get(position).getTypename(), reportTypes.get
                    (position).getTypeid() + "");
        }

    };

    /**
     * One handler serves the four bound clicks and dispatches on the view id. The binder attaches
     * a debounced listener to each of the four views.
     */
    @OnClick({R.id.back, R.id.title_del, R.id.title_jubao, R.id.detail_hot_mine_replay})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_jubao:       //举报
                actionType = "all_1";
                showLoading();
                VideoApi.loadReportTypes(InteractionDetailActivity.this, LoginHelper.getUserId(this), "GET_JUBAO_TYPE1");

                break;
            case R.id.title_del:          //删除
                // Only the post's author may delete it. authorId comes from bindDetail, so before
                // the detail loads it is null, equals returns false, and the empty check
                // suppresses the toast.
                if (LoginHelper.getLoginBean(InteractionDetailActivity.this).getAuthor_id().equals(authorId)) {
                    deletePostDialog = new ExitDialog2(this, "您确定要删除该帖子吗？", noticeId, this);
                    deletePostDialog.show();
                } else {
                    if (!StringUtils.isEmpty(authorId)) {
                        showToast("您没有权限");
                    }
                }

                break;
            case R.id.detail_hot_mine_replay:          //发表评论

                // Input that is only whitespace trims to empty and is rejected before any request
                // is sent.
                String comment = mineText.getText().toString().trim();
                if (StringUtils.isEmpty(comment)) {
                    showToast("请输入有效评论");
                    return;
                }
                showLoading();
                // The result arrives as POST_COMMENT, which clears the input and reloads page 1.
                NoticeApi.postComment(this, LoginHelper.getUserId(this), noticeId, comment);

                break;
        }

    }

    private ExitDialog2 deletePostDialog;

    //删除帖子
    @Override
    public void showLogoutDialog(String tId) {
        // ExitDialog2 calls this for the post delete dialog, passing the noticeId it was created
        // with. The result arrives as DEL_NOTICE.
        showLoading();
        NoticeApi.deleteNotice(this, LoginHelper.getUserId(this), tId);
        deletePostDialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        commentAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Shows 2 to 4 post images in a two-column grid. A new adapter is set on every call, so a
     * repeated detail load replaces the old adapter instead of adding to it.
     */
    private void setupSmallImageGrid(List<String> imageUrls) {

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        headerHolder.contentImage1.setLayoutManager(manager);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>
                (R.layout.layout_interaction_image_item, imageUrls) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindImageItem(helper, item);
            }

            protected void bindImageItem(BaseViewHolder holder, final String url) {
                int p = holder.getAdapterPosition();

                ImageView imageView = holder.getView(R.id.home_item_image);
                ViewGroup.LayoutParams layout = imageView.getLayoutParams();
                // Each cell is half of the screen width minus 78dp. For example, a 1080px screen
                // at density 3 gives (1080 - 234) / 2 = 423px. The height is left to the item
                // layout.
                int mImageWidth = DisplayUtils.getScreenSize(mContext).x - DisplayUtils.dp2px(mContext, 78.0F);
                int width = mImageWidth / 2;
                layout.width = width;
                imageView.setLayoutParams(layout);

                String fullImageUrl = "";
                // A path that does not contain http gets the fixed image host prefix. Any URL that
                // contains http is used as it is.
                if (!url.contains("http")) {
                    fullImageUrl = "http://images.example/" + url;
                } else {
                    fullImageUrl = url;
                }
                ImageLoadUtil.getInstance().getGlide(InteractionDetailActivity.this, fullImageUrl).into((ImageView) holder.getView(R
                        .id.home_item_image));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowser.ImageBrowserBuilder builder = new ImageBrowser.ImageBrowserBuilder
                                (InteractionDetailActivity.this);
                        builder.setMode(2);
                        builder.setStartBounds(0, 0, 0, 5000);
                        // Every grid image is added with the tapped cell's view as its start view.
                        // show opens at the tapped position, so the browser pages through the
                        // whole set.
                        for (int i = 0; i < imageUrls.size(); i++) {
                            String fullImageUrl = "";
                            if (imageUrls.get(i).contains("http")) {
                                fullImageUrl = imageUrls.get(i);
                            } else {
                                fullImageUrl = "http://images.example/" + imageUrls.get(i);
                            }
                            builder.addImage(imageView, fullImageUrl);
                        }
                        builder.show(holder.getAdapterPosition());    //从点击的那张开始显示
                    }
                });
            }
        };
        headerHolder.contentImage1.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    /**
     * Works like the small grid, but with three columns for 5 to 9 images and with square cells.
     */
    private void setupLargeImageGrid(List<String> imageUrls) {

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        headerHolder.contentImage2.setLayoutManager(manager);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>
                (R.layout.layout_interaction_image2_item, imageUrls) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindImageItem(helper, item);
            }

            protected void bindImageItem(BaseViewHolder holder, final String url) {
                int p = holder.getAdapterPosition();

                ImageView imageView = holder.getView(R.id.home_item_image);
                ViewGroup.LayoutParams layout = imageView.getLayoutParams();
                // Cells are a third of the screen width minus 80dp, and square. On a 1080px screen
                // at density 3 that is (1080 - 240) / 3 = 280px each way.
                int mImageWidth = DisplayUtils.getScreenSize(mContext).x - DisplayUtils.dp2px(mContext, 80.0F);
                int width = mImageWidth / 3;
                layout.width = width;
                layout.height = width;
                imageView.setLayoutParams(layout);

                String fullImageUrl = "";
                if (!url.contains("http")) {
                    fullImageUrl = "http://images.example/" + url;
                } else {
                    fullImageUrl = url;
                }
                ImageLoadUtil.getInstance().getGlide(InteractionDetailActivity.this, fullImageUrl).into((ImageView) holder.getView(R
                        .id.home_item_image));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowser.ImageBrowserBuilder builder = new ImageBrowser.ImageBrowserBuilder
                                (InteractionDetailActivity.this);
                        builder.setMode(2);
                        builder.setStartBounds(0, 0, 0, 5000);
                        for (int i = 0; i < imageUrls.size(); i++) {
                            String fullImageUrl = "";
                            if (imageUrls.get(i).contains("http")) {
                                fullImageUrl = imageUrls.get(i);
                            } else {
                                fullImageUrl = "http://images.example/" + imageUrls.get(i);
                            }
                            builder.addImage(imageView, fullImageUrl);
                        }
                        builder.show(holder.getAdapterPosition());    //从点击的那张开始显示
                    }
                });
            }
        };
        headerHolder.contentImage2.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Fills the header from the detail response and starts two follow-up requests, the author
     * profile and the first comment page. Their results arrive as GET_USER_MSG and
     * GET_NOTICE_COMMENT.
     */
    private void bindDetail(InteractionDetailBean bean) {

        authorId = bean.getAuthor_id();
        UserApi.loadUserMsg(bean.getAuthor_id());
        NoticeApi.loadComments(this, LoginHelper.getUserId(this), noticeId, "1", "", "GET_NOTICE_COMMENT");

        if (!bean.isIsHot()) {
            headerHolder.hotIcon.setVisibility(View.INVISIBLE);
        } else {
            headerHolder.hotIcon.setVisibility(View.VISIBLE);
        }

        headerHolder.hotText.setText(bean.getNoticetitle());
        headerHolder.teacherName.setText(bean.getAuthor());
        headerHolder.content.setText(bean.getContent());
        // The last update time is cut to its first 19 characters, so it must have at least that
        // many.
        headerHolder.date.setText(bean.getLast_update_time().substring(0, 19));

        if (StringUtils.isEmpty(bean.getImgs())) {
            headerHolder.iamgesView.setVisibility(View.GONE);
        } else {

            // imgs is a comma-separated list, and the number of entries picks the layout: 1 shows
            // the single image, 2 to 4 the two-column grid, and 5 to 9 the three-column grid. Ten
            // or more match no branch, so the image views keep their previous visibility.
            String[] imagesUrls = bean.getImgs().split(",");
            if (imagesUrls.length == 1) {
                headerHolder.iamgesView.setVisibility(View.VISIBLE);
                headerHolder.contentImage.setVisibility(View.VISIBLE);
                headerHolder.contentImage1.setVisibility(View.GONE);
                headerHolder.contentImage2.setVisibility(View.GONE);

                ViewGroup.LayoutParams layout = headerHolder.contentImage.getLayoutParams();
                // A single image is as wide as the screen minus 74dp, for example 1080 - 222 =
                // 858px at density 3.
                int width = DisplayUtils.getScreenSize(this).x - DisplayUtils.dp2px(this, 74.0F);
                layout.width = width;
                headerHolder.contentImage.setLayoutParams(layout);

                String fullImageUrl = "";
                if (imagesUrls[0].contains("http")) {
                    fullImageUrl = imagesUrls[0];
                } else {
                    fullImageUrl = "http://images.example/" + imagesUrls[0];
                }
                // Saved so that the click listener from onCreate opens this exact URL.
                currentImageUrl = fullImageUrl;
                ImageLoadUtil.getInstance().loads(this, fullImageUrl, R.mipmap.place, headerHolder.contentImage);

            } else if (imagesUrls.length > 1 && imagesUrls.length < 5) {

                headerHolder.iamgesView.setVisibility(View.VISIBLE);
                headerHolder.contentImage.setVisibility(View.GONE);
                headerHolder.contentImage1.setVisibility(View.VISIBLE);
                headerHolder.contentImage2.setVisibility(View.GONE);

                // Appends to the shared list, which is why refresh and new intents clear it first.
                for (int i = 0; i < imagesUrls.length; i++) {
                    smallImageUrls.add(imagesUrls[i]);
                }
                setupSmallImageGrid(smallImageUrls);

            } else if (imagesUrls.length > 4 && imagesUrls.length < 10) {

                headerHolder.iamgesView.setVisibility(View.VISIBLE);
                headerHolder.contentImage.setVisibility(View.GONE);
                headerHolder.contentImage1.setVisibility(View.GONE);
                headerHolder.contentImage2.setVisibility(View.VISIBLE);

                for (int i = 0; i < imagesUrls.length; i++) {
                    largeImageUrls.add(imagesUrls[i]);
                }
                setupLargeImageGrid(largeImageUrls);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this activity for another post. The id, author, adapter data, image lists and
        // page are reset before the detail is loaded again.
        super.onNewIntent(intent);

        title.setText("");
        noticeId = intent.getStringExtra("tid");
        // authorId is cleared so the delete button grants nothing until the new detail arrives.
        authorId = null;
        title.setText(intent.getStringExtra("title") + "详情");

        commentAdapter.setNewData(new ArrayList<>());
        recyclerView.setVisibility(View.INVISIBLE);
        bottom_view.setVisibility(View.INVISIBLE);

        smallImageUrls.clear();
        largeImageUrls.clear();

        page = 1;
        showLoading();
        NoticeApi.loadNoticeDetail(this, LoginHelper.getUserId(this), noticeId);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request, so the first load-more asks for page 2. The
        // previous lastUpdateTime is sent with it, and the result arrives as GET_NOTICE_COMMENT1.
        page++;
        NoticeApi.loadComments(this, LoginHelper.getUserId(this), noticeId, page + "", lastUpdateTime, "GET_NOTICE_COMMENT1");
    }
}
