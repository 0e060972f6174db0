/*
 * Builds its children from a TagAdapter and keeps track of one selected position. setAdapter
 * registers this layout as the adapter's change listener, clears the selection and builds the
 * tags. Every later notifyDataChanged rebuilds all tag views and applies the selected state again
 * by position. A tap on a tag goes to onTagTapped, which first offers it to the click listener,
 * then moves the selection and reports it as a set of one element.
 */
package com.drametro.wuyuexin.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose children are the tags of a TagAdapter. A tap on a tag goes to the
 * OnTagClickListener and then selects that tag; one tag at most is selected, and each change of
 * the selection is reported to the OnTagSelectListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        /**
         * @return true when the tap is handled here, which leaves the selection as it is
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnTagSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onSelectListener;
    /**
     * -1 means nothing is selected. Otherwise the value is both an adapter position and a child
     * index, because onChanged adds one child per item in order.
     */
    private int selectedPosition = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        // Clearing the selection before the build means every new tag starts unselected.
        selectedPosition = -1;
        onChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnTagSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    public void onChanged() {
        // All views are dropped and created again, so a selection carries over a data change only
        // by its position.
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // Copied to a final local so that each click listener captures its own tag's position.
            final int position = i;
            tagView.setSelected(position == selectedPosition);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(v, position);
                }
            });
            addView(tagView);
        }
    }

    private void onTagTapped(View view, int position) {
        if (onTagClickListener != null && onTagClickListener.onTagClick(view, position, this)) {
            return;
        }
        // Tapping the tag that is already selected changes nothing and reports nothing, so a tap
        // never clears the selection.
        if (position == selectedPosition) {
            return;
        }
        // The bounds check covers a selection left over from a list that was longer before a
        // rebuild.
        if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
            getChildAt(selectedPosition).setSelected(false);
        }
        selectedPosition = position;
        if (position < getChildCount()) {
            getChildAt(position).setSelected(true);
        }
        if (onSelectListener != null) {
            // A new set is built for each report.
            Set<Integer> selected = new HashSet<>(Collections.singleton(position));
            onSelectListener.onSelected(selected);
        }
    }
}
