package com.taobao.wifi.business.appcenter;

/**
 * Picture sizes the app centre asks image URLs for.
 */
public class ImageOptions {

    /** 默认尺寸(宽度像素) */
    public static final int DEFAULT = 360;
}
