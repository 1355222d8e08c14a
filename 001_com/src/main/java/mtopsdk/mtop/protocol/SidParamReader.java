/*
 * Supplies the value for key "sid": the constructor value when non-null, otherwise a fresh XState
 * lookup on every read, never stored.
 */
package mtopsdk.mtop.protocol;

import mtopsdk.xstate.XState;

public class SidParamReader implements ParamReader {
    private String value;

    public SidParamReader() {

    }

    public SidParamReader(String value) {
        this.value = value;
    }

    public String getKey() {
        return "sid";
    }

    public String getValue() {
        return value == null ? XState.getValue(getKey()) : value;
    }
}
