/*
 * Wraps one scan result as a list entry with its trimmed SSID, BSSID, encryption type, a signal
 * level on a 100-step scale, any ApSsid known to CustomConnectManager, any saved WifiConfiguration
 * and a derived WifiType. initWifiSsidList drives the flow. It sorts the scan strongest first and
 * builds one entry per distinct non-empty SSID. It then attaches the saved configuration, which
 * may change the type, and drops weak entries and entries whose type the configured filter does
 * not list. Instances are Parcelable, so writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.taobao.wifi.common;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.taobao.wifi.app.AppConstants;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.utils.SignalLevelUtil;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class WifiSsid implements Parcelable {

    /**
     * WiFi类型枚举
     */
    public enum WifiType {
        /**
         * 免密码WiFi
         */
        NO_ENCRYPT,
        /**
         * 加密WiFi
         */
        ENCRYPT,
        /**
         * 已保存的加密WiFi
         */
        ENCRYPT_SAVE,
        /**
         * 淘宝WiFi
         */
        TAOWIFI_SSID
    }

    private String ssid;
    private String bssid;
    private ScanResult scanResult;
    /**
     * Both this and wifiType keep their NO_ENCRYPT defaults when the constructor gets a null
     * ScanResult, since fields are only filled when one is given.
     */
    private NetWorkUtils.SsidEncryptType ssidEncryptType = NetWorkUtils.SsidEncryptType.NO_ENCRYPT;
    private WifiConfiguration wifiConfiguration;
    private ApSsid apSsid;
    private int level;
    private WifiType wifiType = WifiType.NO_ENCRYPT;

    public WifiSsid(ScanResult scanResult) {
        this.scanResult = scanResult;

        if (scanResult != null) {
            this.ssid = NetWorkUtils.trimWifiSsid(scanResult.SSID);
            this.bssid = scanResult.BSSID;
            this.ssidEncryptType = NetWorkUtils.getSsidEncryptType(scanResult.capabilities);

            this.level = NetWorkUtils.calculateSignalLevel(scanResult.level, 100);
            // The ApSsid lookup comes first: a match makes the entry TAOWIFI_SSID whatever its
            // encryption.
            this.apSsid = CustomConnectManager.getInstance().getApSsid(ssid);
            if (apSsid != null) {
                this.wifiType = WifiType.TAOWIFI_SSID;
            } else if (this.ssidEncryptType != NetWorkUtils.SsidEncryptType.NO_ENCRYPT) {
                // wifiConfiguration is still null during construction, so this branch yields
                // ENCRYPT here. ENCRYPT_SAVE only appears once setWifiConfiguration attaches a
                // configuration.
                if (isSavedWifiConfiguration()) {
                    this.wifiType = WifiType.ENCRYPT_SAVE;
                } else {
                    this.wifiType = WifiType.ENCRYPT;
                }
            } else {
                this.wifiType = WifiType.NO_ENCRYPT;
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Both enums are restored from
     * ordinals, so reordering either enum changes what a stored ordinal decodes to.
     */
    private WifiSsid(Parcel in) {
        this.ssid = in.readString();
        this.bssid = in.readString();
        this.scanResult = in.readParcelable(ScanResult.class.getClassLoader());
        this.ssidEncryptType = NetWorkUtils.SsidEncryptType.values()[in.readInt()];
        this.wifiConfiguration = in.readParcelable(WifiConfiguration.class.getClassLoader());
        this.apSsid = (ApSsid)in.readSerializable();
        this.level = in.readInt();
        this.wifiType = WifiType.values()[in.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ssid);
        dest.writeString(this.bssid);
        dest.writeParcelable(this.scanResult, flags);
        dest.writeInt(this.ssidEncryptType.ordinal());
        dest.writeParcelable(this.wifiConfiguration, flags);
        // ApSsid goes through Java serialization here, so it must stay Serializable.
        dest.writeSerializable(this.apSsid);
        dest.writeInt(this.level);
        dest.writeInt(wifiType.ordinal());
    }

    public boolean isSavedWifiConfiguration() {
        return wifiConfiguration != null;
    }

    /**
     * The saved network is removed from the system first, then the reference is cleared. For an
     * encrypted network without an ApSsid this also turns wifiType back to ENCRYPT.
     */
    public void removeWifiConfiguration() {
        if (isSavedWifiConfiguration()) {
            NetWorkUtils.removeWifiConfig(WifiAssistApplication.mContext, wifiConfiguration.networkId);
            setWifiConfiguration(null);
        }
    }

    /**
     * Returns NOT_USABLE_WIFI when the scan is null or empty, or when every entry is filtered out.
     * Otherwise the success result holds the kept entries in signal order.
     */
    public static Result<List<WifiSsid>> initWifiSsidList() {
        Result<List<WifiSsid>> ssids;
        List<ScanResult> scanResults = NetWorkUtils
                .getScannedResults(WifiAssistApplication.mContext);

        if (scanResults == null || scanResults.isEmpty()) {
            ssids = Result.error(ERROR.NOT_USABLE_WIFI);
        } else {
            try {
                // A failed sort is only logged. The list keeps the order it had and processing
                // continues.
                Collections.sort(scanResults,new WifiSsidComparator());
            }catch (Exception e) {
                e.printStackTrace();
            }

            Map<String, WifiConfiguration> wifiConfigurationMap = NetWorkUtils
                    .getWifiConfigurationMap(WifiAssistApplication.mContext);

            List<WifiSsid> wifiList = new ArrayList<WifiSsid>();
            WifiSsid wifiSsid;
            for (ScanResult scanResult : scanResults) {
                if (scanResult == null)
                    continue;
                wifiSsid = new WifiSsid(scanResult);
                if (TextUtils.isEmpty(wifiSsid.ssid)) {
                    continue;
                }

                // contains uses equals, which compares SSIDs only. Of several access points
                // sharing a name, only the first one kept is listed, which after sorting is the
                // strongest.
                if (wifiList.contains(wifiSsid)) {
                    continue;
                }

                // Saved configurations are looked up by the entry's SSID, and a missing key yields
                // null, which setWifiConfiguration treats as not saved.
                WifiConfiguration wifiConfiguration = wifiConfigurationMap.get(wifiSsid.ssid);

                wifiSsid.setWifiConfiguration(wifiConfiguration);
                if (wifiSsid.getLevel() < AppConstants.WifiSettings.WIFI_MIX_LEVEL) {
                    continue;
                }
                // 过滤配置中列出的WiFi类型序号
                String[] filters = AppConstants.WifiSettings.WIFI_FILTER
                        .split("，|,|、|；|;| ");
                // Starts true, so an entry is dropped unless its type matches a listed index. An
                // empty or all-invalid filter therefore drops every entry, and the method returns
                // NOT_USABLE_WIFI.
                boolean filter = true;
                for (String index : filters) {
                    try {
                        int i = Integer.valueOf(index);
                        // Indices outside the enum's range are skipped instead of throwing.
                        if (i >= 0 && i < WifiType.values().length) {
                            if (WifiType.values()[i] == wifiSsid.getWifiType()) {
                                filter = false;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // 非数字的过滤项忽略
                    }
                }

                if (!filter) {
                    continue;
                }

                wifiList.add(wifiSsid);
            }

            if (wifiList == null || wifiList.isEmpty()) {
                ssids = Result.error(ERROR.NOT_USABLE_WIFI);
            } else {
                ssids = Result.success(wifiList);
            }
        }

        return ssids;
    }

    @Override
    public boolean equals(Object o) {
        // Compares SSID only, so two access points with the same name are equal. A non-null
        // argument is cast without a type check and must be a WifiSsid.
        if (o == null) {
            return false;
        }
        String otherSsid = ((WifiSsid) o).getSsid();
        // A null SSID equals only another null SSID.
        if (ssid == null) {
            return ssid == otherSsid;
        }

        return ssid.equals(otherSsid);
    }

    public String getSsid() {
        return ssid;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public NetWorkUtils.SsidEncryptType getSsidEncryptType() {
        return ssidEncryptType;
    }

    public WifiConfiguration getWifiConfiguration() {
        return wifiConfiguration;
    }

    public ApSsid getApSsid() {
        return apSsid;
    }

    public int getLevel() {
        return level;
    }

    public WifiType getWifiType() {
        return wifiType;
    }

    /**
     * wifiType is derived again only for encrypted networks without an ApSsid. Open networks and
     * networks with an ApSsid keep the type set in the constructor.
     */
    public void setWifiConfiguration(WifiConfiguration wifiConfiguration) {
        this.wifiConfiguration = wifiConfiguration;

        if (this.apSsid == null && this.ssidEncryptType != NetWorkUtils.SsidEncryptType.NO_ENCRYPT) {
            if (isSavedWifiConfiguration()) {
                this.wifiType = WifiType.ENCRYPT_SAVE;
            } else {
                this.wifiType = WifiType.ENCRYPT;
            }
        }
    }

    public String getBssid() {
        return bssid;
    }

    /**
     * Required by Parcelable for unmarshalling, and it delegates to the private Parcel
     * constructor.
     */
    public static final Creator<WifiSsid> CREATOR = new Creator<WifiSsid>() {

        @Override
        public WifiSsid createFromParcel(Parcel in) {
            return new WifiSsid(in);
        }

        @Override
        public WifiSsid[] newArray(int size) {
            return new WifiSsid[size];
        }
    };

    /**
     * 按信号强度从强到弱排序
     */
    static class WifiSsidComparator implements Comparator{
        @Override
        public int compare(Object o1, Object o2) {
            // Raw Comparator: both elements are cast to ScanResult, so it only works on lists of
            // ScanResult.
            return compareSignalLevel((ScanResult)o1,(ScanResult)o2);
        }

        public int compareSignalLevel(ScanResult arg0, ScanResult arg1) {
            // Sorting uses SignalLevelUtil's levels, not the 100-step value stored in level.
            // Results with equal levels compare as 0, and because Collections.sort is stable they
            // keep their scan order.
            int arg0SignalLevel=SignalLevelUtil.calculateSignalLevel(arg0.level);
            int arg1SignalLevel=SignalLevelUtil.calculateSignalLevel(arg1.level);

            // Subtracting in this order sorts descending. Levels 4 and 2 give 2 - 4 = -2, so the
            // level-4 result goes first.
            return arg1SignalLevel-arg0SignalLevel;
        }
    }
}
