/*
 * Defines this layer's error codes, each pairing a code string with a message exposed through
 * Result.Error. merge folds errors from the connection layer into these few codes so callers see a
 * smaller set. It never returns null: a null input becomes WIFI_ERROR, and a non-null input comes
 * back either mapped or as the same object.
 */
package com.taobao.wifi.common;

import com.taobao.wifi.wificonnect.common.Result;

public enum ERROR implements Result.Error {
    /**
     * 无可用WiFi
     */
    NOT_USABLE_WIFI("10001", "无可用WiFi"),

    /**
     * 通过其他方式连接
     */
    CONNECTED_OTHER_WIFI("10002", "通过其他方式连接"),

    /**
     * 指定时间内超过连接次数
     */
    MORE_THAN_CONNECT_TIMES("10003", "指定时间内超过连接次数"),

    /**
     * WIFI网络异常
     */
    WIFI_ERROR("10004", "WiFi网络异常"),

    /**
     * 运营商网络异常
     */
    TELE_NET_ERROR("10005", "运营商网络异常"),

    /**
     * 服务超限
     */
    NO_AVAILABLE_TODAY("10006", "服务已满，请明日再试");



    String errCode;
    String errMsg;
    ERROR(String errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public String getErrCode() {
        return errCode;
    }

    @Override
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * 将连接层的错误归并为本层的错误，未匹配的错误原样返回
     */
    public static Result.Error merge(Result.Error error) {
        if (error == null) {
            error = WIFI_ERROR;
        } else if (com.taobao.wifi.wificonnect.common.ERROR.DEFAULT_ERROR.getErrCode().equals(error.getErrCode())) {
            error = WIFI_ERROR;
        } else if (com.taobao.wifi.wificonnect.common.ERROR.MTOP_ERROR.getErrCode().equals(error.getErrCode())) {
            error = WIFI_ERROR;
        } else if (com.taobao.wifi.wificonnect.common.ERROR.WIFI_CONNECTED_DIFF.getErrCode().equals(error.getErrCode())) {
            error = WIFI_ERROR;
        } else if (com.taobao.wifi.wificonnect.common.ERROR.PORTAL_GET_ERROR.getErrCode().equals(error.getErrCode())) {
            error = TELE_NET_ERROR;
        } else if (com.taobao.wifi.wificonnect.common.ERROR.PORTAL_HTML_ERROR.getErrCode().equals(error.getErrCode())) {
            error = TELE_NET_ERROR;
        } else if (com.taobao.wifi.wificonnect.common.ERROR.PORTAL_LOGIN_ERROR.getErrCode().equals(error.getErrCode())) {
            error = TELE_NET_ERROR;
        } else if (com.taobao.wifi.wificonnect.common.ERROR.PORTAL_LOGOUT_ERROR.getErrCode().equals(error.getErrCode())) {
            error = TELE_NET_ERROR;
        } else if (com.taobao.wifi.wificonnect.common.ERROR.FAIL_BIZ_NO_AVAILABLE_TODAY.getErrCode().equals(error.getErrCode())) {
            error = ERROR.NO_AVAILABLE_TODAY;
        }

        return error;
    }
}
