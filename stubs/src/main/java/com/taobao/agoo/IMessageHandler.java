package com.taobao.agoo;

import java.util.List;

/**
 * Stand-in for the push SDK's message-content callback, written from the tree's TaobaoRegister.
 */
public interface IMessageHandler {
    void onSuccess(List<String> messages);

    void onFailure(String code, String desc);
}
