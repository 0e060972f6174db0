/*
 * Shows one video's detail screen: it plays the video, fills a list header with its info, counters
 * and related videos, and pages through its comments below. Loading starts in initView,
 * onNewIntent or a pull-to-refresh, each of which sends five VideoApi requests. Every result
 * returns as a CommonEvent to onActivityReciveEvent, which chains them: detail, then related
 * videos, then a comment page, then the commenters' photos. The header is drawn, and playback
 * requested, once a first comment page comes back empty or its photos arrive. Fields such as
 * pageNum, lastCommentTime, isFirstPage and detailLoadCount carry that state between callbacks,
 * and SharedPrefsUtils flags set on exit and in onPause decide whether onRestart resumes the
 * player.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.JuBao;
import com.drametro.wuyuexin.model.NewVideo;
import com.drametro.wuyuexin.model.UsersComment;
import com.drametro.wuyuexin.model.UsersPhoto;
import com.drametro.wuyuexin.model.VideoComment;
import com.drametro.wuyuexin.model.VideoDetail;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.net.VideoApi;
import com.drametro.wuyuexin.service.NetworkChangeReceiver;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.blankj.utilcode.utils.NetworkUtils;
import com.drametro.wuyuexin.tools.DialogUtils;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.RaiseVideoDetailAdapter;
import com.drametro.wuyuexin.ui.refresh.DetailView;
import com.drametro.wuyuexin.ui.refresh.LoadMoreFooter;
import com.drametro.wuyuexin.ui.refresh.PageController;
import com.drametro.wuyuexin.widget.CustomVideoPlayer;
import com.drametro.wuyuexin.widget.CircleImageView;
import com.drametro.wuyuexin.widget.ExitDialog;
import com.drametro.wuyuexin.widget.GlideRoundTransform;
import com.drametro.wuyuexin.widget.WrapContentLinearLayoutManager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：视频起调详情
 */

