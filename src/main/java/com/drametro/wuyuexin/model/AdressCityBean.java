package com.drametro.wuyuexin.model;

/**
 * 地址选择的一项（市）: one element of the address list, {"id", "name"}.
 */
public class AdressCityBean extends AdressItem {
}
