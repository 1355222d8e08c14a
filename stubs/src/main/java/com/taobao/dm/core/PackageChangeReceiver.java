package com.taobao.dm.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the offer-wall SDK's package added/removed receiver, written from DMService, which
 * registers it. The download engine it fed is not rebuilt, so it does nothing.
 */
public class PackageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
