package com.alipay.aliusergw.biz.shared.processer.common.vo;

import java.io.Serializable;

/**
 * Stand-in for the login gateway's web-page address answer, written from LoginBusiness's
 * find-password path: the page URL, or a status and a memo to show.
 */
public class H5UrlRes implements Serializable {
    private static final long serialVersionUID = 1L;

    public String h5Url;
    public int resultStatus;
    public String memo;
}
