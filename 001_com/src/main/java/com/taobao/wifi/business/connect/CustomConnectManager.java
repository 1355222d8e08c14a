package com.taobao.wifi.business.connect;

import android.content.Context;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.heart.HeartBeetService;
import com.taobao.wifi.business.history.ConnectHistory;
import com.taobao.wifi.business.service.ApSsidManager;
import com.taobao.wifi.common.ERROR;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.ConnectManager;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.List;

/**
 * 应用层的连接入口：包装wificonnect的ConnectManager，
 * 并负责连接频率限制、心跳服务的启停、已连接热点的记录
 */
public class CustomConnectManager {

    private static CustomConnectManager instance;

    private final Context context;

    private final ConnectManager connectManager;

    /**
     * 应用看到的连接状态；连接过程中以ConnectManager的状态为准
     */
    private ConnectManager.ConnectStatus connectStatus = ConnectManager.ConnectStatus.UNCONNECTED;

    private WifiSsid wifiSsid;

    /**
     * 对同一热点连续成功连接的次数(每次距上次不足1分钟)
     */
    private int connectStreak;

    private CustomConnectManager(Context context) {
        this.context = context;
        this.connectManager = ConnectManager.instance(context);
    }

    public static synchronized CustomConnectManager getInstance() {
        if (instance == null) {
            instance = new CustomConnectManager(WifiAssistApplication.mContext);
        }
        return instance;
    }

    /**
     * 连接热点，阻塞到连接结束；同一热点连续成功两次后1分钟内再连被拒绝
     */
    public Result connect(WifiSsid wifiSsid, ConnectManager.CallBack callBack) {
        ApSsid apSsid = wifiSsid == null ? null : getApSsid(wifiSsid.getSsid());
        if (apSsid == null) {
            return Result.error(com.taobao.wifi.wificonnect.common.ERROR.SSID_NONSUPPORT);
        }
        boolean sameAsLast = apSsid.getShowSsid() != null && apSsid.getShowSsid().equals(ConnectHistory.getLastSsid())
                && System.currentTimeMillis() - ConnectHistory.getLastConnectTime() < 60 * 1000L;
        if (connectStreak >= 2 && sameAsLast) {
            return Result.error(ERROR.MORE_THAN_CONNECT_TIMES);
        }
        this.wifiSsid = wifiSsid;
        Result result = connectManager.login(apSsid.getSsid(), true, callBack);
        if (result.isSuccess() || com.taobao.wifi.wificonnect.common.ERROR.NETWORK_CONNECTED.getErrCode().equals(result.getErrCode())) {
            connectStreak = sameAsLast ? connectStreak + 1 : 1;
            ConnectHistory.setLastSsid(apSsid.getShowSsid());
            ConnectHistory.setLastConnectTime(System.currentTimeMillis());
            connectStatus = ConnectManager.ConnectStatus.CONNECTED;
            WifiAssistApplication.setConnectedApSsid(apSsid);
            HeartBeetService.start(context);
            // 连上后关闭由连接过程打开的移动网络
            NetWorkUtils.isOpenMobile(context, false);
        } else {
            connectManager.disConnectCurrentWifi();
            connectStatus = ConnectManager.ConnectStatus.UNCONNECTED;
        }
        return result;
    }

    /**
     * 断开当前连接(下线并断开wifi，保留网络配置)
     */
    public Result disConnect() {
        return disConnect(false);
    }

    /**
     * 下线并断开wifi
     * @param deleteConfig 是否同时删除该热点的网络配置
     */
    public Result disConnect(boolean deleteConfig) {
        String ssid = wifiSsid != null ? wifiSsid.getSsid() : null;
        if (ssid == null && connectManager.getApConnector() != null) {
            ssid = connectManager.getApConnector().getSsid();
        }
        Result result = connectManager.logout(ssid, false, null);
        NetWorkUtils.disConnectCurrentWifi(context, deleteConfig);
        HeartBeetService.stop(context);
        ConnectHistory.clear();
        WifiAssistApplication.setConnectedApSsid((ApSsid) null);
        connectStatus = ConnectManager.ConnectStatus.UNCONNECTED;
        return result;
    }

    public Result cancelConnect() {
        return connectManager.cancel();
    }

    public ConnectManager.ConnectStatus getConnectStatus() {
        ConnectManager.ConnectStatus status = connectManager.getConnectStatus();
        if (status == ConnectManager.ConnectStatus.CONNECTED || status == ConnectManager.ConnectStatus.UNCONNECTED) {
            return connectStatus;
        }
        return status;
    }

    public void setConnectStatus(ConnectManager.ConnectStatus connectStatus) {
        this.connectStatus = connectStatus;
    }

    public boolean checkConnectStatusNotConnecting() {
        return connectManager.checkConnectStatusNotConnecting().isSuccess();
    }

    public void initApSsid(List<ApSsid> apSsids) {
        connectManager.initApSsid(apSsids);
        // 应用的热点表随之刷新
        ApSsidManager apSsidManager = new ApSsidManager(context);
        apSsidManager.initApSsidMap();
        apSsidManager.initShowSsidMap();
        // 支持的热点表变了：页面刷新WiFi
        LocalBroadcasts.notifyChanged();
    }

    public ApSsid getApSsid(String ssid) {
        return connectManager.getApSsid(ssid);
    }

    public WifiSsid getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(WifiSsid wifiSsid) {
        this.wifiSsid = wifiSsid;
    }
}
