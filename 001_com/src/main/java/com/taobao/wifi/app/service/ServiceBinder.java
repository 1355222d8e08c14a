package com.taobao.wifi.app.service;

/**
 * The binder TaoWifiService hands to bound clients. IWifiService has no methods a client calls
 * yet, so it keeps nothing of the service.
 */
public class ServiceBinder extends IWifiService.Stub {

    public ServiceBinder(TaoWifiService service) {
    }
}
