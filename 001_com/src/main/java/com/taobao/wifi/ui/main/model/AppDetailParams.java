package com.taobao.wifi.ui.main.model;

/**
 * Which app the detail page asks for.
 */
public class AppDetailParams {

    public String appId;

    public String apkId;

    public String packageName;
}
