/*
 * Holds the response to an API request: a list of per-call results, the ltsid string, and a
 * response-level error code and message. Like the request packet, the class is its own protostuff
 * schema. writeTo emits non-null fields under numbers 1 to 4, and mergeFrom reads them back until
 * field number 0. getFieldName and __fieldMap translate between numbers and names. Each result is
 * written through ApiResultPacket's schema, so writing a response fails if any non-null result
 * lacks its request number or error code.
 */
package com.taobao.software.api.message;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * response 返回结果
 * 
 */
public final class ApiResponsePacket implements Message<ApiResponsePacket>, Schema<ApiResponsePacket>,
                                    Externalizable {

    /**
     * Returns the shared instance, which serves as the schema for every ApiResponsePacket because
     * its schema methods act only on the message argument.
     */
    public static Schema<ApiResponsePacket>     getSchema()          { return DEFAULT_INSTANCE; }

    public static ApiResponsePacket             getDefaultInstance() { return DEFAULT_INSTANCE; }

    static final ApiResponsePacket              DEFAULT_INSTANCE     = new ApiResponsePacket();

    /**
     * Must agree with getFieldName; names not listed map to 0.
     */
    private static final HashMap<String, Integer>    __fieldMap           = new HashMap<String, Integer>();
    static {
                                                                     __fieldMap.put("apiResults", 1);
                                                                     __fieldMap.put("ltsid", 2);
                                                                     __fieldMap.put("errorCode", 3);
                                                                     __fieldMap.put("errorMessage", 4);
    }

    /**
     * Null until set or until the first result is read; the getter returns this list itself.
     */
    private List<ApiResultPacket>                    apiResults;
    private String                            ltsid;
    private Integer                           errorCode;
    private String                            errorMessage;

    public List<ApiResultPacket> getApiResultsList() {
        return apiResults;
    }

    public void setApiResultsList(List<ApiResultPacket> apiResults) {
        this.apiResults = apiResults;
    }

    public String getLtsid() {
        return ltsid;
    }

    public void setLtsid(String ltsid) {
        this.ltsid = ltsid;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Merges a length-prefixed protostuff graph message into this object; fields absent from
        // the stream keep their values and results are appended.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ApiResponsePacket> cachedSchema() {
        return this;
    }

    public ApiResponsePacket newMessage() {
        return new ApiResponsePacket();
    }

    public Class<ApiResponsePacket> typeClass() {
        return ApiResponsePacket.class;
    }

    public String messageName() {
        return ApiResponsePacket.class.getSimpleName();
    }

    public String messageFullName() {
        return ApiResponsePacket.class.getName();
    }

    /**
     * Always true because every field here is optional; the required-field check for results
     * happens in ApiResultPacket's writeTo.
     */
    public boolean isInitialized(ApiResponsePacket message) {
        return true;
    }

    public void mergeFrom(Input input, ApiResponsePacket message) throws IOException {
        // readFieldNumber returns 0 at the end of the message, which ends the loop.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    // Every field-1 entry adds one result in wire order, each parsed into a new
                    // object, so merging twice accumulates results.
                    if (message.apiResults == null) message.apiResults = new ArrayList<ApiResultPacket>();
                    message.apiResults.add(input.mergeObject(null, ApiResultPacket.getSchema()));
                    break;
                case 2:
                    message.ltsid = input.readString();
                    break;
                case 3:
                    // When a number repeats, scalar fields take the last value read.
                    message.errorCode = input.readInt32();
                    break;
                case 4:
                    message.errorMessage = input.readString();
                    break;
                default:
                    // Unrecognised numbers are passed to the input's handleUnknownField rather
                    // than ending the read.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, ApiResponsePacket message) throws IOException {
        // Null results are skipped. Non-null ones go through ApiResultPacket's writeTo, which
        // throws UninitializedMessageException when requestNo or errorCode is null and so aborts
        // the whole write.
        if (message.apiResults != null) for (ApiResultPacket ac : message.apiResults) {
            if (ac != null) output.writeObject(1, ac, ApiResultPacket.getSchema(), true);
        }

        if (message.ltsid != null) output.writeString(2, message.ltsid, false);

        if (message.errorCode != null) output.writeInt32(3, message.errorCode, false);

        if (message.errorMessage != null) output.writeString(4, message.errorMessage, false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "apiResults";
            case 2:
                return "ltsid";
            case 3:
                return "errorCode";
            case 4:
                return "errorMessage";
            default:
                return null;
        }
    }

    /**
     * Unknown names return 0, the end-of-message number, never a real field.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
}
