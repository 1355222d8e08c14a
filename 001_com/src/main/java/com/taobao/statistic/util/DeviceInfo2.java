/*
 * Static helpers that report device details: the text of the first line of /proc/cpuinfo, the
 * platform API level, and whether the screen is off. Each returns a fallback value instead of
 * throwing when its source cannot be read.
 */
package com.taobao.statistic.util;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;

import pnf.this_.object.does.not.Exist;

public class DeviceInfo2 {

    public static String getCpuInfo() {
        {Exist.b(Exist.a()?1:0);}
        String lResult = null;
        FileReader fstream;
        try {
            fstream = new FileReader("/proc/cpuinfo");
            if (fstream != null) {
                try {
                    BufferedReader in = new BufferedReader(fstream, 1024);
                    lResult = in.readLine();
                    in.close();
                    fstream.close();
                } catch(IOException e) {
                    Log.e("Could not read from file /proc/cpuinfo", e.toString());
                }
            }
        } catch(FileNotFoundException e) {
            Log.e("BaseParameter-Could not open file /proc/cpuinfo", e.toString());
        }

        // the first line looks like "Processor : <name>"; keep the part after the colon
        String lReturn = "";
        if (lResult != null) {
            int pos = lResult.indexOf(':');
            // If the line has no colon, indexOf gives -1, so substring(0) keeps the whole line. A
            // missing or unreadable file leaves the empty string.
            lReturn = lResult.substring(pos + 1);
            lReturn = lReturn.trim();
        }
        return lReturn;
    }

    public static int getSystemVersion() {
        {Exist.b(Exist.a()?1:0);}
        int currentapiVersion = 2;
        try {
            // Reads SDK_INT by reflection. If that field is absent, the older string field SDK is
            // parsed instead, and if both fail the starting value 2 is returned. UidTrafficReader
            // compares this result against Froyo.
            Field actual = Build.VERSION.class.getField("SDK_INT");
            currentapiVersion = actual.getInt(null);
        } catch (Exception e) {
            try {
                Field actual = Build.VERSION.class.getField("SDK");
                String sdk = (String)actual.get(null);
                currentapiVersion = Integer.parseInt(sdk);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return currentapiVersion;
    }

    public static boolean isScreenOff(Context aContext) {
        {Exist.b(Exist.a()?1:0);}
        boolean isScreenOff = false;

        if (aContext != null) {
            PowerManager pm = (PowerManager) aContext.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                // The call is made by reflection. The screen is reported off only when the call
                // returns Boolean false, so a null context, a missing service or any other result
                // counts as on.
                Object lIsScreenOn = ReflectUtil.invokeMethod(pm, "isScreenOn");
                if (lIsScreenOn != null && (lIsScreenOn instanceof Boolean)) {
                    if ((boolean)((Boolean)lIsScreenOn) == false) {
                        isScreenOff = true;
                    }
                }
            }
        }
        return isScreenOff;
    }

}
