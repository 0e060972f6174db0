/*
 * Shows one exam item's answer and analysis. It reads the paper list, the starting index and the
 * ids from the launching Intent, then asks ScoreApi for that item's detail. From the returned
 * PaperDetail it fills a question text plus three image lists and their captions. Previous and
 * next buttons and horizontal flings move itemPosition within paperList and reload, while the add
 * control opens an AddWrongDialog and a description given to showLogoutDialog is saved through
 * ScoreApi. CommonEvent objects reaching onActivityReciveEvent are branched on by type to show the
 * detail, the saved state or the save result.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.os.Bundle;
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
import com.drametro.wuyuexin.model.PaperDetail;
import com.drametro.wuyuexin.model.PaperList;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.ScoreApi;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.imgborwser.ImageBrowser;
import com.drametro.wuyuexin.widget.AddWrongDialog;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing both the gesture and touch listener interfaces lets one GestureDetector be fed from
 * the whole window and from viewPagerView.
 */
public class AnswerActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener, AddWrongDialog.OnSubmitListener {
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
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.viewpager_view)
    View viewPagerView;
    @BindView(R.id.wrong_bottom)
    View bottomView;
    @BindView(R.id.wrong_remove_view)
    View addProject;
    @BindView(R.id.recycler_1)
    RecyclerView recyclerView1;
    @BindView(R.id.viewpager1_desc)
    TextView image1_text;
    @BindView(R.id.recycler_2)
    RecyclerView recyclerView2;
    @BindView(R.id.viewpager2_desc)
    TextView image2_text;
    @BindView(R.id.recycler_3)
    RecyclerView recyclerView3;
    @BindView(R.id.viewpager3_desc)
    TextView image3_text;
    GestureDetector gestureDetector;
    /**
     * Raw split results of the semicolon-separated URL fields from the latest detail; the lists
     * below hold the same entries for the adapters.
     */
    String[] itemImageUrls;
    String[] answerImageUrls;
    String[] questionImageUrls;
    /**
     * Index into paperList.getItems() of the item on screen; navigation keeps it between 0 and
     * size - 1 by refusing to move past either end.
     */
    private int itemPosition;
    private PaperList paperList;
    /**
     * Latest detail received, replaced on each successful load; showLogoutDialog copies its ids
     * and contents into the save request.
     */
    private PaperDetail paperDetail;
    private List<String> extraImages;
    private List<String> itemImages;
    private List<String> answerImages;
    private List<String> questionImages;
    /**
     * Created anew on each click of the add control and dismissed when a non-empty description is
     * submitted.
     */
    private AddWrongDialog addProjectDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
    }

    @Override
    public void initView() {
        // The parts that depend on the detail stay hidden until a successful detail event makes
        // them visible again.
        bottomView.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        viewPagerView.setVisibility(View.GONE);
        remove.setText("加入题库");
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText("试题标答与解析");
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The Intent must carry paper_list as a Parcelable and item_position as a decimal string;
        // a non-numeric position makes parseInt throw before anything loads.
        paperList = getIntent().getParcelableExtra("paper_list");
        itemPosition = Integer.parseInt(getIntent().getStringExtra("item_position"));
        // Replaces the fixed title set above with the item name passed in the Intent.
        titleBar.setTitleText(getIntent().getStringExtra("item_name"));
        gestureDetector = new GestureDetector(this);
        // The indicator is hidden again as soon as any CommonEvent arrives, whatever its type.
        showLoading();
        ScoreApi.loadPaperItemDetail(this, LoginHelper.getUserId(this), getIntent().getStringExtra("project_id"), getIntent().getStringExtra("paper_id"), getIntent().getStringExtra("item_id"));

        // Being long-clickable makes the view consume the gesture's down event, so it keeps
        // receiving the move and up events the detector needs to see a fling.
        viewPagerView.setOnTouchListener(this);
        viewPagerView.setLongClickable(true);


    }


    /**
     * Gives one RecyclerView a vertical list with one image per row, and turns off its nested
     * scrolling.
     */
    private void setupImageList(RecyclerView listView, List<String> images) {
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setNestedScrollingEnabled(false);

        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_image_show, images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindImage(helper, item);
            }

            protected void bindImage(final BaseViewHolder helper, String info) {
                // The position is captured when the row is bound and later tells the browser which
                // image to open first.
                final int position = helper.getAdapterPosition();
                final ImageView imageView = helper.getView(R.id.image_iv);
                // Empty entries, such as the single empty string that a blank URL field splits
                // into, hide the row's image instead of loading it.
                if (StringUtils.isEmpty(info)) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoadUtil.getInstance().getGlide(AnswerActivity.this, info).into(imageView);
                }
                // Tapping an image opens the browser with every entry of this list attached to the
                // tapped ImageView, starting at the row's position; empty entries are passed along
                // too.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageBrowser.ImageBrowserBuilder builder = new ImageBrowser.ImageBrowserBuilder(activity);
                        builder.setMode(2);
                        builder.setBounds(0, 0, 0, 5000);
                        for (int i = 0; i < images.size(); i++) {
                            builder.addImage(imageView, images.get(i));
                        }
                        builder.show(position);
                    }
                });
            }
        };

        listView.setAdapter(adapter);
    }

    private void showPaperDetail(PaperDetail p) {
        paperDetail = p;
        // The item's saved status is requested with the same ids as the detail, using the current
        // paperList item id rather than the one in the Intent.
        ScoreApi.loadPaperItemStatus(this, LoginHelper.getUserId(this), getIntent().getStringExtra("project_id"), getIntent().getStringExtra("paper_id"),
                paperList.getItems().get(itemPosition).getItemid(), p.getSubitemid(), p.getCardtype(), p.getGradeid(), "1", "android");
        // All four lists are rebuilt from scratch, so no image from the previous item survives
        // navigation.
        extraImages = new ArrayList<>();
        itemImages = new ArrayList<>();
        answerImages = new ArrayList<>();
        questionImages = new ArrayList<>();
        if (StringUtils.isEmpty(p.getQuestioncontent())) {
            nameText.setVisibility(View.GONE);
        } else {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(p.getQuestioncontent());
        }
        // split drops trailing empty strings, so "a.jpg;b.jpg;" gives two URLs while an empty
        // field gives one empty entry; each of the three URL fields must be non-null.
        itemImageUrls = p.getItemimgurl().split(";");
        answerImageUrls = p.getAnswerimgurl().split(";");
        questionImageUrls = p.getQuestionimgurl().split(";");
        for (int i = 0; i < itemImageUrls.length; i++) {
            itemImages.add(itemImageUrls[i]);
        }
        for (int i = 0; i < answerImageUrls.length; i++) {
            answerImages.add(answerImageUrls[i]);
        }
        for (int i = 0; i < questionImageUrls.length; i++) {
            questionImages.add(questionImageUrls[i]);
        }
        // Each numbered list pairs with the matching imageN_text caption set below.
        setupImageList(recyclerView, questionImages);
        setupImageList(recyclerView1, itemImages);
        setupImageList(recyclerView2, answerImages);
        setupImageList(recyclerView3, questionImages);

        image1_text.setText(p.getItemcontent());
        image2_text.setText(p.getAnswercontent());
        image3_text.setText(p.getQuestioncontent());

    }

    /**
     * An empty description only shows a toast and leaves the dialog open; otherwise the dialog
     * closes and the whole detail, with its point id and the description, goes to savePaperItem.
     * It needs a loaded paperDetail and a dialog opened from onClick.
     */
    @Override
    public void showLogoutDialog(String desc) {
        if (StringUtils.isEmpty(desc)) {
            showToast("请输入描述");
        } else {
            addProjectDialog.dismiss();
            showLoading();
            ScoreApi.savePaperItem(this, LoginHelper.getUserId(this), getIntent().getStringExtra("project_id"), getIntent().getStringExtra("paper_id"),
                    paperList.getItems().get(itemPosition).getItemid(), paperDetail.getSubitemid(), paperDetail.getCardtype(), paperDetail.getGradeid(), paperDetail.getPointid(),
                    "", "1", "android", paperDetail.getItemcontent(), paperDetail.getItemimgurl(), paperDetail.getQuestioncontent(),
                    paperDetail.getQuestionimgurl(), paperDetail.getAnswercontent(), paperDetail.getAnswerimgurl(), desc);
        }
    }

    // 将触摸事件交给手势识别器
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the detector before normal dispatch. Its result is ignored, so child
        // views such as the image lists still get the event, and a fling anywhere on the screen
        // can change the item.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches on viewPagerView also go straight to the detector, and its return value decides
        // whether the view's own touch handling is skipped.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * 触碰按下时的回调方法
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning false here does not stop fling detection, because dispatchTouchEvent feeds the
        // detector whatever the views consume.
        return false;
    }

    float startX = 0;
    float startY = 0;
    float endX = 0;
    float endY = 0;

    /**
     * 触碰滑动时调用的方法
     *
     * @param motionEvent  开始点移动事件
     * @param motionEvent1 当前点移动事件
     * @param v            x轴方向的速度
     * @param v1           y轴方向的速度
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        // The detector can pass a null start event when it did not see the down, so both events
        // are checked before reading coordinates.
        if (motionEvent == null || motionEvent1 == null)
            return false;
        // A leftward fling needs the finger to end more than 450 pixels left of its start at any
        // nonzero horizontal speed: from x 900 to x 300 is 600, so the next item loads, while 900
        // to 500 is 400 and does nothing. Vertical distance is not checked.
        if (motionEvent.getX() - motionEvent1.getX() > 450 && Math.abs(v) > 0) {
            //表示往左滑动
            if (itemPosition == paperList.getItems().size() - 1) {
                showToast("已经是最后一页啦");
            } else {
                // The old image lists stay in place until the new detail arrives and
                // showPaperDetail rebuilds them.
                next.setClickable(true);
                up.setClickable(true);
                itemPosition++;
                showLoading();
                nameText.setVisibility(View.GONE);
                viewPagerView.setVisibility(View.GONE);
                titleBar.setTitleText(paperList.getItems().get(itemPosition).getItemname());
                ScoreApi.loadPaperItemDetail(this, LoginHelper.getUserId(this), getIntent().getStringExtra("project_id"), getIntent().getStringExtra("paper_id"), paperList.getItems().get(itemPosition).getItemid());
            }
        } else if (motionEvent1.getX() - motionEvent.getX() > 450 && Math.abs(v) > 0) {
            //表示往右滑动
            if (itemPosition == 0) {
                // The rightward case mirrors the leftward one with the two points swapped, and it
                // stops at index 0.
                showToast("已经是第一页啦");
            } else {
                next.setClickable(true);
                up.setClickable(true);
                itemPosition--;
                showLoading();
                nameText.setVisibility(View.GONE);
                viewPagerView.setVisibility(View.GONE);
                titleBar.setTitleText(paperList.getItems().get(itemPosition).getItemname());
                ScoreApi.loadPaperItemDetail(this, LoginHelper.getUserId(this), getIntent().getStringExtra("project_id"), getIntent().getStringExtra("paper_id"), paperList.getItems().get(itemPosition).getItemid());
            }
        }
        // Returns false whichever branch ran; dispatchTouchEvent does not use the result.
        return false;
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Hiding first means every event ends the indicator, including types this method does not
        // handle.
        hideLoading();
        if (event.getEventType().equals("GET_PAPER_ITEM_DETAIL")) {
            if (event.getCode() == 1) {
                // A successful event with null data leaves the detail parts hidden, as navigation
                // had left them.
                PaperDetail paperDetail = (PaperDetail) event.getData();
                if (paperDetail != null) {
                    bottomView.setVisibility(View.VISIBLE);
                    nameText.setVisibility(View.VISIBLE);
                    viewPagerView.setVisibility(View.VISIBLE);
                    showPaperDetail(paperDetail);
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("IS_EXIST_PAPER")) {
            //题目是否在题库中
            if (event.getCode() == 1) {
                // Code 1 marks the item as already added: the control is recoloured, relabelled
                // and made unclickable so it cannot be saved twice, while any other code restores
                // the add state.
                removeIcon.setImageResource(R.mipmap.c8_jiari_p);
                remove.setTextColor(getResources().getColor(R.color.text12_color));
                remove.setText("已加入题库");
                addProject.setClickable(false);
            } else {
                removeIcon.setImageResource(R.mipmap.c8_jiari);
                remove.setTextColor(getResources().getColor(R.color.text_color));
                remove.setText("加入题库");
                addProject.setClickable(true);
            }
        } else if (event.getEventType().equals("SAVE_PAPER_ITEM")) {
            //加入题库
            if (event.getCode() == 1) {
                // A save result sets the same two states as the status check, and its message is
                // shown whether the save succeeded or not.
                removeIcon.setImageResource(R.mipmap.c8_jiari_p);
                remove.setTextColor(getResources().getColor(R.color.text12_color));
                remove.setText("已加入题库");
                addProject.setClickable(false);
            } else {
                removeIcon.setImageResource(R.mipmap.c8_jiari);
                remove.setTextColor(getResources().getColor(R.color.text_color));
                remove.setText("加入题库");
                addProject.setClickable(true);
            }
            showToast(event.getMessage());
        }

    }


    /**
     * 触碰长按时调用的方法
     */
    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * 触碰滑动时调用的方法
     *
     * @param motionEvent  开始点移动事件
     * @param motionEvent1 当前点移动事件
     * @param v            x轴方向移动的距离
     * @param v1           y轴方向移动的距离
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

        return false;
    }

    /**
     * 触碰按下不移动调用的方法
     */
    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    /**
     * 触碰之后弹起时的调用的方法
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @OnClick({R.id.wrong_remove_view, R.id.wrong_up, R.id.wrong_next})
    public void onClick(View view) {
        // The previous and next branches repeat the fling logic with the same bounds checks.
        switch (view.getId()) {
            case R.id.wrong_remove_view:
                // A new dialog is built on each click and replaces the field, so showLogoutDialog
                // dismisses the latest one.
                addProjectDialog = new AddWrongDialog(this, this);
                addProjectDialog.show();
                break;
            case R.id.wrong_up:
                //上一页
                if (itemPosition == 0) {
                    showToast("已经是第一页啦");
                } else {
                    // From index 3 a tap here reloads index 2; at index 0 only the toast shows, so
                    // the index never goes negative.
                    next.setClickable(true);
                    up.setClickable(true);
                    itemPosition--;
                    showLoading();
                    nameText.setVisibility(View.GONE);
                    viewPagerView.setVisibility(View.GONE);
                    titleBar.setTitleText(paperList.getItems().get(itemPosition).getItemname());
                    ScoreApi.loadPaperItemDetail(this, LoginHelper.getUserId(this), getIntent().getStringExtra("project_id"), getIntent().getStringExtra("paper_id"), paperList.getItems().get(itemPosition).getItemid());

                }
                break;
            case R.id.wrong_next:
                //下一页
                if (itemPosition == paperList.getItems().size() - 1) {
                    showToast("已经是最后一页啦");
                } else {
                    // Mirrors the previous branch and stops at the last index of
                    // paperList.getItems().
                    next.setClickable(true);
                    up.setClickable(true);
                    itemPosition++;
                    showLoading();
                    nameText.setVisibility(View.GONE);
                    viewPagerView.setVisibility(View.GONE);
                    titleBar.setTitleText(paperList.getItems().get(itemPosition).getItemname());
                    ScoreApi.loadPaperItemDetail(this, LoginHelper.getUserId(this), getIntent().getStringExtra("project_id"), getIntent().getStringExtra("paper_id"), paperList.getItems().get(itemPosition).getItemid());

                }
                break;
        }
    }
}
