// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.ConvenientBanner), not served by any registry: only the members this app calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a ViewPager with one page per data item, each page made by a Holder from the
 * creator. Optional page dots over its bottom edge, optional automatic turning (to the next
 * page, after the last back to the first), and a listener told which page was tapped.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> pointViews = new ArrayList<>();
    private int[] pageIndicatorId;
    private List<T> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    private final Handler turningHandler = new Handler(Looper.getMainLooper());
    private boolean turning;
    private long autoTurningTime;
    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (turning && adapter != null && adapter.getCount() > 0) {
                // This is a plain ViewPager, and after the last page the turn jumps straight back
                // to the first, so a user swipe cannot go past either end. ConvenientBanner's own
                // looping pager, with looping on by default, lets the user swipe round endlessly.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
                turningHandler.postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** Shows one page per item; the page views come from the holders that the creator makes. */
    public ConvenientBanner setPages(final CBViewHolderCreator holderCreator, List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        indicatorLayout.removeAllViews();
        pointViews.clear();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.datas.size();
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder<T> holder = (Holder<T>) holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, ConvenientBanner.this.datas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        return this;
    }

    /** One dot per page: the current page shows page_indicatorId[1], the others page_indicatorId[0]. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        this.pageIndicatorId = page_indicatorId;
        indicatorLayout.removeAllViews();
        pointViews.clear();
        int margin = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(margin, 0, margin, 0);
            pointViews.add(point);
            indicatorLayout.addView(point);
        }
        updateIndicator(viewPager.getCurrentItem());
        return this;
    }

    private void updateIndicator(int current) {
        if (pageIndicatorId == null) {
            return;
        }
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setImageResource(i == current ? pageIndicatorId[1] : pageIndicatorId[0]);
        }
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        if (align == PageIndicatorAlign.CENTER_HORIZONTAL) {
            lp.addRule(CENTER_HORIZONTAL);
        }
        indicatorLayout.setLayoutParams(lp);
        return this;
    }

    /** Turns to the next page every autoTurningTime milliseconds. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        // Touches never pause turning in this stub. ConvenientBanner stops turning when a touch
        // goes down and starts it again when the touch is released.
        turningHandler.removeCallbacks(turningTask);
        this.autoTurningTime = autoTurningTime;
        turning = true;
        turningHandler.postDelayed(turningTask, autoTurningTime);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            turningHandler.removeCallbacks(turningTask);
            turningHandler.postDelayed(turningTask, autoTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops turning while off screen; it resumes when the banner is attached again.
        turningHandler.removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }
}
