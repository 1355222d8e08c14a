/*
 * Abstract intent service that fixes, through final overrides, which service and receiver classes
 * the base class is given. It leaves the message, error, registration and unregistration callbacks
 * for subclasses to implement. Because these class getters are final, a subclass can change how
 * events are handled but not these class bindings.
 */
package com.taobao.agoo;

import android.content.Context;
import android.content.Intent;

import org.android.agoo.client.BaseIntentService;

public abstract class TaobaoBaseIntentService extends BaseIntentService {

    /**
     * Each of the five getters returns a fixed class literal, so every subclass reports the same
     * components.
     */
    @Override
    public final Class<?> callAgooService() {
        return PushService.class;
    }

    /**
     * 获取选举接收类
     */
    @Override
    public final Class<?> callAgooElectionReceiver() {
        return ElectionReceiver.class;
    }

    @Override
    public final Class<?> callAgooSystemReceiver() {
        return SystemReceiver.class;
    }

    @Override
    public final Class<?> callAgooMessageReceiver() {
        return MessageReceiver.class;
    }

    @Override
    public final Class<?> callAgooRegistrationReceiver() {
        return RegistrationReceiver.class;
    }

    @Override
    protected abstract void onMessage(Context context, Intent message);

    @Override
    protected abstract void onError(Context context, String errorId);

    /**
     * @description:当注册成功时
     * @param context
     * @param registrationId
     */
    @Override
    protected abstract void onRegistered(Context context, String registrationId);

    /**
     * @description:当取消注册时
     * @param context
     * @param registrationId
     */
    @Override
    protected abstract void onUnregistered(Context context, String registrationId);

}
