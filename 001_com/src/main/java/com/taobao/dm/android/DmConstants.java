/*
 * Holds the shared string constants of the download manager: client identity values, short request
 * keys, and event tags such as those DMService passes to OfferManager.report. Every field is a
 * static final String initialised with a literal, so each is a compile-time constant inlined where
 * it is used.
 */
package com.taobao.dm.android;

public class DmConstants {
    /**
     * APP_SECRET is public while BACKUP_SECRET has package access, so only classes in this package
     * can read the latter.
     */
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    static final String BACKUP_SECRET = "YOUR_BACKUP_SECRET";
    /**
     * One comma-separated string holding three task type names; callers that need the individual
     * types have to split it.
     */
    public static final String TASK_TYPES = "DOWNLOAD,NOTR,TASKS";

    /**
     * Identity values are kept as strings, so CLIENT_VERSION and SDK_BUILD_CODE keep their leading
     * zeros, which an int would drop.
     */
    public static final String PLATFORM = "android";
    public static final String PRODUCT_ID = "20";
    public static final String CLIENT_VERSION = "010000";
    public static final String PROTOCOL_VERSION = "2";
    public static final String SDK_VERSION = "2.2.5";
    public static final String SDK_BUILD_CODE = "020205";

    /**
     * Short request parameter keys; KEY_SDK_VERSION and KEY_SV hold the same value, so a map
     * filled under both names keeps only one entry.
     */
    public static final String KEY_CIS = "cis";
    public static final String KEY_SDK_VERSION = "sv";
    public static final String KEY_PRV = "prv";
    public static final String KEY_LRD = "lrd";
    public static final String KEY_DM_ID = "dmid";
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_ORID = "orid";
    public static final String KEY_CHANNEL = "c";
    public static final String KEY_IPB = "ipb";
    public static final String KEY_TIMESTAMP = "ts";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SID = "sid";
    public static final String KEY_CID = "cid";
    public static final String KEY_SDK = "sdk";
    public static final String KEY_SV = "sv";
    public static final String KEY_MSG = "msg";

    // event tags
    public static final String EVENT_WALL_PRESENT = "wall_present";
    public static final String EVENT_WALL_CLOSE = "wall_close";
    public static final String EVENT_SHOW_LIST = "show_list";
    public static final String EVENT_ITEM_CLICKED = "item_clicked";
    /**
     * DMService reports download start, finish and failure under these tags, with the save path as
     * the value.
     */
    public static final String EVENT_DOWNLOAD_START = "download_start";
    public static final String EVENT_DOWNLOAD_FINISH = "download_finish";
    public static final String EVENT_DOWNLOAD_FAILED = "download_failed";
    /**
     * DMService reports installs under install_finish; EVENT_INSTALL_SUCCESS is a different
     * string, so events under the two tags are kept apart.
     */
    public static final String EVENT_INSTALL_FINISH = "install_finish";
    public static final String EVENT_INSTALL_SUCCESS = "install_success";
    public static final String EVENT_AUTO_START = "auto_start";
    public static final String EVENT_LANDING_ENTRANCE = "landing_entrance";
    public static final String EVENT_LANDING_CLOSE = "landing_close";
    public static final String EVENT_LAUNCH_FINISH = "launch_finish";

    public static final String TASK_LAUNCH = "task_launch";
    public static final String STATE_REPORT = "state_report";
    public static final String LAUNCH_FAILED = "launch_failed";
    /**
     * DMService reports MD5_FAILED with the save path and download URL joined by &download_url=.
     */
    public static final String MD5_FAILED = "md5_failed";

    public static final String EVENT_REPORT_SUCCESS = "report_success";
    public static final String EVENT_REPORT_FAIL = "report_fail";
    public static final String EVENT_TEMPLATE_FILE_NOT_EXIST = "template_filenoexist";
    public static final String EVENT_TEMPLATE_DOWNLOAD_FAIL = "template_downloadfail";
    public static final String EVENT_OPEN_OFFERWALL = "open_offerwall";
    public static final String EVENT_TIMER_ADD_LIST = "timer_addlist";
    public static final String EVENT_TIMER_SCHEDULE = "timer_schedule";
    public static final String EVENT_TIMER_PKG_NOT_EXIST = "timer_pkgnoexist";
    public static final String EVENT_TIMER_NOT_DONE = "timer_notdone";
    public static final String EVENT_TIMER_DONE = "timer_done";

    /**
     * Tags for request and response failures, each with its own string, so a decode failure and a
     * null response are reported apart.
     */
    public static final String EVENT_REQUEST_DECODE_FAIL = "request_decodefail";
    public static final String EVENT_REQUEST_ORID_FAIL = "request_oridfail";
    public static final String EVENT_REQUEST_JSON_ERR = "request_jsonerr";
    public static final String EVENT_REQUEST_RESP_NULL = "request_respnull";

    public static final String EVENT_RESP_CONFIG_ERR = "resp_configerr";
    public static final String EVENT_RESP_CONFIG_PARSE_ERR = "resp_configparseerr";

}
