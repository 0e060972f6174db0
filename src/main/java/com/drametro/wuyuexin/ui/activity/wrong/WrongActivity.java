/*
 * Shows one wrong-answer question at a time. It requests the question's detail through SubjectApi,
 * and when the result arrives as a CommonEvent it fills a title, three description texts and four
 * vertical image lists. Previous and next navigation comes from two buttons or a horizontal fling;
 * each path hides the content, shows loading and requests the neighbouring item id held by the
 * current SubjectDetail. Removal goes through a confirm dialog whose callback sends a delete
 * request, and a successful delete closes the screen. subjectDetail is the shared state: it stays
 * null until the first successful load, and every navigation or removal reads its ids.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.SubjectDetail;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.SubjectApi;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.imgborwser.ImageBrowser.ImageBrowserBuilder;
import com.drametro.wuyuexin.widget.ExitDialog2;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题页
 */

public class WrongActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener, ExitDialog2.ExitCallback {


    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.wrong_remove)
    TextView remove;
    @BindView(R.id.wrong_remove_icon)
    ImageView removeIcon;
    @BindView(R.id.wrong_up)
    View up;
    @BindView(R.id.wrong_next)
    View next;

    @BindView(R.id.viewpager_name)
    TextView nameText;
    @BindView(R.id.viewpager_view)
    NestedScrollView viewPagerView;
    @BindView(R.id.wrong_bottom)
    View bottomView;
    @BindView(R.id.wrong_remove_view)
    View addProject;

    /**
     * Created again on each remove tap; kept in a field so the dialog callback can dismiss it.
     */
    private ExitDialog2 confirmDialog;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * This list and the other three are rebuilt on every showDetail, each from a split of a
     * SubjectDetail string.
     */
    private List<String> imageList;

    @BindView(R.id.recycler_1)
    RecyclerView recyclerView1;
    private List<String> myAnswerList;

    @BindView(R.id.viewpager1_desc)
    TextView image1_text;

    String[] imageUrls;
    String[] myAnswerArray;
    String[] answerArray;
    String[] imageArray;

    @BindView(R.id.recycler_2)
    RecyclerView recyclerView2;
    private List<String> answerList;

    @BindView(R.id.viewpager2_desc)
    TextView image2_text;

    @BindView(R.id.recycler_3)
    RecyclerView recyclerView3;
    private List<String> thumbList;

    @BindView(R.id.viewpager3_desc)
    TextView image3_text;

    @BindView(R.id.viewpager_views)
    View content_view;

    /**
     * Null until the first GET_WRONG_DETAIL event with code 1 and non-null data; replaced on each
     * later load.
     */
    private SubjectDetail subjectDetail;

    GestureDetector gestureDetector;


    @Override
    public void initView() {
        // Content stays hidden until a detail arrives, so empty views are not shown during the
        // first request.
        bottomView.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        viewPagerView.setVisibility(View.GONE);

        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText("错题本");
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The activity is its own gesture listener; of its callbacks, only onFling acts.
        gestureDetector = new GestureDetector(this);

        showLoading();
        // The first request uses ids from the launching intent, with an empty string as the fourth
        // argument. Later requests take their ids from subjectDetail.
        SubjectApi.loadWrongDetail(this, LoginHelper.getUserId(this), getIntent().getStringExtra("item_ids"), "", getIntent().getStringExtra("grade_ids"), getIntent().getStringExtra("subject_ids"));

        // Touches on the scroll view are also passed to the gesture detector through onTouch.
        viewPagerView.setOnTouchListener(this);
        viewPagerView.setLongClickable(true);

    }


    /**
     * Dialog callback. It shows loading and sends the delete for the given id, and the result
     * comes back as a DEL_WRONG event. The dialog is dismissed only after the request has been
     * sent.
     */
    @Override
    public void showLogoutDialog(String error_id) {
        showLoading();
        SubjectApi.deleteWrong(this, LoginHelper.getUserId(this), error_id);
        confirmDialog.dismiss();

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent env) {

        // The gesture detector sees every touch on the screen first; normal dispatch then
        // continues, because the detector's result is ignored here.
        gestureDetector.onTouchEvent(env);//让GestureDetector响应触屏事件
        return super.dispatchTouchEvent(env);
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Loading is hidden for every incoming event, including event types this screen does not
        // handle.
        hideLoading();

        if (event.getEventType().equals("GET_WRONG_DETAIL")) {
            if (event.getCode() == 1) {
                SubjectDetail wrongDetail = (SubjectDetail) event.getData();
                // A successful response with null data returns early, leaving the content hidden.
                if (wrongDetail == null) {
                    return;
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                    nameText.setVisibility(View.VISIBLE);
                    viewPagerView.setVisibility(View.VISIBLE);
                }
                showDetail(wrongDetail);
            } else {
                showToast(event.getMessage());
            }
        }

        if (event.getEventType().equals("DEL_WRONG")) {
            if (event.getCode() == 1) {

                // finish does not end this method, so the shared-preferences flag is still written
                // after the screen starts closing.
                showToast("移除错题成功");
                finish();
                SharedPrefsUtils.putObject(this, "del_wrong", "refresh_wrong");

            } else {
                showToast(event.getMessage());

                // After a failed delete, the remove control is reset to the same look that
                // showDetail gives it.
                removeIcon.setImageResource(R.mipmap.c15_shanchu);
                remove.setTextColor(getResources().getColor(R.color.text_color));
                remove.setText("移除错题");
                addProject.setClickable(true);
            }


        }

    }

    @OnClick({R.id.wrong_remove, R.id.wrong_up, R.id.wrong_next})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.wrong_remove:
                // The dialog gets the current item's eid and this activity as its callback, which
                // leads to showLogoutDialog.
                confirmDialog = new ExitDialog2(this, "您确定要移除该错题吗？", subjectDetail.getEid(), this);

                confirmDialog.show();
                break;
            case R.id.wrong_up:
                // An empty previous id means the current item is the first one, so no request is
                // made.
                if (StringUtils.isEmpty(subjectDetail.getPrevious_itemid())) {
                    showToast("已经是第一页啦");
                } else {
                    showLoading();
                    // Only the title and the scroll content are hidden while loading; bottomView
                    // stays visible, so the buttons can still be tapped.
                    nameText.setVisibility(View.GONE);
                    viewPagerView.setVisibility(View.GONE);
                    SubjectApi.loadWrongDetail(this, LoginHelper.getUserId(this), subjectDetail.getPrevious_itemid(), "", subjectDetail.getGradeid(), subjectDetail.getSubjectid());
                }
                break;

            case R.id.wrong_next:

                if (StringUtils.isEmpty(subjectDetail.getNext_itemid())) {
                    showToast("已经是最后一页啦");
                } else {
                    showLoading();
                    nameText.setVisibility(View.GONE);
                    viewPagerView.setVisibility(View.GONE);
                    SubjectApi.loadWrongDetail(this, LoginHelper.getUserId(this), subjectDetail.getNext_itemid(), "", subjectDetail.getGradeid(), subjectDetail.getSubjectid());

                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong);
    }

    /**
     * Installs a new adapter on every call. Nested scrolling is turned off so the list moves with
     * the outer NestedScrollView instead of scrolling on its own.
     */
    private void setupRecycler(RecyclerView recyclerView, final List<String> list) {

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setAdapter(new BaseQuickAdapter(R.layout.layout_image_show, list) {
            protected void bindImage(BaseViewHolder baseViewHolder, String s) {

                // The position is captured when the row is bound and is used to choose the image
                // that the browser opens first.
                final int position = baseViewHolder.getAdapterPosition();
                final ImageView imageView = (ImageView) baseViewHolder.getView(R.id.image_iv);

                // An empty entry hides its image. For example, splitting an empty string gives one
                // empty entry, so that list shows nothing.
                if (StringUtils.isEmpty(s)) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoadUtil.getInstance().getGlide(WrongActivity.this, s).into(imageView);
                }


                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The browser receives every entry of this list, paired with the tapped
                        // ImageView, and opens at the tapped position.
                        ImageBrowserBuilder builder = new ImageBrowserBuilder(activity);
                        builder.setMode(2);
                        builder.setParams(0, 0, 0, 5000);

                        for (int img = 0; img < list.size(); img++) {
                            builder.addImage(imageView, list.get(img));
                        }

                        builder.show(position);
                    }
                });
            }


            // The adapter is raw, so items arrive as Object and are cast to String before binding.
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindImage(helper, (String) item);
            }

        });
    }

    private void showDetail(SubjectDetail subjectDetail) {
        this.subjectDetail = subjectDetail;

        // New lists are made for each detail, and the setupRecycler calls below give each
        // RecyclerView a new adapter over them.
        imageList = new ArrayList<>();
        myAnswerList = new ArrayList<>();
        answerList = new ArrayList<>();
        thumbList = new ArrayList<>();

        if (StringUtils.isEmpty(subjectDetail.getTitle())) {
            nameText.setVisibility(View.GONE);
        } else {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(subjectDetail.getTitle());
        }


        // String.split drops trailing empty strings, so "a.jpg;b.jpg;" gives two entries, while
        // "a.jpg;;b.jpg" gives three, with the middle one hidden.
        imageUrls = subjectDetail.getImg().split(";");
        myAnswerArray = subjectDetail.getMyanswers().split(";");
        answerArray = subjectDetail.getAnswers().split(";");
        // imageArray comes from the same getImg string as imageUrls, so recyclerView3 shows the
        // same images as recyclerView.
        imageArray = subjectDetail.getImg().split(";");

        for (int img = 0; img < imageUrls.length; img++) {
            imageList.add(imageUrls[img]);
        }

        for (int myanswer = 0; myanswer < myAnswerArray.length; myanswer++) {
            myAnswerList.add(myAnswerArray[myanswer]);
        }

        for (int answer = 0; answer < answerArray.length; answer++) {
            answerList.add(answerArray[answer]);
        }

        for (int thumb = 0; thumb < imageArray.length; thumb++) {
            thumbList.add(imageArray[thumb]);
        }

        setupRecycler(recyclerView, imageList);
        setupRecycler(recyclerView1, myAnswerList);
        setupRecycler(recyclerView2, answerList);
        setupRecycler(recyclerView3, thumbList);

        // The three text views use the single-value getters, while the lists above come from the
        // split getters.
        image1_text.setText(subjectDetail.getMyanswer());
        image2_text.setText(subjectDetail.getAnswer());
        image3_text.setText(subjectDetail.getAnalysis());
        removeIcon.setImageResource(R.mipmap.c15_shanchu);
        remove.setTextColor(getResources().getColor(R.color.text_color));
        remove.setText("移除错题");
        addProject.setClickable(true);

    }


    float downX = 0;
    float downY = 0;
    float upX = 0;
    float upY = 0;


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // 详情未加载时不处理滑动
        if (e1 != null && e2 != null && subjectDetail != null) {
            // A fling counts as leftward when it starts more than 450 px to the right of where it
            // ends. For example, from x=800 to x=300 the difference is 500, which loads the next
            // item. The velocity test only rejects a speed of exactly zero.
            if (e1.getX() - e2.getX() > 450 && Math.abs(velocityX) > 0) {//向左滑
                if (StringUtils.isEmpty(subjectDetail.getNext_itemid())) {
                    showToast("已经是最后一页啦");
                } else {
                    showLoading();
                    nameText.setVisibility(View.GONE);
                    viewPagerView.setVisibility(View.GONE);
                    SubjectApi.loadWrongDetail(this, LoginHelper.getUserId(this), subjectDetail.getNext_itemid(), "", subjectDetail.getGradeid(), subjectDetail.getSubjectid());
                }
            } else if (e2.getX() - e1.getX() > 450 && Math.abs(velocityX) > 0) {// 向右滑
                if (StringUtils.isEmpty(subjectDetail.getPrevious_itemid())) {
                    showToast("已经是第一页啦");
                } else {
                    showLoading();
                    nameText.setVisibility(View.GONE);
                    viewPagerView.setVisibility(View.GONE);
                    SubjectApi.loadWrongDetail(this, LoginHelper.getUserId(this), subjectDetail.getPrevious_itemid(), "", subjectDetail.getGradeid(), subjectDetail.getSubjectid());
                }
            }

        }

        // Always returns false, so a fling never consumes the touch sequence.
        return false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's result; every callback here returns false, so the scroll view
        // keeps its own touch handling.
        return gestureDetector.onTouchEvent(event);
    }
}
