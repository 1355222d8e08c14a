package mtopsdk.mtop.protocol;

import mtopsdk.mtop.global.SDKUtils;

/**
 * The type Time stamp param reader.
 */
public class TimeStampParamReader implements ParamReader {
    private String value;

    /**
     * Instantiates a new Time stamp param reader.
     */
    public TimeStampParamReader() {

    }

    /**
     * Instantiates a new Time stamp param reader.
     *
     * @param value the value
     */
    public TimeStampParamReader(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        // Computed lazily on the first call and cached, so repeated reads return the same "t"
        // value.
        if (value == null) {
            // The value comes from SDKUtils.getCorrectionTime() and is converted with
            // String.valueOf.
            value = String.valueOf(SDKUtils.getCorrectionTime());
        }
        return value;
    }

    @Override
    public String getKey() {
        return "t";
    }
}
