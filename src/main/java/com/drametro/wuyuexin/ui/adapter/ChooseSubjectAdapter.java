/*
 * Fills a grid with square subject tiles, three per row. Each tile's background image is picked by
 * matching the subject name against a fixed set of names, with one fallback image. Views are
 * reused through a tag-held holder, and size and padding are recomputed on every bind.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.SubjectBean;
import com.drametro.wuyuexin.tools.DensityUtil;

import java.util.List;

public class ChooseSubjectAdapter extends BaseAdapter {

    private Context mContext;
    private List<SubjectBean.SubjectsBean> list;

    public ChooseSubjectAdapter(Context context, List<SubjectBean.SubjectsBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder v_holder;
        // A null view means a new row must be inflated; otherwise the holder stored in the tag is
        // reused and findViewById is skipped.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.subject_choose_item, null);
            v_holder = new ViewHolder();
            v_holder.name = (TextView) view.findViewById(R.id.subject_text);
            view.setTag(v_holder);
        } else {
            v_holder = (ViewHolder) view.getTag();
        }
        final SubjectBean.SubjectsBean s = list.get(i);
        ViewGroup.LayoutParams params2 = v_holder.name.getLayoutParams();
        int screenSize = DensityUtil.getScreenSize(mContext).x;
        // Width minus 50dp, split into three. If the screen is 1080 px and dip2px gives 150, each
        // tile is (1080 - 150) / 3 = 310 px, and the height is set equal to keep it square.
        int itemWidth = (screenSize - DensityUtil.dip2px(mContext, 50)) / 3;
        params2.width = itemWidth;
        params2.height = itemWidth;
        v_holder.name.setLayoutParams(params2);
        // Top padding of half the tile pushes the text into the lower half, leaving the upper half
        // to the background image.
        v_holder.name.setPadding(0, itemWidth / 2, 0, 0);
        // Names are compared exactly, with the literal on the left. Any name not listed, null
        // included, falls through to c12_btn10, so every bind sets some background.
        if ("语文".equals(s.getSubjectname())) {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn1);
        }else if ("数学".equals(s.getSubjectname())) {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn2);
        }else if ("英语".equals(s.getSubjectname())) {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn3);
        }else if ("物理".equals(s.getSubjectname())) {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn4);
        }else if ("化学".equals(s.getSubjectname())) {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn5);
        }else if ("生物".equals(s.getSubjectname())) {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn6);
        }else if ("历史".equals(s.getSubjectname())) {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn7);
        }else if ("地理".equals(s.getSubjectname())) {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn8);
        }else if ("政治".equals(s.getSubjectname())) {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn9);
        } else {
            v_holder.name.setBackgroundResource(R.mipmap.c12_btn10);
        }
        v_holder.name.setText(s.getSubjectname());
        return view;
    }

    private class ViewHolder {
        public TextView name;
    }
}
