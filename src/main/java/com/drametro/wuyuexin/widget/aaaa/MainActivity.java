/*
 * Drives a cascading picker that narrows from province to city, district, school, grade and class,
 * with one network request per level. onCreate stores the token and asks UserApi for provinces.
 * The answer arrives as a CommonEvent in onActivityReciveEvent, which creates AddressPickerDialog
 * with that list, registers this activity as listener for every level and shows it. Each selection
 * callback looks up the chosen bean in the dialog's current list and requests the next level by
 * its id, and the matching event then refreshes that level in the dialog. Failed events show the
 * server message instead.
 */
package com.drametro.wuyuexin.widget.aaaa;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressCityBean;
import com.drametro.wuyuexin.model.AdressDistinctBean;
import com.drametro.wuyuexin.model.AdressGradeBean;
import com.drametro.wuyuexin.model.AdressProBean;
import com.drametro.wuyuexin.model.AdressSchoolBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.adressdialog.AddressPickerDialog;

import java.util.List;

public class MainActivity extends BaseActivity implements AddressPickerDialog.CitySelectedListener, AddressPickerDialog.AreaSelectedListener, AddressPickerDialog.GradeSelectedListener, AddressPickerDialog.ProvinceSelectedListener, AddressPickerDialog.SchoolSelectedListener {
    private AddressPickerDialog pickerDialog;
    private Button pickerButton;
    /**
     * Holds the last positions reported by onItemsSelected. It stays null until the user first
     * completes a selection, and it is reapplied each time the dialog is shown.
     */
    private int[] selectedIndexes;
    /**
     * Sent with every UserApi request, and set in onCreate before the first one.
     */
    private String token;

    @Override
    public void initView() {

    }

    /**
     * Returns silently if the dialog is missing, its province list is null or the position is past
     * its end. With 3 provinces, position 3 fails 3 <= 3, so nothing is requested.
     */
    @Override
    public void onProvinceSelected(int positon) {
        if (pickerDialog != null) {
            List<AdressProBean> provinceData = pickerDialog.getProvinces();
            if (provinceData == null) return;
            if (provinceData.size() <= positon) return;
            AdressProBean provinceItem = provinceData.get(positon);
            UserApi.loadAdressCity(token, provinceItem.getId());
        }
    }

    @Override
    public void onCitySelected(int positon) {
        if (pickerDialog != null) {
            List<AdressCityBean> citiesData = pickerDialog.getCities();
            if (citiesData == null) return;
            if (citiesData.size() <= positon) return;
            AdressCityBean provinceItem = citiesData.get(positon);
            UserApi.loadAdressDistrict(token, provinceItem.getId());
        }
    }

    /**
     * Click handler that keeps the clicked button and reopens the existing dialog with the last
     * chosen positions.
     */
    public void btn(View view) {
        pickerButton = (Button) view;
        // The click does nothing until the province list has arrived, because pickerDialog is only
        // created when GET_ADRESS_PRO succeeds.
        if (pickerDialog == null) return;
        pickerDialog.selectByIndexes(selectedIndexes);
        pickerDialog.show();
    }

    /**
     * Uses the same guards as onProvinceSelected, and a chosen district triggers the school
     * request.
     */
    @Override
    public void onAreaSelected(int positon) {
        if (pickerDialog != null) {
            List<AdressDistinctBean> districtsData = pickerDialog.getDistricts();
            if (districtsData == null) return;
            if (districtsData.size() <= positon) return;
            AdressDistinctBean provinceItem = districtsData.get(positon);
            UserApi.loadAdressSchool(token, provinceItem.getId());
        }
    }

    /**
     * A chosen school triggers the grade request, guarded like the other levels.
     */
    @Override
    public void onSchoolSelected(int positon) {
        if (pickerDialog != null) {
            List<AdressSchoolBean> schoolsData = pickerDialog.getSchools();
            if (schoolsData == null) return;
            if (schoolsData.size() <= positon) return;
            AdressSchoolBean provinceItem = schoolsData.get(positon);
            UserApi.loadAdressGrade(token, provinceItem.getId());
        }
    }

