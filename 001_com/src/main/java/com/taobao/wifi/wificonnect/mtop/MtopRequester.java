/*
 * Sends one Mtop request synchronously and converts the raw response into a Result. The builder is
 * configured in order (host, method, retry), then syncRequest runs and MtopResultHolder parses the
 * response.
 */
package com.taobao.wifi.wificonnect.mtop;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

public class MtopRequester {

    static final String TAG = MtopRequester.class.getSimpleName();

    /**
     * responseClass is handed to fromMtopResponse to type the parsed payload. A null method is
     * accepted.
     */
    public static <T> Result<MtopResultHolder<T>> requestSync(Context context,
                                                              final IMTOPDataObject request,
                                                              Class responseClass,
                                                              final MethodEnum method,
                                                              String apiHost) {
        MtopBuilder mtopBuilder = Mtop.instance(context).build(request, null);

        // A null or empty apiHost leaves the SDK's default base URL in place.
        if (!TextUtils.isEmpty(apiHost)) {
            mtopBuilder.fullBaseUrl(apiHost);
        }

        // A null method defaults to GET.
        if (method == null) {
            mtopBuilder.reqMethod(MethodEnum.GET);
        } else {
            mtopBuilder.reqMethod(method);
        }
        // The retry count is set to 1 before sending.
        mtopBuilder.retryTime(1);
        MtopResponse mtopResponse = mtopBuilder.syncRequest();
        return MtopResultHolder.fromMtopResponse(mtopResponse, responseClass);
    }

}
