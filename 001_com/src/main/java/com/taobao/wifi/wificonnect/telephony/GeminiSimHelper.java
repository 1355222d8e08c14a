package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * Helper for handsets that expose the Gemini method variants. Each Gemini call is retried as the
 * plain method with the same int slot argument.
 */
public class GeminiSimHelper
  extends BaseTelephonyAccessor
{
  public static final String TAG = GeminiSimHelper.class.getName();
  
  /**
   * The slot is not used. The system "phone" service is kept only if it answers
   * getCallStateGemini(0). Otherwise TelephonyManager.getDefault is tried, and null is returned if
   * that throws too.
   */
  @Override
  protected final Object getPhoneService(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject;
    try
    {
      localObject = getSystemService("phone");
      // Probe for the Gemini dual-SIM API on the system telephony manager
      ReflectionUtils.invokeMethod(localObject, "getCallStateGemini", new Class[] { Integer.TYPE }, new Object[] { Integer.valueOf(0) });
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
        localObject = null;
      }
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
      Object localBinder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone" });
      localObject = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { localBinder });
    }
    catch (Throwable localThrowable)
    {
      TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", localThrowable);
      localObject = null;
    }
    if (localObject == null) {
      try
      {
        // The caller's slot is forwarded here, although getPhoneService does not use it.
        localObject = ReflectionUtils.invokeMethod(getPhoneService(paramInt), "getITelephony", null, null);
      }
      catch (Throwable localThrowable1)
      {
        TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", localThrowable1);
      }
    }
    return localObject;
  }
  
  @Override
  protected final Object getSmsStub(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject = null;
    // Slot 1 maps to "isms2", and slots 0 and -1 map to "isms". Every other value leaves the name
    // null.
    String str = paramInt == 1 ? "isms2" : (paramInt != 0) && (paramInt != -1) ? null : "isms";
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
  
  /**
   * Tries getLine1NumberGemini(slot) and then getLine1Number(slot), and returns null only when
   * both throw. The phone service is fetched again for the second attempt.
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
      str = (String)ReflectionUtils.invokeMethod(localObject, "getLine1NumberGemini", new Class[] { Integer.TYPE }, arrayOfObject);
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
        // The throwable logged here comes from the Gemini attempt, not from the plain one.
        TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", localThrowable);
        str = null;
      }
    }
    return str;
  }
  
  /**
   * Same order: getSubscriberIdGemini(slot) first, then getSubscriberId(slot), and null only if
   * both throw.
   */
  @Override
  protected final String getSubscriberIdForSlot(Object paramObject, int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str;
    try
    {
      Object[] arrayOfObject = { Integer.valueOf(paramInt) };
      str = (String)ReflectionUtils.invokeMethod(paramObject, "getSubscriberIdGemini", new Class[] { Integer.TYPE }, arrayOfObject);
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
