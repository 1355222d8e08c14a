package org.android.agoo.client;

/**
 * Stand-in for the push SDK's gateway-call callback, written from TaobaoRegister's handlers.
 */
public interface MtopProxyResponseHandler {
    void onSuccess(String data);

    void onFailure(String code, String desc);
}
