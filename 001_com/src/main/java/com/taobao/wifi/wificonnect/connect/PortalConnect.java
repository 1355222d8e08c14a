/*
 * Runs the portal login as a fixed chain in which each step runs only after the previous one
 * succeeds: join Wi-Fi, fetch the portal page, server login, an optional GET of a returned login
 * URL, the server login acknowledgement, then recordConnected. The cancel flag is checked after
 * each step. Once the server login has succeeded, a cancel also triggers disconnectPortal so that
 * the server side is logged out. Logout runs serverLogout and then a GET of any logout URL it
 * returns.
 */
package com.taobao.wifi.wificonnect.connect;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLoginResponseData;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLogoutResponseData;
import com.taobao.wifi.wificonnect.utils.HttpUtils;

public class PortalConnect extends BaseConnect {
    public PortalConnect(Context context, ApConnector apConnector) {
        super(context, apConnector);
    }

    /**
     * A null listener keeps the one already set on this connection.
     */
    @Override
    final public Result clientLogin(ProcessListener processListener) {
        /**
         * portal认证登入
         */
        if(processListener != null) {
            this.setProcessListener(processListener);
        }
        Result result = this.connectWifi();
        if(this.isCancelled()) {
            result = Result.error(ERROR.CONNECT_CANCELED);
        } else if(result.isSuccess()){
            result = this.fetchPortalPage();
            if(this.isCancelled()) {
                result = Result.error(ERROR.CONNECT_CANCELED);
            } else if(result.isSuccess() || result.getErrCode().equals(ERROR.NOT_CONNECTOR.getErrCode())) {
                /**
                 * portal认证登入
                 */
                result = this.serverLogin();
                if(this.isCancelled()) {
                    if(result.isSuccess()) {
                        this.disconnectPortal(processListener);
                    }

                    result = Result.error(ERROR.CONNECT_CANCELED);
                } else {
                    if(result.isSuccess()) {
                        // When the server login returns a login URL, that URL is fetched, and any
                        // response other than HTTP 200 turns the result into SERVER_ERROR, which
                        // skips the acknowledgement.
                        if (!TextUtils.isEmpty(((MtopAlicomTaowifiLoginResponseData)((MtopResultHolder)result.getData()).getData()).getLoginUrl())) {
                            HttpUtils.HttpResponse result2 = HttpUtils.get(((MtopAlicomTaowifiLoginResponseData)((MtopResultHolder)result.getData()).getData()).getLoginUrl());
                            if (result2.getResponseCode() != 200) {
                                result = Result.error(ERROR.SERVER_ERROR, "访问fat ap loginurl失败");
                            }
                        }

                        if(this.isCancelled()) {
                            if(result.isSuccess()) {
                                this.disconnectPortal(processListener);
                            }

                            result = Result.error(ERROR.CONNECT_CANCELED);
                            return result;
                        }
                    }

                    if(result.isSuccess()) {
                        result = this.serverLoginAck();
                        // A cancel at this point logs out whatever the acknowledgement result was.
                        if(this.isCancelled()) {
                            this.disconnectPortal(processListener);
                            result = Result.error(ERROR.CONNECT_CANCELED);
                        } else if(result.isSuccess()) {
                            this.recordConnected();
                            result = Result.success();
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    final public Result disconnectPortal(ProcessListener processListener) {
        if(processListener != null) {
            this.setProcessListener(processListener);
        }

        /**
         * portal认证登出
         */
        Result result = this.serverLogout();
        // The result returned is the one from serverLogout; the logout URL, when present, is only
        // fetched.
        if(result.isSuccess() && !TextUtils.isEmpty(((MtopAlicomTaowifiLogoutResponseData)((MtopResultHolder)result.getData()).getData()).getLogoutUrl())) {
            HttpUtils.HttpResponse result2 = HttpUtils.get(((MtopAlicomTaowifiLogoutResponseData)((MtopResultHolder)result.getData()).getData()).getLogoutUrl());
            if(result2.getResponseCode() != 200) {
                Result.error(ERROR.SERVER_ERROR, "访问fat ap logouturl失败");
            }
        }
        return result;
    }

}
