package com.drametro.wuyuexin.model;

/**
 * 地址选择的一项（年级）: one element of the address list, {"id", "name"}.
 */
public class AdressGradeBean extends AdressItem {
}
