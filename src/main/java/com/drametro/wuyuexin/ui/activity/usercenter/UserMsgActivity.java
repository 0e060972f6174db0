/*
 * Shows and edits the logged-in user's profile: nickname, phone, avatar and a school placement
 * chain of province, city, district, school, grade and class. Network results arrive as
 * CommonEvent objects in onActivityReciveEvent, which switches on the event type and often sends
 * the next request, so most flows are chains of a request followed by an event. The avatar path
 * runs from PhotoDialog to the picture picker, then a crop written to ConstantKey.IMAGE_PATH, then
 * a Base64 JPEG upload and a profile reload. The placement picker is first filled level by level
 * from the saved placement while isFirstLoad is true, and it opens only once hasAddressData is
 * set.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.FileUtils;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.constant.ConstantKey;
import com.drametro.wuyuexin.model.AdressCityBean;
import com.drametro.wuyuexin.model.AdressClassBean;
import com.drametro.wuyuexin.model.AdressDistinctBean;
import com.drametro.wuyuexin.model.AdressGradeBean;
import com.drametro.wuyuexin.model.AdressInitBean;
import com.drametro.wuyuexin.model.AdressProBean;
import com.drametro.wuyuexin.model.AdressSchoolBean;
import com.drametro.wuyuexin.model.UserBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.AppCacheDirs;
import com.drametro.wuyuexin.tools.ImageCropper;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.CircleImageView;
import com.drametro.wuyuexin.widget.ExitDialog;
import com.drametro.wuyuexin.widget.PhotoDialog;
import com.drametro.wuyuexin.widget.TitleBar;
import com.drametro.wuyuexin.widget.adressdialog.AddressPickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class UserMsgActivity extends BaseActivity implements AddressPickerDialog.CitySelectedListener,
        AddressPickerDialog.AreaSelectedListener, AddressPickerDialog.GradeSelectedListener, AddressPickerDialog.ProvinceSelectedListener,
        AddressPickerDialog.SchoolSelectedListener, ExitDialog.ExitListener, PhotoDialog.PhotoCallback {

    /**
     * These view fields stay package-visible because the binder in this package assigns them and
     * clears them directly.
     */
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.user_photo)
    CircleImageView photo;
    @BindView(R.id.user_name)
    TextView name;
    @BindView(R.id.tv_area)
    TextView school;
    @BindView(R.id.user_phone)
    TextView phone;
    @BindView(R.id.user_phone_view)
    View phoneView;
    @BindView(R.id.ll_area)
    View areaView;
    /**
     * A new dialog is created for each confirm prompt in onResult, and the EDITSTUAREA success
     * branch dismisses the latest one.
     */
    private ExitDialog confirmDialog;   //用户信息更改确认提示框

    private FunctionOptions functionOptions;    //照片选择器配置

    /**
     * Fills the visible fields from UserHelper, with a non-empty schoolName (the joined placement
     * from GET_ADRESS_INIT or a confirmed key) taking priority over the stored school name. The
     * avatar is loaded through Glide into a SimpleTarget, so the image is set only once the
     * drawable is ready, and nothing is loaded when the avatar is null.
     */
    private void showUserInfo() {
        name.setText(UserHelper.getNickname(this));
        if (schoolName != null && !schoolName.equals("")) {
            school.setText(schoolName);
        } else {
            school.setText(UserHelper.getSchoolName(this));
        }
        phone.setText(UserHelper.getTelephone(this));
        if (UserHelper.getAvatar(this) != null) {
            ImageLoadUtil.getInstance().getGlide(UserMsgActivity.this, UserHelper.getAvatar(this))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            photo.setImageDrawable(resource);
                        }
                    });

        }
    }

    /**
     * 初始化照片选择器
     */
    private void initFunctionOptions() {
        // Built once in initView and reused by both onCamera and onChoose. It asks for a single
        // image with the picker's own compression, preview and crop turned off, because cropping
        // happens afterwards through ImageCropper. The size cap of 2097151 is one byte under 2 MiB
        // (2 × 1024 × 1024 = 2097152).
        functionOptions = new FunctionOptions.Builder()
                .setType(1) // 图片or视频
                .setMaxSelectNum(1)// 可选择图片的数量
                .setCompress(false)// 是否压缩 true or false
                .setMaxB(2097151)// 压缩上限,约2M
                .setGrade(3)// 压缩档次，默认三档
                .setEnablePixelCompress(false)//是否启用像素压缩
                .setEnableQualityCompress(false)//是否启动质量压缩
                .setMinSelectNum(0)// 图片最小选择张数 默认0
                .setSelectMode(2)// 选择模式(单选/多选)
                .setShowCamera(false)// 是否显示拍照按钮 true or false
                .setEnablePreview(false)// 是启用预览功能
                .setEnableCrop(false)// 是否裁剪
                .setCircularCut(false)// 裁剪是否启用圆形
                .setImageSpanCount(3)// 每行显示个数
                .setNumComplete(true)// 裁剪动态增加数量
                .setThemeStyle(Color.parseColor("#37D3CA"))// 主题颜色定制
                .setFreeStyleCrop(true)                     //裁剪框是否可以拖拽
                .create();
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 and returns the bytes as Base64 with the
     * DEFAULT flag, which adds line breaks. For example, 300 JPEG bytes give 400 Base64 characters
     * plus breaks. A null bitmap gives an empty string, and an exception while encoding leaves the
     * result null.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        if (bitmap == null) return "";
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            //将bitmap压缩成JPEG编码，质量为100%存储
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            //最后通过Base64将二进制流，转成文本编码
            //得到文本数据，接下来就是将字符串传递给服务器了
            baos.flush();
            baos.close();
            // toByteArray still works after close, because closing a ByteArrayOutputStream has no
            // effect on its buffer.
            result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            // 出错时返回null
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 照片选择结果回调，选中后进入裁剪
     */
    private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        // The list overload does nothing; the picker is set to one image, and in this callback
        // only the single-item overload acts.
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
        }

        @Override
        public void onSelectSuccess(LocalMedia media) {
            String filePath = "";
            // Chooses the file to crop. For example, cut=true with compressed=false gives the cut
            // path, while any case with compressed=true gives the compress path, and the rest use
            // the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                filePath = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                filePath = media.getCompressPath();
            } else {
                // 原图
                filePath = media.getPath();
            }
            // 图片选择结果回调
            com.orhanobut.logger.Logger.d(filePath, new Object[0]);
            // The crop result comes back to onActivityResult under the same code 123. It is
            // written to ConstantKey.IMAGE_PATH, which that branch reads back, so both values must
            // stay in step.
            ImageCropper.startCrop(UserMsgActivity.this, 123,
                    Uri.fromFile(new File(filePath)),
                    Uri.fromFile(new File(ConstantKey.IMAGE_PATH)));
        }
    };

    /**
     * Only the layout is set here; initView, which reads the bound views, is not called from this
     * class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg);
    }

    @RequiresApi
    @Override
    public void initView() {
        // The cache directory is deleted here but not recreated; that happens in the
        // GET_USER_INFO2 branch through createCacheDirs and ensureCacheDirs.
        FileUtils.deleteDir(AppCacheDirs.getCacheDir(this));
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(this.getString(R.string.mine_msg));
        titleBar.setTitleTextColor(this.getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserMsgActivity.this.finish();
            }
        });

        // At this point schoolName is still null, so the stored school name is shown until
        // GET_ADRESS_INIT replaces it with the joined placement.
        showUserInfo();
        initFunctionOptions();

        // userId must be read before loadAdressInit, and every later placement request reuses it.
        userId = (String) SharedPrefsUtils.get(UserMsgActivity.this, "user_id", "");
        // Starts the placement chain. GET_ADRESS_INIT leads to PRO, CITY, DISTRICT, SCHOOL, GRADE
        // and CLASS, and while isFirstLoad is true each one is requested from the previous event's
        // handler.
        UserApi.loadAdressInit(activity, userId);

        // The dialog's level listeners, set below, each request the next level's list, and the
        // answers come back through the refresh branches of onActivityReciveEvent; every event
        // branch checks addressDialog for null before filling it.
        addressDialog = new AddressPickerDialog(this, R.style.Dialog);
        addressDialog.setResultListener(new AddressPickerDialog.PickResultListener() {
            @Override
            public void onResult(String key, String value, int... selectedPositions) {
                // The positions are saved even when nothing changed, so the next opening restores
                // this pick through applySelection or selectByIndexes.
                UserMsgActivity.this.selectedPositions = selectedPositions;
                // A confirm dialog appears only when the picked key differs. The picked key is
                // held until the user confirms; onExitConfirmed then sends it.
                if (!schoolName.equals(key)) {
                    pendingSchoolKey = key;
                    confirmDialog = new ExitDialog(activity, "您确定要修改吗？", "", UserMsgActivity.this);
                    confirmDialog.show();
                }
                // The label shows the picked value at once, before the user confirms and before
                // the server accepts it.
                school.setText(value);
            }
        });
        addressDialog.setProvinceListener(this);
        addressDialog.setCityListener(this);
        addressDialog.setAreaListener(this);
        addressDialog.setSchoolListener(this);
        addressDialog.setGradeListener(this);
        addressDialog.create();
    }

    /**
     * Shared by initView, the listener callbacks and onActivityReciveEvent. schoolName holds
     * either the joined placement text or, after a confirmed edit, the picked key.
     */
    private AddressPickerDialog addressDialog;
    private String userId, schoolName;
    private String pendingSchoolKey;
    private AdressInitBean addressInit;
    private List<AdressProBean> provinceList;//省级地区列表
    private List<AdressCityBean> cityList;//市级地区列表
    private List<AdressDistinctBean> districtList;//区级地区列表
    private List<AdressSchoolBean> schoolList;//学校列表
    private List<AdressGradeBean> gradeList;//年级列表
    private List<AdressClassBean> classList;//班级列表
    /**
     * One index per picker level, filled first from findIndexes when the class list loads and then
     * replaced by each onResult.
     */
    private int[] selectedPositions;

    /**
     * Each level callback follows this pattern: read the dialog's current list for the level, skip
     * an index past its end, and request the next level by the chosen item's id, with the answer
     * arriving as the matching GET_ADRESS event. For example, with three provinces index 3 sends
     * nothing, while index 2 asks for the cities of the third province.
     */
    @Override
    public void onProvinceSelected(int index) {
        if (null != addressDialog) {
            List<AdressProBean> provinces = addressDialog.getProvinces();
            if (null != provinces && provinces.size() > index) {
                UserApi.loadAdressCity(userId, provinces.get(index).getId());
            }
        }
    }

    @Override
    public void onCitySelected(int index) {
        if (null != addressDialog) {
            List<AdressCityBean> cities = addressDialog.getCities();
            if (null != cities && cities.size() > index) {
                UserApi.loadAdressDistrict(userId, cities.get(index).getId());
            }
        }
    }

    @Override
    public void onAreaSelected(int index) {
        if (null != addressDialog) {
            List<AdressDistinctBean> dists = addressDialog.getDistricts();
            if (null != dists && dists.size() > index) {
                UserApi.loadAdressSchool(userId, dists.get(index).getId());
            }
        }
    }

    @Override
    public void onSchoolSelected(int index) {
        if (null != addressDialog) {
            List<AdressSchoolBean> schools = addressDialog.getSchools();
            if (null != schools && schools.size() > index) {
                UserApi.loadAdressGrade(userId, schools.get(index).getId());
            }
        }
    }

    /**
     * Grade is the last level that sends a request, because no class-selection listener is
     * implemented here.
     */
    @Override
    public void onGradeSelected(int index) {
        if (null != addressDialog) {
            List<AdressGradeBean> grades = addressDialog.getGrades();
            if (null != grades && grades.size() > index) {
                UserApi.loadAdressClass(userId, grades.get(index).getId());
            }
        }
    }

    /**
     * Stores the key held by onResult in schoolName and sends it.
     */
    @Override
    public void onExitConfirmed(String exitType) {
        //修改校区信息
        schoolName = pendingSchoolKey;
        // The EDITSTUAREA event answers this call, and on success that branch dismisses
        // confirmDialog.
        UserApi.editStuArea(activity, userId, schoolName);
    }

    /**
     * Stays true until the area row is first clicked after the chain has loaded. While it is true,
     * each list event sets its level and requests the next one from addressInit ids; after that,
     * list events only refresh the dialog.
     */
    boolean isFirstLoad = true;
    /**
     * Set only when GET_ADRESS_CLASS arrives during the first load, and onClick ignores the area
     * row until then.
     */
    boolean hasAddressData = false;

    @Override
    public void onActivityReciveEvent(CommonEvent commonEvent) {
        super.onActivityReciveEvent(commonEvent);
        // hideLoading runs for every event type, before any type is checked.
        hideLoading();
        if (commonEvent.getEventType().equals("UPDATE_USER_PHOTO")) {
            if (commonEvent.getCode() == 1) {
                showToast("头像更改成功");
                // A successful upload is followed by a profile reload tagged GET_USER_INFO2, which
                // the next branch handles.
                MineApi.loadUserInfo(UserMsgActivity.this,
                        LoginHelper.getUserId(UserMsgActivity.this), "GET_USER_INFO2");
            } else {
                showToast(commonEvent.getMessage());
            }
        } else if (commonEvent.getEventType().equals("GET_USER_INFO2")) {
            if (commonEvent.getCode() == 1) {
                UserBean usermodel = (UserBean) commonEvent.getData();
                if (usermodel != null) {
                    // The saved user under user_key is replaced by the fresh one before the cache
                    // directories are rebuilt and showUserInfo redraws the screen.
                    SharedPrefsUtils.remove(UserMsgActivity.this, "user_key");
                    SharedPrefsUtils.putObject(UserMsgActivity.this, "user_key", usermodel);
                    FileUtils.deleteDir(AppCacheDirs.getCacheDir(this));
                    AppCacheDirs.createCacheDirs(this);
                    AppCacheDirs.ensureCacheDirs(UserMsgActivity.this);
                    showUserInfo();
                    SharedPrefsUtils.putObject(UserMsgActivity.this, "photos", usermodel.getAvatar());
                } else {
                    showToast("");
                }
            } else {
                showToast(commonEvent.getMessage());
            }
        } else if (commonEvent.getEventType().equals("GET_ADRESS_INIT")) {
            if (commonEvent.getCode() == 1) {
                addressInit = (AdressInitBean) commonEvent.getData();
                // Joins the six level names with no separator; for example, the names A, B, C, D,
                // E and F give ABCDEF, and by Java string concatenation a null name appears as the
                // text null.
                schoolName = addressInit.getProvincename() + addressInit.getCityname() + addressInit.getDistrictname()
                        + addressInit.getSchoolname() + addressInit.getGradename() + addressInit.getClassname();
                school.setText(schoolName);
                // The province list is requested only after addressInit is stored, because the
                // first-load branches below read their next ids from it.
                UserApi.loadAdressPro(userId);
            } else {
                showToast(commonEvent.getMessage());
            }
        } else if (commonEvent.getEventType().equals("EDITSTUAREA")) {
            if (commonEvent.getCode() == 1) {
                showToast("修改成功");
                confirmDialog.dismiss();
            } else {
                showToast(commonEvent.getMessage());
            }
        } else if (commonEvent.getEventType().equals("GET_ADRESS_PRO")) {
            if (commonEvent.getCode() == 1) {
                provinceList = (List<AdressProBean>) commonEvent.getData();
                if (null != addressDialog) {
                    // On first load, provinces are filled and the saved province's cities are
                    // requested using the id from addressInit, not from the dialog. Later, a new
                    // province list reapplies the saved indexes and opens the dialog.
                    if (isFirstLoad) {
                        addressDialog.updateProvinces(provinceList);
                        UserApi.loadAdressCity(userId, addressInit.getProvinceid());
                    } else {
                        addressDialog.setProvinces(provinceList);
                        addressDialog.selectByIndexes(selectedPositions);
                        addressDialog.show();
                    }
                }
            } else {
                showToast(commonEvent.getMessage());
            }
        } else if (commonEvent.getEventType().equals("GET_ADRESS_CITY")) {
            if (commonEvent.getCode() == 1) {
                cityList = (List<AdressCityBean>) commonEvent.getData();
                if (null != addressDialog) {
                    // The same split holds for city, district, school and grade. During the first
                    // load, each list is set and the saved child is requested, which keeps the
                    // chain going. After it, the list answers a level callback and only refreshes
                    // the dialog.
                    if (isFirstLoad) {
                        addressDialog.setCities(cityList);
                        UserApi.loadAdressDistrict(userId, addressInit.getCityid());
                    } else {
                        addressDialog.refreshCities(cityList);
                    }
                }
            } else {
                showToast(commonEvent.getMessage());
            }
        } else if (commonEvent.getEventType().equals("GET_ADRESS_DISTRICT")) {
            if (commonEvent.getCode() == 1) {
                districtList = (List<AdressDistinctBean>) commonEvent.getData();
                if (addressDialog != null) {
                    if (isFirstLoad) {
                        addressDialog.setDistricts(districtList);
                        UserApi.loadAdressSchool(userId, addressInit.getDistrictid());
                    } else {
                        addressDialog.refreshDistricts(districtList);
                    }
                }
            } else {
                showToast(commonEvent.getMessage());
            }
        } else if (commonEvent.getEventType().equals("GET_ADRESS_SCHOOL")) {
            if (commonEvent.getCode() == 1) {
                schoolList = (List<AdressSchoolBean>) commonEvent.getData();
                if (addressDialog != null) {
                    if (isFirstLoad) {
                        addressDialog.setSchools(schoolList);
                        UserApi.loadAdressGrade(userId, addressInit.getSchoolid());
                    } else {
                        addressDialog.refreshSchools(schoolList);
                    }
                }
            } else {
                showToast(commonEvent.getMessage());
            }
        } else if (commonEvent.getEventType().equals("GET_ADRESS_GRADE")) {
            if (commonEvent.getCode() == 1) {
                gradeList = (List<AdressGradeBean>) commonEvent.getData();
                if (addressDialog != null) {
                    if (isFirstLoad) {
                        addressDialog.setGrades(gradeList);
                        UserApi.loadAdressClass(userId, addressInit.getGradeid());
                    } else {
                        addressDialog.refreshGrades(gradeList);
                    }
                }
            } else {
                showToast(commonEvent.getMessage());
            }
        } else if (commonEvent.getEventType().equals("GET_ADRESS_CLASS")) {
            if (commonEvent.getCode() == 1) {
                classList = (List<AdressClassBean>) commonEvent.getData();
                if (addressDialog != null) {
                    if (isFirstLoad) {
                        // Once classes arrive, the whole chain is loaded, so the saved ids are
                        // turned into one index per level and applied; hasAddressData then lets
                        // the area row open the dialog.
                        addressDialog.setClasses(classList);
                        selectedPositions = addressDialog.findIndexes(addressInit.getProvinceid(),
                                addressInit.getCityid(), addressInit.getDistrictid(),
                                addressInit.getSchoolid(), addressInit.getGradeid(), addressInit.getClassid());
                        addressDialog.selectByIndexes(selectedPositions);
                        hasAddressData = true;
                    } else {
                        addressDialog.refreshClasses(classList);
                    }
                }
            } else {
                showToast(commonEvent.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: request code 6 carries a list of picked media, and
        // 123 is the crop, whose output is the fixed file ConstantKey.IMAGE_PATH.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = null;
            if (requestCode == 6) {
                if (data != null) {
                    // 图片选择
                    selectList = (List<LocalMedia>) data.getSerializableExtra("select_result");
                    // Only the first item is used, and it is sent to the crop using the same path
                    // rules as selectCallback.
                    if (!selectList.isEmpty()) {
                        String filePath = "";
                        if (selectList.get(0).isCut() && !selectList.get(0).isCompressed()) {
                            // 裁剪过
                            filePath = selectList.get(0).getCutPath();
                        } else if (selectList.get(0).isCompressed() || (selectList.get(0).isCut() && selectList.get(0).isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            filePath = selectList.get(0).getCompressPath();
                        } else {
                            // 原图
                            filePath = selectList.get(0).getPath();
                        }
                        // 图片选择结果回调
                        com.orhanobut.logger.Logger.d(filePath, new Object[0]);
                        ImageCropper.startCrop(UserMsgActivity.this, 123,
                                Uri.fromFile(new File(filePath)),
                                Uri.fromFile(new File(ConstantKey.IMAGE_PATH)));
                    }
                }
            } else if (requestCode == 123) {
                // Decodes the crop output from the fixed path and closes the stream in finally
                // before the upload starts. An IOException, such as a missing file, skips both
                // showLoading and the upload, and a null bitmap would be sent as an empty string.
                try {
                    InputStream in = getContentResolver()
                            .openInputStream(
                                    Uri.fromFile(new File(ConstantKey.IMAGE_PATH)));
                    Bitmap bm;
                    try {
                        bm = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    // This showLoading is paired with the hideLoading at the top of
                    // onActivityReciveEvent, which the UPDATE_USER_PHOTO event reaches.
                    showLoading();
                    MineApi.uploadAvatar(UserMsgActivity.this,
                            LoginHelper.getUserId(UserMsgActivity.this),
                            bitmapToBase64(bm), "UPDATE_USER_PHOTO");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private PhotoDialog photoDialog;

    @OnClick({R.id.user_phone_view, R.id.ll_area, R.id.update_photo})
    public void onClick(View v) {
        // The area row does nothing until hasAddressData is set. The first click passes
        // isFirstLoad as true to applySelection and then clears it, so later list events take the
        // refresh branches.
        switch (v.getId()) {
            case R.id.user_phone_view:
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
            case R.id.ll_area:
                if (hasAddressData) {
                    if (addressDialog != null) {
                        addressDialog.applySelection(isFirstLoad, selectedPositions);
                        addressDialog.show();
                    }
                    isFirstLoad = false;
                }
                break;
            case R.id.update_photo:
                // A new PhotoDialog is made on each click and kept in the field so that onCamera
                // and onChoose can dismiss it.
                photoDialog = new PhotoDialog(this, this);
                photoDialog.show();
                break;
        }
    }

    @Override
    public void onCamera() {
        photoDialog.dismiss();
        // Both choices dismiss the dialog first and then start the picker with the shared
        // functionOptions; only onChoose passes selectCallback.
        PictureConfig.getInstance().init(functionOptions).startOpenCamera(this);
    }

    @Override
    public void onChoose() {
        photoDialog.dismiss();
        // The picked image comes back through selectCallback, which starts the crop under request
        // code 123.
        PictureConfig.getInstance().init(functionOptions).openPhoto(this, selectCallback);
    }
}
