package com.taobao.agoo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for one of the push SDK's receivers, named by TaobaoBaseIntentService and
 * TaobaoRegister. The push client is not rebuilt: it ignores what it receives.
 */
public class ElectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
