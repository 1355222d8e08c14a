package com.ali.user.mobile.register.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the login SDK's registration page, written from LoginBusiness, which starts it. The sign-in
 * service is not rebuilt: the page only says the service is not available.
 */
public class AliUserRegisterActivity_ extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("注册服务暂不可用");
        setContentView(text);
    }
}
