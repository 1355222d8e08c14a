package com.taobao.wifi.wificonnect.utils;

import java.lang.reflect.Method;

/**
 * 反射调用工具：telephony 各厂商双卡接口通过它调用隐藏的类与方法。
 * invoke/invokeMethod 与 invokeStatic/invokeStaticMethod 是同一操作的两种叫法；
 * 第一个参数为类名字符串时调用该类的静态方法，为对象时调用该对象的方法。
 */
public class ReflectionUtils {

    public static Object invoke(String className, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        return invokeStatic(className, methodName, paramTypes, args);
    }

    public static Object invoke(Object target, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        return call(target.getClass(), target, methodName, paramTypes, args);
    }

    public static Object invokeMethod(String className, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        return invokeStatic(className, methodName, paramTypes, args);
    }

    public static Object invokeMethod(Object target, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        return invoke(target, methodName, paramTypes, args);
    }

    public static Object invokeStatic(String className, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        return call(Class.forName(className), null, methodName, paramTypes, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        return invokeStatic(className, methodName, paramTypes, args);
    }

    /**
     * 读取类的静态字段（含非 public），如 DrawerActivity 读取 com.android.internal.R$dimen.status_bar_height。
     */
    public static Object getStaticProperty(String className, String fieldName) throws Exception {
        java.lang.reflect.Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(null);
    }

    private static Object call(Class<?> clazz, Object target, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        Method method = clazz.getMethod(methodName, paramTypes == null ? new Class<?>[0] : paramTypes);
        method.setAccessible(true);
        return method.invoke(target, args == null ? new Object[0] : args);
    }
}
