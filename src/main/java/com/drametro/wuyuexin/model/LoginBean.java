/*
 * Serializable record of per-login values: user and role ids, a set of key, endpoint and bucket
 * strings, further string settings, several URL strings, and one boolean. Every field is a plain
 * mutable String or boolean with a getter and a setter, and no method checks or combines the
 * values.
 */
package com.drametro.wuyuexin.model;

import java.io.Serializable;

/**
 * 登录人员的一些信息
 */

public class LoginBean implements Serializable {

    /**
     * Only String ids, so a comparison between two of them must use equals, not ==.
     */
    private String userid;
    private String roleid;
    /**
     * These four strings are stored as given. Because the class is Serializable, whatever is set
     * here is written out whenever the object is serialized.
     */
    private String secret_key;
    private String access_key;
    private String endpoint;
    private String bucket_name;
    private String access_code;
    private String tags;
    private String author_id;
    /**
     * This URL and the six below are independent fields; nothing here derives one from another.
     */
    private String erritem_url;

    private String analysis_url;
    private String myown_url;
    private String improve_url;
    private String score_url;
    private String app_url;
    private String interaction_url;

    /**
     * Defaults to false until setWhether is called.
     */
    private boolean whether;//是否需要统计分析设置密码，已设置则false，未设置则true

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public String getAccess_code() {
        return access_code;
    }

    public void setAccess_code(String access_code) {
        this.access_code = access_code;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getErritem_url() {
        return erritem_url;
    }

    public void setErritem_url(String erritem_url) {
        this.erritem_url = erritem_url;
    }

    public String getAnalysis_url() {
        return analysis_url;
    }

    public void setAnalysis_url(String analysis_url) {
        this.analysis_url = analysis_url;
    }

    public String getMyown_url() {
        return myown_url;
    }

    public void setMyown_url(String myown_url) {
        this.myown_url = myown_url;
    }

    public String getImprove_url() {
        return improve_url;
    }

    public void setImprove_url(String improve_url) {
        this.improve_url = improve_url;
    }

    public String getScore_url() {
        return score_url;
    }

    public void setScore_url(String score_url) {
        this.score_url = score_url;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getInteraction_url() {
        return interaction_url;
    }

    public void setInteraction_url(String interaction_url) {
        this.interaction_url = interaction_url;
    }

    /**
     * Boolean getter named with the is prefix, giving the bean property name whether.
     */
    public boolean isWhether() {
        return whether;
    }

    public void setWhether(boolean whether) {
        this.whether = whether;
    }
}
