/*
 * Accesses multi-SIM telephony through the platform's MSim classes: one MSimTelephonyManager and
 * one MSimSmsManager, each taken from a static getDefault(), plus an ITelephonyMSim proxy bound to
 * the "phone_msim" service. These three lookups disregard the slot, which reaches the device only
 * as the int argument of getSubscriberId and getLine1Number. Any exception along the way is logged
 * under this class's tag and turned into a null return, so callers treat null as meaning not
 * available.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class MSimTelephonyHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MSimTelephonyHelper.class.getName();
  
  @Override
  protected final Object getPhoneService(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object result = null;
    try
    {
      // There is no second source here: if MSimTelephonyManager is absent, result stays null.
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
      // The raw "phone_msim" binder from the hidden ServiceManager is converted by the generated
      // stub into an ITelephonyMSim proxy.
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
      // The caller's phone object receives the slot as the getSubscriberId argument; a missing
      // method or a failed call yields null.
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
      // The shared manager from getPhoneService is asked for the number of the given slot, e.g.
      // getLine1Number(1) for the second SIM.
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
