/*
 * Supplies the value for key "lng": the constructor value when non-null, otherwise a fresh XState
 * lookup on every read, never stored in the field.
 */
package mtopsdk.mtop.protocol;

import mtopsdk.xstate.XState;

public class LongtitudeParamReader implements ParamReader {
    private String value;

    public LongtitudeParamReader(String value) {
        this.value = value;
    }

    public LongtitudeParamReader() {

    }

    public String getKey() {
        return "lng";
    }

    public String getValue() {
        return value == null ? XState.getValue(getKey()) : value;
    }
}
