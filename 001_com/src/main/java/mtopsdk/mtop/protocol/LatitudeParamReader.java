/*
 * Supplies the value for key "lat": the constructor value when non-null, otherwise a fresh XState
 * lookup on every read, never stored in the field.
 */
package mtopsdk.mtop.protocol;

import mtopsdk.xstate.XState;

public class LatitudeParamReader implements ParamReader {
    private String value;

    public LatitudeParamReader() {

    }

    public LatitudeParamReader(String value) {
        this.value = value;
    }

    public String getKey() {
        return "lat";
    }

    public String getValue() {
        return value == null ? XState.getValue(getKey()) : value;
    }
}
