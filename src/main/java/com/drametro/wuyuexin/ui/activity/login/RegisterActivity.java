/*
 * Second registration step: collects a name and a region chosen through a cascading
 * AddressPickerDialog, then submits them with UserApi.registerTwo under the user id that the login
 * screen stored in preferences. Every network result arrives as a CommonEvent in
 * onActivityReciveEvent. The province list creates the dialog, each selection callback requests
 * the next level (city, district, school, grade, class), and each level's result refreshes the
 * dialog. A code-2 registration result shows a popup of bindable accounts. Confirming the
 * ExitDialog sends registerThree with the chosen account's user id, and success on either path
 * opens LoginActivity.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressCityBean;
import com.drametro.wuyuexin.model.AdressDistinctBean;
import com.drametro.wuyuexin.model.AdressGradeBean;
import com.drametro.wuyuexin.model.AdressProBean;
import com.drametro.wuyuexin.model.AdressSchoolBean;
import com.drametro.wuyuexin.model.RegistTwoBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.ActivityStack;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.base.BaseRecyclerAdapter;
import com.drametro.wuyuexin.widget.ExitDialog;
import com.drametro.wuyuexin.widget.OptionsPopupWindow;
import com.drametro.wuyuexin.widget.TitleBar;
import com.drametro.wuyuexin.widget.adressdialog.AddressPickerDialog;

import java.util.List;

/**
 * Class：注册
 * Function：注册
 *
 */
