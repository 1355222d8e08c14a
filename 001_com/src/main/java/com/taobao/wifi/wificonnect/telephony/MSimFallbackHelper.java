/*
 * Works like the other multi-SIM accessors, reading the phone and SMS managers from the static
 * getDefault() of MSimTelephonyManager and MSimSmsManager and passing the slot index into the
 * per-slot getters. Its extra step is in getTelephonyStub: if binding "phone_msim" through
 * ITelephonyMSim throws, it binds the same service again through the plain ITelephony stub. The
 * manager and stub lookups ignore the slot, only the getters forward it, and every failure is
 * logged and reported as null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class MSimFallbackHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MSimFallbackHelper.class.getName();
  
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
      // First attempt binds the service to the multi-SIM interface.
      Object binder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone_msim" });
      result = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephonyMSim$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { binder });
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
      // Retry the same service through the single-SIM stub
      try
      {
        Object binder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone_msim" });
        // Only an exception from the first attempt leads here; a null from the first asInterface
        // is returned as is, without this retry.
        result = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { binder });
      }
      catch (Throwable e1)
      {
        TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e1);
        result = null;
      }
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
      // One shared SMS manager is returned for every slot.
      result = ReflectionUtils.invokeStatic("android.telephony.MSimSmsManager", "getDefault", null, null);
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
    }
    return result;
  }
  
  @Override
  protected final String getSubscriberIdForSlot(Object phone, int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str;
    try
    {
      Object[] args = { Integer.valueOf(slot) };
      // The slot is forwarded as the int argument on the caller's phone object; a failure gives
      // null after logging.
      str = (String)ReflectionUtils.invokeMethod(phone, "getSubscriberId", new Class[] { Integer.TYPE }, args);
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
      str = null;
    }
    return str;
  }
  
  @Override
  public final String getLine1Number(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str;
    try
    {
      // getPhoneService ignores the slot, so the slot matters only as the argument to
      // getLine1Number(int).
      Object result = getPhoneService(slot);
      Object[] args = { Integer.valueOf(slot) };
      str = (String)ReflectionUtils.invokeMethod(result, "getLine1Number", new Class[] { Integer.TYPE }, args);
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
      str = null;
    }
    return str;
  }
}
