/*
 * Login screen fragment that writes fixed layout and behavior options into the state bundle, then
 * lets the SDK's LoginFragment build the view from them; both page hooks are empty overrides.
 */
package com.taobao.wifi.app.login.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.user.mobile.ui.custom.fragment.LoginFragment;

public class TaobaoLoginFragment extends LoginFragment {

    /**
     * 滚动部分高度
     */
    private static final int SCROLLER_HIGHT_NUM = 300;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without saved state a new bundle is made so the options can always be written; an
        // existing bundle has these keys overwritten.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("key_fragment_login", "alimember_fragment_login_taobao");
        savedInstanceState.putBoolean("isNeedInputMethodPannel", true);
        savedInstanceState.putInt("scrollerHight", SCROLLER_HIGHT_NUM);
        savedInstanceState.putBoolean("headImage", true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void initPageViews() {

    }

    protected void onPage(String paramString1, String paramString2, String paramString3) {

    }

}
