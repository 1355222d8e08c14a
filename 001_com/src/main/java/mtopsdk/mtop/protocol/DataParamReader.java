/*
 * Reports a caller-supplied value under the fixed key "data", returned unchanged even when null.
 */
package mtopsdk.mtop.protocol;

public class DataParamReader implements ParamReader {
    private String value;

    public DataParamReader(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return "data";
    }
}
