package com.taobao.agoo;

import java.util.List;

/**
 * Stand-in for the push SDK's subscription callback, written from the tree's TaobaoRegister.
 */
public interface ISubscribe {
    void onSuccess(String status, List<MsgType> msgTypes);

    void onFailure(String code, String desc);
}
