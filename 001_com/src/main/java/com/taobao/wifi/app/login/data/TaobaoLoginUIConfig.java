/*
 * Makes the login UI config show TaobaoLoginFragment as its custom screen.
 */
package com.taobao.wifi.app.login.data;

import com.ali.user.mobile.ui.custom.config.LoginUIConfig;

public class TaobaoLoginUIConfig extends LoginUIConfig {
    public TaobaoLoginUIConfig() {
        customFragment = TaobaoLoginFragment.class;
    }
}