    /**
     * A chosen grade triggers the class request, whose reply is handled under GET_ADRESS_CLASS.
     */
    @Override
    public void onGradeSelected(int positon) {
        if (pickerDialog != null) {
            List<AdressGradeBean> gradesData = pickerDialog.getGrades();
            if (gradesData == null) return;
            if (gradesData.size() <= positon) return;
            AdressGradeBean provinceItem = gradesData.get(positon);
            UserApi.loadAdressClass(token, provinceItem.getId());
        }
    }

    @Override
    public void onActivityReciveEvent(CommonEvent ce) {
        super.onActivityReciveEvent(ce);
        // Loading is hidden for every event, including types this method does not handle.
        hideLoading();
        if (ce.getEventType().equals("GET_ADRESS_PRO")) {
            if (ce.getCode() == 1) {
                Object data = ce.getData();
                // The raw cast does not check element types, so a list of another bean type would
                // fail only when an element is read.
                final List<AdressProBean> provinceData = (List) ce.getData();
                // Each successful province event builds a new dialog and replaces the field, so
                // later refresh calls go to the newest one.
                pickerDialog = new AddressPickerDialog(this, R.style.Dialog, provinceData);
                pickerDialog.setSelectedListener(new AddressPickerDialog.ItemsSelectedListener() {
                    @Override
                    public void onItemsSelected(int... positions) {
                        selectedIndexes = positions;
                        // Reads the first three positions, so it needs at least three values.
                        Toast.makeText(activity, positions[0] + "-" + positions[1] + "-" + positions[2], Toast.LENGTH_SHORT).show();
                    }
                });
                pickerDialog.setProvinceListener(this);
                pickerDialog.setCityListener(this);
                pickerDialog.setAreaListener(this);
                pickerDialog.setSchoolListener(this);
                pickerDialog.setGradeListener(this);
                // Applies any earlier selection before the dialog is first shown.
                pickerDialog.selectByIndexes(selectedIndexes);
                pickerDialog.show();
            } else {
                showToast(ce.getMessage());
            }
        } else if (ce.getEventType().equals("GET_ADRESS_CITY")) {
            if (ce.getCode() == 1) {
                final List<AdressCityBean> cityData = (List<AdressCityBean>) ce.getData();
                // Refreshes are skipped when no dialog exists yet, since the lists belong to the
                // dialog.
                if (pickerDialog != null) {
                    pickerDialog.refreshCities(cityData);
                }
            } else {
                showToast(ce.getMessage());
            }
        } else if (ce.getEventType().equals("GET_ADRESS_DISTRICT")) {
            if (ce.getCode() == 1) {
                final List<AdressDistinctBean> distinctBeanList = (List<AdressDistinctBean>) ce.getData();
                if (pickerDialog != null) {
                    pickerDialog.refreshDistricts(distinctBeanList);
                }
            } else {
                showToast(ce.getMessage());
            }
        } else if (ce.getEventType().equals("GET_ADRESS_SCHOOL")) {
            if (ce.getCode() == 1) {
                final List<AdressSchoolBean> schoolBeanList = (List<AdressSchoolBean>) ce.getData();
                if (pickerDialog != null) {
                    pickerDialog.refreshSchools(schoolBeanList);
                }
            } else {
                showToast(ce.getMessage());
            }
        } else if (ce.getEventType().equals("GET_ADRESS_GRADE")) {
            if (ce.getCode() == 1) {
                final List<AdressGradeBean> gradeBeanList = (List<AdressGradeBean>) ce.getData();
                if (pickerDialog != null) {
                    pickerDialog.refreshGrades(gradeBeanList);
                }
            } else {
                showToast(ce.getMessage());
            }
        } else if (ce.getEventType().equals("GET_ADRESS_CLASS")) {
            if (ce.getCode() == 1) {
                // Class data is passed on as a raw List, so its element type is not checked here.
                final List classBeanList = (List) ce.getData();
                if (pickerDialog != null) {
                    pickerDialog.refreshClasses(classBeanList);
                }
            } else {
                showToast(ce.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main1);

        token = "YOUR_ACCESS_TOKEN";

        // Only starts the request. The dialog appears later, when GET_ADRESS_PRO comes back with
        // code 1.
        UserApi.loadAdressPro(token);
    }
}
