/*
 * Supplies the value for key "imsi": the constructor value when non-null, otherwise a fresh XState
 * lookup on every read, never stored.
 */
package mtopsdk.mtop.protocol;

import mtopsdk.xstate.XState;

public class ImsiParamReader implements ParamReader {
    private String value;

    public ImsiParamReader() {

    }

    public ImsiParamReader(String value) {
        this.value = value;
    }

    public String getKey() {
        return "imsi";
    }

    public String getValue() {
        return value == null ? XState.getValue(getKey()) : value;
    }
}
