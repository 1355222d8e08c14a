package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * MSim helper whose only retry path is in getTelephonyStub; every other lookup returns null on its
 * first failure.
 */
public class MSimFallbackHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MSimFallbackHelper.class.getName();
  
  /**
   * The slot is not used. Returns null when MSimTelephonyManager.getDefault cannot be invoked.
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
    }
    return localObject;
  }
  
  /**
   * A null stub returned without an exception is passed back as is; only a throw triggers the
   * second attempt.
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
      // Retry the same service through the single-SIM stub
      try
      {
        Object localBinder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone_msim" });
        localObject = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { localBinder });
      }
      catch (Throwable localThrowable1)
      {
        TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", localThrowable1);
        localObject = null;
      }
    }
    return localObject;
  }
  
  /**
   * The same MSimSmsManager instance is returned for every slot.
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
   * Single attempt with the slot as argument; null on any failure.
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
   * getPhoneService ignores the slot here, so only the getLine1Number argument distinguishes
   * slots. Any failure gives null.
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
