package com.taobao.agoo;

/**
 * Stand-in for the push SDK's bind-user callback, written from the tree's TaobaoRegister.
 */
public interface IBindUser {
    void onSuccess();

    void onFailure(String code, String desc);
}
