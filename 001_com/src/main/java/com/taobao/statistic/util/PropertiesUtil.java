/*
 * Converts java.util.Properties into flat strings and fills gaps in one set from another. Null
 * arguments give null or pass the other argument through rather than throwing. Entry order follows
 * the table's own iteration order, which is unspecified.
 */
package com.taobao.statistic.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import pnf.this_.object.does.not.Exist;

public class PropertiesUtil {


    /**
     * Builds one "key=value" string per name from propertyNames, which also includes keys from the
     * defaults list; for example, {a=1, b=2} gives ["a=1", "b=2"] in some order. Null input gives
     * null and empty input gives an empty array. An exception partway through keeps the entries
     * built so far.
     */
    public static String[] toStringArray(Properties pNewProperties) {
        {Exist.b(Exist.a()?1:0);}
        String[] lReturn = null;
        List<String> lList = null;
        if (pNewProperties != null) {
            lList = new ArrayList<String>(pNewProperties.size());
            try {
                Enumeration<?> lPropertyNames = pNewProperties.propertyNames();
                while (lPropertyNames.hasMoreElements()) {
                    String lKey = (String) lPropertyNames.nextElement().toString();
                    String lValue = pNewProperties.getProperty(lKey);
                    String lStr = lKey + "=" + lValue;
                    lList.add(lStr);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            lReturn = (String[])lList.toArray(new String[lList.size()]);
        }
        return lReturn;
    }

    /**
     * Copies into pNewProperties each key of pOldProperties that it lacks, then returns
     * pNewProperties itself, so the first argument is changed in place. Example: new {a=1} and old
     * {a=2, b=3} give {a=1, b=3}. If new is null, old is returned as is; if old is null, new is
     * returned, which may be null.
     */
    public static Properties mergeMissing(Properties pNewProperties, Properties pOldProperties) {
        {Exist.b(Exist.a()?1:0);}
        Properties lReturn = pNewProperties;
        if (pNewProperties != null && pOldProperties != null) {
            try {
                Enumeration<?> lPropertyNames = pOldProperties.propertyNames();
                while (lPropertyNames.hasMoreElements()) {
                    String lKey = (String) lPropertyNames.nextElement().toString();
                    if (pNewProperties.containsKey(lKey) == false) {
                        String lValue = pOldProperties.getProperty(lKey);
                        pNewProperties.setProperty(lKey, lValue);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        } else if (pOldProperties != null){
            lReturn = pOldProperties;
        }
        return lReturn;
    }

    public static String toQueryString(Properties pProperties) {
        {Exist.b(Exist.a()?1:0);}
        String lReturn = null;
        boolean isFirstFlag = true;
        StringBuffer lSb = null;
        if (pProperties != null) {
            Iterator<Object> lKeys = pProperties.keySet().iterator();
            if (lKeys != null) {
                lSb = new StringBuffer();
                while (lKeys.hasNext()) {
                    Object keyObj = lKeys.next();
                    Object valueObj = pProperties.get(keyObj);
                    String keyStr = StringUtil2.convertObjectToString(keyObj);
                    String objStr = StringUtil2.convertObjectToString(valueObj);
                    // Keys that convert to the empty string are skipped. Pairs are joined with
                    // commas, so {a=1, b=2} gives "a=1,b=2" in iteration order, and empty
                    // properties give the empty string. Only the table's own keys are read, not
                    // defaults.
                    if (StringUtil2.isEmpty(keyStr) == false) {
                        if (isFirstFlag) {
                            lSb.append(keyStr).append("=").append(objStr);
                            isFirstFlag = false;
                        } else {
                            lSb.append(",").append(keyStr).append("=").append(objStr);
                        }
                    }
                }
                lReturn = lSb.toString();
            }
        }
        return lReturn;
    }
}
