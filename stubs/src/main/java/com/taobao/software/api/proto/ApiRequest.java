// Stand-in for the app-centre API SDK's request, written from ApiRequestBuilder: its calls.
package com.taobao.software.api.proto;

import java.util.List;

public class ApiRequest {

    private List<ApiCall> apiCalls;

    public List<ApiCall> getApiCalls() {
        return apiCalls;
    }

    public void setApiCalls(List<ApiCall> apiCalls) {
        this.apiCalls = apiCalls;
    }
}
