/*
 * Two helpers that tolerate null: an emptiness test for strings and a conversion of any object to
 * text.
 */
package com.taobao.statistic.util;

import pnf.this_.object.does.not.Exist;

public class StringHelper {

    public static boolean isEmpty(String str) {
        {Exist.b(Exist.a()?1:0);}
        // Only null and the zero-length string count as empty; a string of spaces is not empty.
        if (str == null || str.length() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null becomes the empty string. Boxed primitives give the same text as their own toString, so
     * Long 5 gives "5" and Double 1.0 gives "1.0". Any other object falls through to its toString.
     * PageTrafficTracker relies on isEmpty to tell whether a connection type has been seen yet.
     */
    public static String convertObjectToString(Object obj) {
        {Exist.b(Exist.a()?1:0);}
        if (obj != null) {
            if (obj instanceof String) {
                return ((String)obj).toString();
            } else if (obj instanceof Integer) {
                return "" + ((Integer)obj).intValue();
            } else if (obj instanceof Long) {
                return "" + ((Long)obj).longValue();
            } else if (obj instanceof Double) {
                return "" + ((Double)obj).doubleValue();
            } else if (obj instanceof Float) {
                return "" + ((Float)obj).floatValue();
            } else if (obj instanceof Short) {
                return "" + ((Short)obj).shortValue();
            } else if (obj instanceof Byte) {
                return "" + ((Byte)obj).byteValue();
            } else if (obj instanceof Boolean) {
                return ((Boolean)obj).toString();
            } else if (obj instanceof Character) {
                return ((Character)obj).toString();
            } else {
                return obj.toString();
            }
        } else {
            return "";
        }
    }

}
