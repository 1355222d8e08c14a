/*
 * Holds one scanned Wi-Fi access point for display and passes it between components as a
 * Parcelable. Setters fill the bean, and setStrength also derives strengthLevel. CREATOR rebuilds
 * a bean by reading fields in the same order writeToParcel writes them. Only type, ssid, strength,
 * strengthLevel, bssid, ssidEncryptType and successCountNum cross the parcel; wifiSsid, apSsid and
 * brief are null on the rebuilt copy.
 */
package com.taobao.wifi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

public class WifiSignalBean implements Parcelable {
	
	/**
	 * Category of a signal; each constant carries a fixed int code from 0 to 5, exposed by
	 * getType.
	 */
	public enum SIGNAL_TYPE {
	    COOPERATE_CHINA_MOBILE(0),COOPERATE_CHINA_UNICOM(1),COOPERATE_CHINA_TELECOM(2),
	    COOPERATE_OTHERS(3),OTHERS_AP_NO_ENCRYPT(4),OTHERS_AP_ENCRYPT(5);
	    
	    private int type;

        public int getType() {
            return type;
        }
        SIGNAL_TYPE(int type) {
            this.type = type;
        }
	}
	
	private SIGNAL_TYPE type;
	private String ssid;
	private WifiSsid wifiSsid;
	private ApSsid apSsid;
	/**
	 * Stays 0 until setStrength receives a value from 2 to 100.
	 */
	private int strength;//0-100
	/**
	 * Bar count from 0 to 4, derived in setStrength but also settable directly.
	 */
	private int strengthLevel;
	private String brief;
	private int successCountNum;
	private String bssid;
	NetWorkUtils.SsidEncryptType ssidEncryptType;
	
	public String getSsid() {
        return ssid;
    }
	
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
	
	public SIGNAL_TYPE getType() {
        return type;
    }
	public void setType(SIGNAL_TYPE type) {
        this.type = type;
    }
	public int getStrength() {
        return strength;
    }
	
	public static final Parcelable.Creator<WifiSignalBean> CREATOR = new Parcelable.Creator<WifiSignalBean>() {
        public WifiSignalBean createFromParcel(Parcel in) {
            WifiSignalBean signalBean = new WifiSignalBean();
            // Reads must follow writeToParcel's order exactly; a mismatch would shift every later
            // field.
            signalBean.setType((SIGNAL_TYPE) in.readValue(null));
            signalBean.setSsid(in.readString());
            // setStrength recomputes strengthLevel here, but the next read overwrites it with the
            // parcelled level.
            signalBean.setStrength(in.readInt());
            signalBean.setStrengthLevel(in.readInt());
            signalBean.setBssid(in.readString());
            signalBean.setSsidEncryptType(((NetWorkUtils.SsidEncryptType) (in.readValue(null))));
            signalBean.setSuccessCountNum(in.readInt());
            return signalBean;
        }
        
        public WifiSignalBean[] newArray(int amountInt) {
            return new WifiSignalBean[amountInt];
        }
    };
    
    public WifiSsid getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(WifiSsid wifiSsid) {
        this.wifiSsid = wifiSsid;
    }
    
    public ApSsid getApSsid() {
        return apSsid;
    }
    
    public void setApSsid(ApSsid apSsid) {
        this.apSsid = apSsid;
    }
    
    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * Values from 2 to 100 are stored; anything else keeps the previous strength, yet the level is
     * still recomputed from whatever is stored. Example: 57 gives 57/20 = 2; 100 gives 5, clamped
     * to 4; 150 on a fresh bean leaves strength 0 and level 0.
     */
    public void setStrength(int strength) {
        if(strength <= 100 && strength > 1) {
            this.strength = strength;
        } 
        strengthLevel = Math.min(this.strength/20, 4);//0-4
    }
    
    public int getSuccessCountNum() {
        return successCountNum;
    }

    public void setSuccessCountNum(int successCountNum) {
        this.successCountNum = successCountNum;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(type);
        parcel.writeString(ssid);
        parcel.writeInt(strength);
        parcel.writeInt(strengthLevel);
        parcel.writeString(bssid);
        parcel.writeValue(ssidEncryptType);
        parcel.writeInt(successCountNum);
    }
    
    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public int getStrengthLevel() {
        return strengthLevel;
    }

    public void setStrengthLevel(int strengthLevel) {
        this.strengthLevel = strengthLevel;
    }

    public NetWorkUtils.SsidEncryptType getSsidEncryptType() {
        return ssidEncryptType;
    }

    public void setSsidEncryptType(
            NetWorkUtils.SsidEncryptType ssidEncryptType) {
        this.ssidEncryptType = ssidEncryptType;
    }
}
