// Stand-in written from its callers in the tree (statistic util.DeviceInfo2, librarys.traffic
// UidTrafficReader): the user-track SDK's reflection helper. Calls a method by name and answers its
// result, or null when the class or method is missing or the call fails.
package com.taobao.statistic.util;

import java.lang.reflect.Method;

public class ReflectUtil {

    public static Object invokeMethod(Object target, String methodName) {
        if (target == null || methodName == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(methodName);
            return method.invoke(target);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object invokeStaticMethod(String className, String methodName, Object[] params,
            Class<?>... paramTypes) {
        try {
            Method method = Class.forName(className).getMethod(methodName, paramTypes);
            return method.invoke(null, params);
        } catch (Throwable e) {
            return null;
        }
    }
}
