/*
 * Holds a Context and Handler for subclasses: bind stores both, and unBind sets both back to null.
 */
package com.taobao.wifi.business;

import android.content.Context;
import android.os.Handler;

public class BindableBusiness {
    protected Context context;
    protected Handler handler;

    protected void bind(Context ctx, Handler handler) {
        this.context = ctx;
        this.handler = handler;
    }

    protected void unBind() {
        this.context = null;
        this.handler = null;
    }
}
