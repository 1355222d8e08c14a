/*
 * Reports a caller-supplied value under the fixed key "api", returned unchanged even when null.
 */
package mtopsdk.mtop.protocol;

public class ApiNameParamReader implements ParamReader {
    private String value;

    public ApiNameParamReader(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return "api";
    }
}
