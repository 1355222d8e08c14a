/*
 * Reads key "nq" from XState on every call and holds no value of its own.
 */
package mtopsdk.mtop.protocol;

import mtopsdk.xstate.XState;

public class NetQualityParamReader implements ParamReader {
    public String getKey() {
        return "nq";
    }

    public String getValue() {
        return XState.getValue(getKey());
    }

}
