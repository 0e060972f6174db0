/*
 * Requests item details through SubjectApi.loadWrongDetail when LazyFragment triggers lazyLoad,
 * taking the ids from the host activity's intent. A GET_WRONG_DETAIL event with code 1 then stores
 * the SubjectDetail and reveals the name and pager views. The up and next clicks rerun the request
 * with the previous or next item id from that stored detail, hiding those views until the reply
 * event arrives. A DEL_WRONG event either locks the remove area and writes a shared-preferences
 * flag, or resets the remove controls on failure.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.orhanobut.logger.Logger;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.SubjectDetail;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.SubjectApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;

public class Wrong1Fragment extends LazyFragment {

    @BindView(R.id.viewpager_name)
    TextView nameText;
    @BindView(R.id.viewpager_view)
    View viewPagerView;
    @BindView(R.id.wrong_bottom)
    View bottomView;
    @BindView(R.id.wrong_remove_view)
    View addProject;
    /**
     * This stays null until the first successful detail event, and onClick returns at once while
     * it is null.
     */
    private SubjectDetail subjectDetail;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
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
    @BindView(R.id.wrong_remove)
    TextView remove;
    @BindView(R.id.wrong_remove_icon)
    ImageView removeIcon;
    @BindView(R.id.wrong_up)
    View up;
    @BindView(R.id.wrong_next)
    View next;


    @Override
    protected void lazyLoad() {
        showLoading();
        // The first request takes its item, grade and subject ids from intent extras. Later
        // requests take them from subjectDetail. The fourth argument is an empty string in all
        // three calls.
        SubjectApi.loadWrongDetail(getActivity(), LoginHelper.getUserId(getActivity()), getActivity().getIntent().getStringExtra("item_ids"), "", getActivity().getIntent().getStringExtra("grade_ids"), getActivity().getIntent().getStringExtra("subject_ids"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the parent means the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.layout_wrong_fragment, null);
        ButterKnife.bind(this, view);
        Logger.init();
        // Set only after ButterKnife.bind, so the flag is true only once the bound fields are
        // assigned.
        viewCreated = true;
        return view;
    }


    /**
     * wrong_remove is registered here but has no case below, so its clicks fall through to default
     * and do nothing.
     */
    @OnClick({R.id.wrong_remove, R.id.wrong_up, R.id.wrong_next})
    public void onClick(View v) {
        if (subjectDetail == null) return;
        switch (v.getId()) {
            case R.id.wrong_up:
                // StringUtils.isEmpty treats both null and "" as empty. Either one means there is
                // no previous item, so a toast is shown instead of a request.
                if (!StringUtils.isEmpty(subjectDetail.getPrevious_itemid())) {
                    showLoading();
                    // These views stay hidden until a successful detail event makes them visible
                    // again.
                    nameText.setVisibility(View.GONE);
                    viewPagerView.setVisibility(View.GONE);
                    SubjectApi.loadWrongDetail(getActivity(), LoginHelper.getUserId(getActivity()), subjectDetail.getPrevious_itemid(), "", subjectDetail.getGradeid(), subjectDetail.getSubjectid());
                } else showToast("已经是第一页啦");
                break;
            case R.id.wrong_next:
                if (!StringUtils.isEmpty(subjectDetail.getNext_itemid())) {
                    showLoading();
                    nameText.setVisibility(View.GONE);
                    viewPagerView.setVisibility(View.GONE);
                    SubjectApi.loadWrongDetail(getActivity(), LoginHelper.getUserId(getActivity()), subjectDetail.getNext_itemid(), "", subjectDetail.getGradeid(), subjectDetail.getSubjectid());
                } else showToast("已经是最后一页啦");
                break;
            default:
                break;
        }
    }


    @Override
    public void onFragmentRecieveEvent(CommonEvent event) {
        super.onFragmentRecieveEvent(event);
        // hideLoading runs for every event, including types this fragment does not handle.
        hideLoading();
        if (event.getEventType().equals("GET_WRONG_DETAIL")) {
            if (event.getCode() == 1) {
                // The payload replaces the stored detail. A null payload clears it, which disables
                // onClick until a later success.
                subjectDetail = (SubjectDetail) event.getData();
                if (subjectDetail == null) return;
                nameText.setVisibility(View.VISIBLE);
                viewPagerView.setVisibility(View.VISIBLE);


            } else showToast(event.getMessage());
        }

        if (event.getEventType().equals("DEL_WRONG")) {
            if (event.getCode() == 1) {
                showToast("移除错题成功");
                addProject.setClickable(false);
                // On success the del_wrong key is stored with value refresh_wrong, and addProject
                // is no longer clickable.
                SharedPrefsUtils.putObject(getActivity(), "del_wrong", "refresh_wrong");

            } else {
                showToast(event.getMessage());
                // On failure the icon, text colour and label are reset to their remove state, and
                // addProject becomes clickable again.
                removeIcon.setImageResource(R.mipmap.c15_shanchu);
                remove.setTextColor(getResources().getColor(R.color.text_color));
                remove.setText("移除错题");
                addProject.setClickable(true);
            }
        }
    }
}
