package com.taobao.wifi.business.appcenter;

import com.taobao.software.api.builder.ApiRequestBuilder;

/**
 * One call of a named app-centre API with its request message; the answer reaches the listener.
 */
public class ApiCallBusiness extends BaseTaoappBusiness {

    public void call(String apiName, Object request) {
        sendRequest(new ApiRequestBuilder().addCall(1, apiName, request));
    }
}
