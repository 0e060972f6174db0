/*
 * Home screen fragment that shows a banner carousel and four entry items leading to other screens.
 * The first time its view is created, it sizes the banner to the screen, shows the loading dialog
 * and requests banner data for the current user. The next CommonEvent hides the dialog, and a
 * successful GET_MAIN_BANNER event fills the carousel. The inflated root view is kept across view
 * recreations, so binding and the banner request happen once per fragment instance.
 */
package com.drametro.wuyuexin.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.BannerBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.HomeApi;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.main.AllAnalyseActivity;
import com.drametro.wuyuexin.ui.activity.main.CommWebActivity;
import com.drametro.wuyuexin.ui.activity.main.ScoreActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseActivity;
import com.drametro.wuyuexin.ui.activity.wrong.ChooseSubjectActivty;

import java.util.List;

public class HomeFragment extends BaseFragment {

    private View rootView;
    @BindView(R.id.convenientBanner) ConvenientBanner banner;

    /**
     * The width is the screen width, and the height keeps a 750:420 ratio. The multiplication
     * comes first so that integer division does not give zero: a width of 1080 px gives
     * 1080*420/750 = 604 px.
     */
    private void initView(){
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = DisplayUtils.getScreenSize(getActivity()).x;
        params.height = params.width * 420/750;
        banner.setLayoutParams(params);
        showLoading();
        HomeApi.loadMainBanner(getActivity(), LoginHelper.getUserId(getActivity()));
    }
    /**
     * With more than one ad, the carousel gets page dots and turns every 2000 ms; with one ad or
     * none, it only shows the pages. In both cases a tap on an ad whose action is "#" does
     * nothing, and any other action is opened as a URL in CommWebActivity.
     */
    private void setBannerData(final List<BannerBean.AdsBean> ads){
        if(ads.size() > 1){
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolder();
                }
            }, ads).setPageIndicator(new int[]{R.mipmap.c1_dian1, R.mipmap.c1_dian})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(2000)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if(!ads.get(position).getAction().equals("#")){
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),CommWebActivity.class);
                                intent.putExtra("url",ads.get(position).getAction());
                                startActivity(intent);
                            }
                        }
                    });
        }else {
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolder();
                }
            }, ads).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if(!ads.get(position).getAction().equals("#")){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(),CommWebActivity.class);
                        intent.putExtra("url",ads.get(position).getAction());
                        startActivity(intent);
                    }
                }
            });
        }
    }
    /**
     * Each of the first three items logs an analytics event before opening its screen; the fourth
     * opens RaiseActivity without logging.
     */
    @OnClick({R.id.home_item1,R.id.home_item2,R.id.home_item3,R.id.home_item4})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.home_item1:
                MobclickAgent.onEvent(getActivity(),"click_score");
                startActivity(new Intent(getActivity(),ScoreActivity.class));
                break;
            case R.id.home_item2:
                MobclickAgent.onEvent(getActivity(),"click_analyse");
                startActivity(new Intent(getActivity(),AllAnalyseActivity.class));
                break;
            case R.id.home_item3:
                MobclickAgent.onEvent(getActivity(),"click_wrong");
                startActivity(new Intent(getActivity(),ChooseSubjectActivty.class));
                break;
            case R.id.home_item4:
                startActivity(new Intent(getActivity(),RaiseActivity.class));
                break;
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing rootView keeps the banner and its data, but the view must first leave its old
        // parent, because adding a view that already has a parent throws.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Binding and initialisation happen only on first creation, so initView and its
            // network request run once.
            rootView = inflater.inflate(R.layout.fragment_home,null);
            ButterKnife.bind(this, rootView);
            rootView.setBackgroundColor(Color.WHITE);
            initView();
        }
        return rootView;
    }

    @Override
    public void onFragmentRecieveEvent(CommonEvent event) {
        super.onFragmentRecieveEvent(event);
        // Every event hides the loading dialog, not only the banner reply.
        hideLoading();
        switch (event.getEventType()){
            case "GET_MAIN_BANNER":
                // Code 1 counts as success. A null bean leaves the banner unchanged.
                if(event.getCode() == 1){
                    BannerBean bannerBean = (BannerBean) event.getData();
                    if(bannerBean != null)
                        setBannerData(bannerBean.getAds());
                }else {
                    // On failure, a marker is stored under "get_banner" and the server message is
                    // shown.
                    SharedPrefsUtils.putObject(getActivity(),"get_banner","get_banners");
                    showToast(event.getMessage());
                }
                break;
        }
    }
}
