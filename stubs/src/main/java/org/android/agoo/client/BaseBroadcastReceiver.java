package org.android.agoo.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK's receiver base, written from the tree's RegistrationReceiver, which
 * names the app's intent service: every push intent received is handed on to that service.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    protected abstract String getIntentServiceClassName(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        Intent service = new Intent(intent);
        service.setClassName(context, getIntentServiceClassName(context));
        try {
            context.startService(service);
        } catch (RuntimeException e) {
            // not allowed to start the service now (background limits): the intent is dropped
        }
    }
}
