// Stand-in for the Taobao device-id SDK, written from BaseTaoappBusiness: the local device id is
// the user-track device id kept per install.
package android.taobao.deviceid;

import android.content.Context;

import com.ut.device.UTDevice;

public class DeviceIDManager {

    private static final DeviceIDManager INSTANCE = new DeviceIDManager();

    public static DeviceIDManager getInstance() {
        return INSTANCE;
    }

    public String getLocalDeviceID(Context context, String appKey) {
        return UTDevice.getUtdid(context);
    }
}
