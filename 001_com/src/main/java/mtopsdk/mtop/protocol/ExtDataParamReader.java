/*
 * Reports a caller-supplied value under the fixed key "extdata", returned unchanged even when
 * null.
 */
package mtopsdk.mtop.protocol;

public class ExtDataParamReader implements ParamReader {
    private String value;

    public ExtDataParamReader(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return "extdata";
    }
}
