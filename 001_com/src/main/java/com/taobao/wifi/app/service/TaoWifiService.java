/*
 * Android bound service. onBind hands every client the same ServiceBinder built around this
 * service, and onCreate stores the shared CustomConnectManager instance in connect.
 */
package com.taobao.wifi.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taobao.wifi.business.connect.CustomConnectManager;

public class TaoWifiService extends Service {
    /**
     * Built when the service object is constructed, so it exists before onCreate runs.
     */
    private final IWifiService.Stub binder = new ServiceBinder(this);
    ServiceListener serviceListener;
    CustomConnectManager connect;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One connect facade per process, shared with the screens.
        connect = CustomConnectManager.getInstance();
    }
}
