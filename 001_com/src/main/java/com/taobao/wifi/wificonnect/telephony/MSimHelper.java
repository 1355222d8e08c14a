/*
 * Resolves per-slot telephony data through the multi-SIM manager, with
 * TelephonyManager.getDefault() as a second source for the phone object when MSimTelephonyManager
 * cannot be reached. getTelephonyStub binds "phone_msim" to ITelephonyMSim and getSmsStub takes
 * MSimSmsManager.getDefault(), both ignoring the slot. getLine1Number and getSubscriberIdForSlot
 * each make a second attempt inside their catch before returning null, while the other lookups log
 * and give up on their first failure.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class MSimHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MSimHelper.class.getName();
  
  @Override
  protected final Object getPhoneService(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object result = null;
    try
    {
      result = ReflectionUtils.invokeStatic("android.telephony.MSimTelephonyManager", "getDefault", null, null);
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
      try
      {
        // Only reached when the multi-SIM lookup throws; if this one throws too, result keeps its
        // initial null.
        result = ReflectionUtils.invokeStatic("android.telephony.TelephonyManager", "getDefault", null, null);
      }
      catch (Throwable e1)
      {
        TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e1);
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
      // The "phone_msim" binder is wrapped as an ITelephonyMSim proxy by the generated stub, for
      // every slot alike.
      Object binder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone_msim" });
      result = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephonyMSim$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { binder });
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
      result = null;
    }
    return result;
  }
  
  @Override
  protected final Object getSmsStub(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object result = null;
    try
    {
      // A single SMS manager serves all slots; failure leaves the initial null.
      result = ReflectionUtils.invokeStatic("android.telephony.MSimSmsManager", "getDefault", null, null);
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
      // Each attempt fetches the manager anew through getPhoneService, which may itself fall back
      // to TelephonyManager; null is returned only when the second attempt throws as well.
      Object result = getPhoneService(slot);
      Object[] args = { Integer.valueOf(slot) };
      str = (String)ReflectionUtils.invokeMethod(result, "getLine1Number", new Class[] { Integer.TYPE }, args);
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
      // The phone object is supplied by the caller and is not fetched again between the two
      // attempts; the slot is the int argument in both.
      str = (String)ReflectionUtils.invokeMethod(phone, "getSubscriberId", new Class[] { Integer.TYPE }, args);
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
