/*
 * Reuses the user-center layout as a two-column grid of four fixed question labels, hiding that
 * layout's title bar and bottom view. The views are bound in onCreateView before initView
 * configures them, and the list handed to the adapter is filled before the adapter is created.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.drametro.wuyuexin.ui.fragment.BaseFragment;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RaiseMoreFragment extends BaseFragment {

    private List<String> titles;
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.user_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_view)
    View delView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // activity_usercenter must contain the title, user_recycler and bottom_view ids, since
        // binding fails when any of them is absent.
        View view = inflater.inflate(R.layout.activity_usercenter,null);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        titleBar.setVisibility(View.GONE);
        delView.setVisibility(View.GONE);
        titles = new ArrayList<>();
        titles.add("问题1");
        titles.add("问题222");
        titles.add("问题33333");
        titles.add("问题444444");

        // Span count 2 places the four labels in two rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Each row inflates fragment_raise_vedio_item and shows its string in home_item_name.
        BaseQuickAdapter<String,BaseViewHolder> userCenterApterAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.fragment_raise_vedio_item,titles) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // convert is the library's per-row callback; it delegates to bindItem, which only
                // sets the label text.
                bindItem(helper, item);
            }
            protected void bindItem(BaseViewHolder helper, String item) {
                helper.setText(R.id.home_item_name,item);
            }
        };
        recyclerView.setAdapter(userCenterApterAdapter);
    }
}
