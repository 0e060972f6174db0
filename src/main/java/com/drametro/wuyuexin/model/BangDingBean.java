/*
 * Carries one entry of the unbind list: relievebingdinguserid, zkzh, createtime and the bound
 * address from province to class. Every field is a string that its setter stores and its getter
 * returns unchanged.
 */
package com.drametro.wuyuexin.model;

/**
 * 可解绑的考生: one element of toRelieveBingding.html.
 */
public class BangDingBean {

    /**
     * relievebingdinguserid is the only id this bean holds for the entry, and it is kept as an
     * unparsed string.
     */
    private String relievebingdinguserid;
    private String zkzh;
    /**
     * createtime stays the raw string from the data, since no date parsing happens here, so any
     * display format is left to the reader.
     */
    private String createtime;
    /**
     * Unlike AdressInitBean, the address here has names only and no level ids, so it can be shown
     * but cannot select a level in the address lists.
     */
    private String provincename;
    private String cityname;
    private String districtname;
    private String schoolname;
    private String gradename;
    private String classname;

    public String getRelievebingdinguserid() {
        return relievebingdinguserid;
    }

    public void setRelievebingdinguserid(String relievebingdinguserid) {
        this.relievebingdinguserid = relievebingdinguserid;
    }

    public String getZkzh() {
        return zkzh;
    }

    public void setZkzh(String zkzh) {
        this.zkzh = zkzh;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
