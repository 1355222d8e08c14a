package com.taobao.wifi.wificonnect.telephony;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** SIM detection: the factory picks a reader by maker and model, and the reader asks the device. */
@RunWith(RobolectricTestRunner.class)
public class PhoneProviderFactoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    @Test
    public void listedModelReadsTheSimStateOfTheDevice() {
        ShadowBuild.setManufacturer("OPPO");
        ShadowBuild.setModel("X907");

        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(PhoneProviderFactory.createProvider(context).isSupported());

        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(PhoneProviderFactory.createProvider(context).isSupported());
    }

    @Test
    public void unlistedDeviceFindsNoSubscriberWithoutSim() {
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(PhoneProviderFactory.createProvider(context).isSupported());
    }
}
