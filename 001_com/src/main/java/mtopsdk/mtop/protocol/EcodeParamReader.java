/*
 * Supplies the value for key "ecode": the constructor value when non-null, otherwise a fresh
 * XState lookup on every read, never stored.
 */
package mtopsdk.mtop.protocol;

import mtopsdk.xstate.XState;

public class EcodeParamReader implements ParamReader {
    private String value;

    public EcodeParamReader() {

    }

    public EcodeParamReader(String value) {
        this.value = value;
    }

    public String getKey() {
        return "ecode";
    }

    public String getValue() {
        return value == null ? XState.getValue(getKey()) : value;
    }
}
