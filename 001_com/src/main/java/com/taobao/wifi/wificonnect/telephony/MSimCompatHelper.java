package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * MSim helper without fallbacks: each lookup makes a single reflective attempt and yields null on
 * failure.
 */
public class MSimCompatHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MSimCompatHelper.class.getName();
  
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
   * The "phone_msim" service and ITelephonyMSim stub are used for every slot.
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
   * One MSimSmsManager instance serves every slot.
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
   * Passes the slot as the int argument; any failure gives null.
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
   * The slot selects nothing in getPhoneService and is passed on to getLine1Number. Any failure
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
