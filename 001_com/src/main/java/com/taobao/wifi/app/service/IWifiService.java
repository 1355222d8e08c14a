package com.taobao.wifi.app.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The interface TaoWifiService exposes to clients that bind it, in the form the AIDL compiler
 * gives (no aidl tool in this build). No client in the app calls a method on it yet.
 */
public interface IWifiService extends IInterface {

    /** Local-side implementation; a bound client in this process gets it as is. */
    abstract class Stub extends Binder implements IWifiService {
        private static final String DESCRIPTOR = "com.taobao.wifi.app.service.IWifiService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
