package com.drametro.wuyuexin.model;

/**
 * 地址选择的一项（学校）: one element of the address list, {"id", "name"}.
 */
public class AdressSchoolBean extends AdressItem {
}
