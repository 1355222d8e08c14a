package com.taobao.wireless.security.sdk;

import android.content.Context;
import android.content.ContextWrapper;

import com.taobao.wireless.security.sdk.datacollection.DataCollectionComponent;
import com.taobao.wireless.security.sdk.datacollection.IDataCollectionComponent;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.DynamicDataEncryptComponent;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.taobao.wireless.security.sdk.initialize.IInitializeComponent;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

/**
 * Stand-in for the security guard SDK's (old API) manager, written from WifiAssistApplication,
 * LoginManager, SsoLoginCaller and the tree's UtilWX. The initializer only records the context (no
 * native library is loaded); the data-collection and dynamic-encryption components are the tree's
 * own ones, which hand on to the open-API manager; the static key store and static encryption need
 * the native black box and are absent (null).
 */
public final class SecurityGuardManager {
    private static SecurityGuardManager instance;
    private static Context appContext;

    private final ContextWrapper context;

    private SecurityGuardManager(ContextWrapper context) {
        this.context = context;
    }

    public static IInitializeComponent getInitializer() {
        return new IInitializeComponent() {
            @Override
            public int initialize(Context context) {
                if (context != null) {
                    appContext = context.getApplicationContext();
                }
                return 0;
            }
        };
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null) {
            Context ctx = context != null ? context.getApplicationContext() : appContext;
            if (!(ctx instanceof ContextWrapper)) {
                return null;
            }
            instance = new SecurityGuardManager((ContextWrapper) ctx);
        }
        return instance;
    }

    public IDataCollectionComponent getDataCollectionComp() {
        return new DataCollectionComponent(context);
    }

    public IDynamicDataEncryptComponent getDynamicDataEncryptComp() {
        return new DynamicDataEncryptComponent(context);
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return null;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return null;
    }
}
