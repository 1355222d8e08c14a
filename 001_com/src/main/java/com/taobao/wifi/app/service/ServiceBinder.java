package com.taobao.wifi.app.service;

/** The binder TaoWifiService hands to bound clients; it keeps the service it belongs to. */
public class ServiceBinder extends IWifiService.Stub {

    private final TaoWifiService service;

    public ServiceBinder(TaoWifiService service) {
        this.service = service;
    }
}
