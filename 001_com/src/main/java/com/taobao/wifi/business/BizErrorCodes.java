/*
 * Maps server business error codes to user-facing messages. The code strings are public constants,
 * and a static block fills a shared map with localized text from string resources, read through
 * the application context. Callers look up a code in the map to get the message to show. Because
 * the static block runs when the class is first touched, the application context must already be
 * set by then.
 */
package com.taobao.wifi.business;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;

import java.util.HashMap;

public class BizErrorCodes {

    public static final String FAIL_BIZ_ERROR_PARAM_ILLEGAL = "FAIL_BIZ_ERROR_PARAM_ILLEGAL";

    public static final String FAIL_BIZ_NOT_REAL_AUTH = "FAIL_BIZ_NOT_REAL_AUTH";

    public static final String FAIL_BIZ_NOT_ENOUGH_TRAFFIC = "FAIL_BIZ_NOT_ENOUGH_TRAFFIC";

    public static final String FAIL_BIZ_NO_AVAILABLE_PHONE = "FAIL_BIZ_NO_AVAILABLE_PHONE";

    public static final String FAIL_BIZ_NOT_LOGIN = "FAIL_BIZ_NOT_LOGIN";

    public static final String FAIL_BIZ_TRAFFIC_ALREADY_TAKEN = "FAIL_BIZ_TRAFFIC_ALREADY_TAKEN";

    public static final String FAIL_BIZ_NO_AVAILABLE_TODAY = "FAIL_BIZ_NO_AVAILABLE_TODAY";

    public static final String FAIL_BIZ_NOT_ENOUGH_COIN = "FAIL_BIZ_NOT_ENOUGH_COIN";

    public static final String ERR_SID_INVALID = "ERR_SID_INVALID";

    public static final String ERRCODE_AUTH_REJECT = "ERRCODE_AUTH_REJECT";

    public static final String FAIL_BIZ_ERROR_ACTIVATION_CODE_NOT_EXIST = "FAIL_BIZ_ERROR_ACTIVATION_CODE_NOT_EXIST";

    public static final String FAIL_BIZ_ERROR_ACTIVATION_CODE_NOT_YOUR = "FAIL_BIZ_ERROR_ACTIVATION_CODE_NOT_YOUR";

    public static final String FAIL_BIZ_ERROR_RUNTIME_EXCEPTION = "FAIL_BIZ_ERROR_RUNTIME_EXCEPTION";

    public static final String FAIL_BIZ_ERROR_USER_NEED_ACTIVATE = "FAIL_BIZ_ERROR_USER_NEED_ACTIVATE";

    /**
     * Keys are the code constants above and values are resolved string-resource text. HashMap.get
     * returns null for any code that has no entry here, so callers need a fallback message. The
     * map is public and mutable, so any caller can change it for every other caller.
     */
    public static HashMap<String, String> mErrMap = new HashMap<String, String>();

    static {

        // Each getString call dereferences WifiAssistApplication.mContext, so a null context at
        // class-load time fails the whole static initializer.
        mErrMap.put(FAIL_BIZ_ERROR_PARAM_ILLEGAL,
                WifiAssistApplication.mContext.getString(R.string.fail_biz_error_param_illegal));

        mErrMap.put(FAIL_BIZ_NOT_REAL_AUTH,
                WifiAssistApplication.mContext.getString(R.string.fail_biz_not_real_auth));

        mErrMap.put(FAIL_BIZ_NOT_ENOUGH_TRAFFIC,
                WifiAssistApplication.mContext.getString(R.string.fail_biz_not_enough_traffic));

        mErrMap.put(FAIL_BIZ_NO_AVAILABLE_PHONE,
                WifiAssistApplication.mContext.getString(R.string.fail_biz_no_available_phone));

        mErrMap.put(FAIL_BIZ_NOT_LOGIN, WifiAssistApplication.mContext.getString(R.string.fail_biz_not_login));

        mErrMap.put(FAIL_BIZ_TRAFFIC_ALREADY_TAKEN,
                WifiAssistApplication.mContext.getString(R.string.fail_biz_traffic_already_taken));

        mErrMap.put(FAIL_BIZ_NOT_ENOUGH_COIN,
                WifiAssistApplication.mContext.getString(R.string.fail_biz_not_enough_coin));

        // Both session-related codes, this one and ERRCODE_AUTH_REJECT below, map to the same
        // session_invalid message.
        mErrMap.put(ERR_SID_INVALID, WifiAssistApplication.mContext.getString(R.string.session_invalid));

        mErrMap.put(ERRCODE_AUTH_REJECT, WifiAssistApplication.mContext.getString(R.string.session_invalid));

        mErrMap.put(FAIL_BIZ_ERROR_ACTIVATION_CODE_NOT_EXIST, WifiAssistApplication.mContext.getString(R.string.error_activation_code_not_exist));

        mErrMap.put(FAIL_BIZ_ERROR_ACTIVATION_CODE_NOT_YOUR, WifiAssistApplication.mContext.getString(R.string.error_activation_code_not_your));

        mErrMap.put(FAIL_BIZ_ERROR_RUNTIME_EXCEPTION, WifiAssistApplication.mContext.getString(R.string.error_runtime_exception));

        mErrMap.put(FAIL_BIZ_ERROR_USER_NEED_ACTIVATE, WifiAssistApplication.mContext.getString(R.string.no_online_record_activate));


    }
}
