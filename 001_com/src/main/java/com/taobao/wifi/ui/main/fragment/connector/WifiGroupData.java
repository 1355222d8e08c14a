/*
 * Holds one entry of a Wi-Fi list: its item type, a display SSID with icons looked up in
 * WifiApRepository, signal strength with a matching signal icon, the connection step state and a
 * result message or error code. Entries sort by strength and are equal by display SSID. isActive
 * compares this entry with the application-wide WifiGroupData so that the hotspot being connected
 * counts as usable even with no signal.
 */
package com.taobao.wifi.ui.main.fragment.connector;

import android.text.TextUtils;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.accesspoint.WifiApInfo;
import com.taobao.wifi.business.accesspoint.WifiApRepository;
import com.taobao.wifi.ui.view.StepStateView;
import com.taobao.wifi.ui.view.StepStateView.StepState;

/**
 * Comparable is raw, so compareTo casts its argument, and comparing with anything other than a
 * WifiGroupData throws ClassCastException.
 */
public class WifiGroupData implements Cloneable, Comparable {
    
    public enum ItemType {
        TITLE, WIFI, NO_WIFI1, NO_WIFI2;
    }
    
    private String title;
    
    /**
     * 信号强度
     */
    private int strength;
    
    /**
     * Defaults to WIFI; the other item types must be set through setItemType.
     */
    private ItemType itemType = ItemType.WIFI;
    
    private int successCount = 0;
    
    private String bssid;
    
    /**
     * Display SSID, set only by the constructors; equals, isActive and the icon lookup use it
     * rather than ssid.
     */
    private String showSsid;
    
    // wifi数据
    private int signalIcon;// 信号强度图标
    private int wifiIcon;// wifi图标
    private int wifiIconAlt;// 备选wifi图标
    private String ssid;
    /**
     * Derived in setStrength: true when strength is at least 1.
     */
    private boolean hasSignal;
    /**
     * Starts at step1 unless a constructor or setStepState supplies another state.
     */
    private StepStateView.StepState stepState = StepStateView.StepState.step1;
    private int viewType;
    private int type;
    private String msg;
    private String errCode;
    private String brief;
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so clone and copy give the same shallow copy.
        return copy();
    }
    
    public WifiGroupData() {
        super();
    }
    
    /**
     * When the repository knows the SSID, its colour and grey icons are used; otherwise the
     * generic Wi-Fi icon pair is used.
     */
    public WifiGroupData(String ssid) {
        this.showSsid = ssid;
        WifiApInfo on = WifiApRepository.getInstance().find(ssid);
        if (on != null) {
            this.wifiIcon = on.getIcon();
            this.wifiIconAlt = on.getGreyIcon();
        } else {
            this.wifiIcon = R.drawable.icon_wifi;
            this.wifiIconAlt = R.drawable.icon_wifi_grey;
        }
    }
    
    public WifiGroupData(String ssid, StepState stepState, int viewType, int type, String msg, String errCode) {
        this.showSsid = ssid;
        this.stepState = stepState;
        this.viewType = viewType;
        this.type = type;
        this.msg = msg;
        this.errCode = errCode;
        // Same icon lookup as the single-argument constructor.
        WifiApInfo on = WifiApRepository.getInstance().find(ssid);
        if (on != null) {
            this.wifiIcon = on.getIcon();
            this.wifiIconAlt = on.getGreyIcon();
        } else {
            this.wifiIcon = R.drawable.icon_wifi;
            this.wifiIconAlt = R.drawable.icon_wifi_grey;
        }
    }
    
    /**
     * 浅度拷贝
     */
    public WifiGroupData copy() throws CloneNotSupportedException {
        // Object.clone copies every field into a new object without running a constructor, so the
        // repository lookup is not repeated; because the class implements Cloneable, this does not
        // throw.
        return (WifiGroupData) super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o instanceof WifiGroupData) {
            WifiGroupData w = (WifiGroupData) o;
            // Equality rests only on showSsid; TextUtils.equals treats two nulls as equal, so two
            // entries built with the no-argument constructor are equal.
            ret = TextUtils.equals(showSsid, w.showSsid);
        }
        return ret;
    }
    
    @Override
    public int compareTo(Object another) {
        // Orders by ascending strength: for example, 30 against 70 gives -40, so weaker entries
        // sort first.
        return strength - ((WifiGroupData) another).strength;
    }
    
    public String getSsid() {
        return ssid;
    }
    
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
    
    public void setStrength(int strength) {
        // Buckets in steps of 25. For example, 60 passes the tests for below 25 and below 50 and
        // stops at below 75, giving signal_2. Zero and negative values give signal_0 and set
        // hasSignal to false.
        this.strength = strength;
        if (strength < 25) {
            signalIcon = R.drawable.signal_0;
        } else if (strength < 50) {
            signalIcon = R.drawable.signal_1;
        } else if (strength < 75) {
            signalIcon = R.drawable.signal_2;
        } else if (strength >= 75) {
            signalIcon = R.drawable.signal_3;
        }
        if (strength >= 1) {
            hasSignal = true;
        } else {
            hasSignal = false;
        }
    }
    
    public int getSuccessCount() {
        return successCount;
    }
    
    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }
    
    public String getBssid() {
        return bssid;
    }
    
    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
    
    public ItemType getItemType() {
        return itemType;
    }
    
    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public int getSignalIcon() {
        return signalIcon;
    }
    
    public int getWifiIcon() {
        return wifiIcon;
    }
    
    public int getWifiIconAlt() {
        return wifiIconAlt;
    }
    
    public int getStrength() {
        return strength;
    }
    
    public StepState getStepState() {
        return stepState;
    }
    
    public void setStepState(StepState stepState) {
        this.stepState = stepState;
    }
    
    public int getViewType() {
        return viewType;
    }
    
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    public String getErrCode() {
        return errCode;
    }
    
    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }
    
    /**
     * 当前正在连接此热点或有信号时为可用
     */
    public boolean isActive() {
        
        boolean isActive = false;
        
        // A null or empty showSsid is never active.
        if (TextUtils.isEmpty(this.showSsid) == false) {
            // Application-wide entry; when it is null, hasSignal alone decides.
            WifiGroupData w = WifiAssistApplication.getWifiGroupData();
            if (w != null) {
                String ssid = w.getShowSsid();
                StepState ss = w.getStepState();
                // A matching SSID at step2 through step5 makes the entry active regardless of
                // signal; any other step, or another SSID, falls back to hasSignal.
                if (this.showSsid != null && this.showSsid.equals(ssid) && (StepState.step2 == ss || StepState.step3 == ss || StepState.step4 == ss || StepState.step5 == ss)) {
                    isActive = true;
                } else {
                    isActive = hasSignal;
                }
            } else {
                isActive = hasSignal;
            }
        }
        return isActive;
    }
    
    public String getBrief() {
        return brief;
    }
    
    public void setBrief(String brief) {
        this.brief = brief;
    }
    
    public String getShowSsid() {
        return showSsid;
    }
}
