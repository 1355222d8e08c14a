/*
 * Holds one Wi-Fi hotspot's connection data as a row of the "ap_connector" table, with Lombok
 * generating the accessors and an equals/hashCode that ignores superclass fields. Only fields
 * marked @DatabaseField are stored, so connectMode, password, the account timestamps, the portal
 * response and html, phoneId, offlineTask and basname live only in memory. The hotspot identity
 * fields can be copied to and from an ApSsid. The portal URL and the credentials each pair a
 * creation time with a lock window that decides whether they are still usable, and a change of uid
 * wipes the credentials.
 */
package com.taobao.wifi.wificonnect.database.entity;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 连接的时候的数据
 */
@DatabaseTable(tableName = "ap_connector")
@Data
@EqualsAndHashCode(callSuper = false)
public class ApConnector extends BaseEntity {
    // 基本热点信息
    /** 原Ssid,唯一 */
    @DatabaseField(canBeNull = false, unique = true)
    private String ssid;
    /** 用于显示的SSID */
    @DatabaseField
    private String showSsid;
    @DatabaseField
    private String brief;
    @DatabaseField
    private String scheme;
    /**
     * 连接器Key
     */
    @DatabaseField
    private String connectorKey;
    /**
     * 连接器类型
     */
    @DatabaseField
    private int type;

    /**
     * 连接器使用模式
     */
    private int connectMode = 1;

    /**
     * 上次连接模式。
     */
    @DatabaseField
    private int lastConnectedMode;
    /**
     * 认证有效时SO或HTTP模式是否生效过。
     */
    private Boolean soModeConnected;

    //http通道使用的userAgent
    @DatabaseField
    private String userAgent;
    @DatabaseField
    private String connectorClassName;

    //门户页面获取时间
    @DatabaseField
    private Date portalUrlCreateTime = new Date();
    //门户url
    @DatabaseField
    private String portalUrl;
    //访问门户后的http code
    private String portalResponseCode;
    //解析的门户网页
    private String portalHtml;
    //门户url中的 host:port
    @DatabaseField
    private String hostPort;
    //门户url的锁定时间，单位ms。默认5分钟
    @DatabaseField(canBeNull = false)
    private int portalUrlLockTime = 5 * 60 * 1000;
    //解析并保存登录表单中所有input的值
    @DatabaseField
    private String loginFormJson;
    //解析并保存登出表单中所有input的值
    @DatabaseField
    private String logoutFormJson;
    // 连接次数
    @DatabaseField(canBeNull = false)
    private int connectedCount;
    //信号等状态
    //ip
    @DatabaseField(canBeNull = false)
    private String ip;
    //mac
    @DatabaseField(canBeNull = false)
    private String mac;
    //bssid
    @DatabaseField(canBeNull = false)
    private String bssid;
    //信号强度
    @DatabaseField(canBeNull = false)
    private Integer rssi;
    //连接Ap的时间
    @DatabaseField
    private Date lastConnectedTime;

    //用户相关
    //用户id
    @DatabaseField
    private String uid;
    //用户名
    @DatabaseField
    private String username;
    //用户密码
    private String password;
    //用户名密码创建时间
    private Date accountCreateTime = new Date();
    //用户名密码锁定时间
    private int accountLockTime = 5 * 60 * 1000;
    /**
     * Not annotated, so not persisted with the row.
     */
    private String phoneId;
    private int offlineTask;
    //basName
    private String basname;


    /**
     * A null argument is ignored and leaves every field unchanged; otherwise the six identity
     * fields are overwritten, including the unique ssid.
     */
    public void setApSsid(ApSsid apSsid) {
        if (apSsid != null) {
            this.setSsid(apSsid.getSsid());
            this.setShowSsid(apSsid.getShowSsid());
            this.setBrief(apSsid.getBrief());
            this.setScheme(apSsid.getScheme());
            this.setConnectorKey(apSsid.getConnectorKey());
            this.setType(apSsid.getType());
        }
    }

    /**
     * Builds a new ApSsid on each call, so edits to the returned object do not reach this record.
     */
    public ApSsid getApSsid() {
        ApSsid apSsid = new ApSsid();
        apSsid.setSsid(ssid);
        apSsid.setShowSsid(showSsid);
        apSsid.setBrief(brief);
        apSsid.setScheme(scheme);
        apSsid.setConnectorKey(connectorKey);
        apSsid.setType(type);
        return apSsid;
    }

    /**
     * Any non-zero type counts as not free.
     */
    public boolean isFree() {
        // 自由热点
        return this.type == 0;
    }

    public void setPortalUrl(String portalUrl) {
        if (!TextUtils.isEmpty(portalUrl)) {
            try {
                URL url = new URL(portalUrl);
                String authority = url.getAuthority();
                if (!TextUtils.isEmpty(authority)) {
                    this.setHostPort(authority);
                }
                this.portalUrl = portalUrl;
            } catch (MalformedURLException e) {
                TaoWifiSdkLog.e(ApConnector.class.getName(), "setPortalUrl error", e);
            }
        }
    }

    public boolean isportalUrlEnable() {
        boolean result = false;
        if (!TextUtils.isEmpty(portalUrl)) {
            Calendar calendar = Calendar.getInstance();
            // The bound is inclusive: with the default 300000 ms lock, a URL created at time t is
            // still usable at exactly t+300000.
            if (portalUrlCreateTime.getTime() + portalUrlLockTime >= calendar.getTimeInMillis()) {
                result = true;
            }
        }
        return result;
    }

    public boolean isAccountEnable() {
        boolean result = false;
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            Calendar calendar = Calendar.getInstance();
            // Unlike the portal check, this uses a strict comparison, so the credentials expire at
            // exactly creation time plus 300000 ms. Both username and password must be non-empty.
            if (accountCreateTime.getTime() + accountLockTime > calendar.getTimeInMillis()) {
                result = true;
            }
        }
        return result;
    }

    public void setUid(String uid) {
        /**如果uid发生变化，则清除现有的用户名密码*/
        if (!(this.uid == null || this.uid.equals(uid))) {
            this.username = null;
            this.password = null;
        }
        this.uid = uid;
    }
}
