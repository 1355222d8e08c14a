// Stand-in for the app-centre API SDK's call, written from ApiRequestBuilder: one numbered call of
// a named API with its request message.
package com.taobao.software.api.proto;

public class ApiCall {

    private final int requestNo;
    private final String apiName;
    private final Object parameter;

    public ApiCall(int requestNo, String apiName, Object parameter) {
        this.requestNo = requestNo;
        this.apiName = apiName;
        this.parameter = parameter;
    }

    public int getRequestNo() {
        return requestNo;
    }

    public String getApiName() {
        return apiName;
    }

    public Object getParameter() {
        return parameter;
    }
}
