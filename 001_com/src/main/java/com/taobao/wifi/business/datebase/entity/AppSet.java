/*
 * Persisted application settings row holding open timestamps, local and server ssid version
 * strings, and four URL strings, mapped by ORMLite through its @DatabaseField fields.
 */
package com.taobao.wifi.business.datebase.entity;

import com.taobao.wifi.wificonnect.database.entity.BaseEntity;
import com.j256.ormlite.field.DatabaseField;

public class AppSet extends BaseEntity {

    /**
     * Both open times are Long wrappers marked non-null, so each must be set before the row is
     * written or the insert fails the column constraint.
     */
    @DatabaseField(canBeNull=false)
    private Long firstOpenTime;

    @DatabaseField(canBeNull=false)
    private Long lastOpenTime;

    /**
     * The two version strings are stored as opaque text; nothing here compares or parses them.
     */
    @DatabaseField
    private String localSsidVersion;

    @DatabaseField
    private String serverSsidVersion;

    /**
     * The four URL fields are nullable plain strings with no format check.
     */
    @DatabaseField
    private String boutiqueUrl;

    @DatabaseField
    private String taojinbiUrl;

    @DatabaseField
    private String flowWalletUrl;

    @DatabaseField
    private String gainIntegrateUrl;

    public Long getFirstOpenTime() {
        return firstOpenTime;
    }

    public void setFirstOpenTime(Long firstOpenTime) {
        this.firstOpenTime = firstOpenTime;
    }

    public Long getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(Long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public String getLocalSsidVersion() {
        return localSsidVersion;
    }

    public void setLocalSsidVersion(String localSsidVersion) {
        this.localSsidVersion = localSsidVersion;
    }

    public String getServerSsidVersion() {
        return serverSsidVersion;
    }

    public void setServerSsidVersion(String serverSsidVersion) {
        this.serverSsidVersion = serverSsidVersion;
    }

    public String getBoutiqueUrl() {
        return boutiqueUrl;
    }

    public void setBoutiqueUrl(String boutiqueUrl) {
        this.boutiqueUrl = boutiqueUrl;
    }

    public String getTaojinbiUrl() {
        return taojinbiUrl;
    }

    public void setTaojinbiUrl(String taojinbiUrl) {
        this.taojinbiUrl = taojinbiUrl;
    }

    public String getFlowWalletUrl() {
        return flowWalletUrl;
    }

    public void setFlowWalletUrl(String walletUrl) {
        this.flowWalletUrl = walletUrl;
    }

    public String getGainIntegrateUrl() {
        return gainIntegrateUrl;
    }

    public void setGainIntegrateUrl(String gainIntegrateUrl) {
        this.gainIntegrateUrl = gainIntegrateUrl;
    }
}
