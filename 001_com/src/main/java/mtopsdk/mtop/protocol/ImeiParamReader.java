/*
 * Supplies the value for key "imei": the constructor value when non-null, otherwise a fresh XState
 * lookup on every read, never stored.
 */
package mtopsdk.mtop.protocol;

import mtopsdk.xstate.XState;

public class ImeiParamReader implements ParamReader {
    private String value;

    public ImeiParamReader() {

    }

    public ImeiParamReader(String value) {
        this.value = value;
    }

    public String getKey() {
        return "imei";
    }

    public String getValue() {
        return value == null ? XState.getValue(getKey()) : value;
    }


}
