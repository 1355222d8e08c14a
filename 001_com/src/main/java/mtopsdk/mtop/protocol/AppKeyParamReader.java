package mtopsdk.mtop.protocol;

import mtopsdk.xstate.XState;

public class AppKeyParamReader implements ParamReader {
    private String value;

    /**
     * Instantiates a new App key param reader.
     */
    public AppKeyParamReader() {

    }

    /**
     * Instantiates a new App key param reader.
     *
     * @param value the value
     */
    public AppKeyParamReader(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        // With no value given, XState is read on every call; the result is never cached in this
        // reader.
        return value == null ? XState.getValue(getKey()) : value;
    }

    @Override
    public String getKey() {
        return "appKey";
    }
}
