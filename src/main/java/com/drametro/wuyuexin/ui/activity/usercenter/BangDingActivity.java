/*
 * Binds an exam number to the signed-in user together with a school area picked from six levels:
 * province, city, district, school, grade and class. initView asks for the user's saved area, and
 * its reply starts a chain of CommonEvent replies where each level's list arrives and requests the
 * next, ending with the saved selection marked in the AddressPickerDialog. The firstLoad flag
 * switches these replies from prefilling to refreshing once the picker is first opened, and the
 * dialog's callbacks request lower levels as choices change. The submit button checks the inputs
 * and sends the binding; a successful reply is logged through MobclickAgent.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressCityBean;
import com.drametro.wuyuexin.model.AdressClassBean;
import com.drametro.wuyuexin.model.AdressDistinctBean;
import com.drametro.wuyuexin.model.AdressGradeBean;
import com.drametro.wuyuexin.model.AdressInitBean;
import com.drametro.wuyuexin.model.AdressProBean;
import com.drametro.wuyuexin.model.AdressSchoolBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;
import com.drametro.wuyuexin.widget.adressdialog.AddressPickerDialog;

import java.util.HashMap;
import java.util.List;

public class BangDingActivity extends BaseActivity implements AddressPickerDialog.CitySelectedListener, AddressPickerDialog.AreaSelectedListener, AddressPickerDialog.GradeSelectedListener, AddressPickerDialog.ProvinceSelectedListener, AddressPickerDialog.SchoolSelectedListener {

    /**
     * Read from shared preferences under "user_id" with an empty default, and read again at submit
     * time.
     */
    private String userId;
    /**
     * Area sent with the binding: first the underscore-joined ids of the saved area, later
     * whatever string the picker reports as its first result.
     */
    private String areaCode;
    /**
     * Trimmed text of edtZkzh taken at submit time and reused when the success reply is logged.
     */
    private String examNumber;
    @BindView(R.id.edt_zkzh)
    EditText edtZkzh;
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.bangding)
    Button mBt;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ck)
    CheckBox mCheckBox;
    @BindView(R.id.ll_area)
    LinearLayout mLlArea;
    /**
     * Saved area from the init reply; the first-load chain reads its ids to request each next
     * level for that saved selection.
     */
    private AdressInitBean areaInit;

    private AddressPickerDialog addressDialog;
    private List<AdressProBean> provinceList;
    private List<AdressCityBean> cityList;
    private List<AdressDistinctBean> districtList;
    private List<AdressSchoolBean> schoolList;
    private List<AdressGradeBean> gradeList;
    private List<AdressClassBean> classList;
    /**
     * Picker indexes of the current selection, one per level: found from areaInit at the end of
     * the first load, later replaced by the dialog's result.
     */
    private int[] selectedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangding);
    }

    /**
     * The init request goes out before the dialog is built; handlers that use the dialog check it
     * for null and skip their dialog work when it is absent.
     */
    @RequiresApi
    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.bangding));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        userId = (String) SharedPrefsUtils.get(this, "user_id", "");
        UserApi.loadAdressInit(activity, userId);

        addressDialog = new AddressPickerDialog(this, R.style.Dialog);
        addressDialog.setResultListener(new AddressPickerDialog.PickResultListener() {
            @Override
            public void onResult(String province, String fullAddress, int... selectedIds) {
                BangDingActivity.this.selectedIds = selectedIds;
                BangDingActivity.this.areaCode = province;
                tvArea.setText(fullAddress);
            }
        });
        addressDialog.setProvinceListener(this);
        addressDialog.setCityListener(this);
        addressDialog.setAreaListener(this);
        addressDialog.setSchoolListener(this);
        addressDialog.setGradeListener(this);
        addressDialog.create();

        tvName.setText(UserHelper.getNickname(this));
    }

    /**
     * Loads the cities of the chosen province, whose reply goes to the GET_ADRESS_CITY branch; a
     * position past the end of the dialog's list, for example 3 on a three-item list, is ignored.
     */
    @Override
    public void onProvinceSelected(int position) {
        if (addressDialog != null) {
            List<AdressProBean> list = addressDialog.getProvinces();
            if (list != null && list.size() > position) {
                UserApi.loadAdressCity(userId, list.get(position).getId());
            }
        }
    }

    /**
     * Same step one level down: a chosen city requests its districts.
     */
    @Override
    public void onCitySelected(int position) {
        if (addressDialog != null) {
            List<AdressCityBean> list = addressDialog.getCities();
            if (list != null && list.size() > position) {
                UserApi.loadAdressDistrict(userId, list.get(position).getId());
            }
        }
    }

    @Override
    public void onAreaSelected(int position) {
        if (addressDialog != null) {
            List<AdressDistinctBean> list = addressDialog.getDistricts();
            if (list != null && list.size() > position) {
                UserApi.loadAdressSchool(userId, list.get(position).getId());
            }
        }
    }

    @Override
    public void onSchoolSelected(int position) {
        if (addressDialog != null) {
            List<AdressSchoolBean> list = addressDialog.getSchools();
            if (list != null && list.size() > position) {
                UserApi.loadAdressGrade(userId, list.get(position).getId());
            }
        }
    }

    @Override
    public void onGradeSelected(int position) {
        if (addressDialog != null) {
            List<AdressGradeBean> list = addressDialog.getGrades();
            if (list != null && list.size() > position) {
                UserApi.loadAdressClass(userId, list.get(position).getId());
            }
        }
    }

    /**
     * True until the area row is first clicked; while true, list replies prefill the dialog and
     * chain to the next level instead of refreshing it.
     */
    boolean firstLoad = true;
    /**
     * Set once the class reply ends the first-load chain; until then clicks on the area row are
     * ignored.
     */
    boolean areaLoaded = false;

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Runs for every event before its type is checked; each branch treats code 1 as success
        // and otherwise toasts the event's message.
        hideLoading();
        if (event.getEventType().equals("GET_ADRESS_INIT")) {
            if (event.getCode() == 1) {
                areaInit = (AdressInitBean) event.getData();
                if (areaInit != null) {
                    // Joins the six saved ids with underscores, for example ids 1, 2, 3, 4, 5, 6
                    // give "1_2_3_4_5_6"; the names shown beside it are concatenated with no
                    // separator.
                    areaCode = areaInit.getProvinceid()
                            + "_" + areaInit.getCityid()
                            + "_" + areaInit.getDistrictid()
                            + "_" + areaInit.getSchoolid()
                            + "_" + areaInit.getGradeid()
                            + "_" + areaInit.getClassid();
                    tvArea.setText(
                            areaInit.getProvincename() +
                                    areaInit.getCityname() +
                                    areaInit.getDistrictname() +
                                    areaInit.getSchoolname() +
                                    areaInit.getGradename() +
                                    areaInit.getClassname());
                    // Starts the first-load chain; a null init body stops before this, leaving
                    // areaLoaded false so the area row stays closed.
                    UserApi.loadAdressPro(userId);
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("OWN_BINGDING")) {
            if (event.getCode() == 1) {
                // The log uses the current field values, so it reports the exam number of the
                // latest submit tap and the areaCode held when the reply arrives.
                HashMap<String, String> maps = new HashMap<String, String>();
                maps.put("userid", userId);
                maps.put("area", areaCode);
                maps.put("zkzh", examNumber);
                maps.put("isCheckd", String.valueOf(mCheckBox.isChecked()));
                maps.put("username", UserHelper.getNickname(this));
                MobclickAgent.onEvent(activity, "binding_zkzh", maps);
                showToast("绑定成功");
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_ADRESS_PRO")) {
            if (event.getCode() == 1) {
                provinceList = (List<AdressProBean>) event.getData();
                if (addressDialog != null) {
                    // On first load the list prefills the dialog and the saved province id
                    // requests its cities; otherwise a province reply resets the list, reselects
                    // selectedIds and shows the dialog itself.
                    if (firstLoad) {
                        addressDialog.updateProvinces(provinceList);
                        UserApi.loadAdressCity(userId, areaInit.getProvinceid());
                    } else {
                        addressDialog.setProvinces(provinceList);
                        addressDialog.selectByIndexes(selectedIds);
                        addressDialog.show();
                    }
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_ADRESS_CITY")) {
            if (event.getCode() == 1) {
                cityList = (List<AdressCityBean>) event.getData();
                if (addressDialog != null) {
                    // Each middle level follows the same pattern: on first load the saved parent
                    // id requests the next level, otherwise the dialog refreshes just this level.
                    if (firstLoad) {
                        addressDialog.setCities(cityList);
                        UserApi.loadAdressDistrict(userId, areaInit.getCityid());
                    } else {
                        addressDialog.refreshCities(cityList);
                    }
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_ADRESS_DISTRICT")) {
            if (event.getCode() == 1) {
                districtList = (List<AdressDistinctBean>) event.getData();
                if (addressDialog != null) {
                    if (firstLoad) {
                        addressDialog.setDistricts(districtList);
                        UserApi.loadAdressSchool(userId, areaInit.getDistrictid());
                    } else {
                        addressDialog.refreshDistricts(districtList);
                    }
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_ADRESS_SCHOOL")) {
            if (event.getCode() == 1) {
                schoolList = (List<AdressSchoolBean>) event.getData();
                if (addressDialog != null) {
                    if (firstLoad) {
                        addressDialog.setSchools(schoolList);
                        UserApi.loadAdressGrade(userId, areaInit.getSchoolid());
                    } else {
                        addressDialog.refreshSchools(schoolList);
                    }
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_ADRESS_GRADE")) {
            if (event.getCode() == 1) {
                gradeList = (List<AdressGradeBean>) event.getData();
                if (addressDialog != null) {
                    if (firstLoad) {
                        addressDialog.setGrades(gradeList);
                        UserApi.loadAdressClass(userId, areaInit.getGradeid());
                    } else {
                        addressDialog.refreshGrades(gradeList);
                    }
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_ADRESS_CLASS")) {
            if (event.getCode() == 1) {
                classList = (List<AdressClassBean>) event.getData();
                if (addressDialog != null) {
                    if (firstLoad) {
                        addressDialog.setClasses(classList);
                        // The chain ends here: the saved ids become per-level indexes, which are
                        // marked in the dialog and kept in selectedIds for the first open.
                        selectedIds = addressDialog.findIndexes(areaInit.getProvinceid(), areaInit.getCityid(), areaInit.getDistrictid(), areaInit.getSchoolid(), areaInit.getGradeid(), areaInit.getClassid());
                        addressDialog.selectByIndexes(selectedIds);
                        areaLoaded = true;

                    } else {
                        addressDialog.refreshClasses(classList);
                    }
                }
            } else {
                showToast(event.getMessage());
            }
        }
    }

    @OnClick({R.id.bangding, R.id.ll_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // Blocks the picker until the first-load chain has marked the saved selection.
                if (!areaLoaded) {
                    return;
                }
                if (addressDialog != null) {
                    // applySelection sees true only on the first open, because firstLoad is
                    // cleared just after it.
                    addressDialog.applySelection(firstLoad, selectedIds);
                    addressDialog.show();
                }
                // Cleared even when no dialog exists, so every later list reply takes the refresh
                // branches.
                firstLoad = false;
                break;
            case R.id.bangding:
                // userId is read again, so a user id saved after initView is still sent.
                userId = (String) SharedPrefsUtils.get(this, "user_id", "");
                examNumber = edtZkzh.getText().toString().trim();

                // Checks run in order area, exam number, user id; an empty user id returns without
                // any toast.
                if (StringUtils.isEmpty(areaCode)) {
                    showToast("请先选择学校地区");
                    return;
                }
                if (StringUtils.isEmpty(examNumber)) {
                    showToast("请输入准考证号");
                    return;
                }
                if (StringUtils.isEmpty(userId)) {
                    return;
                }
                //请求接口
                UserApi.ownBingding(activity, userId, examNumber, areaCode,mCheckBox.isChecked());
                break;
        }
    }

}
