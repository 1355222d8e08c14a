/*
 * Reports a caller-supplied value under the fixed key "v", returned unchanged even when null.
 */
package mtopsdk.mtop.protocol;

public class ApiVersionParamReader implements ParamReader {
    private String value;

    public ApiVersionParamReader(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return "v";
    }
}
