/*
 * Pager adapter over a list of ImageView pages. Each position is mapped into the list by modulo,
 * and its view is moved into the pager container when the pager asks for it.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> images;

    public ImagePagerAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        // Uses the same modulo mapping as instantiateItem, so the removed view is the one that was
        // added for this position.
        container.removeView(images.get(position%images.size()));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        if (images != null && images.size()>0){
            return images.size();
        }else{
            return 0;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (images != null && images.size() != 0){
            View temp = images.get(position % images.size());
            // A view still attached to another parent is removed from it first, because adding a
            // view that already has a parent throws IllegalStateException.
            if (temp.getParent() == null) {
                container.addView(temp);
            }else{
                ((ViewGroup)temp.getParent()).removeView(temp);
                container.addView(temp);
            }
            return images.get(position % images.size());
        }else{
            return null;
        }

    }

}
