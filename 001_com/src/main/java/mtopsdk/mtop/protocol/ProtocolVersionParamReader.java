/*
 * Reports a caller-supplied value under the fixed key "pv", returned unchanged on every read, even
 * when null.
 */
package mtopsdk.mtop.protocol;

public class ProtocolVersionParamReader implements ParamReader {
    private String value;

    public ProtocolVersionParamReader(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return "pv";
    }
}
