package com.ali.user.mobile.webview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the login SDK's web page, written from LoginBusiness, which starts it. The sign-in
 * service is not rebuilt: the page only says the service is not available.
 */
public class WebViewActivity_ extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("网页服务暂不可用");
        setContentView(text);
    }
}
