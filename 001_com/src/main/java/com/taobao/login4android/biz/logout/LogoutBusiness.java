/*
 * Asks the server to end the current login by building a logout data object, attaching the device
 * umid token from AppInfo and firing it through the Mtop client without waiting for a reply.
 */
package com.taobao.login4android.biz.logout;

import android.util.Log;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.core.info.AppInfo;
import com.taobao.login4android.biz.logout.mtop.ComTaobaoMtopLoginLogoutRequest;

import mtopsdk.mtop.intf.Mtop;

/**
 * @desc 注销业务
 */
public class LogoutBusiness {

    public void logout(){
        try{
            ComTaobaoMtopLoginLogoutRequest request = new ComTaobaoMtopLoginLogoutRequest();
            request.setUmidToken(AppInfo.getInstance().getUmid());
            // asyncRequest returns at once; any exception while building or sending is caught, so
            // the caller only ever sees a warning in the log.
            Mtop.instance(DataProviderFactory.getApplicationContext())
                    .build(request, DataProviderFactory.getDataProvider().getTTID())
                    .asyncRequest();
        } catch(Exception ex) {
            Log.w("LogoutBusiness", "logout from server failed.");
            ex.printStackTrace();
        }
    }
}
