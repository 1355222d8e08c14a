/*
 * Serves devices whose telephony manager exposes per-slot methods with a Gemini suffix, and falls
 * back to the plain per-slot variants when those are absent. getPhoneService returns the single
 * "phone" system service for every slot, checked by calling getCallStateGemini(0), and otherwise
 * turns to the static TelephonyManager.getDefault(); the slot then selects a SIM only as a method
 * argument, never a service. getTelephonyStub and getLine1Number both depend on getPhoneService,
 * and each lookup ends in null after logging once all its attempts fail.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class GeminiSimHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = GeminiSimHelper.class.getName();
  
  @Override
  protected final Object getPhoneService(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object result;
    try
    {
      result = getSystemService("phone");
      // Probe for the Gemini dual-SIM API on the system telephony manager
      ReflectionUtils.invokeMethod(result, "getCallStateGemini", new Class[] { Integer.TYPE }, new Object[] { Integer.valueOf(0) });
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
      try
      {
        // Reached when either the system service lookup or the Gemini probe throws; the slot is
        // ignored on this path as well.
        result = ReflectionUtils.invokeStatic("android.telephony.TelephonyManager", "getDefault", null, null);
      }
      catch (Throwable e1)
      {
        TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e1);
        result = null;
      }
    }
    return result;
  }
  
  @Override
  protected final Object getTelephonyStub(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object result;
    try
    {
      // The stub is always bound from the "phone" service, whatever the slot.
      Object binder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone" });
      result = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { binder });
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
      result = null;
    }
    // A null here means the lookup threw or asInterface produced nothing; the second attempt asks
    // the manager from getPhoneService for its own getITelephony(), and a failure there leaves
    // result null.
    if (result == null) {
      try
      {
        result = ReflectionUtils.invokeMethod(getPhoneService(slot), "getITelephony", null, null);
      }
      catch (Throwable e1)
      {
        TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e1);
      }
    }
    return result;
  }
  
  @Override
  protected final Object getSmsStub(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object result = null;
    // Slot 1 maps to "isms2", slots 0 and -1 to "isms", and any other slot, such as 2 or -2,
    // leaves str null, which is still passed to getService.
    String str = slot == 1 ? "isms2" : (slot != 0) && (slot != -1) ? null : "isms";
    try
    {
      Object binder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { str });
      result = ReflectionUtils.invokeStatic("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { binder });
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
    }
    return result;
  }
  
  @Override
  public final String getLine1Number(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str;
    try
    {
      Object result = getPhoneService(slot);
      Object[] args = { Integer.valueOf(slot) };
      // Tries getLine1NumberGemini(int) first; if that throws, the catch fetches the manager again
      // and calls getLine1Number(int) with the same slot, returning null only when both fail.
      str = (String)ReflectionUtils.invokeMethod(result, "getLine1NumberGemini", new Class[] { Integer.TYPE }, args);
    }
    catch (Throwable e)
    {
      try
      {
        Object result = getPhoneService(slot);
        Object[] args = { Integer.valueOf(slot) };
        str = (String)ReflectionUtils.invokeMethod(result, "getLine1Number", new Class[] { Integer.TYPE }, args);
      }
      catch (Throwable e1)
      {
        TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
        str = null;
      }
    }
    return str;
  }
  
  @Override
  protected final String getSubscriberIdForSlot(Object phone, int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str;
    try
    {
      Object[] args = { Integer.valueOf(slot) };
      // Same two-step order as getLine1Number: the Gemini-suffixed getter first, then
      // getSubscriberId(int) on the same caller-supplied phone object.
      str = (String)ReflectionUtils.invokeMethod(phone, "getSubscriberIdGemini", new Class[] { Integer.TYPE }, args);
    }
    catch (Throwable e)
    {
      try
      {
        Object[] args = { Integer.valueOf(slot) };
        str = (String)ReflectionUtils.invokeMethod(phone, "getSubscriberId", new Class[] { Integer.TYPE }, args);
      }
      catch (Throwable e1)
      {
        TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
        str = null;
      }
    }
    return str;
  }
}
