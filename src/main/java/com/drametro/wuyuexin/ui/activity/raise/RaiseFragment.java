/*
 * Shows a banner pager and two video sections, newest and popular, fetching all three through
 * VideoApi when the view is created. The views are filled when result events arrive in
 * onFragmentRecieveEvent. Each section stays hidden until it gets a successful, non-empty result,
 * and the lists the adapters were built on are cleared and refilled in place. Banner pages and
 * list items all open RaiseDetailActivity with the video id. Touch listeners on the scroll view
 * and both lists share the down/up coordinate fields and report rightward swipes, and banner drag
 * state, to an optional SwipeListener2 that the host sets.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.NewVideo;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.VideoApi;
import com.drametro.wuyuexin.tools.ScreenUtils;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.OnSafeClickListener;
import com.drametro.wuyuexin.ui.adapter.ViewPagerAdapter;
import com.drametro.wuyuexin.ui.adapter.RaiseVideoGridAdapter;
import com.drametro.wuyuexin.ui.adapter.RaiseVideoAdapter;
import com.drametro.wuyuexin.ui.fragment.BaseFragment;
import com.drametro.wuyuexin.widget.GlideRoundTransform;
import com.drametro.wuyuexin.widget.MyGridView;
import com.drametro.wuyuexin.widget.zoompager.ZoomHeaderView;
import com.drametro.wuyuexin.widget.zoompager.ZoomHeaderViewPager;

import java.util.ArrayList;
import java.util.List;

public class RaiseFragment extends BaseFragment implements RaiseVideoGridAdapter.OnRaiseVideoGridClickListener,RaiseVideoAdapter.OnRaiseVideoClickListener{

    @BindView(R.id.raise_new_listss)
    MyGridView newList;
    @BindView(R.id.raise_hot_list)
    MyGridView hotList;
    @BindView(R.id.zoomHeader)
    ZoomHeaderView zoomHeaderView;
    @BindView(R.id.viewpagers)
    ZoomHeaderViewPager viewPager;
    @BindView(R.id.raise_new_view)
    View newView;
    @BindView(R.id.raise_hot_view)
    View hotView;
    @BindView(R.id.scorll_view)
    View scroll_view;
    private RaiseVideoAdapter newAdapter;
    private RaiseVideoGridAdapter hotAdapter;
    private ViewPagerAdapter bannerAdapter;

    private List<NewVideo> newVideos;//最新视频集合
    private List<NewVideo> hotVideos;//热门视频集合
    private List<View> bannerViews;

    //触摸按下与松开时的坐标，用于判断向右滑动
    float downX = 0.0F;
    float upX = 0.0F;
    float downY = 0.0F;
    float upY = 0.0F;
   /**
    * Callback to the host: setParentScrollEnabled(true) while the banner is being dragged and
    * false once it is idle; onSwipeRight on a rightward swipe.
    */
   public interface SwipeListener2{
        void setParentScrollEnabled(boolean b);
        void onSwipeRight();
    }
    /**
     * Null until setSwipeListener is called; every callback site checks for null, so nothing is
     * sent without a host.
     */
    SwipeListener2 swipeListener;
    public void setSwipeListener(SwipeListener2 swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * Reloads only the section whose button was pressed; the loading indicator shown here is
     * hidden by onFragmentRecieveEvent on the next event it receives.
     */
    @OnClick({R.id.raise_new_other,R.id.raise_hot_other})public void onClick(View view){
        switch (view.getId()){
            case R.id.raise_new_other:
                showLoading();
                VideoApi.loadNewVideos(getActivity(), LoginHelper.getUserId(getActivity()));
                break;
            case R.id.raise_hot_other:
                showLoading();
                VideoApi.loadHotVideos(getActivity(), LoginHelper.getUserId(getActivity()));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_raise,null);
        // Binding must happen before initView, which dereferences the bound views.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        // Both sections start hidden and become visible only when their data event brings a
        // non-empty list.
        newView.setVisibility(View.GONE);
        newList.setVisibility(View.GONE);
        hotView.setVisibility(View.GONE);
        hotList.setVisibility(View.GONE);
        //初始化轮播图尺寸大小
        ViewGroup.LayoutParams layoutParams = zoomHeaderView.getLayoutParams();
        // The banner header is screen-wide with a 750:390 aspect; on a 1080 px wide screen the
        // height is 1080 * 390 / 750 = 561 after integer division.
        layoutParams.width = ScreenUtils.getScreenSize(getActivity()).x;
        layoutParams.height = (int) (layoutParams.width * 390 / 750);
        zoomHeaderView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParamsviewpager = viewPager.getLayoutParams();
        // The pager is 30 dp narrower than the screen and keeps a 750:360 aspect; if 30 dp were 90
        // px on a 1080 px screen, width 990 gives height 990 * 360 / 750 = 475.
        layoutParamsviewpager.width = ScreenUtils.getScreenSize(getActivity()).x-ScreenUtils.dp2px(getActivity(),30.0F);
        layoutParamsviewpager.height = (int) (layoutParamsviewpager.width * 360 / 750);
        viewPager.setLayoutParams(layoutParamsviewpager);

        newVideos = new ArrayList<>();
        hotVideos = new ArrayList<>();
        // The event handler later clears and refills these same list objects and then notifies the
        // adapters.
        newAdapter = new RaiseVideoAdapter(getActivity(),newVideos,this);
        hotAdapter = new RaiseVideoGridAdapter(getActivity(),hotVideos,this);

        newList.setAdapter(newAdapter);
        hotList.setAdapter(hotAdapter);
        // All three requests go out together under one loading indicator, and the first event to
        // arrive hides it.
        showLoading();
        VideoApi.loadBannerVideos(getActivity(), LoginHelper.getUserId(getActivity()));
        VideoApi.loadNewVideos(getActivity(), LoginHelper.getUserId(getActivity()));
        VideoApi.loadHotVideos(getActivity(), LoginHelper.getUserId(getActivity()));
    }

    /**
     * Builds one page per banner entry and attaches a new adapter; it runs again for each
     * successful non-empty banner event, replacing the page list.
     */
    private void initBanner(List<NewVideo> data) {
        bannerViews = new ArrayList<>();
        for(int i=0;i<data.size();i++){
            // Copied into a final local so the click listener created in this iteration keeps this
            // entry's id.
            final int videoId = data.get(i).getVideoid();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_viewpager_image,null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_drawee);
            TextView imageText = (TextView) view.findViewById(R.id.image_text);
            // The thumbnail is loaded through Glide with a GlideRoundTransform applied.
            ImageLoadUtil.getInstance().getGlide(getActivity(), data.get(i).getThumbnail()).bitmapTransform(new GlideRoundTransform(getActivity(),5)).into(imageView);
            imageText.setText(data.get(i).getVideoname());
            ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
            layoutParams2.width = ScreenUtils.getScreenSize(getActivity()).x;
            imageView.setLayoutParams(layoutParams2);
            view.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RaiseDetailActivity.class);
                    // The detail screen receives the id as a string under video_ids, the same
                    // extra the list item callbacks use.
                    intent.putExtra("video_ids",videoId+"");
                    startActivity(intent);
                }
            });
            bannerViews.add(view);
        }

        bannerAdapter = new ViewPagerAdapter(bannerViews);
        viewPager.setAdapter(bannerAdapter);
        // Keeps up to four pages on each side of the current one alive instead of rebuilding them
        // during swipes.
        viewPager.setOffscreenPageLimit(4);
        bannerAdapter.notifyDataSetChanged();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (swipeListener!= null){
                        // State 1 is ViewPager.SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE;
                        // the settling state 2 leaves the parent setting unchanged.
                        if (state == 1){
                            swipeListener.setParentScrollEnabled(true);
                        }
                        else if (state == 0){

                            swipeListener.setParentScrollEnabled(false);
                        }
                }
            }
        });

        // Right-swipe test: releasing more than 200 px right of the press and less than 50 px
        // lower calls onSwipeRight.
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Press coordinates go into fields shared with the two list listeners, so
                    // whichever view saw the last ACTION_DOWN supplies the start point.
                    downX = 0;
                    downY = 0;
                    downX = event.getX(); //按下的
                    downY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    upX = 0;
                    upY = 0;
                    upX = event.getX(); //松开的
                    upY = event.getY();
                    // Example: a press at (100, 300) and a release at (350, 320) give dx 250 > 200
                    // and dy 20 < 50, so onSwipeRight fires.
                    if (upX - downX > 200){//向右滑动
                        if (upY-downY<50 && swipeListener != null){
                            swipeListener.onSwipeRight();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view still scrolls and
                // handles its own touches.
                return false;
            }
        });

        // Same swipe test as on the scroll view, applied to the newest-videos grid.
        newList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = 0;
                    downY = 0;
                    downX = event.getX(); //按下的
                    downY = event.getY();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    upX = 0;
                    upY = 0;
                    upX = event.getX(); //松开的
                    upY = event.getY();
                    if (upX - downX > 200){//向右滑动
                        if (upY-downY<50 && swipeListener != null){
                            swipeListener.onSwipeRight();
                        }
                    }
                }
                // Not consuming the event keeps the grid's item clicks and scrolling working.
                return false;
            }
        });
        // Same swipe test again, for the popular-videos grid.
        hotList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = 0;
                    downY = 0;
                    downX = event.getX(); //按下的
                    downY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    upX = 0;
                    upY = 0;
                    upX = event.getX(); //松开的
                    upY = event.getY();
                    if (upX - downX > 200){//向右滑动
                        if (upY-downY<50 && swipeListener != null){
                            swipeListener.onSwipeRight();
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onFragmentRecieveEvent(CommonEvent commonEvent) {
        super.onFragmentRecieveEvent(commonEvent);
        // Hidden on every event, whatever its type, so one reply ends the indicator even while
        // other requests may still be pending.
        hideLoading();
        if (commonEvent.getEventType().equals("GET_NEW_VEDIO")){
            if (commonEvent.getCode()==1){
                // Unchecked cast: getData must hold a List of NewVideo for this event type.
                List<NewVideo> data = (List<NewVideo>) commonEvent.getData();
                if (data != null && data.size()!=0){
                    newView.setVisibility(View.VISIBLE);
                    newList.setVisibility(View.VISIBLE);
                    // Clearing before addAll replaces the previous contents instead of appending,
                    // so a reload from the button shows only the new result.
                    newVideos.clear();
                    newVideos.addAll(data);
                    newAdapter.notifyDataSetChanged();
                }else {
                    // An empty or null result hides the section and empties its list so stale
                    // items are not kept.
                    newView.setVisibility(View.GONE);
                    newList.setVisibility(View.GONE);
                    newVideos.clear();
                    newAdapter.notifyDataSetChanged();
                }
            }else {
                showToast(commonEvent.getMessage());
            }
        }else if (commonEvent.getEventType().equals("GET_HOT_VEDIO")){
            if (commonEvent.getCode()==1){
                // Same handling as the newest section, applied to the popular grid.
                List<NewVideo> data = (List<NewVideo>) commonEvent.getData();
                if (data != null && data.size()!=0){
                    hotView.setVisibility(View.VISIBLE);
                    hotList.setVisibility(View.VISIBLE);
                    hotVideos.clear();
                    hotVideos.addAll(data);
                    hotAdapter.notifyDataSetChanged();
                }else {
                    hotView.setVisibility(View.GONE);
                    hotList.setVisibility(View.GONE);
                    hotVideos.clear();
                    hotAdapter.notifyDataSetChanged();
                }
            }else {
                showToast(commonEvent.getMessage());
            }
        }else if (commonEvent.getEventType().equals("GET_BANNER_VIDEO")){
            if (commonEvent.getCode()==1){
                List<NewVideo> data = (List<NewVideo>) commonEvent.getData();
                // An empty banner result is ignored, leaving any earlier banner pages in place.
                if (data != null && data.size()!=0){
                    initBanner(data);
                }
            }else {
                showToast(commonEvent.getMessage());
            }
        }
    }

    @Override
    public void onVideoClick(NewVideo item) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), RaiseDetailActivity.class);
        intent.putExtra("video_ids",item.getVideoid()+"");
        startActivity(intent);
    }

    @Override
    public void onVideoClick2(NewVideo item) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), RaiseDetailActivity.class);
        intent.putExtra("video_ids",item.getVideoid()+"");
        startActivity(intent);
    }
}
