/*
 * Reports support when the default TelephonyManager is missing or its SIM state is anything other
 * than absent.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class SimStateChecker implements SupportChecker {
    
    private Context context;
    
    /**
     * Must be called before isSupported, which dereferences context directly; returns this for
     * chaining.
     */
    public final SupportChecker withContext(Context context) {
        this.context = context;
        return this;
    }
    

    @Override
    public final boolean isSupported() {
        boolean supported = false;
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if(tm == null || TelephonyManager.SIM_STATE_ABSENT != tm.getSimState()) {
            supported = true;
        }
        return supported;
    }

}
