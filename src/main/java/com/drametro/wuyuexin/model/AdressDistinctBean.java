package com.drametro.wuyuexin.model;

/**
 * 地址选择的一项（区县）: one element of the address list, {"id", "name"}.
 */
public class AdressDistinctBean extends AdressItem {
}
