/*
 * A bottom-anchored dialog lets the user pick a six-level chain: province, city, district, school,
 * grade and class. Each level has its own RecyclerView page inside a ViewPager, and the tab titles
 * come from pageTitles. Clicking an item stores its index, clears the lists below it and calls
 * that level's listener; the caller then loads the next level and passes it back through the
 * matching refresh method, which swaps the adapter data, rewrites the titles and moves to the next
 * tab. Picking a class closes the dialog and reports the six indexes plus an id path and a name
 * path. Adapters, recyclers and tab views are assigned only in onCreate, so the refresh methods
 * need the dialog to have been created first.
 */
package com.drametro.wuyuexin.widget.adressdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AdressCityBean;
import com.drametro.wuyuexin.model.AdressClassBean;
import com.drametro.wuyuexin.model.AdressDistinctBean;
import com.drametro.wuyuexin.model.AdressGradeBean;
import com.drametro.wuyuexin.model.AdressProBean;
import com.drametro.wuyuexin.model.AdressSchoolBean;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerDialog extends Dialog {

    private ImageView closeButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The six inflated pages, in level order. The pager exposes only the first pageTitles.size()
     * of them, because getCount reads the title list.
     */
    private List<View> pageViews;
    /**
     * One title per visible tab. Its size decides how many pages the pager shows, so appending a
     * title reveals the next level's page and removing titles hides the deeper ones. If no
     * selection method runs before onCreate, the list stays empty and the pager has zero pages.
     */
    private List<String> pageTitles = new ArrayList<>();

    private TabPagerAdapter pagerAdapter;

    private RecyclerView schoolRecycler;
    private RecyclerView gradeRecycler;
    private RecyclerView classRecycler;

    /**
     * Only provinces is set purely from outside. The lower-level lists are created empty in
     * onCreate and later replaced by the setters or refresh methods.
     */
    private List<AdressProBean> provinces;
    private List<AdressCityBean> cities;
    private List<AdressDistinctBean> districts;
    private List<AdressSchoolBean> schools;
    private List<AdressGradeBean> grades;
    private List<AdressClassBean> classes;

    /**
     * Index of the current pick per level; -1 means nothing has been picked yet. buildIdPath and
     * buildNamePath index the lists with these values, so all six must be valid when a class is
     * clicked.
     */
    private int provinceIndex = -1, cityIndex = -1, districtIndex = -1, schoolIndex = -1, gradeIndex = -1, classIndex = -1;

    /**
     * Previous pick per level. The refresh methods compare it with the current index to decide
     * whether deeper tab titles must be reset. The page-change listener scrolls each page to it,
     * or to row 0 when it is -1.
     */
    private int lastProvinceIndex = -1, lastCityIndex = -1, lastDistrictIndex = -1, lastSchoolIndex = -1, lastGradeIndex = -1, lastClassIndex = -1;

    private Context context;
    /**
     * Set in onCreate. Only the null-indexes branch of the two selection methods checks it before
     * touching the views.
     */
    private boolean created;
    /**
     * The two result listeners are optional and null-checked. The five per-level listeners are
     * called without a check from the click handlers, so each must be set before its level can be
     * clicked.
     */
    private ItemsSelectedListener selectedListener;
    private PickResultListener resultListener;
    private ProvinceSelectedListener provinceListener;
    private CitySelectedListener cityListener;
    private AreaSelectedListener areaListener;
    private SchoolSelectedListener schoolListener;
    private GradeSelectedListener gradeListener;


    /**
     * Provinces must be supplied later through setProvinces or updateProvinces before the
     * selection methods or findIndexes read it.
     */
    public AddressPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public AddressPickerDialog(@NonNull Context context, int themeResId, List<AdressProBean> provinces) {
        super(context, themeResId);
        this.provinces = provinces;
        this.context = context;
    }

    /**
     * Joins the ids of the six picked items in level order with "_" between them; for example ids
     * a, b, c, d, e and f give "a_b_c_d_e_f". All six indexes must point into their lists.
     */
    private String buildIdPath() {
        StringBuilder builder = new StringBuilder();
        builder.append(provinces.get(provinceIndex).getId() + "_")
                .append(cities.get(cityIndex).getId() + "_")
                .append(districts.get(districtIndex).getId() + "_")
                .append(schools.get(schoolIndex).getId() + "_")
                .append(grades.get(gradeIndex).getId() + "_")
                .append(classes.get(classIndex).getId());
        return builder.toString();
    }

    /**
     * Concatenates the six picked names with no separator; for example P, C, D, S, G and K give
     * "PCDSGK".
     */
    private String buildNamePath() {
        StringBuilder builder = new StringBuilder();
        builder.append(provinces.get(provinceIndex).getName())
                .append(cities.get(cityIndex).getName())
                .append(districts.get(districtIndex).getName())
                .append(schools.get(schoolIndex).getName())
                .append(grades.get(gradeIndex).getName())
                .append(classes.get(classIndex).getName());
        return builder.toString();
    }


    public List<AdressProBean> getProvinces() {
        return provinces;
    }

    public void setSelectedListener(ItemsSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setCityListener(CitySelectedListener cityListener) {
        this.cityListener = cityListener;
    }

    public void setAreaListener(AreaSelectedListener areaListener) {
        this.areaListener = areaListener;
    }

    public void setGradeListener(GradeSelectedListener gradeListener) {
        this.gradeListener = gradeListener;
    }

    public void setProvinceListener(ProvinceSelectedListener provinceListener) {
        this.provinceListener = provinceListener;
    }

    public void setSchoolListener(SchoolSelectedListener schoolListener) {
        this.schoolListener = schoolListener;
    }

    public void setResultListener(PickResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Replaces only the reference. The province adapter keeps whatever list it was built with
     * until it is given new data.
     */
    public void setProvinces(List<AdressProBean> provinces) {
        this.provinces = provinces;
    }

    /**
     * @param refresh if need refresh data
     * @param indexes the indexes of selected item of the params, order by province,city,district,school,grade,class 。
     */
    public void applySelection(boolean refresh, int... indexes) {
        // A fresh title list means only the tabs this call rebuilds survive. A call with no
        // indexes passes an empty array rather than null, which matches neither branch and leaves
        // zero tabs.
        pageTitles = new ArrayList<>();
        if (indexes == null) {
            // A single placeholder title exposes only the province page. If the views exist, the
            // tabs are rebound to the first page, and only the city and district lists are
            // emptied.
            pageTitles.add("请选择");
            if (created) {
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(0).select();

                cities.clear();
                districts.clear();
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            }
        } else {
            // Exactly six indexes restore a full chain. Every level's list must already hold data
            // at the given index, because the titles read names from it; any other length leaves
            // the titles empty.
            if (indexes.length == 6) {
                pageTitles.add(provinces.get(indexes[0]).getName());
                pageTitles.add(cities.get(indexes[1]).getName());
                pageTitles.add(districts.get(indexes[2]).getName());
                pageTitles.add(schools.get(indexes[3]).getName());
                pageTitles.add(grades.get(indexes[4]).getName());
                pageTitles.add(classes.get(indexes[5]).getName());
                // Pushing the lists into the adapters is needed when the lists were replaced
                // through the setters, since those do not touch the adapters.
                if (refresh) {

                    provinceAdapter.setNewData(provinces);
                    cityAdapter.setNewData(cities);
                    areaAdapter.setNewData(districts);
                    schoolAdapter.setNewData(schools);
                    gradeAdapter.setNewData(grades);
                    classAdapter.setNewData(classes);
                }

                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                schoolAdapter.notifyDataSetChanged();
                gradeAdapter.notifyDataSetChanged();
                classAdapter.notifyDataSetChanged();

                // setupWithViewPager rebuilds the tabs from the pager's titles. After the notify
                // call there are six pages, and tab indexes.length - 1, which is 5, opens the
                // class page.
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(indexes.length - 1).select();

                // The last and current indexes are set equal, so a later refresh sees a change
                // only when the user picks a different item.
                lastProvinceIndex = indexes[0];
                lastCityIndex = indexes[1];
                lastDistrictIndex = indexes[2];
                lastSchoolIndex = indexes[3];
                lastGradeIndex = indexes[4];
                lastClassIndex = indexes[5];

                provinceIndex = indexes[0];
                cityIndex = indexes[1];
                districtIndex = indexes[2];
                schoolIndex = indexes[3];
                gradeIndex = indexes[4];
                classIndex = indexes[5];

                // Brings the restored class into view on its page.
                classRecycler.scrollToPosition(lastClassIndex == -1 ? 0 : lastClassIndex);
            }

        }
    }

    /**
     * Behaves like applySelection with refresh false: titles, indexes and tabs are restored, but
     * the adapters keep the data they already hold.
     */
    public void selectByIndexes(int... indexes) {
        pageTitles = new ArrayList<>();
        if (indexes == null) {
            pageTitles.add("请选择");
            if (created) {
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(0).select();

                cities.clear();
                districts.clear();
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            }
        } else {
            if (indexes.length == 6) {
                pageTitles.add(provinces.get(indexes[0]).getName());
                pageTitles.add(cities.get(indexes[1]).getName());
                pageTitles.add(districts.get(indexes[2]).getName());
                pageTitles.add(schools.get(indexes[3]).getName());
                pageTitles.add(grades.get(indexes[4]).getName());
                pageTitles.add(classes.get(indexes[5]).getName());

                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                schoolAdapter.notifyDataSetChanged();
                gradeAdapter.notifyDataSetChanged();
                classAdapter.notifyDataSetChanged();

                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(indexes.length - 1).select();

                lastProvinceIndex = indexes[0];
                lastCityIndex = indexes[1];
                lastDistrictIndex = indexes[2];
                lastSchoolIndex = indexes[3];
                lastGradeIndex = indexes[4];
                lastClassIndex = indexes[5];

                provinceIndex = indexes[0];
                cityIndex = indexes[1];
                districtIndex = indexes[2];
                schoolIndex = indexes[3];
                gradeIndex = indexes[4];
                classIndex = indexes[5];

                classRecycler.scrollToPosition(lastClassIndex == -1 ? 0 : lastClassIndex);
            }

        }
    }

    /**
     * Searches each level's currently loaded list for the item whose id equals the given id; the
     * first match wins. A level with no match keeps 0, so an unknown city id yields indexes[1] =
     * 0. Every level's list must already be loaded for this chain, and item ids are compared with
     * equals, so they must be non-null. The result is shaped for applySelection.
     */
    public int[] findIndexes(String provinceid, String cityid, String districtid, String schoolid, String gradeid, String classid) {
        int[] indexes = new int[]{0, 0, 0, 0, 0, 0};
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getId().equals(provinceid)) {
                indexes[0] = i;
                break;
            }
        }
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId().equals(cityid)) {
                indexes[1] = i;
                break;
            }
        }
        for (int i = 0; i < districts.size(); i++) {
            if (districts.get(i).getId().equals(districtid)) {
                indexes[2] = i;
                break;
            }
        }
        for (int i = 0; i < schools.size(); i++) {
            if (schools.get(i).getId().equals(schoolid)) {
                indexes[3] = i;
                break;
            }
        }

        for (int i = 0; i < grades.size(); i++) {
            if (grades.get(i).getId().equals(gradeid)) {
                indexes[4] = i;
                break;
            }

        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).getId().equals(classid)) {
                indexes[5] = i;
                break;
            }
        }
        return indexes;
    }

    /**
     * Returns the live list, so changes made by the caller are what the adapter shows after a
     * notify.
     */
    public List<AdressCityBean> getCities() {
        return cities;
    }

    /**
     * Called after a province click once its cities are loaded. It moves the pager to the city
     * page.
     */
    public void refreshCities(List<AdressCityBean> cities) {
        // The same list object goes to both the field and the adapter, so a later clear in the
        // province click handler empties what the city page shows.
        this.cities = cities;
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.setNewData(cities);
        cityAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        // The first tab now shows the picked province's name, so provinceIndex must already be
        // valid.
        pageTitles.set(0, provinces.get(provinceIndex).getName());
        // With only the province tab, the placeholder is appended, which adds the city page.
        if (pageTitles.size() == 1) {
            pageTitles.add("请选择");
        } else if (pageTitles.size() > 1) {
            // A different province than last time makes every deeper choice stale: the city title
            // returns to the placeholder and titles beyond index 1 are dropped. For example, [P,
            // C, D, S] with a new province becomes [P', placeholder]. Re-picking the same province
            // keeps the deeper tabs.
            if (provinceIndex != lastProvinceIndex) {
                pageTitles.set(1, "请选择");
                while (pageTitles.size() > 2) {
                    pageTitles.remove(2);
                }
            }
        }
        // Tabs are rebuilt from the titles before tab 1 is selected; selecting first could point
        // at a tab that does not exist yet.
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(1).select();
        // The province is recorded as last only after the comparison above; recording it earlier
        // would hide a change. The province click handler does not set this field.
        lastProvinceIndex = provinceIndex;
    }

    public List<AdressDistinctBean> getDistricts() {
        return districts;
    }

    /**
     * Handles the district level the same way refreshCities handles cities, one level deeper: it
     * writes the city name into tab 1, resets and truncates from tab 2 when the city changed, and
     * opens tab 2.
     */
    public void refreshDistricts(List<AdressDistinctBean> districts) {
        this.districts = districts;
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        areaAdapter.setNewData(districts);
        areaAdapter.notifyDataSetChanged();
        schoolAdapter.notifyDataSetChanged();
        pageTitles.set(1, cities.get(cityIndex).getName());
        if (pageTitles.size() == 2) {
            pageTitles.add("请选择");
        } else if (pageTitles.size() > 2) {
            // The city click handler saved the previous city in lastCityIndex, so this test
            // compares the new pick against the old one.
            if (cityIndex != lastCityIndex) {
                pageTitles.set(2, "请选择");
                while (pageTitles.size() > 3) {
                    pageTitles.remove(3);
                }
            }
        }
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(2).select();
        // Leaves last and current equal, so an unchanged city on the next refresh keeps the deeper
        // tabs.
        lastCityIndex = cityIndex;
    }

    public List<AdressGradeBean> getGrades() {
        return grades;
    }

    /**
     * Handles the school level: it writes the district name into tab 2, resets and truncates from
     * tab 3 when the district changed, and opens tab 3.
     */
    public void refreshSchools(List<AdressSchoolBean> schools) {
        this.schools = schools;
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        schoolAdapter.setNewData(schools);
        schoolAdapter.notifyDataSetChanged();
        gradeAdapter.notifyDataSetChanged();
        pageTitles.set(2, districts.get(districtIndex).getName());
        if (pageTitles.size() == 3) {
            pageTitles.add("请选择");
        } else if (pageTitles.size() > 3) {
            if (districtIndex != lastDistrictIndex) {
                pageTitles.set(3, "请选择");
                while (pageTitles.size() > 4) {
                    pageTitles.remove(4);
                }
            }
        }
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(3).select();
        lastDistrictIndex = districtIndex;
    }

    public List<AdressSchoolBean> getSchools() {
        return schools;
    }

    /**
     * Handles the grade level: it writes the school name into tab 3 and opens tab 4.
     */
    public void refreshGrades(List<AdressGradeBean> grades) {
        this.grades = grades;
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        schoolAdapter.notifyDataSetChanged();
        gradeAdapter.setNewData(grades);
        gradeAdapter.notifyDataSetChanged();
        classAdapter.notifyDataSetChanged();
        pageTitles.set(3, schools.get(schoolIndex).getName());
        if (pageTitles.size() == 4) {
            pageTitles.add("请选择");
        } else if (pageTitles.size() > 4) {
            // When the school changed, the grade title becomes the placeholder, and a class tab,
            // if present, is removed; for example, six titles become five.
            if (schoolIndex != lastSchoolIndex) {
                pageTitles.set(4, "请选择");
                if (pageTitles.size() == 6) {
                    pageTitles.remove(5);
                }
            }
        }
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(4).select();
        lastSchoolIndex = schoolIndex;
    }

    /**
     * A null list is ignored entirely: titles, tabs and the class data stay as they were.
     */
    public void refreshClasses(List<AdressClassBean> classes) {
        if (classes != null) {
            this.classes = classes;
            gradeAdapter.notifyDataSetChanged();
            classAdapter.setNewData(classes);
            classAdapter.notifyDataSetChanged();
            // The grade click handler sets lastGradeIndex equal to gradeIndex, so there is no
            // change test here; an existing class title is always reset to the placeholder.
            pageTitles.set(4, grades.get(gradeIndex).getName());

            if (pageTitles.size() == 5) {
                pageTitles.add("请选择");
            } else if (pageTitles.size() == 6) {
                pageTitles.set(5, "请选择");
            }
            tabLayout.setupWithViewPager(viewPager);
            pagerAdapter.notifyDataSetChanged();
            // Tab 5 opens the class page, which now exists because there are six titles.
            tabLayout.getTabAt(5).select();
        }

    }

    public void setCities(List<AdressCityBean> cities) {
        this.cities = cities;
    }

    public void updateProvinces(List<AdressProBean> provinces) {
        this.provinces = provinces;
    }

    public void setDistricts(List<AdressDistinctBean> districts) {
        this.districts = districts;
    }

    public void setSchools(List<AdressSchoolBean> schools) {
        this.schools = schools;
    }

    public void setGrades(List<AdressGradeBean> grades) {
        this.grades = grades;
    }

    /**
     * A null list keeps the previous classes rather than clearing them.
     */
    public void setClasses(List<AdressClassBean> classes) {
        if (classes != null) {
            this.classes = classes;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        Window v = getWindow();
        // Marks the views as built, for the null branch of the selection methods.
        created = true;
        // Anchors the dialog to the bottom at full screen width and applies the picker's enter and
        // exit animation.
        v.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = v.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        v.setAttributes(wl);
        v.setWindowAnimations(R.style.PickerAnim);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        closeButton = (ImageView) findViewById(R.id.iv_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // All six pages use the same layout. Each RecyclerView is found inside its own page, so
        // the shared view id does not clash.
        View provincePage = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View cityPage = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View areaPage = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View schoolPage = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View gradePage = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View classPage = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);

        // The province list stays a local variable; the page-change listener below captures it.
        RecyclerView provinceRecycler = (RecyclerView) provincePage.findViewById(R.id.recyclerview);
        cityRecycler = (RecyclerView) cityPage.findViewById(R.id.recyclerview);
        areaRecycler = (RecyclerView) areaPage.findViewById(R.id.recyclerview);
        schoolRecycler = (RecyclerView) schoolPage.findViewById(R.id.recyclerview);
        gradeRecycler = (RecyclerView) gradePage.findViewById(R.id.recyclerview);
        classRecycler = (RecyclerView) classPage.findViewById(R.id.recyclerview);
        pageViews = new ArrayList<>();
        pageViews.add(provincePage);
        pageViews.add(cityPage);
        pageViews.add(areaPage);
        pageViews.add(schoolPage);
        pageViews.add(gradePage);
        pageViews.add(classPage);

        // The adapter reads pageTitles on every count, so the number of pages follows whatever the
        // selection and refresh methods have written there.
        pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // The province adapter is built on whatever list provinces holds at this moment.
        provinceAdapter = new ProvinceAdapter(R.layout.item_address, provinces);
        provinceRecycler.setAdapter(provinceAdapter);
        LinearLayoutManager provinceLayoutManager = new LinearLayoutManager(context);
        provinceRecycler.setLayoutManager(provinceLayoutManager);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Log.e("AreaPickerView", lastProvinceIndex + "~~~" + lastCityIndex + "~~~" + lastDistrictIndex);
                // Clearing the existing city and district lists empties the pages that display
                // them before the new cities arrive. The province index is updated, but
                // lastProvinceIndex is not, so refreshCities can compare them.
                cities.clear();
                districts.clear();
                provinceIndex = position;
                provinceListener.onProvinceSelected(position);
            }
        });

        cities = new ArrayList<>();
        cityAdapter = new CityAdapter(R.layout.item_address, cities);
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        cityRecycler.setLayoutManager(cityLayoutManager);
        cityRecycler.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old city is saved as last before it is overwritten, so refreshDistricts can
                // tell whether the city changed.
                districts.clear();
                lastCityIndex = cityIndex;
                cityIndex = position;
                cityListener.onCitySelected(position);
            }
        });

        districts = new ArrayList<>();
        areaAdapter = new AreaAdapter(R.layout.item_address, districts);
        LinearLayoutManager areaLayoutManager = new LinearLayoutManager(context);
        areaRecycler.setLayoutManager(areaLayoutManager);
        areaRecycler.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same pattern one level down: schools are cleared and the previous district is
                // kept for refreshSchools' comparison.
                schools.clear();
                lastDistrictIndex = districtIndex;
                districtIndex = position;
                areaListener.onAreaSelected(position);
            }
        });

        schools = new ArrayList<>();
        schoolAdapter = new SchoolAdapter(R.layout.item_address, schools);
        LinearLayoutManager schoolLayoutManager = new LinearLayoutManager(context);
        schoolRecycler.setLayoutManager(schoolLayoutManager);
        schoolRecycler.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grades are cleared and the previous school is kept for refreshGrades'
                // comparison.
                grades.clear();
                lastSchoolIndex = schoolIndex;
                schoolIndex = position;
                schoolListener.onSchoolSelected(position);
            }
        });

        grades = new ArrayList<>();
        gradeAdapter = new GradeAdapter(R.layout.item_address, grades);
        LinearLayoutManager gradeLayoutManager = new LinearLayoutManager(context);
        gradeRecycler.setLayoutManager(gradeLayoutManager);
        gradeRecycler.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the other levels, the grade's last index is set after the current one, so
                // both hold the new pick.
                classes.clear();
                gradeIndex = position;
                lastGradeIndex = gradeIndex;
                gradeListener.onGradeSelected(position);
            }
        });

        classes = new ArrayList<>();
        classAdapter = new ClassAdapter(R.layout.item_address, classes);
        LinearLayoutManager classLayoutManager = new LinearLayoutManager(context);
        classRecycler.setLayoutManager(classLayoutManager);
        classRecycler.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting index 5 requires six titles, which refreshClasses provides before any
                // class can be shown.
                pageTitles.set(5, classes.get(position).getName());
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                classIndex = position;
                lastClassIndex = classIndex;
                classAdapter.notifyDataSetChanged();
                // The dialog closes before the listeners run; the paths are still built from the
                // lists and indexes held by this object.
                dismiss();
                if (selectedListener != null) {
                    selectedListener.onItemsSelected(provinceIndex, cityIndex, districtIndex, schoolIndex, gradeIndex, classIndex);
                }

                if (resultListener != null) {
                    // Passes the id path, the name path and then the six indexes in level order.
                    resultListener.onResult(buildIdPath(),
                            buildNamePath(), provinceIndex, cityIndex, districtIndex, schoolIndex, gradeIndex, classIndex);
                }
            }
        });

        // Whenever a page comes into view, its list scrolls to that level's last pick, or to the
        // top when none has been made.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        provinceRecycler.scrollToPosition(lastProvinceIndex != -1 ? lastProvinceIndex : 0);
                        break;
                    case 1:
                        cityRecycler.scrollToPosition(lastCityIndex != -1 ? lastCityIndex : 0);
                        break;
                    case 2:
                        areaRecycler.scrollToPosition(lastDistrictIndex != -1 ? lastDistrictIndex : 0);
                        break;
                    case 3:
                        schoolRecycler.scrollToPosition(lastSchoolIndex != -1 ? lastSchoolIndex : 0);
                        break;
                    case 4:
                        gradeRecycler.scrollToPosition(lastGradeIndex != -1 ? lastGradeIndex : 0);
                        break;
                    case 5:
                        classRecycler.scrollToPosition(lastClassIndex != -1 ? lastClassIndex : 0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Receives the six picked indexes in order: province, city, district, school, grade, class.
     */
    public interface ItemsSelectedListener {
        void onItemsSelected(int... indexes);
    }

    /**
     * Receives the underscore-joined id path, the concatenated name path and the six indexes.
     */
    public interface PickResultListener {
        void onResult(String idpath, String namepath, int... indexes);
    }

    /**
     * Receives the clicked province position. The implementer is expected to load its cities and
     * call refreshCities; the listeners below follow the same pattern for the next refresh method.
     */
    public interface ProvinceSelectedListener {
        void onProvinceSelected(int index);
    }

    public interface CitySelectedListener {
        void onCitySelected(int index);
    }

    public interface AreaSelectedListener {
        void onAreaSelected(int index);
    }

    public interface SchoolSelectedListener {
        void onSchoolSelected(int index);
    }

    public interface GradeSelectedListener {
        void onGradeSelected(int index);
    }

    /**
     * Serves the six prebuilt pages instead of creating views. The page count and titles follow
     * pageTitles.
     */
    class TabPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the page and its RecyclerView are kept in pageViews and
            // reused.
            container.removeView(pageViews.get(position));
            Log.e("AreaPickView", "------------destroyItem");

        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Attaches the stored page for this position and returns it as the pager's key.
            container.addView(pageViews.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return pageViews.get(position);
        }
    }

    /**
     * Created in onCreate, one per level. The refresh methods give them new data and notify them.
     */
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private SchoolAdapter schoolAdapter;
    private GradeAdapter gradeAdapter;
    private ClassAdapter classAdapter;

    /**
     * These two recyclers are fields, while the province one is local to onCreate.
     */
    private RecyclerView cityRecycler;
    private RecyclerView areaRecycler;

}
