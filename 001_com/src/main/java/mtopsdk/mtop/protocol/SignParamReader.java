package mtopsdk.mtop.protocol;

/**
 * The type Sign param reader.
 */
public class SignParamReader implements ParamReader {
    private String value;

    /**
     * Instantiates a new Sign param reader.
     *
     * @param value the value
     */
    public SignParamReader(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        // Returns the signature exactly as passed in; no signing happens here, so null stays null.
        return value;
    }

    @Override
    public String getKey() {
        return "sign";
    }
}
