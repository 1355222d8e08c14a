package com.taobao.wifi.wificonnect.telephony;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * Dual-SIM accessor that reaches slot-specific telephony objects through TelephonyManagerEx and
 * per-slot binder services, all by reflection. Each lookup logs its failure and returns null
 * rather than throwing.
 */
public class MtkSimHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = MtkSimHelper.class.getName();
  
  /**
   * The slot argument is not used, so every slot shares the object from
   * TelephonyManagerEx.getDefault. The result is null when that class or method cannot be invoked.
   */
  @Override
  protected final Object getPhoneService(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject = null;
    try
    {
      localObject = ReflectionUtils.invokeStatic("com.mediatek.telephony.TelephonyManagerEx", "getDefault", null, null);
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", localThrowable);
    }
    return localObject;
  }
  
  @Override
  protected final Object getSmsStub(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject = null;
    // Slot 1 maps to "isms2", and slot 0 or any negative slot maps to "isms". Slots above 1 leave
    // the service name null.
    String str = paramInt == 1 ? "isms2" : paramInt <= 0 ? "isms" : null;
    try
    {
      Object localBinder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { str });
      localObject = ReflectionUtils.invokeStatic("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { localBinder });
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", localThrowable);
    }
    return localObject;
  }
  
  @Override
  public final String getLine1Number(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str;
    try
    {
      // The slot is passed twice: once to pick the phone service, where it is not used, and once
      // as the int argument of getLine1Number.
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
  
  @Override
  public final SupportChecker init(Context paramContext)
  {
    MtkSimHelper localHelper = this;
    Exist.b(Exist.a() ? 1 : 0);
    // Only usable from API 19 on and when the extended telephony interface can be reached
    if (Build.VERSION.SDK_INT < 19) {
      localHelper = null;
    } else if (super.init(paramContext) == null) {
      localHelper = null;
    } else {
      Object localObject1 = getTelephonyEx();
      Object localObject2 = getTelephonyEx();
      if ((localObject1 == null) || (localObject2 == null)) {
        localHelper = null;
      }
    }
    return localHelper;
  }
  
  /**
   * Always goes through slot 0's manager. Returns null when getITelephonyEx is missing or throws.
   */
  private Object getTelephonyEx()
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject = null;
    try
    {
      localObject = ReflectionUtils.invokeMethod(getPhoneService(0), "getITelephonyEx", null, null);
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", localThrowable);
    }
    return localObject;
  }
  
  @Override
  protected final Object getTelephonyStub(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject;
    try
    {
      // "phone" is the only service name tried here, whatever slot is requested.
      Object localBinder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone" });
      localObject = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { localBinder });
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", localThrowable);
      localObject = null;
    }
    // Fall back to the interface exposed by the telephony manager itself
    if (localObject == null) {
      try
      {
        localObject = ReflectionUtils.invokeMethod(getPhoneService(0), "getITelephony", null, null);
      }
      catch (Throwable localThrowable1)
      {
        TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", localThrowable1);
      }
    }
    return localObject;
  }
  
  /**
   * Any reflective failure, including a missing getSubscriberId(int), gives null.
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
}
