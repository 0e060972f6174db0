package com.drametro.wuyuexin.tools;

/** Another name of SafeClickListener. */
public abstract class OnSafeClickListener extends SafeClickListener {
}
