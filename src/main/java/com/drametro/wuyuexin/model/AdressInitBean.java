/*
 * Holds the address the user is currently bound to, as six levels from province down to class.
 * Each level is an id and a display name kept in two string fields. The setters fill it and the
 * getters return each value unchanged, with no checks or derived values. Any level that is never
 * set stays null.
 */
package com.drametro.wuyuexin.model;

/**
 * 当前绑定的地址: data of getJdAdressSelectInit.html, the id and name of each level.
 */
public class AdressInitBean {

    /**
     * Each level is an id and name pair, both strings, so ids compare as text: "07" does not equal
     * "7".
     */
    private String provinceid;
    private String provincename;
    private String cityid;
    private String cityname;
    private String districtid;
    private String districtname;
    /**
     * The fields run from the widest level to the narrowest, and school, grade and class follow
     * the same pair pattern as the region levels above.
     */
    private String schoolid;
    private String schoolname;
    private String gradeid;
    private String gradename;
    private String classid;
    private String classname;

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
