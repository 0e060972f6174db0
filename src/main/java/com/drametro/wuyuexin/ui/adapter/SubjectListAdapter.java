/*
 * Lists SubjectList entries in a RecyclerView. Each row shows a composed title, a description, a
 * time and the first of the entry's images. It can also colour part of the title to mark a search
 * keyword. The keyword is a field set by setKeyword and read on each bind after the title text is
 * written, so the highlight is layered onto the fresh title. Taps pass the entry's eid, gradeid
 * and subjectid to OnSubjectClickListener.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.SubjectList;
import com.drametro.wuyuexin.widget.GlideRoundTransform;

import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SubjectList> subjects;
    private Context context;
    private OnSubjectClickListener listener;

    /**
     * 科目列表适配器
     *
     * @param context  上下文对象
     * @param subjects 科目列表
     * @param listener 点击回调
     */
    public SubjectListAdapter(Context context, List<SubjectList> subjects, OnSubjectClickListener
            listener) {
        this.context = context;
        this.subjects = subjects;
        this.listener = listener;
    }

    /**
     * A null or empty keyword means no highlight. Changing it does not redraw rows by itself, so
     * rows already on screen keep their old look until the host notifies the adapter.
     */
    private String keyword;

    /**
     * Colours from the first startChar to the next endChar after it, inclusive, in the text passed
     * as keyword. Example: in "abcde" with 'b' and 'd', indexes 1 to 4 cover "bcd". colorId is a
     * resolved color value, not a resource id.
     */
    private void highlightKeyword(String keyword, char startChar, char
            endChar, int colorId, TextView textView) {
        int startIndex = keyword.indexOf(startChar);
        // Precondition: startChar must occur in the text and endChar must occur at or after it.
        // The bind path guarantees this by checking contains(keyword) first.
        int endIndex = keyword.indexOf(endChar, startIndex) + 1;
        SpannableStringBuilder spannable = new SpannableStringBuilder(keyword);
        spannable.setSpan(new ForegroundColorSpan(colorId), startIndex,
                endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SubjectList subject = subjects.get(position);
        // Title example: gradename "G3", subjectname "Math" and knowledgename "Fractions" give
        // "G3Math - Fractions". With an empty knowledgename, the " - " suffix is dropped, giving
        // "G3Math".
        if (subject != null) {
            ((SubjectListViewHolder) holder).nameText.setText(String.format
                    ("%s%s%s", subject.getGradename(), subject.getSubjectname(), StringUtils
                            .isEmpty(subject.getKnowledgename()) ? "" : " - " + subject
                            .getKnowledgename()));
            ((SubjectListViewHolder) holder).descText.setText(subject.getDesc());
            //获取图片的链接，并且取链接中的第一个图片
            String[] photos = subject.getImg().split(";");
            // Only the first ';'-separated entry is loaded, so "a.jpg;b.jpg" loads "a.jpg", and a
            // value without ';' is used whole. CenterCrop runs before GlideRoundTransform, so the
            // corners are rounded on the cropped image. DiskCacheStrategy.ALL caches both the
            // source and the transformed result, and the place image shows until loading finishes.
            Glide.with(context).load(photos[0]).transform(new CenterCrop(context),
                    new GlideRoundTransform(context, 10))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.place)
                    .into(((SubjectListViewHolder) holder).photo);
            ((SubjectListViewHolder) holder).dateText.setText(subject.getTime());
            ((SubjectListViewHolder) holder).container.setOnClickListener(new
                    View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onSubjectClick(subject.getEid(), subject.getGradeid(),
                                    subject.getSubjectid());
                        }
                    });
            // nameText was just set to plain text above, so a reused row does not keep the
            // previous row's spans when no highlight applies.
            if (!StringUtils.isEmpty(keyword)) {
                String name = ((SubjectListViewHolder) holder).nameText.getText().toString();
                // For example, with keyword "ab" and title "xaab", the span runs from index 1 (the
                // first 'a') to index 4 (just past the 'b'), colouring "aab".
                if (name.contains(keyword)) {
                    // The highlight spans from the first occurrence of the keyword's first
                    // character to the next occurrence of its last character. It can cover a
                    // wider range than the matched keyword itself.
                    highlightKeyword(name, keyword.charAt(0), keyword.charAt(keyword.length() - 1),
                            context.getResources().getColor(R.color.text6_color),
                            ((SubjectListViewHolder) holder).nameText);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectListViewHolder(LayoutInflater.from(context).inflate(R.layout
                .layout_subject_list_item, parent, false));
    }

    public interface OnSubjectClickListener {
        void onSubjectClick(String eid, String gradeid, String subjectId);
    }

    /**
     * Caches the five row views of layout_subject_list_item.
     */
    class SubjectListViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView photo;
        TextView nameText;
        TextView descText;
        TextView dateText;

        public SubjectListViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.subject_list_item_view);
            photo = (ImageView) itemView.findViewById(R.id.subject_list_item_photo);
            nameText = (TextView) itemView.findViewById(R.id.subject_list_item_name);
            descText = (TextView) itemView.findViewById(R.id.subject_list_item_desc);
            dateText = (TextView) itemView.findViewById(R.id.subject_list_item_date);
        }
    }
}
