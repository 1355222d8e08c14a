package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * Helper for devices that register a separate binder service per slot: "phone"/"phone2" and
 * "isms"/"isms2".
 */
public class DualPhoneHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = DualPhoneHelper.class.getName();
  
  @Override
  protected final Object getPhoneService(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // Slot 0 uses "phone", every other slot the second phone service
    String str = paramInt == 0 ? "phone" : "phone2";
    Object localObject;
    try
    {
      localObject = getSystemService(str);
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", localThrowable);
      localObject = null;
    }
    return localObject;
  }
  
  @Override
  protected final Object getTelephonyStub(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // Slot 0 and negative slots use "phone", and slot 1 uses "phone2". Slots above 1 keep "phone".
    // getPhoneService, by contrast, maps every nonzero slot, negative ones included, to "phone2".
    String str = "phone";
    if (paramInt <= 0) {
      str = "phone";
    } else if (paramInt == 1) {
      str = "phone2";
    }
    Object localObject;
    try
    {
      Object localBinder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { str });
      localObject = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { localBinder });
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", localThrowable);
      localObject = null;
    }
    return localObject;
  }
  
  @Override
  protected final Object getSmsStub(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // Only slot 1 selects "isms2". Negative slots and slots above 1 keep "isms".
    String str = "isms";
    if (paramInt == 0) {
      str = "isms";
    } else if (paramInt == 1) {
      str = "isms2";
    }
    Object localObject;
    try
    {
      Object localBinder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { str });
      localObject = ReflectionUtils.invokeStatic("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { localBinder });
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", localThrowable);
      localObject = null;
    }
    return localObject;
  }
  
  /**
   * Invoked on the object supplied by the caller, with the slot as its int argument.
   */
  @Override
  protected final String getSubscriberIdForSlot(Object paramObject, int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str;
    try
    {
      Object[] arrayOfObject = { Integer.valueOf(paramInt) };
      str = (String)ReflectionUtils.invokeMethod(paramObject, "getSubscriberId", new Class[] { Integer.TYPE }, arrayOfObject);
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getSubscriberId error", localThrowable);
      str = null;
    }
    return str;
  }
  
  /**
   * The slot both chooses "phone" or "phone2" and is passed to getLine1Number. Any failure gives
   * null.
   */
  @Override
  public final String getLine1Number(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str;
    try
    {
      Object localObject = getPhoneService(paramInt);
      Object[] arrayOfObject = { Integer.valueOf(paramInt) };
      str = (String)ReflectionUtils.invokeMethod(localObject, "getLine1Number", new Class[] { Integer.TYPE }, arrayOfObject);
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", localThrowable);
      str = null;
    }
    return str;
  }
}
