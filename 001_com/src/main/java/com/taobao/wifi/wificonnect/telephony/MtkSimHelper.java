/*
 * Serves devices that ship an extended TelephonyManagerEx class, whose static getDefault()
 * instance is the phone object for every slot. init gates the helper: it returns this only on API
 * level 19 or higher, when the superclass init succeeds, and when that manager yields a
 * getITelephonyEx interface, and null otherwise. The telephony stub comes from the "phone"
 * service, with the manager's getITelephony() as a second source, while SMS stubs are bound per
 * slot from "isms" or "isms2". Slot indexes are passed into getLine1Number(int) and
 * getSubscriberId(int), and every failed lookup is logged and becomes null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class MtkSimHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MtkSimHelper.class.getName();
  
  @Override
  protected final Object getPhoneService(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object result = null;
    try
    {
      result = ReflectionUtils.invokeStatic("com.mediatek.telephony.TelephonyManagerEx", "getDefault", null, null);
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
    }
    return result;
  }
  
  @Override
  protected final Object getSmsStub(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object result = null;
    // Slot 1 maps to "isms2", any slot of 0 or below to "isms", and slots of 2 or more leave str
    // null, which is still handed to getService.
    String str = slot == 1 ? "isms2" : slot <= 0 ? "isms" : null;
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
      // getPhoneService ignores the slot, so every slot shares one manager and the slot only picks
      // the number through this argument.
      str = (String)ReflectionUtils.invokeMethod(result, "getLine1Number", new Class[] { Integer.TYPE }, args);
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
      str = null;
    }
    return str;
  }
  
  @Override
  public final SupportChecker init(Context context)
  {
    // result starts as this and is cleared by any failed check, so a non-null return means every
    // check passed.
    MtkSimHelper result = this;
    Exist.b(Exist.a() ? 1 : 0);
    // Only usable from API 19 on and when the extended telephony interface can be reached
    if (Build.VERSION.SDK_INT < 19) {
      result = null;
    } else if (super.init(context) == null) {
      result = null;
    } else {
      // Both probes go through getTelephonyEx with slot 0; either returning null makes init report
      // the helper as unsupported.
      Object telephonyEx1 = getTelephonyEx();
      Object telephonyEx2 = getTelephonyEx();
      if ((telephonyEx1 == null) || (telephonyEx2 == null)) {
        result = null;
      }
    }
    return result;
  }
  
  /**
   * Returns the getITelephonyEx() interface of the slot 0 manager, or null when the manager or
   * that method cannot be reached.
   */
  private Object getTelephonyEx()
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object result = null;
    try
    {
      result = ReflectionUtils.invokeMethod(getPhoneService(0), "getITelephonyEx", null, null);
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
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
      // The stub is bound from the "phone" service for every slot; a missing binder or a thrown
      // lookup leaves result null for the second source below.
      Object binder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone" });
      result = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { binder });
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
      result = null;
    }
    // Fall back to the interface exposed by the telephony manager itself
    if (result == null) {
      try
      {
        result = ReflectionUtils.invokeMethod(getPhoneService(0), "getITelephony", null, null);
      }
      catch (Throwable e)
      {
        TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
      }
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
      // The slot is forwarded as the int argument of getSubscriberId on the caller's phone object;
      // any failure yields null after logging.
      str = (String)ReflectionUtils.invokeMethod(phone, "getSubscriberId", new Class[] { Integer.TYPE }, args);
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
      str = null;
    }
    return str;
  }
}
