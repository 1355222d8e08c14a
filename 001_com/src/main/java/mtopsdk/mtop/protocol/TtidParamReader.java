/*
 * Supplies the value for key "ttid": the constructor value when non-null, otherwise a fresh XState
 * lookup on every read, never stored.
 */
package mtopsdk.mtop.protocol;

import mtopsdk.xstate.XState;

public class TtidParamReader implements ParamReader {
    private String value;

    public TtidParamReader() {

    }

    public TtidParamReader(String value) {
        this.value = value;
    }

    public String getValue() {
        return value == null ? XState.getValue(getKey()) : value;
    }

    public String getKey() {
        return "ttid";
    }
}