public class RegisterActivity extends BaseActivity implements AddressPickerDialog.CitySelectedListener,
        AddressPickerDialog.AreaSelectedListener, AddressPickerDialog.GradeSelectedListener,
        AddressPickerDialog.ProvinceSelectedListener, AddressPickerDialog.SchoolSelectedListener,
        ExitDialog.ExitListener {
    @BindView(R.id.title)
    TitleBar titleBar;
    //姓名
    @BindView(R.id.register_name)
    EditText name;

    @BindView(R.id.register_adress_code)
    TextView adressCode;
    @BindView(R.id.ll_adress)
    LinearLayout mLlAdress;
    @BindView(R.id.ll_zkzh)
    LinearLayout mLlZkzh;

    //注册
    @BindView(R.id.register)
    View register;

    private OptionsPopupWindow classPopup;
    private AddressPickerDialog addressDialog;
    /**
     * Indexes from the dialog's last result, fed back through selectByIndexes so that reopening
     * shows the previous choice. Null until the first result.
     */
    private int[] addressIds;


    private boolean submitting = false;
    /**
     * Set only from the dialog result. Registration requires it to have exactly six "_"-separated
     * parts.
     */
    private String regionCode;//地区代码
    /**
     * Candidates from a code-2 registration result. The popup's click handler reads this field,
     * not the parameter, when indexing by position.
     */
    private List<RegistTwoBean> bindableAccounts;
    private ExitDialog bindDialog;
    /**
     * Read from the "user_id" preference. Every address and registration request is sent with it.
     */
    private String userId;

    /**
     * 弹出窗口选择绑定账号
     * @param bindableAccounts
     */
    private void showBindablePopup(List<RegistTwoBean> bindableAccounts) {

        classPopup = new OptionsPopupWindow(activity, new BaseRecyclerAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object data, int position) {

                if(RegisterActivity.this.bindableAccounts.size()>position && RegisterActivity.this.bindableAccounts.get(position)!=null) {

                    bindDialog = new ExitDialog(activity, "您确定要绑定吗？",
                            RegisterActivity.this.bindableAccounts.get(position).getUserid(), RegisterActivity.this);
                    bindDialog.show();
                    com.orhanobut.logger.Logger.d(RegisterActivity.this.bindableAccounts.get(position).getZkzh() + "选中下标" + position, new Object[0]);
                    classPopup.dismiss();
                }

            }
        }, bindableAccounts);
        classPopup.setBackgroundAlpha(activity, 0.5f);
        classPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                classPopup.setBackgroundAlpha(activity, 1f);

            }
        });
        classPopup.show();

    }

    /**
     * 绑定账号
     */
    private void bindAccount(String regionCode) {

        String name = this.name.getText().toString();
        //检查输入
        if (StringUtils.isEmpty(name)) {

            showToast("请输入真实中文姓名");

        } else if (regionCode == null || regionCode.equals("")) {
            showToast("请选择地区");
        } else {
            if(!StringUtils.isEmpty(userId)) {
                UserApi.registerTwo(userId, regionCode, name);
            }
        }


    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.register));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Defaults to "" when nothing is stored, so the province request is skipped rather than
        // sent without an id.
        userId = (String) SharedPrefsUtils.get(RegisterActivity.this, "user_id", "");

        if (userId != null && !userId.equals("")

                ) {

            //获取地址
            UserApi.loadAdressPro(userId);
        }

    }

    @Override
    public void onProvinceSelected(int position) {

        if (addressDialog != null) {
            List<AdressProBean> adressPros = addressDialog.getProvinces();
            if (adressPros != null && adressPros.size() > position) {
                UserApi.loadAdressCity(userId, adressPros.get(position).getId());
            }
        }

    }

    @Override
    public void onCitySelected(int position) {

        if (addressDialog != null) {
            List<AdressCityBean> cityBeans = addressDialog.getCities();
            if (cityBeans != null && cityBeans.size() > position) {
                UserApi.loadAdressDistrict(userId, cityBeans.get(position).getId());
            }
        }

    }

    @Override
    public void onAreaSelected(int position) {

        if (addressDialog != null) {
            List<AdressDistinctBean> areaBeans = addressDialog.getDistricts();
            if (areaBeans != null && areaBeans.size() > position) {
                UserApi.loadAdressSchool(userId, areaBeans.get(position).getId());
            }
        }

    }

    /**
     * data is the account user id handed to ExitDialog in showBindablePopup. It is sent together
     * with this user's id, and the result returns as "USER_REGISTER_THREE".
     */
    @Override
    public void onExitConfirmed(String data) {

        //绑定账号
        UserApi.registerThree(data, userId);

    }

    @Override
    public void onSchoolSelected(int position) {

        if (addressDialog != null) {
            List<AdressSchoolBean> schoolBeans = addressDialog.getSchools();
            if (schoolBeans != null && schoolBeans.size() > position) {
                UserApi.loadAdressGrade(userId, schoolBeans.get(position).getId());
            }
        }

    }

    @Override
    public void onGradeSelected(int position) {

        if (addressDialog != null) {
            List<AdressGradeBean> gradeBeans = addressDialog.getGrades();
            if (gradeBeans != null && gradeBeans.size() > position) {
                UserApi.loadAdressClass(userId, gradeBeans.get(position).getId());
            }
        }

    }

    /**
     * 响应网络事件
     *
     * @param commonEvent
     */
    @Override
    public void onActivityReciveEvent(CommonEvent commonEvent) {

        super.onActivityReciveEvent(commonEvent);
        hideLoading();

        if (commonEvent.getEventType().equals("USER_REGISTER_TWO")) {


            if (commonEvent.getCode() == 1) {

                showToast("注册成功");
                ActivityStack.getInstance().finishAll();
                startActivity(new Intent(activity, LoginActivity.class));

            } else if (commonEvent.getCode() == 2) {//弹出窗口选择绑定

                // For code 2 the event data is the list of accounts offered for binding. It is
                // stored in the field because the popup's click handler reads it from there.
                bindableAccounts = (List<RegistTwoBean>) commonEvent.getData();
                showBindablePopup(bindableAccounts);

            } else {
                showToast(commonEvent.getMessage());
            }

        } else if (commonEvent.getEventType().equals("GET_ADRESS_PRO")) {//获取地址省

            if (commonEvent.getCode() == 1) {

                List<AdressProBean> adressProBeans = (List<AdressProBean>) commonEvent.getData();

                // The dialog exists only after provinces arrive. A later "GET_ADRESS_PRO" event
                // replaces it with a new instance and new listeners.
                addressDialog = new AddressPickerDialog(
                        this,
                        R.style.Dialog,
                        adressProBeans
                );

                addressDialog.setResultListener(new AddressPickerDialog.PickResultListener() {
                    @Override
                    public void onResult(String areaCode, String areaName, int... ids) {

                        RegisterActivity.this.addressIds = ids;
                        RegisterActivity.this.regionCode = areaCode;
                        RegisterActivity.this.adressCode.setText(areaName);

                    }
                });

                addressDialog.setProvinceListener(RegisterActivity.this);
                addressDialog.setCityListener(RegisterActivity.this);
                addressDialog.setAreaListener(RegisterActivity.this);
                addressDialog.setSchoolListener(RegisterActivity.this);
                addressDialog.setGradeListener(RegisterActivity.this);

            } else {
                showToast(commonEvent.getMessage());
            }

        } else if (commonEvent.getEventType().equals("GET_ADRESS_CITY")) {//获取地址 市

            if (commonEvent.getCode() == 1) {

                List<AdressCityBean> adressCityBeans = (List<AdressCityBean>) commonEvent.getData();

                // Level results that arrive while no dialog exists are dropped; the same guard
                // applies to the district, school, grade and class branches below.
                if (addressDialog != null) {
                    addressDialog.refreshCities(adressCityBeans);
                }

            } else {
                showToast(commonEvent.getMessage());
            }

        } else if (commonEvent.getEventType().equals("GET_ADRESS_DISTRICT")) {//获取地址 区

            if (commonEvent.getCode() == 1) {

                List<AdressDistinctBean> adressDistinctBeans = (List<AdressDistinctBean>) commonEvent.getData();

                if (addressDialog != null) {
                    addressDialog.refreshDistricts(adressDistinctBeans);
                }

            } else {
                showToast(commonEvent.getMessage());
            }

        } else if (commonEvent.getEventType().equals("GET_ADRESS_SCHOOL")) {//获取地址 学校

            if (commonEvent.getCode() == 1) {

                List<AdressSchoolBean> schoolBeans = (List<AdressSchoolBean>) commonEvent.getData();

                if (addressDialog != null) {
                    addressDialog.refreshSchools(schoolBeans);
                }

            } else {
                showToast(commonEvent.getMessage());
            }

        } else if (commonEvent.getEventType().equals("GET_ADRESS_GRADE")) {//获取地址 年级

            if (commonEvent.getCode() == 1) {

                List<AdressGradeBean> gradeBeans = (List<AdressGradeBean>) commonEvent.getData();

                if (addressDialog != null) {
                    addressDialog.refreshGrades(gradeBeans);
                }

            } else {

                showToast(commonEvent.getMessage());

            }

        } else if (commonEvent.getEventType().equals("GET_ADRESS_CLASS")) {//获取地址 班级

            if (commonEvent.getCode() == 1) {

                List classBeans = (List) commonEvent.getData();

                if (addressDialog != null) {
                    addressDialog.refreshClasses(classBeans);
                }

            } else {

                showToast(commonEvent.getMessage());

            }

        } else if (commonEvent.getEventType().equals("USER_REGISTER_THREE")) {//注册（第三步）- 绑定

            if (commonEvent.getCode() == 1) {

                showToast("绑定成功");
                // Binding success opens login without the ActivityStack.finishAll call made on
                // registration success.
                startActivity(new Intent(activity,LoginActivity.class));

            } else {
                showToast(commonEvent.getMessage());
            }

        }

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.register, R.id.ll_adress})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.register://注册点击
                // A non-empty code must split into exactly six parts: "a_b_c_d_e_f" passes, while
                // "a_b_c" gives 3 and shows the incomplete-region toast. A null or empty code
                // still goes to bindAccount, which reports the missing name or region.
                if(regionCode != null && !regionCode.equals("")) {
                    if(regionCode.split("_").length == 6) {
                        bindAccount(regionCode);
                    }else{
                        showToast("地区选择不完整");
                    }
                } else {
                    bindAccount(regionCode);
                }

                break;
            case R.id.ll_adress:

                // The name must be filled before the picker opens. If provinces have not arrived
                // yet, the tap re-reads the user id and requests them again. The event handler
                // then builds the dialog without showing it, so a second tap is needed to open it.
                if(StringUtils.isEmpty(name.getText().toString())){
                    showToast("请输入真实中文姓名");
                }else {
                    if (addressDialog != null) {
                        // Restores the indexes of the last chosen result before showing;
                        // addressIds is still null if no result has been picked yet.
                        addressDialog.selectByIndexes(addressIds);
                        addressDialog.show();
                    } else {
                        userId = (String) SharedPrefsUtils.get(RegisterActivity.this, "user_id", "");
                        if (userId != null && !userId.equals("")

                                ) {
                            UserApi.loadAdressPro(userId);
                        }

                    }
                }

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }
}
