package com.taobao.wifi.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taobao.wifi.business.connect.Connect;

public class TaoWifiService extends Service {
    private final IWifiService.Stub binder = new ServiceBinder(this);
    ServiceListener serviceListener;
    Connect connect;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first getInstance call in the process fixes Connect's context; later calls reuse
        // that same instance.
        connect = Connect.getInstance(this);
    }
}
