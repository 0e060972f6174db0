package com.drametro.wuyuexin.tools;

/** Another name of DisplayUtils (getScreenSize, dp2px). */
public class ScreenUtils extends DisplayUtils {
}
