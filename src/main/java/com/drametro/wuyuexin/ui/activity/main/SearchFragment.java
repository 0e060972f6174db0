/*
 * Shows the projects matching a search keyword and, when one is tapped, records it in shared
 * preferences and opens ScoreActivity. The keyword arrives in the "keys_word" argument.
 * onCreateView binds the list and starts the request. The reply comes back later through
 * onFragmentRecieveEvent under the tag "GET_PROJECTS2", which also calls hideLoading.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.ProjectBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.ScoreApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.fragment.BaseFragment;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.fragment_list)
    RecyclerView recyclerView;
    private String keyword;

    /**
     * 加载考试列表
     */
    private void loadProjects() {
        // A missing argument falls back to an empty keyword. The tag passed last is what
        // onFragmentRecieveEvent matches the reply against.
        keyword = getArguments().getString("keys_word", "");
        showLoading();
        ScoreApi.loadProjects(getActivity(), LoginHelper.getUserId(getActivity()), "", keyword, "GET_PROJECTS2");
    }

    private void showProjects(final ProjectBean data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is set for each reply, so a later reply replaces the list rather than
        // adding to it.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter(R.layout.layout_search_more_item, data.getProjects()) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindItem(helper, (ProjectBean.ProjectsBean) item);
            }

            protected void bindItem(BaseViewHolder holder, final ProjectBean.ProjectsBean bean) {
                if (holder.getAdapterPosition() == data.getProjects().size() - 1) {
                    holder.getView(R.id.search_item_history_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.search_item_history_line).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.search_item_history_name, bean.getProjectname());
                holder.getView(R.id.search_item_history_views).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen project reaches ScoreActivity only through these two stored
                        // values, with the id written as a string. The intent carries no extras.
                        SharedPrefsUtils.putObject(getActivity(), "search_project_name", bean.getProjectname());
                        SharedPrefsUtils.putObject(getActivity(), "search_project_id", bean.getProjectid() + "");
                        startActivity(new Intent(getActivity(), ScoreActivity.class));
                    }
                });
            }
        };
        //绑定适配器
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without a parent and attached by the fragment manager once
        // returned. Binding must come before loadProjects because the reply fills recyclerView.
        View root = inflater.inflate(R.layout.fragment_search, null);
        ButterKnife.bind(this, root);
        loadProjects();
        return root;
    }

    @Override
    public void onFragmentRecieveEvent(CommonEvent event) {
        super.onFragmentRecieveEvent(event);
        // hideLoading runs for every event, before the type check.
        hideLoading();
        if (event.getEventType().equals("GET_PROJECTS2")) {
            // Code 1 is the success branch, and any other code shows the event's message. An empty
            // project list still goes to showProjects after the toast, replacing earlier rows with
            // none. A null payload leaves the list as it was.
            if (event.getCode() == 1) {
                ProjectBean data = (ProjectBean) event.getData();
                if (data != null) {
                    if (data.getProjects() == null || data.getProjects().size() == 0) {
                        showToast("暂无数据！");
                    }
                    showProjects(data);
                }
            } else {
                showToast(event.getMessage());
            }
        }
    }
}
