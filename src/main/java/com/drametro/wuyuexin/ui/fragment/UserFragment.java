/*
 * Shows the user-center tab: the user's name, school, class and a circular avatar above a menu
 * list whose rows open user-center activities. onCreateView inflates and binds the layout once,
 * and init sizes the status bar spacer, deletes the photo directory and builds the menu. Then init
 * either shows the stored profile or, when UserHelper.isLoggedIn is false, shows loading and asks
 * MineApi for the user info. The reply comes back as a CommonEvent tagged "GET_USER_INFO", which
 * stores the UserBean under "user_key" and redraws. onResume redraws when a "photos" flag is set,
 * rebuilding the photo and cache directories.
 */
package com.drametro.wuyuexin.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.UserBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.AppCacheDirs;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.usercenter.BangDingActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.LookRecoderActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.MyCollectionActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.MyMealActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SettingActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.UnBangDingActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.UserMsgActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment {


    @BindView(R.id.user_recycler)
    RecyclerView recyclerview;
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.title_state)
    View titleBar_state;
    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.user_schools)
    TextView userSchool;
    @BindView(R.id.user_grade)
    TextView userGrade;
    @BindView(R.id.user_photo)
    ImageView userPhoto;

    /**
     * Titles and icons match by position: row i shows menuIcons[i], so usercenter_text may hold at
     * most five entries before bindItem throws ArrayIndexOutOfBoundsException.
     */
    private List<String> menuTitles;
    private int[] menuIcons;
    private View rootView;

    private void init() {
        ViewGroup.LayoutParams titlebar= titleBar_state.getLayoutParams();
        titlebar.height= DisplayUtils.getStatusBarHeight(getActivity());
        titleBar_state.setLayoutParams(titlebar);
        // Clears the photo directory on the first inflate of this fragment's view.
        FileUtils.deleteDir(AppCacheDirs.getPhotoDir(getActivity()));
        titleBar.setTitleText(getString(R.string.user_center));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        initMenu();
        // The "GET_USER_INFO" tag passed to loadUserInfo is the event type onFragmentRecieveEvent
        // matches to handle the reply.
        if(UserHelper.isLoggedIn(getActivity())){
            showUserInfo();
        }else{
            showLoading();
            MineApi.loadUserInfo(getActivity(), LoginHelper.getUserId(getActivity()), "GET_USER_INFO");
        }
    }

    /**
     * Loads url as a bitmap, using the place image both while loading and on error, caching on
     * disk. setResource is overridden so the bitmap is shown as a circular drawable rather than as
     * the raw bitmap.
     */
    public static void loadPhoto(final Context context, final String url, final ImageView imageView){

            //特别注意：如果加载图片为gif，则只会显示gif第一帧的图片，不需要另外处理。如果文件没缓存会自动联网拉取
            Glide.with(context).load(url).asBitmap() //强制Glide返回一个Bitmap对象
                    .placeholder(R.mipmap.place)
                    .error(R.mipmap.place)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            //对Bitmap进行圆角处理
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);

                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });


    }

    private void initMenu() {
        menuTitles = new ArrayList<>();
        menuIcons = new int[]{
                R.drawable.icon_means,
                R.drawable.icon_bound,
                R.drawable.icon_not_bound,
                R.drawable.icon_message,
                R.drawable.icon_setup
        };
        // The titles are copied into menuTitles, the list that backs the adapter.
        String[] content = getResources().getStringArray(R.array.usercenter_text);
        for (String i : content) {
            menuTitles.add(i);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);

        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_fragment_item, menuTitles) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindItem(helper, item);
            }

            /**
             * 设置菜单项的标题和图标，点击时按标题跳转到对应界面
             */
            protected void bindItem(BaseViewHolder helper, final String title) {
                helper.setText(R.id.tv_title, title);
                // The position is read when the row is bound and is used only to pick the icon.
                final int position = helper.getAdapterPosition();
                ImageView iv_icon = helper.getView(R.id.iv_icon);
                iv_icon.setImageResource(menuIcons[position]);

                helper.getView(R.id.user_item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Navigation compares the displayed title with these fixed strings, so an
                        // entry in usercenter_text that matches none of them does nothing when
                        // clicked.
                        if ("我的资料".equals(title)) {
                            startActivity(new Intent(getActivity(), UserMsgActivity.class));
                        }  else if ("我的套餐".equals(title)) {
                            startActivity(new Intent(getActivity(), MyMealActivity.class));
                        } else if ("浏览记录".equals(title)) {
                            startActivity(new Intent(getActivity(), LookRecoderActivity.class));
                        } else if ("收藏夹".equals(title)) {
                            startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                        } else if ("绑定准考证号".equals(title)) {//跳转绑定准考证号
                            startActivity(new Intent(getActivity(), BangDingActivity.class));
                        } else if ("解绑准考证号".equals(title)) {//解绑准考证号
                            startActivity(new Intent(getActivity(), UnBangDingActivity.class));
                        } else if ("系统消息".equals(title)) {//跳转系统消息
                            startActivity(new Intent(getActivity(), SysNewsActivity.class));
                        } else if ("设置".equals(title)) {
                            startActivity(new Intent(getActivity(), SettingActivity.class));
                        }
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
    }

    private void showUserInfo() {
        userName.setText(UserHelper.getNickname(getActivity()));
        userSchool.setText(UserHelper.getSchoolName(getActivity()));
        // Wraps the class name in brackets with inner spaces; for example, "Class 3" becomes "(
        // Class 3 )".
        userGrade.setText(String.format("%s%s%s","( ",UserHelper.getClassName(getActivity())," )"));

        // The avatar is loaded only when a URL is stored; otherwise userPhoto keeps the image it
        // already shows.
        if(UserHelper.getAvatar(getActivity())!=null){
            loadPhoto(getActivity(),UserHelper.getAvatar(getActivity()),userPhoto);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // The view is inflated and init runs only once. Later calls detach the cached view from
        // its old parent so it can be added again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_user, null);
            ButterKnife.bind(this, rootView);
            rootView.setBackgroundColor(Color.WHITE);
            init();
        }
        return rootView;
    }

    @Override
    public void onFragmentRecieveEvent(CommonEvent event) {
        super.onFragmentRecieveEvent(event);
        // The loading view is hidden for every event, including types other than "GET_USER_INFO".
        hideLoading();
        if(event.getEventType().equals("GET_USER_INFO")){
            // Code 1 takes the data path, where a null bean leaves the screen unchanged. Any other
            // code stores the "get_users" marker under "get_user_info" and shows the event's
            // message.
            if (event.getCode() == 1) {
                UserBean bean= (UserBean) event.getData();
                if (bean != null) {
                    SharedPrefsUtils.putObject(getActivity(), "user_key", bean);
                    showUserInfo();
                }
            }else{
                SharedPrefsUtils.putObject(getActivity(),"get_user_info","get_users");
                showToast(event.getMessage());
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // The photo and cache directories are rebuilt and the profile redrawn, then the flag is
        // removed so this runs once for each time the flag is set.
        if(SharedPrefsUtils.contains2(getActivity(),"photos")){
            FileUtils.deleteDir(AppCacheDirs.getPhotoDir(getActivity()));
            AppCacheDirs.createPhotoDir(getActivity());
            AppCacheDirs.createCacheDir(getActivity());
            showUserInfo();
            SharedPrefsUtils.remove(getActivity(),"photos");
        }
    }
}
