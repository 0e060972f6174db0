package com.drametro.wuyuexin.ui.activity.interaction;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.utils.StringUtils;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.NoticeApi;
import com.drametro.wuyuexin.net.UploadHttp;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.CardAdapter;
import com.drametro.wuyuexin.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Publishes a notice, homework or question ("type" extra "0", "1" or "2", the tab that opened it)
 * with a title, a content and up to nine pictures picked from the gallery. On success the tab is
 * stored under "release_refresh" so InteractionFragment reloads it.
 */
public class ReleaseCardActivity extends BaseActivity {

    private static final int MAX_IMAGES = 9;
    private static final String[] TYPE_NAMES = {"通知", "作业", "问答"};

    TitleBar titleBar;
    EditText titleText;
    EditText contentText;
    RecyclerView imageRecycler;

    /**
     * Local paths of the picked pictures, in the order the cards show them.
     */
    private List<String> images = new ArrayList<>();
    private CardAdapter cardAdapter;
    private String type;
    private String title;
    private String content;

    /**
     * Same path precedence as the avatar picker: cut, then compressed, then the original.
     */
    private static String getMediaPath(LocalMedia media) {
        if (media.isCut() && !media.isCompressed()) {
            return media.getCutPath();
        } else if (media.isCompressed()) {
            return media.getCompressPath();
        }
        return media.getPath();
    }

    private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (LocalMedia media : resultList) {
                if (images.size() < MAX_IMAGES) {
                    images.add(getMediaPath(media));
                }
            }
            cardAdapter.notifyDataSetChanged();
        }

        @Override
        public void onSelectSuccess(LocalMedia media) {
            if (images.size() < MAX_IMAGES) {
                images.add(getMediaPath(media));
            }
            cardAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        titleBar = (TitleBar) findViewById(R.id.title);
        titleText = (EditText) findViewById(R.id.release_card_title);
        contentText = (EditText) findViewById(R.id.release_card_content);
        imageRecycler = (RecyclerView) findViewById(R.id.release_card_recycler);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText("发布" + TYPE_NAMES[Integer.parseInt(type)]);
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cardAdapter = new CardAdapter(this, images, MAX_IMAGES, ReleaseCardItemClickListener.create(this));
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecycler.setAdapter(cardAdapter);
        findViewById(R.id.release_card_goto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
    }

    /**
     * The add card (the one after the pictures) opens the gallery for as many pictures as are still
     * free; a picture card removes that picture.
     */
    void onItemClick(int position, View view) {
        if (position == images.size()) {
            FunctionOptions functionOptions = new FunctionOptions.Builder()
                    .setType(1) // 图片
                    .setMaxSelectNum(MAX_IMAGES - images.size())
                    .setSelectMode(1) // 多选
                    .setShowCamera(false)
                    .setEnablePreview(true)
                    .setEnableCrop(false)
                    .setCompress(false)
                    .setImageSpanCount(3)
                    .setThemeStyle(Color.parseColor("#37D3CA"))
                    .create();
            PictureConfig.getInstance().init(functionOptions).openPhoto(this, selectCallback);
        } else {
            images.remove(position);
            cardAdapter.notifyDataSetChanged();
        }
    }

    private void release() {
        title = titleText.getText().toString().trim();
        content = contentText.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        showLoading();
        if (images.isEmpty()) {
            NoticeApi.postNotice(this, LoginHelper.getUserId(this), title, content, "", type);
        } else {
            // The pictures go up first; the post follows with their URLs (see UPLOAD_IMG).
            new Thread(ReleaseCardRunnable.create(this)).start();
        }
    }

    /**
     * Runs on a worker thread. Sends every picked picture as a file part of one multipart request;
     * the reply comes back as an "UPLOAD_IMG" event whose data is the comma-joined URLs.
     */
    void uploadAllImages() {
        // Linked, so the parts and the returned URLs keep the order of the cards.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userid", LoginHelper.getUserId(this));
        List<String> paths = new ArrayList<>(images);
        for (int i = 0; i < paths.size(); i++) {
            params.put("img" + i, new File(paths.get(i)));
        }
        UploadHttp.uploadSingle("UPLOAD_IMG", LoginHelper.getInteractionUrl(this) + "api/v1/upload_img.html", params);
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        if (event.getEventType().equals("UPLOAD_IMG")) {
            if (event.getCode() == 1) {
                NoticeApi.postNotice(this, LoginHelper.getUserId(this), title, content, (String) event.getData(), type);
            } else {
                hideLoading();
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("POST_NOTICE")) {
            hideLoading();
            if (event.getCode() == 1) {
                showToast("发布成功");
                // InteractionFragment.onResume reads it as an Integer tab index and refreshes that
                // tab once.
                SharedPrefsUtils.putObject(this, "release_refresh", Integer.parseInt(type));
                finish();
            } else {
                showToast(event.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_card);
    }
}
