/*
 * Pager adapter over a fixed list of views, one per position. It adds each view to the container
 * when the pager asks for it and removes it when the page is destroyed.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewGroup) view).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so all
        // current pages are destroyed and rebuilt.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View view, int position) {
        //将当前view添加到viewgroup中
        ((ViewGroup) view).addView(views.get(position));

        //返回当前的view
        return views.get(position);
    }
}
