package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * MSim helper where each lookup has one reflective path and returns null when it throws.
 */
public class MSimTelephonyHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MSimTelephonyHelper.class.getName();
  
  /**
   * The slot argument does not affect which manager is returned.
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
   * All slots share the "phone_msim" binder wrapped as ITelephonyMSim.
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
   * The SMS manager comes from MSimSmsManager.getDefault for any slot.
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
   * The slot index goes into getSubscriberId(int). A throw is logged and turned into null.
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
   * Phone service lookup and getLine1Number(slot) share one try block, so a failure in either
   * gives null.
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
