package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * Helper built on MSimTelephonyManager and the "phone_msim" service, with
 * TelephonyManager.getDefault as the fallback manager.
 */
public class MSimHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MSimHelper.class.getName();
  
  /**
   * The slot is not used. TelephonyManager.getDefault is tried only when the MSim call throws. A
   * null returned without an exception is passed on unchanged.
   */
  @Override
  protected final Object getPhoneService(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject = null;
    try
    {
      localObject = ReflectionUtils.invokeStatic("android.telephony.MSimTelephonyManager", "getDefault", null, null);
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", localThrowable);
      try
      {
        localObject = ReflectionUtils.invokeStatic("android.telephony.TelephonyManager", "getDefault", null, null);
      }
      catch (Throwable localThrowable1)
      {
        TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", localThrowable1);
      }
    }
    return localObject;
  }
  
  /**
   * One "phone_msim" service serves every slot, with no fallback; null on failure.
   */
  @Override
  protected final Object getTelephonyStub(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject;
    try
    {
      Object localBinder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone_msim" });
      localObject = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephonyMSim$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { localBinder });
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", localThrowable);
      localObject = null;
    }
    return localObject;
  }
  
  /**
   * MSimSmsManager.getDefault serves every slot, and the slot is not used.
   */
  @Override
  protected final Object getSmsStub(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject = null;
    try
    {
      localObject = ReflectionUtils.invokeStatic("android.telephony.MSimSmsManager", "getDefault", null, null);
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", localThrowable);
    }
    return localObject;
  }
  
  /**
   * The second attempt repeats getLine1Number(slot) on a freshly fetched phone service. Null
   * results only when both attempts throw.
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
      try
      {
        Object localObject = getPhoneService(paramInt);
        Object[] arrayOfObject = { Integer.valueOf(paramInt) };
        str = (String)ReflectionUtils.invokeMethod(localObject, "getLine1Number", new Class[] { Integer.TYPE }, arrayOfObject);
      }
      catch (Throwable localThrowable1)
      {
        TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", localThrowable);
        str = null;
      }
    }
    return str;
  }
  
  /**
   * Both attempts call getSubscriberId(slot) on the same object; null only if both throw.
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
      try
      {
        Object[] arrayOfObject = { Integer.valueOf(paramInt) };
        str = (String)ReflectionUtils.invokeMethod(paramObject, "getSubscriberId", new Class[] { Integer.TYPE }, arrayOfObject);
      }
      catch (Throwable localThrowable1)
      {
        TaoWifiSdkLog.e(TAG, "getSubscriberId error", localThrowable);
        str = null;
      }
    }
    return str;
  }
}
