// Stand-in for the update centre's hot-patch query request, written from HotPatchUpdateQuery: the
// app's version, patch version, group and device facts. The update centre's API name is not in
// the tree; the name here is this stand-in's, and no server here answers it.
package com.taobao.updatecenter.query;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetHotpatchUpdateInfoRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.client.hotpatch.update.get";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    private String mainVersion;
    private String apiLevel;
    private String patchVersion;
    private String group;
    private String brand;
    private String model;
    private String netStatus;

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

    public void setMainVersion(String mainVersion) {
        this.mainVersion = mainVersion;
    }

    public void setApiLevel(String apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setPatchVersion(String patchVersion) {
        this.patchVersion = patchVersion;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetStatus(String netStatus) {
        this.netStatus = netStatus;
    }
}
