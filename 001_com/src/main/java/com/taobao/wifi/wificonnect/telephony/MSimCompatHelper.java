/*
 * Targets platforms with the multi-SIM telephony classes, where one manager object serves every
 * slot and the slot index is passed to each per-slot call. getPhoneService and getSmsStub return
 * the static getDefault() instances of MSimTelephonyManager and MSimSmsManager, and
 * getTelephonyStub binds the "phone_msim" service to the ITelephonyMSim interface; none of the
 * three uses its slot argument. Every lookup logs and returns null on any error, and
 * getLine1Number chains getPhoneService into getLine1Number(int).
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class MSimCompatHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MSimCompatHelper.class.getName();
  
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
      // The hidden ServiceManager returns the raw binder for "phone_msim", which the generated
      // stub's asInterface wraps as an ITelephonyMSim proxy.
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
      // The phone object comes from the caller; the slot selects which subscription's subscriber
      // ID is read, and any failure returns null.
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
      // A missing manager or a missing getLine1Number(int) ends in the catch, so callers see null
      // rather than an exception.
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
