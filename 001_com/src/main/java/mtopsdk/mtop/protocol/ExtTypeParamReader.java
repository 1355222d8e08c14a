/*
 * Reports a caller-supplied value under the fixed key "exttype", returned unchanged even when
 * null.
 */
package mtopsdk.mtop.protocol;

public class ExtTypeParamReader implements ParamReader {
    private String value;

    public ExtTypeParamReader(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return "exttype";
    }
}