public class RaiseDetailActivity extends BaseActivity implements View.OnClickListener, DetailView, RaiseVideoDetailAdapter.OnRaiseVideoDetailClickListener,
        ExitDialog.ExitListener {

    /**
     * Player for the current video; onPause, onRestart and the three exit paths read its state,
     * error flag and start and end time strings.
     */
    @BindView(R.id.jc_video)
    CustomVideoPlayer standard;//视频
    /**
     * Pull-to-refresh frame; refreshComplete is called on it after a users-photos result to end
     * the refresh.
     */
    @BindView(R.id.ptr)
    PtrFrameLayout mPtrFrame;
    /**
     * Starts INVISIBLE in initView and onNewIntent, becomes visible through showRelatedList or a
     * photos result, and is set GONE when a comment or photo request fails or returns nothing.
     */
    @BindView(R.id.raise_detail_video_release_list)
    RecyclerView recyclerView;
    @BindView(R.id.view_detail)
    View view;

    /**
     * Created in onCreate on the window content view, where it sets up the refresh header, the
     * comment adapter, the layout manager and the load-more footer.
     */
    private PageController pageController;
    /**
     * Adapter over comments with headerView as its header, so the video info scrolls together with
     * the comments.
     */
    private BaseQuickAdapter<UsersComment, BaseViewHolder> commentAdapter;
    private RaiseVideoDetailAdapter relatedAdapter;

    /**
     * Filled in place from the related-videos result; showRelatedVideos passes this same list
     * instance to the horizontal adapter.
     */
    private List<NewVideo> relatedVideos;
    /**
     * Rows of the comment adapter; each UsersComment merges a VideoComment with the users-photo
     * entry at the same index.
     */
    private List<UsersComment> comments;
    /**
     * Holds merged rows for the loadingNewest branch of the photos handler, from which the first
     * row is inserted at the top.
     */
    private List<UsersComment> newComments;
    /**
     * The most recent comment page, kept until the users-photos result that follows so the two
     * lists can be paired index by index.
     */
    private List<VideoComment> videoComments;

    List<NewVideo> recommendVideos;//视频推荐

    /**
     * Connectivity receiver registered in initView and unregistered in onDestroy.
     */
    private NetworkChangeReceiver networkReceiver;
    /**
     * Header inflated in onCreate; viewHolder binds into it, and the comment adapter shows it
     * above the rows.
     */
    private View headerView;
    /**
     * Set by playVideo; sharing reuses it, and onRestart replays it when the player's end time
     * reads 00:00:00.
     */
    private String videoUrl = "";//视频url
    VideoDetail videoDetail;//视频详情
    private String videoName = "";//视频名称

    /**
     * Set by playVideo and reused with videoUrl when onRestart has to replay from the start.
     */
    private String thumbUrl = "";//缩略图


    /**
     * When true, the photos handler inserts the first merged comment at position 0 instead of
     * appending the whole page; onLoadMoreRequested sets it false.
     */
    boolean loadingNewest = false;

    /**
     * Each of the three flags holds "1" when set; they are copied from the detail and flipped
     * locally only after the server accepts a toggle, and onClick sends the opposite value.
     */
    private String collectFlag = "";//收藏标识
    private String likeFlag = "";//点赞
    private String dislikeFlag = "";//点踩

    ViewHolder viewHolder;

    /**
     * Comma-joined user ids of the current comment page; the trailing comma is cut off before the
     * list goes to loadUsersPhotos.
     */
    private String commentUserIds = "";
    /**
     * Comment page number; it is reset to 1 on refresh, new intent, post and delete, and advanced
     * by load-more.
     */
    private int pageNum = 1;
    /**
     * Time taken from the previous comment result and sent with the next page request; it is reset
     * to empty whenever paging restarts.
     */
    private String lastCommentTime = "";

    /**
     * "video_1" when the video is being reported and "video_2" for a comment; the sheet listener
     * picks the report call from this value.
     */
    private String actionType;
    /**
     * Id of the comment whose report button was tapped, sent when a report reason is chosen.
     */
    private String commentId;

    /**
     * The names are rebuilt from jubaoTypes in the same order, so a sheet position indexes both
     * lists.
     */
    private List<String> jubaoNames = new ArrayList<>();
    List<JuBao> jubaoTypes = new ArrayList<>();

    /**
     * Set when playback is requested; onPause and onRestart touch the player only while this is
     * true and the player has no error.
     */
    private boolean isVideoStarted = false;//是否播放
    private String videoId = "";//视频id
    /**
     * True until the first refresh or new intent; it decides whether the comment request answers
     * as LOOK_VEDIO_COMMENT or LOOK_VEDIO_COMMENT2.
     */
    private boolean isFirstLoad = true;
    /**
     * True until the header is drawn for the current load; while it is true, the photos handler
     * calls showRelatedList.
     */
    private boolean isFirstPage = true;
    private boolean isPlayerAlive = true;//播放视频是否存活
    /**
     * Counts detail results since the last load began; only the first one stores the detail and
     * requests related videos, so a repeated detail event does not start the chain twice.
     */
    private int detailLoadCount = 0;

    /**
     * Set in onPause from the player state; onRestart resumes a player in state 5 only when this
     * is true.
     */
    private boolean canRestart = true;

    /**
     * Handler on the main looper; showVideoDetail posts a what=2 message to it, so playback starts
     * on a later loop pass instead of inside the event callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // The keys urls and thumb match the bundle filled in showVideoDetail.
                    String urls = msg.getData().getString("urls");
                    String thumb = msg.getData().getString("thumb");
                    playVideo(urls, thumb);//设置播放视频
                    break;
            }
        }
    };

    private ExitDialog deleteDialog;

    /**
     * position indexes jubaoTypes, which the sheet was built from in the same order as jubaoNames.
     */
    private UIActionSheetView.OnSheetItemListener sheetItemListener = new UIActionSheetView.OnSheetItemListener() {
        @Override
        public void onClick(int position) {
            // Any value other than video_1 falls through to a comment report that uses commentId.
            if ("video_1".equals(actionType)) {
                showLoading();
                VideoApi.reportVideo(RaiseDetailActivity.this, LoginHelper.getUserId(RaiseDetailActivity.this), videoId, jubaoTypes.get(position).getTypename(), jubaoTypes.get(position).getTypeid() + "");
            } else {
                showLoading();
                VideoApi.reportVideoComment(RaiseDetailActivity.this, LoginHelper.getUserId(RaiseDetailActivity.this), commentId, jubaoTypes.get(position).getTypename(), jubaoTypes.get(position).getTypeid() + "");
            }
        }
    };

    /**
     * Vertical layout manager for the comment list, handed to PageController in onCreate.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public PtrUIHandler createPtrHeader() {
        return new PtrClassicDefaultHeader(this);
    }

    /**
     * Footer the adapter shows while the next comment page loads.
     */
    public LoadMoreView createLoadMoreView() {
        return new LoadMoreFooter();
    }



    /**
     * Builds the raw-typed adapter over comments; headerView must already be inflated because it
     * is attached at the end.
     */
    public BaseQuickAdapter createCommentAdapter() {
        commentAdapter = new BaseQuickAdapter(R.layout.layout_comment_video_item, comments) {
            protected void bindCommentItem(BaseViewHolder baseViewHolder, UsersComment commsent) {
                final UsersComment comment = commsent;
                baseViewHolder.getAdapterPosition();
                baseViewHolder.setText(R.id.interaction_detail_name, comment.getUsername());
                baseViewHolder.setText(R.id.interaction_detail_date, comment.getCreatetime());
                baseViewHolder.setText(R.id.interaction_detail_content, comment.getContent());
                ImageLoadUtil.getInstance().getGlide(RaiseDetailActivity.this, comment.getAvatar()).into((CircleImageView) baseViewHolder.getView(R.id.interaction_detail_photo));
                // Rows written by the logged-in author show delete, and all others show report;
                // both views are set on every bind because rows are reused.
                if (LoginHelper.getLoginBean(RaiseDetailActivity.this).getAuthor_id().equals(comment.getUserid())) {
                    baseViewHolder.getView(R.id.interaction_detail_jubao).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.interaction_detail_del).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.interaction_detail_jubao).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.interaction_detail_del).setVisibility(View.GONE);
                }
                baseViewHolder.getView(R.id.interaction_detail_jubao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the target comment and loads the report types; the sheet
                        // itself opens in the GET_JUBAO_TYPE handler.
                        actionType = "video_2";
                        commentId = comment.getCommentid() + "";
                        showLoading();
                        VideoApi.loadReportTypes(RaiseDetailActivity.this, LoginHelper.getUserId(RaiseDetailActivity.this), "GET_JUBAO_TYPE");
                    }
                });
                baseViewHolder.getView(R.id.interaction_detail_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ownership is checked again at tap time; the dialog carries the comment
                        // id back to onExitConfirmed.
                        if (LoginHelper.getLoginBean(RaiseDetailActivity.this).getAuthor_id().equals(comment.getUserid())) {
                            deleteDialog = new ExitDialog(RaiseDetailActivity.this, "您确定要删除该评论吗？", comment.getCommentid() + "", RaiseDetailActivity.this);
                            deleteDialog.show();
                        } else {
                            showToast("您没有权限");
                        }
                    }
                });
            }

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindCommentItem(helper, (UsersComment) item);
            }
        };
        // The header becomes row 0 of the adapter, ahead of the comment rows.
        commentAdapter.addHeaderView(headerView);
        return commentAdapter;
    }

    /**
     * Fills the header from a detail, copies the three toggle flags, sets the collect icon from
     * its flag, and posts the video url and thumbnail to the handler to start playback.
     */
    private void showVideoDetail(VideoDetail videoDetail) {
        videoName = videoDetail.getVideoname();
        viewHolder.videoName.setText(videoDetail.getVideoname());
        viewHolder.videoName1.setText(videoDetail.getSource());
        viewHolder.videoName2.setText(videoDetail.getCompere());
        viewHolder.videoDate.setText(videoDetail.getCreatetime());
        // Colours the label prefix up to and including its colon; the colon sits at index 2, so
        // the span is [0, 3).
        highlightText("简介：" + videoDetail.getDescrip(), '简', '：', getResources().getColor(R.color.text2_color), viewHolder.videoDesc);
        collectFlag = videoDetail.getCollectflag();
        likeFlag = videoDetail.getLikeflag();
        dislikeFlag = videoDetail.getDislikeflag();
        if ("1".equals(videoDetail.getCollectflag())) {
            viewHolder.collectImage.setImageResource(R.mipmap.c18_shoucang_p);
        } else {
            viewHolder.collectImage.setImageResource(R.mipmap.c18_shoucang);
        }
        if ("1".equals(videoDetail.getLikeflag())) {
            viewHolder.zanImage.setImageResource(R.mipmap.c18_dianzan);
        } else {
            viewHolder.zanImage.setImageResource(R.mipmap.c18_dianzan);
        }
        if ("1".equals(videoDetail.getDislikeflag())) {
            viewHolder.caiImage.setImageResource(R.mipmap.c18_dianzan1);
        } else {
            viewHolder.caiImage.setImageResource(R.mipmap.c18_dianzan1);
        }

        // what=2 is the only case the handler acts on.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        msg.what = 2;
        bundle.putString("urls", videoDetail.getVideourl());
        bundle.putString("thumb", videoDetail.getThumbnail());
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Colours from the first start char up to the first end char; the span end is exclusive, so
     * the +1 includes the end char itself.
     */
    private void highlightText(String text, char start, char end, int color, TextView textView) {
        int indexOStart = text.indexOf(start);
        int indexOfEnd = text.indexOf(end) + 1;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableStringBuilder.setSpan(foregroundColorSpan, indexOStart, indexOfEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    //播放视频封装
    private void playVideo(String url, String thumbUrl) {
        // url and thumbnail are stored for later replay before the network check; on Wi-Fi
        // playback starts at once, otherwise showMobileDataDialog asks first.
        isVideoStarted = true;
        this.videoUrl = url;
        this.thumbUrl = thumbUrl;
        if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI) {
            showMobileDataDialog(url, thumbUrl);
        } else {
            playVideoNow(url, thumbUrl);
        }
    }

    //展示相关视频列表
    private void showRelatedVideos(List<NewVideo> videos) {
        // Related videos are shown as a horizontal list inside the header, and a new adapter is
        // created each time the header is drawn.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.recyclerViews.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<NewVideo, BaseViewHolder> adapter = new BaseQuickAdapter(R.layout.fragment_raise_vedio_detail_item, videos) {
            protected void bindVideoItem(BaseViewHolder baseViewHolder, NewVideo video) {
                final NewVideo newVideo = video;
                final View home_image_view = baseViewHolder.getView(R.id.home_item_image_view);
                TextView home_item_name = baseViewHolder.getView(R.id.home_item_name);
                TextView home_item_desc = baseViewHolder.getView(R.id.home_item_desc);
                final ImageView home_item_image = baseViewHolder.getView(R.id.home_item_image);
                home_item_name.setText(newVideo.getVideoname());
                home_item_desc.setText(newVideo.getDescrip());
                ImageLoadUtil.getInstance().getGlide(mContext, newVideo.getThumbnail()).bitmapTransform(new GlideRoundTransform(mContext, 5)).into(home_item_image);
                ViewGroup.LayoutParams linearParams = home_image_view.getLayoutParams();
                // Each card is half the screen width after 40dp of margins; for example, a
                // 1080px-wide screen at 3x density gives (1080 - 120) / 2 = 480px.
                linearParams.width = (DisplayUtils.getScreenSize(mContext).x - DisplayUtils.dpToPx(mContext, 40.0F)) / 2;
                home_image_view.setLayoutParams(linearParams);
                home_item_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                home_image_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a related video finishes this screen and opens EmptyActivity
                        // with that video's id, then runs the same flag cleanup and play-time
                        // report as the back paths.
                        isPlayerAlive = false;
                        finish();
                        Intent intent = new Intent();
                        intent.setClass(RaiseDetailActivity.this, EmptyActivity.class);
                        intent.putExtra("video_ids", newVideo.getVideoid() + "");
                        startActivity(intent);
                        if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "home_act")) {
                            SharedPrefsUtils.remove(RaiseDetailActivity.this, "home_act");
                        }
                        if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "home_acts")) {
                            SharedPrefsUtils.remove(RaiseDetailActivity.this, "home_acts");
                        }
                        // A pending video_stop, left when mobile playback was declined, becomes
                        // video_stops, which this activity's onPause removes instead of pausing
                        // the player.
                        if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "video_stop")) {
                            SharedPrefsUtils.remove(RaiseDetailActivity.this, "video_stop");
                            SharedPrefsUtils.putObject(RaiseDetailActivity.this, "video_stops", "stop_yess");
                        }
                        if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "video_pause")) {
                            SharedPrefsUtils.remove(RaiseDetailActivity.this, "video_pause");
                        }
                        isVideoStarted = false;//视频播放结束
                        // Play time is sent only when both times are non-empty and the end time is
                        // not 00:00:00.
                        String playStart = standard.getStartTime();
                        String playEnd = standard.getEndTime();
                        //更新播放时间
                        if (StringUtils.isEmpty(playStart) || StringUtils.isEmpty(playEnd) || "00:00:00".equals(playEnd) || "00:00:00".equals(playEnd)) {

                        } else {
                            VideoApi.updateVideoPlayTime(RaiseDetailActivity.this, LoginHelper.getUserId(RaiseDetailActivity.this), videoId, playStart, playEnd);
                        }
                    }
                });
            }

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindVideoItem(helper, (NewVideo) item);
            }
        };

        viewHolder.recyclerViews.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    //播放视频简单封装
    private void playVideoNow(String url, String thumbUrl) {
        // Same setup as prepareVideo, followed by startVideo to begin playback immediately.
        standard.setUp(url, 0, "");
        Glide.with(getApplication()).load(thumbUrl).centerCrop().into(standard.thumbImageView);
        standard.startVideo();
    }

    /**
     * The positive button plays now; the negative one only loads the url and thumbnail into the
     * player and records video_stop, which the exit paths turn into video_stops.
     */
    private void showMobileDataDialog(final String url, final String thumbUrl) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示").setMessage("您当前正在使用移动数据播放视频").setPositiveButton(this.getString(R.string.video_play1), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    playVideoNow(url, thumbUrl);
                }
            }).setNegativeButton(this.getString(R.string.video_play2), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    prepareVideo(url, thumbUrl);
                    SharedPrefsUtils.putObject(RaiseDetailActivity.this, "video_stop", "stop_yes");
                }
            }).create().show();
    }

    /**
     * Loads the url and thumbnail into the player without starting it.
     */
    private void prepareVideo(String url, String thumbUrl) {
        standard.setUp(url, 0, "");
        Glide.with(getApplication()).load(thumbUrl).centerCrop().into(standard.thumbImageView);
    }


    /**
     * Draws the header by making the list visible, filling the detail, requesting playback and
     * showing related videos; videoDetail must already be stored by the detail handler.
     */
    private void showRelatedList(){
        recyclerView.setVisibility(View.VISIBLE);
        showVideoDetail(videoDetail);
        showRelatedVideos(relatedVideos);
    }

    @Override
    public void initView() {

        // Connectivity broadcasts go to NetworkChangeReceiver until onDestroy unregisters it.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter2);

        recyclerView.setVisibility(View.INVISIBLE);
        // The video_ids extra names the video to show; related-video taps pass their id under the
        // same key.
        videoId = getIntent().getStringExtra("video_ids");
        showLoading();
        // Reset before the five requests, so the next detail result counts as the first.
        detailLoadCount = 0;
        VideoApi.loadVideoDetail(this, LoginHelper.getUserId(this), videoId);//详情
        VideoApi.loadVideoViewCount(this, LoginHelper.getUserId(this), videoId);//浏览
        VideoApi.loadVideoCollectCount(this, LoginHelper.getUserId(this), videoId);//收藏数量
        VideoApi.loadVideoLikeCount(this, LoginHelper.getUserId(this), videoId);//点赞数量
        VideoApi.loadVideoDislikeCount(this, LoginHelper.getUserId(this), videoId);//点踩数量
    }


    @Override
    public void onVideoClick(NewVideo video) {


    }

    /**
     * Clears the rows and paging state, then reruns the five initial loads; isFirstPage true lets
     * the photos result redraw the header, and isFirstLoad false routes the comment reply to
     * LOOK_VEDIO_COMMENT2.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        comments.clear();
        commentAdapter.notifyDataSetChanged();
        pageNum = 1;
        isFirstPage = true;
        lastCommentTime = "";
        detailLoadCount = 0;
        VideoApi.loadVideoDetail(this, LoginHelper.getUserId(this), videoId);//详情
        VideoApi.loadVideoViewCount(this, LoginHelper.getUserId(this), videoId);//浏览
        VideoApi.loadVideoCollectCount(this, LoginHelper.getUserId(this), videoId);//收藏数量
        VideoApi.loadVideoLikeCount(this, LoginHelper.getUserId(this), videoId);//点赞数量
        VideoApi.loadVideoDislikeCount(this, LoginHelper.getUserId(this), videoId);//点踩数量
        isFirstLoad = false;
    }

    /**
     * A refresh may start only when the content can be pulled down, as PtrDefaultHandler decides.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * Called by the delete dialog with the comment id it was built with; the DEL_VIDEO_COMMENT
     * handler then reloads page 1.
     */
    @Override
    public void onExitConfirmed(String commentId) {
        showLoading();
        VideoApi.deleteVideoComment(this, LoginHelper.getUserId(this), commentId);
        deleteDialog.dismiss();
    }




    /**
     * Every VideoApi and UserApi result arrives here keyed by event type; code 1 means success,
     * and other codes show the event's message.
     */
    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        if (event.getEventType().equals("GET_VEDIO_DETAIL")) {//视频详情
            if (event.getCode() == 1) {
                VideoDetail videoDetail = (VideoDetail) event.getData();
                if (videoDetail != null) {
                    // Only the first detail since the last reset stores videoDetail and continues
                    // the chain; later ones only raise the count.
                    detailLoadCount = detailLoadCount + 1;
                    if (detailLoadCount == 1){
                        this.videoDetail = videoDetail;
                        VideoApi.loadRelativeVideos(this, LoginHelper.getUserId(this), videoId);//相关视频
                    }

                }
            } else {
                hideLoading();
                showToast(event.getMessage());
            }

        } else if (event.getEventType().equals("GET_VEDIO_NUM")) {//浏览次数
            if (event.getCode() == 1) {
                String num = (String) event.getData();
                // The count arrives as a String and is shown as is.
                viewHolder.num.setText(num + "");
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_VEDIO_COLLECT_NUM")) {//收藏次数
            if (event.getCode() == 1) {
                String num = (String) event.getData();
                // Counter views start INVISIBLE and appear once their first count loads.
                viewHolder.collectView.setVisibility(View.VISIBLE);
                viewHolder.collectNum.setText(String.format("%s%s", num + "", "人收藏"));
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_VEDIO_LINK_NUM")) {//点赞数量
            if (event.getCode() == 1) {
                String num = (String) event.getData();
                viewHolder.zanView.setVisibility(View.VISIBLE);
                viewHolder.zanNum.setText(num + "");

            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_VEDIO_DISLINK_NUM")) {//点踩数量
            if (event.getCode() == 1) {
                String num = (String) event.getData();
                viewHolder.caiView.setVisibility(View.VISIBLE);
                viewHolder.caiNum.setText(num + "");
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("RELATIVE_VEDIO")) {//相关视频
            if (event.getCode() == 1) {
                List<NewVideo> videos = (List<NewVideo>) event.getData();
                // When there are no related videos, the list is emptied; the comments are requested
                // either way.
                if (videos == null || videos.size() == 0) {
                    relatedVideos.clear();
                } else {
                    relatedVideos.clear();
                    for (int i = 0; i < videos.size(); i++) {
                        relatedVideos.add(videos.get(i));
                    }
                    recommendVideos = relatedVideos;
                }
                // The first load answers as LOOK_VEDIO_COMMENT; after a refresh or new intent it
                // answers as LOOK_VEDIO_COMMENT2, whose handler resets commentUserIds first.
                if (isFirstLoad) {
                    VideoApi.loadVideoComments(this, LoginHelper.getUserId(this), videoId, pageNum + "", lastCommentTime, "LOOK_VEDIO_COMMENT");
                } else {
                    VideoApi.loadVideoComments(this, LoginHelper.getUserId(this), videoId, pageNum + "", lastCommentTime, "LOOK_VEDIO_COMMENT2");
                }
            } else {
                hideLoading();
                showToast(event.getMessage());
            }
        }  else if (event.getEventType().equals("LOOK_VEDIO_COMMENT")) {//获取评论
            // First comment page: on success the input is cleared, and either the header is drawn
            // at once or the commenters' photos are requested.
            if (event.getCode() == 1) {
                viewHolder.releaseText.setText("");
                List<VideoComment> videoComment = (List<VideoComment>) event.getData();
                // With no comments no photos request follows, so the header is drawn here and
                // isFirstPage is cleared.
                if (videoComment == null || videoComment.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    hideLoading();
                    showRelatedList();
                    isFirstPage = false;
                } else {
                    // The cursor is saved and the ids are joined; for example, user ids 7 and 9
                    // give "7,9," and "7,9" is sent.
                    lastCommentTime = event.getTime();
                    for (int i = 0; i < videoComment.size(); i++) {
                        commentUserIds += videoComment.get(i).getUserid() + ",";
                    }
                    // videoComments is replaced by this page so the photos handler can pair it
                    // with the photos index by index.
                    videoComments.clear();
                    videoComments = videoComment;
                    comments.clear();
                    UserApi.loadUsersPhotos(LoginHelper.getUserId(this), commentUserIds.substring(0, commentUserIds.length() - 1));
                }
            } else {
                hideLoading();
                recyclerView.setVisibility(View.GONE);
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("LOOK_VEDIO_COMMENT1")) {//获取更多评论
            // Load-more page: an empty result tells the adapter there is nothing more; otherwise
            // the ids are rebuilt from empty and photos are requested.
            if (event.getCode() == 1) {
                List<VideoComment> videoComment = (List<VideoComment>) event.getData();
                if (videoComment == null || videoComment.size() == 0) {
                    commentAdapter.loadMoreEnd();
                } else {
                    commentUserIds = "";
                    lastCommentTime = event.getTime();
                    for (int i = 0; i < videoComment.size(); i++) {
                        commentUserIds += videoComment.get(i).getUserid() + ",";
                    }
                    videoComments.clear();
                    videoComments = videoComment;
                    UserApi.loadUsersPhotos(LoginHelper.getUserId(this), commentUserIds.substring(0, commentUserIds.length() - 1));
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("LOOK_VEDIO_COMMENT2")) {//获取评论
            // Reload after refresh, new intent, post or delete: an empty result clears the rows;
            // otherwise newComments is emptied and photos are requested for the new page.
            hideLoading();
            if (event.getCode() == 1) {
                viewHolder.releaseText.setText("");
                List<VideoComment> videoComment = (List<VideoComment>) event.getData();
                if (videoComment == null || videoComment.size() == 0) {
                    comments.clear();
                    commentAdapter.notifyDataSetChanged();
                } else {
                    lastCommentTime = event.getTime();
                    commentUserIds = "";
                    for (int i = 0; i < videoComment.size(); i++) {
                        commentUserIds += videoComment.get(i).getUserid() + ",";
                    }
                    videoComments.clear();
                    videoComments = videoComment;
                    newComments.clear();
                    UserApi.loadUsersPhotos(LoginHelper.getUserId(this), commentUserIds.substring(0, commentUserIds.length() - 1));
                }
            } else {
                hideLoading();
                showToast(event.getMessage());

            }
        } else if (event.getEventType().equals("GET_USERS_PHOTOS")) {
            // Merges the pending comment page with the returned user photos into rows and ends the
            // pull-to-refresh.
            hideLoading();
            if (event.getCode() == 1) {
                List<UsersPhoto> userPhotos = (List<UsersPhoto>) event.getData();
                // With no photos the list is hidden and the handler stops here.
                if (userPhotos == null || userPhotos.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    return;
                } else {
                    // Set false once the header is shown and by the first load-more request. After
                    // that, photo results no longer redraw the header or restart playback.
                    if (isFirstPage){
                        showRelatedList();//评论列表展示
                        isFirstPage = false;
                    }
                    if (loadingNewest) {
                        // Rows are built only when both lists have the same length, pairing entry
                        // i of each; a size mismatch adds no rows.
                        if (videoComments.size() == userPhotos.size()) {
                            for (int i = 0; i < userPhotos.size(); i++) {
                                UsersComment comment = new UsersComment();
                                comment.setAvatar(userPhotos.get(i).getAvatar());
                                comment.setUsername(userPhotos.get(i).getUsername());
                                comment.setCommentid(videoComments.get(i).getCommentid());
                                comment.setContent(videoComments.get(i).getContent());
                                comment.setCreatetime(videoComments.get(i).getCreatetime());
                                comment.setUserid(videoComments.get(i).getUserid());
                                comment.setReplayid(videoComments.get(i).getReplayid());
                                newComments.add(comment);
                            }
                        }

                        commentAdapter.addData(0, newComments.get(0));
                        commentAdapter.loadMoreComplete();
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        if (videoComments.size() == userPhotos.size()) {
                            for (int i = 0; i < userPhotos.size(); i++) {
                                UsersComment comment = new UsersComment();
                                comment.setAvatar(userPhotos.get(i).getAvatar());
                                comment.setUsername(userPhotos.get(i).getUsername());
                                comment.setCommentid(videoComments.get(i).getCommentid());
                                comment.setContent(videoComments.get(i).getContent());
                                comment.setCreatetime(videoComments.get(i).getCreatetime());
                                comment.setUserid(videoComments.get(i).getUserid());
                                comment.setReplayid(videoComments.get(i).getReplayid());
                                comments.add(comment);
                            }
                        }
                        // Rows were appended to comments, the adapter's own list, so a data-set
                        // change shows them; loadMoreComplete lets the footer request the next
                        // page.
                        commentAdapter.notifyDataSetChanged();
                        commentAdapter.loadMoreComplete();
                    }
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                showToast(event.getMessage());
            }
            // Reached after both success and failure, so the refresh indicator is cleared either
            // way.
            mPtrFrame.refreshComplete();

        } else if (event.getEventType().equals("POST_VEDIO_COMMENT")) {//发布评论
            // After a successful post, paging restarts from page 1 and the reply comes back as
            // LOOK_VEDIO_COMMENT2.
            hideLoading();
            if (event.getCode() == 1) {
                showToast("评论成功");
                comments.clear();
                commentAdapter.notifyDataSetChanged();
                pageNum = 1;
                lastCommentTime = "";
                VideoApi.loadVideoComments(this, LoginHelper.getUserId(this), videoId, pageNum + "", lastCommentTime, "LOOK_VEDIO_COMMENT2");
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("COLLECT_VEDIO")) {//收藏视频
            // The flag and icon flip only after the server accepts the toggle, and then the count
            // is reloaded.
            hideLoading();
            if (event.getCode() == 1) {
                if ("1".equals(collectFlag)) {
                    collectFlag = "0";
                    viewHolder.collectImage.setImageResource(R.mipmap.c18_shoucang);
                    showToast("取消收藏成功");
                } else {
                    collectFlag = "1";
                    viewHolder.collectImage.setImageResource(R.mipmap.c18_shoucang_p);
                    showToast("收藏成功");

                }
                VideoApi.loadVideoCollectCount(this, LoginHelper.getUserId(this), videoId);
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("LINK_VEDIO")) {//点赞视频
            hideLoading();
            if (event.getCode() == 1) {
                if ("1".equals(likeFlag)) {
                    likeFlag = "0";
                    viewHolder.zanImage.setImageResource(R.mipmap.c18_dianzan);
                    showToast("取消赞成功");
                } else {
                    likeFlag = "1";
                    viewHolder.zanImage.setImageResource(R.mipmap.c18_dianzan);
                    showToast("点赞成功");
                }
                VideoApi.loadVideoLikeCount(this, LoginHelper.getUserId(this), videoId);
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("DISLINK_VEDIO")) {//点踩视频
            hideLoading();
            if (event.getCode() == 1) {
                if ("1".equals(dislikeFlag)) {
                    dislikeFlag = "0";
                    viewHolder.caiImage.setImageResource(R.mipmap.c18_dianzan1);
                    showToast("取消踩成功");
                } else {
                    dislikeFlag = "1";
                    viewHolder.caiImage.setImageResource(R.mipmap.c18_dianzan1);
                    showToast("踩成功");
                }
                VideoApi.loadVideoDislikeCount(this, LoginHelper.getUserId(this), videoId);
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("REPORT_VEDIO")) {//举报视频
            hideLoading();
            if (event.getCode() == 1) {
                showToast("举报成功");
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("REPORT_VEDIO_COMMENT")) {//举报视频评论
            hideLoading();
            if (event.getCode() == 1) {
                showToast("举报成功");
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("UPDATE_VIDEO_TIME")) {//播放时间
            if (event.getCode() == 1) {

            }
        } else if (event.getEventType().equals("GET_JUBAO_TYPE")) {//举报类型
            // The report types are replaced and the names rebuilt in the same order; the sheet's
            // listener uses actionType to choose between a video report and a comment report. An
            // empty result shows nothing.
            hideLoading();
            if (event.getCode() == 1) {
                List<JuBao> juBaos = (List<JuBao>) event.getData();
                if (juBaos == null || juBaos.size() == 0) {

                } else {
                    jubaoTypes.clear();
                    jubaoNames.clear();
                    jubaoTypes = juBaos;
                    for (int i = 0; i < juBaos.size(); i++) {
                        jubaoNames.add(juBaos.get(i).getTypename());
                    }
                    UIActionSheetView actionSheetView = new UIActionSheetView(this);
                    actionSheetView.setTitle("举报");
                    actionSheetView.setTitleColorResoure(R.color.text3_color);
                    actionSheetView.setCancelMessage("取消");
                    actionSheetView.setCancelColorResource(R.color.blue_color);
                    actionSheetView.setItems(jubaoNames, sheetItemListener);
                    actionSheetView.setItemsTextColorResource(R.color.blue_color);
                    actionSheetView.show();
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("DEL_VIDEO_COMMENT")) {//删除评论
            // After a successful delete, the comments are cleared and reloaded from page 1 as
            // LOOK_VEDIO_COMMENT2.
            hideLoading();
            if (event.getCode() == 1) {
                showToast("删除评论成功");
                comments.clear();
                commentAdapter.notifyDataSetChanged();
                pageNum = 1;
                lastCommentTime = "";
                VideoApi.loadVideoComments(this, LoginHelper.getUserId(this), videoId, pageNum + "", lastCommentTime, "LOOK_VEDIO_COMMENT2");
            } else {
                showToast(event.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen player takes the back press first; the cleanup below runs only when the
        // screen is actually left.
        if (JCVideoPlayer.backPress()) {//判断是是否全屏
            return;
        }
        if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "home_act")) {
            SharedPrefsUtils.remove(RaiseDetailActivity.this, "home_act");
        }
        if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "home_acts")) {
            SharedPrefsUtils.remove(RaiseDetailActivity.this, "home_acts");
        }
        // Same video_stop to video_stops handover as in the related-video tap.
        if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "video_stop")) {
            SharedPrefsUtils.remove(RaiseDetailActivity.this, "video_stop");
            SharedPrefsUtils.putObject(RaiseDetailActivity.this, "video_stops", "stop_yess");
        }
        if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "video_pause")) {
            SharedPrefsUtils.remove(RaiseDetailActivity.this, "video_pause");
        }
        // The play times are read after super.onBackPressed, while the player still exists,
        // because onDestroy releases it later.
        super.onBackPressed();
        String playStart = standard.getStartTime();
        String playEnd = standard.getEndTime();
        //更新播放时间
        if (StringUtils.isEmpty(playStart) || StringUtils.isEmpty(playEnd) || "00:00:00".equals(playEnd) || "00:00:00".equals(playEnd)) {

        } else {
            VideoApi.updateVideoPlayTime(RaiseDetailActivity.this, LoginHelper.getUserId(RaiseDetailActivity.this), videoId, playStart, playEnd);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.raise_detail_collect_view:
                showLoading();
                // Sends the opposite of the current flag: "1" sends "0", anything else sends "1";
                // the flag itself changes only in the COLLECT_VEDIO handler.
                if ("1".equals(collectFlag)) {
                    VideoApi.collectVideo(this, LoginHelper.getUserId(this), videoId, "0");//1，收藏
                } else {
                    VideoApi.collectVideo(this, LoginHelper.getUserId(this), videoId, "1");//1，收藏
                }
                break;
            case R.id.raise_detail_share_view:
                // Shares with type "3" and the url and name stored from the last playback and
                // detail.
                DialogUtils.showShare(this, "3", videoUrl, videoName);
                break;
            case R.id.raise_detail_video_zan:
                showLoading();
                if ("1".equals(likeFlag)) {
                    VideoApi.likeVideo(this, LoginHelper.getUserId(this), videoId, "0");//1，点赞
                } else {
                    VideoApi.likeVideo(this, LoginHelper.getUserId(this), videoId, "1");//1，点赞
                }
                break;
            case R.id.raise_detail_video_cai:
                showLoading();
                if ("1".equals(dislikeFlag)) {
                    VideoApi.dislikeVideo(this, LoginHelper.getUserId(this), videoId, "0");//1，点踩
                } else {
                    VideoApi.dislikeVideo(this, LoginHelper.getUserId(this), videoId, "1");//1，点踩
                }
                break;
            case R.id.raise_detail_video_jubao:
                // video_1 makes the report sheet report the video rather than a comment.
                actionType = "video_1";
                showLoading();
                VideoApi.loadReportTypes(this, LoginHelper.getUserId(this), "GET_JUBAO_TYPE");
                break;
            case R.id.tv_release:
                // The input is trimmed, and blank text is rejected before any request is sent.
                String comment = viewHolder.releaseText.getText().toString().trim();
                if (StringUtils.isEmpty(comment)) {
                    showToast("请输入有效评论内容");
                } else {
                    showLoading();
                    VideoApi.postVideoComment(this, LoginHelper.getUserId(this), videoId, comment, "");//视频评论
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_detail);
        // The header must exist before the ViewHolder binds into it and before
        // createCommentAdapter attaches it.
        headerView = View.inflate(this, R.layout.layout_raise_header, null);
        viewHolder = new ViewHolder(headerView);
        viewHolder.collectView.setOnClickListener(this);
        viewHolder.shareView.setOnClickListener(this);
        viewHolder.zanView.setOnClickListener(this);
        viewHolder.caiView.setOnClickListener(this);
        viewHolder.jubaoView.setOnClickListener(this);
        viewHolder.releaseView.setOnClickListener(this);
        // The counter views stay hidden until their counts load.
        viewHolder.collectView.setVisibility(View.INVISIBLE);
        viewHolder.zanView.setVisibility(View.INVISIBLE);
        viewHolder.caiView.setVisibility(View.INVISIBLE);
        // The lists are created before createCommentAdapter, so the adapter wraps the same
        // comments instance that the handlers later change.
        relatedVideos = new ArrayList<>();
        relatedAdapter = new RaiseVideoDetailAdapter(this, relatedVideos, this);
        videoComments = new ArrayList<>();
        comments = new ArrayList<>();
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // PageController works on the window content view, and this activity is passed as the
        // refresh handler and the list owner.
        pageController = new PageController(contentView);
        pageController.setupRefreshLayout(this, createPtrHeader());
        pageController.setupRecyclerView(this, createCommentAdapter(), createLayoutManager(), createLoadMoreView());
        newComments = new ArrayList<>();



    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "video_pause")) {
            SharedPrefsUtils.remove(RaiseDetailActivity.this, "video_pause");
        }
        isVideoStarted = false;//视频播放结束
        // Releases every JC player, empties the adapter, and unregisters the receiver registered
        // in initView.
        JCVideoPlayer.releaseAllVideos();
        commentAdapter.setNewData(new ArrayList());
        unregisterReceiver(networkReceiver);
    }


    @OnClick(R.id.back_detail)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_detail:
                // The same exit cleanup and play-time report as onBackPressed, reached through
                // finish().
                finish();
                if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "home_act")) {
                    SharedPrefsUtils.remove(RaiseDetailActivity.this, "home_act");
                }
                if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "home_acts")) {
                    SharedPrefsUtils.remove(RaiseDetailActivity.this, "home_acts");
                }
                if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "video_stop")) {
                    SharedPrefsUtils.remove(RaiseDetailActivity.this, "video_stop");
                    SharedPrefsUtils.putObject(RaiseDetailActivity.this, "video_stops", "stop_yess");
                }
                if (SharedPrefsUtils.contains2(RaiseDetailActivity.this, "video_pause")) {
                    SharedPrefsUtils.remove(RaiseDetailActivity.this, "video_pause");
                }
                String playStart = standard.getStartTime();
                String playEnd = standard.getEndTime();
                //更新播放时间
                if (StringUtils.isEmpty(playStart) || StringUtils.isEmpty(playEnd) || "00:00:00".equals(playEnd) || "00:00:00".equals(playEnd)) {

                } else {
                    VideoApi.updateVideoPlayTime(RaiseDetailActivity.this, LoginHelper.getUserId(RaiseDetailActivity.this), videoId, playStart, playEnd);
                }
                break;
        }
    }


    /**
     * Advances the page and asks for LOOK_VEDIO_COMMENT1 with the saved cursor; clearing
     * isFirstPage keeps the photos result from redrawing the header.
     */
    @Override
    public void onLoadMoreRequested() {
        loadingNewest = false;
        isFirstPage = false;
        pageNum = pageNum + 1;
        VideoApi.loadVideoComments(this, LoginHelper.getUserId(this), videoId, pageNum + "", lastCommentTime, "LOOK_VEDIO_COMMENT1");//获取更多视频评论
    }


    /**
     * Reuses this instance for another video: hides the counters and list, resets paging and the
     * detail count, and reruns the five loads for the new video_ids.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewHolder.collectView.setVisibility(View.INVISIBLE);
        viewHolder.zanView.setVisibility(View.INVISIBLE);
        viewHolder.caiView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        viewHolder.shareView.setFocusable(true);
        viewHolder.shareView.setFocusableInTouchMode(true);

        comments.clear();
        commentAdapter.notifyDataSetChanged();
        pageNum = 1 ;
        isFirstPage = true;
        lastCommentTime = "";

        videoId = intent.getStringExtra("video_ids");
        showLoading();
        detailLoadCount = 0;
        VideoApi.loadVideoDetail(this, LoginHelper.getUserId(this), videoId);//详情
        VideoApi.loadVideoViewCount(this, LoginHelper.getUserId(this), videoId);//浏览
        VideoApi.loadVideoCollectCount(this, LoginHelper.getUserId(this), videoId);//收藏数量
        VideoApi.loadVideoLikeCount(this, LoginHelper.getUserId(this), videoId);//点赞数量
        VideoApi.loadVideoDislikeCount(this, LoginHelper.getUserId(this), videoId);//点踩数量
        isFirstLoad = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the pause in preferences; onResume removes the mark.
        SharedPrefsUtils.putObject(this, "video_pause", "video_yes");
        // A pending video_stops, left on exit after mobile playback was declined, is consumed here
        // instead of pausing the player.
        if ("stop_yess".equals(SharedPrefsUtils.getObject(this, "video_stops"))){//监控视频是否继续播放
            SharedPrefsUtils.remove(this, "video_stops");
        }else {
            if (isVideoStarted && !standard.isError) {
                int state = standard.currentState;
                // A player not in state 5 is marked restartable and paused, unless its end time
                // reads 00:00:00; a player in state 5 is marked not restartable.
                if (state != 5) {
                    canRestart = true;
                    if ("00:00:00".equals(standard.getEndTime())) {

                    } else {
                        standard.rePause();
                    }
                } else {
                    canRestart = false;
                }
            } else {
                isVideoStarted = false;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isVideoStarted && !standard.isError) {
            // With an end time of 00:00:00 the stored url is replayed from scratch; otherwise the
            // player resumes when its state is not 5 or onPause allowed a restart.
            if ("00:00:00".equals(standard.getEndTime())) {
                playVideoNow(videoUrl, thumbUrl);
            } else {
                int state = standard.currentState;
                if (state != 5 || canRestart) {
                    standard.reStart();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes the pause mark written in onPause.
        if ("video_yes".equals(SharedPrefsUtils.getObject(this, "video_pause"))) {
            SharedPrefsUtils.remove(this, "video_pause");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Holds the header views; ButterKnife binds them in the constructor, so headerView must be
     * inflated first.
     */
    public class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.raise_detail_num)
        TextView num;
        @BindView(R.id.raise_detail_collect_view)
        View collectView;
        @BindView(R.id.raise_detail_collect)
        TextView collectNum;
        @BindView(R.id.raise_detail_share_view)
        View shareView;
        @BindView(R.id.raise_detail_share)
        TextView shareNum;
        @BindView(R.id.raise_detail_collect_iv)
        ImageView collectImage;
        @BindView(R.id.raise_detail_video_zan_iv)
        ImageView zanImage;
        @BindView(R.id.raise_detail_video_cai_iv)
        ImageView caiImage;
        @BindView(R.id.raise_detail_video_name)
        TextView videoName;
        @BindView(R.id.raise_detail_video_name1)
        TextView videoName1;
        @BindView(R.id.raise_detail_video_name2)
        TextView videoName2;
        @BindView(R.id.raise_detail_video_date)
        TextView videoDate;
        @BindView(R.id.raise_detail_video_desc)
        TextView videoDesc;
        @BindView(R.id.raise_detail_video_zan)
        View zanView;
        @BindView(R.id.raise_detail_video_zan_num)
        TextView zanNum;
        @BindView(R.id.raise_detail_video_cai)
        View caiView;
        @BindView(R.id.raise_detail_video_cai_num)
        TextView caiNum;
        @BindView(R.id.raise_detail_video_jubao)
        View jubaoView;
        @BindView(R.id.raise_detail_video_empty)
        View videoEmpty;
        @BindView(R.id.raise_detail_video_view)
        View videoViews;
        /**
         * Horizontal related-videos list, whose layout manager and adapter are set in
         * showRelatedVideos.
         */
        @BindView(R.id.raise_new_list)
        RecyclerView recyclerViews;
        @BindView(R.id.tv_release)
        View releaseView;
        /**
         * Comment input; it is cleared when a first or reloaded comment page arrives.
         */
        @BindView(R.id.et_phone)
        EditText releaseText;
    }
}
