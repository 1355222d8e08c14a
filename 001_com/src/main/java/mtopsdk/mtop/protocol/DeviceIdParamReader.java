/*
 * Supplies the value for key "deviceId", taken from the constructor or looked up lazily on first
 * read.
 */
package mtopsdk.mtop.protocol;

import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.xstate.XState;

public class DeviceIdParamReader implements ParamReader {
    private String value;

    public DeviceIdParamReader() {

    }

    public DeviceIdParamReader(String value) {
        this.value = value;
    }

    public String getKey() {
        return "deviceId";
    }

    public String getValue() {
        // The lookup result is stored in the field, so later reads skip it; XState is tried before
        // SDKConfig, and a null from both is retried on the next read.
        if (value == null) {
            value = XState.getValue(getKey());
            if (value == null) {
                value = SDKConfig.getInstance().getGlobalDeviceId();
            }
        }
        return value;
    }
}
