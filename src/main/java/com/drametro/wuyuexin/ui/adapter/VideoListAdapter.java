/*
 * Binds NewVideo items into rows with a name, a description and a rounded thumbnail loaded through
 * Glide. A row tap sends the video id as a string to OnVideoClickListener. When a non-empty
 * keyword is set, names containing it get a colored span. setKeyword does not refresh the list, so
 * the new keyword shows only on rows bound after it.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.NewVideo;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.SafeClickListener;
import com.drametro.wuyuexin.widget.GlideRoundTransform;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NewVideo> videos;
    private OnVideoClickListener listener;
    private String keyword;

    /**
     * Colors from the first occurrence of left to the first occurrence of right at or after it,
     * both ends inclusive. For name "Java basics" and keyword "bas", leftIndex is 5 and rightIndex
     * is 7, so the span covers [5, 8), which is "bas". With a one-character keyword, left equals
     * right and a single character is colored. The two characters are searched on their own, so
     * the span starts at the earliest left character even when that lies before the actual match.
     */
    private void highlightKeyword(String string,char left,char right,int color,TextView textView){
        int leftIndex = string.indexOf(left);
        int rightIndex = string.indexOf(right, leftIndex);
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        builder.setSpan(span,leftIndex,rightIndex+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public VideoListAdapter(Context context, List<NewVideo> videos,OnVideoClickListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    /**
     * Only stored here; it is read at the next bind of each row.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        return (videos == null) ?  0 : videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewVideo video = videos.get(position);
        // A null entry returns early, which leaves a recycled holder showing its previous content.
        if (video == null){
            return;
        }
        ((VideoViewHolder) holder).nameView.setText(video.getVideoname());
        ((VideoViewHolder) holder).descView.setText(video.getDescrip());

        // ImageLoadUtil supplies the Glide request, which gets a GlideRoundTransform built with 4
        // and loads into photoView.
        ImageLoadUtil.getInstance().getGlide(context,video.getThumbnail())
                .bitmapTransform(new GlideRoundTransform(context,4))
                .into(((VideoViewHolder) holder).photoView);

        ((VideoViewHolder) holder).rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The numeric id is turned into a string by concatenation.
                listener.showLogoutDialog(""+video.getVideoid());
            }
        });

        if (!StringUtils.isEmpty(keyword)){
            // The name is read back from the view after setText, so the highlight works on the
            // text actually shown.
            String name = ((VideoViewHolder) holder).nameView.getText().toString();
            // Because the name contains the keyword, both end characters exist and the right one
            // occurs at or after the left index, so neither indexOf call returns -1.
            if (name.contains(keyword)){
                highlightKeyword(name,keyword.charAt(0),keyword.charAt(keyword.length()-1),context.getResources().getColor(R.color.text6_color),((VideoViewHolder) holder).nameView);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_video_list_item,parent,false));
    }

    public interface OnVideoClickListener{
        void showLogoutDialog(String videoId);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder{

        View rootView;
        ImageView photoView;
        TextView nameView;
        TextView descView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.subject_list_item_view);
            photoView = itemView.findViewById(R.id.subject_list_item_photo);
            nameView = itemView.findViewById(R.id.subject_list_item_name);
            descView = itemView.findViewById(R.id.subject_list_item_desc);
        }
    }

}
