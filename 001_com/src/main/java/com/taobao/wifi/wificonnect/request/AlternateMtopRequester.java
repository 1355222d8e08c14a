/*
 * Thin MtopRequester subclass that only forwards its Context to the base constructor.
 */
package com.taobao.wifi.wificonnect.request;

import android.content.Context;

public final class AlternateMtopRequester extends MtopRequester {
    public AlternateMtopRequester(Context context) {
        super(context);
    }

}
