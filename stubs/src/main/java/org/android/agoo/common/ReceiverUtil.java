package org.android.agoo.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the push SDK's receiver helper, written from TaobaoRegister.register: makes sure
 * the named push receivers are enabled.
 */
public final class ReceiverUtil {
    private ReceiverUtil() {
    }

    public static void rebootReceiver(Context context, Class<?>... receivers) {
        PackageManager pm = context.getPackageManager();
        for (Class<?> receiver : receivers) {
            try {
                pm.setComponentEnabledSetting(new ComponentName(context, receiver),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            } catch (RuntimeException e) {
                // receiver not declared in the manifest: nothing to enable
            }
        }
    }
}
