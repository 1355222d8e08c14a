/*
 * Receiver subclass that names the intent service class its base class should use.
 */
package com.taobao.agoo;

import android.content.Context;

import org.android.agoo.client.BaseBroadcastReceiver;

public final class RegistrationReceiver extends BaseBroadcastReceiver {

    /**
     * The name is built and not checked: for package p it returns "p.TaobaoIntentService".
     */
    @Override
    protected String getIntentServiceClassName(Context context) {
        String className = context.getPackageName() + ".TaobaoIntentService";
        return className;
    }

}
