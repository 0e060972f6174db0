/*
 * Places RecyclerView items left to right in rows, starting a new row when the next item would
 * pass the content width, and scrolls them vertically within the content height. onMeasure does
 * most of the work: it attaches and measures every item, stores each item's rectangle in itemRects
 * by position, and derives contentHeight and scrollRange. onLayoutChildren then positions the
 * views recorded in attachedViews at those rectangles, shifted up by scrollOffset, so it depends
 * on onMeasure having run for the same item count. scrollVerticallyBy moves the attached children
 * and updates scrollOffset.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

/**
 * 流式布局管理器
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager{

    /**
     * When true, scrollVerticallyBy reports the whole requested dy as consumed, even when the
     * content moved less or not at all.
     */
    private boolean returnFullDelta;
    private final String TAG = getClass().getName();
    private int contentWidth, contentHeight;//内容宽高
    private SparseArray<View> attachedViews = new SparseArray<>();
    private SparseArray<Rect> itemRects = new SparseArray<>();
    /**
     * Current vertical scroll in pixels, kept between 0 and contentHeight - scrollRange by
     * scrollVerticallyBy.
     */
    private int scrollOffset;
    /**
     * Visible height of the content area (measured height minus vertical padding), set at the end
     * of onMeasure.
     */
    private int scrollRange;

    public FlowLayoutManager(Context context,boolean returnFullDelta) {
        this.returnFullDelta = returnFullDelta;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * 直接返回位移值，不移动子控件
     * @param dx
     * @param recycler
     * @param state
     * @return
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return dx;
    }

    /**
     * 按位移值移动子控件，偏移量限制在内容范围内
     * @param dy
     * @param recycler
     * @param state
     * @return
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int travel = 0;
        // Example: with contentHeight 800, scrollRange 500, scrollOffset 250 and dy 100, the
        // target 350 exceeds 300 and is clamped to 300. travel becomes 50, the children move up 50
        // and scrollOffset ends at 300. When the content fits (contentHeight <= scrollRange),
        // travel stays 0.
        if (contentHeight - scrollRange > 0){
            //将新的偏移量限制在 0 到 contentHeight - scrollRange 之间
            if (scrollOffset + dy < 0) {
                travel = 0;
            }else if (scrollOffset + dy > contentHeight - scrollRange){
                travel = contentHeight - scrollRange;
            }else {
                travel = scrollOffset + dy;
            }

            travel =  travel -scrollOffset;
            // The sign is negated because a positive dy scrolls content upward, moving children
            // toward smaller y.
            offsetChildrenVertical(-travel);
            //保存偏移量
            scrollOffset += travel;
        }

        //returnFullDelta 为 true 时返回 dy，否则返回实际滑动距离
        return returnFullDelta ? dy : travel;
    }

    /**
     * 自定义LayoutParams
     * @return
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 适配器更改时调用
     * @param oldAdapter
     * @param newAdapter
     */
    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Drops all child views so that views from the old adapter are not kept; the next measure
        // pass adds them again.
        removeAllViews();
    }

    /**
     * 添加并测量所有子控件，计算每个子控件的位置与内容高度
     * @param recycler
     * @param state
     * @param widthSpec
     * @param heightSpec
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        // The width mode only leads to a log message; the layout uses wSize as its width in every
        // mode.
        int wMode = View.MeasureSpec.getMode(widthSpec);
        int hMode = View.MeasureSpec.getMode(heightSpec);
        int wSize = View.MeasureSpec.getSize(widthSpec);
        int hSize = View.MeasureSpec.getSize(heightSpec);
        switch (wMode) {
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.UNSPECIFIED:
                Log.d(TAG, "WidthMode is unspecified.");
                break;
            case View.MeasureSpec.EXACTLY:
                break;
        }
        //容器回收
        detachAndScrapAttachedViews(recycler);
        // Every measure pass detaches all children and rebuilds the attached set, so afterwards
        // attachedViews holds exactly the positions below getItemCount().
        recycler.clear();
        attachedViews.clear();
        //计算容器内控件宽高
        this.contentHeight = 0;
        this.contentWidth = wSize - getPaddingRight() - getPaddingLeft();

        //填充view布局
        int offsetX = getPaddingLeft();
        int offsetY = getPaddingTop();
        // Every child index below getItemCount() is attached and measured on each pass, not only those on
        // screen.
        for (int i = 0; i < getItemCount(); i++) {
            //获取recycler中缓存的view对象
            View view = recycler.getViewForPosition(i);
            //添加view到容器中
            addView(view);
            //这里显示地测量View，才可以getWidth与getHeight
            measureChildWithMargins(view, 0, 0);
            //将视图对象放入到整体控件结构容器中
            attachedViews.put(i, view);
        }

        int left = offsetX;
        int top = offsetY;
        int lineMaxBottom = offsetY;
        //摆放view
        for (int i = 0; i < getItemCount(); i++) {
            View view = attachedViews.get(i);
            int viewWidth = getDecoratedMeasuredWidth(view);
            int viewHeight = getDecoratedMeasuredHeight(view);
            // Example with contentWidth 300 and item widths 120, 120 and 100: the third item would
            // end at 340 from the left padding, so it moves to a new row. That row's top is the
            // tallest bottom of the row above. An item wider than the content width is placed at
            // the start of its row and extends past the right edge.
            boolean newLine = (offsetX - getPaddingLeft() + viewWidth) > this.contentWidth;
            //超过内容限定宽度
            if (newLine) {
                offsetX = getPaddingLeft();
                offsetY = lineMaxBottom;
            }
            left = offsetX;
            top = offsetY;
            Rect rect = new Rect(left, top, left + viewWidth, top + viewHeight);
            itemRects.put(i, rect);
            offsetX += viewWidth;
            lineMaxBottom = (top + viewHeight) >= lineMaxBottom ? (top + viewHeight) : lineMaxBottom;
        }
        // contentHeight excludes the top padding; computeHeight adds both paddings back to give
        // the wanted measured height.
        this.contentHeight = lineMaxBottom - getPaddingTop();
        int computeHeight = this.contentHeight + getPaddingTop() + getPaddingBottom();
        int computeWidth = wSize;
        switch (hMode) {
            case View.MeasureSpec.AT_MOST:
                // Under AT_MOST the height is capped at hSize. For example, content of 800 with no
                // padding and an hSize of 500 gives a height of 500, so scrollRange is 500 and 300
                // pixels can be scrolled.
                heightSpec = computeHeight > hSize ? hSize : computeHeight;
                break;
            case View.MeasureSpec.EXACTLY:
                heightSpec = hSize;
                break;
            default:
                heightSpec = computeHeight;
                break;
        }

        //设置滑动范围
        scrollRange = heightSpec - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(computeWidth, heightSpec);
    }

    /**
     * 按测量时计算好的位置摆放子控件
     * @param recycler
     * @param state
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Relies on attachedViews and itemRects having been filled by onMeasure for this item
        // count. Scrolling never changes the stored rectangles, only the scrollOffset subtracted
        // here.
        for (int i = 0; i < getItemCount(); i++) {
            View view = attachedViews.get(i);
            Rect rect = itemRects.get(i);
            layoutDecorated(view,
                    rect.left,
                    rect.top - scrollOffset,
                    rect.right,
                    rect.bottom - scrollOffset);

        }
    }
}
