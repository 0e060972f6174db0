/*
 * Holds the signed-in user's profile as five strings, nickname, school, class, phone and avatar,
 * each stored and returned unchanged. Because the object is saved with Java serialization, its
 * field names and types form the stored shape.
 */
package com.drametro.wuyuexin.model;

import java.io.Serializable;

/**
 * 用户信息: data of userinfo.html. Stored as an object under "user_key", hence Serializable.
 * telelphone is spelt as the server sends it.
 */
public class UserBean implements Serializable {

    /**
     * Adding, removing or retyping these fields changes the serialized form, so copies stored
     * under the old shape may fail to read back.
     */
    private String nickname;
    private String schoolname;
    private String classname;
    /**
     * Renaming telelphone would change both the matched key and the serialized field.
     */
    private String telelphone;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getTelelphone() {
        return telelphone;
    }

    public void setTelelphone(String telelphone) {
        this.telelphone = telelphone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
