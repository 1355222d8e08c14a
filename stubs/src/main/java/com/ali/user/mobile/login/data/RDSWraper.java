package com.ali.user.mobile.login.data;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.List;

/**
 * Stand-in for the login SDK's risk-data (device environment) collector, written from
 * LoginFragment and LoginBusiness. The security service is not rebuilt: nothing is observed and the
 * environment data sent with a login is empty.
 */
public final class RDSWraper {
    private RDSWraper() {
    }

    public static void initObserveViews(List<EditText> editViews, List<View> views, List<View> screenViews) {
    }

    public static void initPage(Activity activity, String account, String accountType, String page) {
    }

    public static String getRdsData(Context context) {
        return "";
    }

    public static String getSafeData(Context context) {
        return "";
    }
}
