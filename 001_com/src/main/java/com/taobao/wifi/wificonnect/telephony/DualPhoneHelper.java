/*
 * Reaches a second SIM by asking for a separate system service per slot: slot 0 maps to the
 * "phone" and "isms" services and slot 1 to "phone2" and "isms2". Each override resolves its
 * target by reflection inside a catch-all, so a missing class, method or service is logged and
 * turned into a null return instead of an exception. getLine1Number builds on getPhoneService,
 * while getSubscriberIdForSlot works on a phone object supplied by its caller; both pass the slot
 * index as the int argument of the per-slot getter.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class DualPhoneHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = DualPhoneHelper.class.getName();
  
  @Override
  protected final Object getPhoneService(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // Slot 0 uses "phone", every other slot the second phone service
    String str = slot == 0 ? "phone" : "phone2";
    Object result;
    try
    {
      result = getSystemService(str);
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
      result = null;
    }
    return result;
  }
  
  @Override
  protected final Object getTelephonyStub(int slot)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str = "phone";
    // Negative slots fall to "phone" as well, and any slot above 1 keeps the initial "phone", so
    // slot 2 reads the same service as slot 0; only slot 1 selects "phone2".
    if (slot <= 0) {
      str = "phone";
    } else if (slot == 1) {
      str = "phone2";
    }
    Object result;
    try
    {
      // The raw binder is looked up by name through the hidden ServiceManager and then wrapped as
      // an ITelephony proxy by the generated stub's asInterface, both by reflection because
      // neither class is public API.
      Object binder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { str });
      result = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { binder });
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
    String str = "isms";
    // Only slot 1 selects "isms2"; slot 0, negative slots and slots of 2 or more all end with the
    // initial "isms".
    if (slot == 0) {
      str = "isms";
    } else if (slot == 1) {
      str = "isms2";
    }
    Object result;
    try
    {
      Object binder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { str });
      result = ReflectionUtils.invokeStatic("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { binder });
    }
    catch (Throwable e)
    {
      TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
      result = null;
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
      // The phone object is whatever the caller passes; the slot becomes the int argument of
      // getSubscriberId(int), and any failure in finding or calling that method yields null after
      // logging.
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
      // One slot value chooses both the service and the argument of getLine1Number(int), e.g. slot
      // 1 calls getLine1Number(1) on "phone2"; any failure in either step ends in the catch and a
      // null result.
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
