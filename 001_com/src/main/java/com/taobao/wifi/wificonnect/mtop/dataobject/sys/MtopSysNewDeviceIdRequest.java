package com.taobao.wifi.wificonnect.mtop.dataobject.sys;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks the server for a device id (equipId) for this device's global id.
 */
public class MtopSysNewDeviceIdRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.sys.newDeviceId";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    private String device_global_id = null;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public String getDevice_global_id() {
        return device_global_id;
    }

    public void setDevice_global_id(String device_global_id) {
        this.device_global_id = device_global_id;
    }
}
