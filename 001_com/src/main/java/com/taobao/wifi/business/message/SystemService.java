/*
 * Groups three unrelated server calls: user feedback, automatic login by token, and fetching
 * banners. Feedback and banners follow the common pattern of filling a request, passing it to the
 * inherited BaseMtopApi helper, and logging failures with elapsed time. Auto-login instead calls
 * AutoLoginRequest directly, converts the raw MtopResponse itself into an MtopResult, and on
 * success pushes the returned nick and user id to the TBS statistics account. Every method returns
 * the MtopResult for the caller to inspect.
 */
package com.taobao.wifi.business.message;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.statistic.TBS;
import com.taobao.wifi.app.login.biz.autologin.AutoLoginRequest;
import com.taobao.wifi.app.login.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginResponse;
import com.taobao.wifi.app.login.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginResponseData;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.banner.MtopAlicomTaowifiBannerRequest;
import com.taobao.wifi.business.mtop.banner.MtopAlicomTaowifiBannerResponse;
import com.taobao.wifi.business.mtop.banner.MtopAlicomTaowifiBannerResponseData;
import com.taobao.wifi.business.mtop.sys.ComTaobaoClientUserFeedbackRequest;
import com.taobao.wifi.business.mtop.sys.ComTaobaoClientUserFeedbackResponse;
import com.taobao.wifi.business.mtop.sys.ComTaobaoClientUserFeedbackResponseData;
import com.taobao.wifi.utils.applog.AppLogUtils;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.EntranceEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

public class SystemService extends BaseMtopApi {

    public SystemService(Context context) {
        super(context);
    }

    /**
     * Selects the endpoint with EntranceEnum.Api4 rather than a MethodEnum, and tags every
     * submission with the fixed app type "taowifi_android".
     */
    public MtopResult<ComTaobaoClientUserFeedbackResponseData> feedback(String content,
            String appInfo) {

        long start = System.currentTimeMillis();
        ComTaobaoClientUserFeedbackRequest request = new ComTaobaoClientUserFeedbackRequest();
        request.setContent(content);
        request.setAppInfo(appInfo);
        request.setApptype("taowifi_android");

        MtopResult<ComTaobaoClientUserFeedbackResponseData> result =
                request(request, ComTaobaoClientUserFeedbackResponse.class,
                        ComTaobaoClientUserFeedbackResponseData.class, EntranceEnum.Api4);

        if ((!result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端feedback接口 失败，返回：" + result.toString(), System
                    .currentTimeMillis() - start);
        }

        return result;
    }

    /**
     * Has three outcomes: a null response, an API failure, or a success converted to typed data;
     * each one sets result, and the final check covers a conversion that returns null.
     */
    public MtopResult<ComTaobaoMtopLoginMockLoginResponseData> mtopAutoLogin(String token,
            long userId) {
        long start = System.currentTimeMillis();
        MtopResult<ComTaobaoMtopLoginMockLoginResponseData> result = null;

        AutoLoginRequest loginReq = new AutoLoginRequest();
        MtopResponse response = loginReq.autoLogin(token, userId, false, null);

        // With no response there are no codes to keep, so only a generic message goes into the
        // error result.
        if (response == null) {
            result = MtopResult.errorResult("mtop 返回错误");
            AppLogUtils.appendLog("调用服务端mtop.login.autoLogin接口 失败，返回：" + result.toString(), System
                    .currentTimeMillis() - start);
        } else if (!response.isApiSuccess()) {
            // Keeps the response together with its response code, ret code and ret message so
            // callers can tell server errors apart.
            result = MtopResult.errorResult(response,
                    response.getResponseCode(),
                    response.getRetCode(),
                    response.getRetMsg());
            AppLogUtils.appendLog("调用服务端mtop.login.autoLogin接口 失败，返回：" + result.toString(), System
                    .currentTimeMillis() - start);

        } else {
            // The raw response is turned into the login output type and its data is cast to the
            // matching data class.
            @SuppressWarnings("unchecked")
            BaseOutDo dataObject = MtopConvert.mtopResponseToOutputDO(response,
                    ComTaobaoMtopLoginMockLoginResponse.class);
            if (dataObject != null) {
                ComTaobaoMtopLoginMockLoginResponseData data =
                        (ComTaobaoMtopLoginMockLoginResponseData) dataObject.getData();
                // Success is reported even when data is null; the account update below is simply
                // skipped.
                result = MtopResult.successResult(data);

                if (data != null && data.model != null) {
                    String nick = data.model.nick;
                    String tmpUserId = data.model.userId;
                    // Both values must be non-empty; for example nick "a" with an empty user id
                    // leaves the statistics account unchanged.
                    if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(tmpUserId)) {
                        TBS.updateUserAccount(nick, tmpUserId);
                    }
                }
            }
        }

        // Result is still null only when the API succeeded but conversion returned null, so
        // response is non-null here and its text goes into the error.
        if (result == null) {
            result = MtopResult.errorResult("mtop 返回错误", response.toString());
        }

        return result;
    }

    /**
     * Takes no parameters; the request is sent as POST with no fields set.
     */
    public MtopResult<MtopAlicomTaowifiBannerResponseData> getBanners() {

        long start = System.currentTimeMillis();
        MtopAlicomTaowifiBannerRequest request = new MtopAlicomTaowifiBannerRequest();

        MtopResult<MtopAlicomTaowifiBannerResponseData> result =
                request(request, MtopAlicomTaowifiBannerResponse.class,
                        MtopAlicomTaowifiBannerResponseData.class, MethodEnum.POST);

        if ((!result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端SysService.getBanners接口 失败，返回：" + result.toString(), System
                    .currentTimeMillis() - start);
        }

        return result;
    }
}
