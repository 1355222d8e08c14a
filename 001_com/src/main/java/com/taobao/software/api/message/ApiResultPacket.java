/*
 * Holds the outcome of one API call: the request number it answers, an error code, an optional
 * error message and an optional byte payload. The class is its own protostuff schema through the
 * shared DEFAULT_INSTANCE. writeTo emits fields 1 to 4, and mergeFrom reads them back until field
 * number 0. Unlike the other packets, requestNo and errorCode are required. isInitialized reports
 * on them and writeTo throws when either is null, while reading accepts a message without them.
 */
package com.taobao.software.api.message;

import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

/**
 * response 内 apiCall结果
 * 
 */
@SuppressWarnings("serial")
public final class ApiResultPacket implements Message<ApiResultPacket>, Schema<ApiResultPacket>,
                                  Externalizable {

    public static Schema<ApiResultPacket>           getSchema()          { return DEFAULT_INSTANCE; }

    public static ApiResultPacket                   getDefaultInstance() { return DEFAULT_INSTANCE; }

    /**
     * Shared instance returned by getSchema and getDefaultInstance; its schema methods work only
     * on the message argument they are given.
     */
    static final ApiResultPacket                    DEFAULT_INSTANCE     = new ApiResultPacket();

    private static final HashMap<String, Integer>   __fieldMap           = new HashMap<String, Integer>();
    static {
                                                                         __fieldMap.put("requestNo", 1);
                                                                         __fieldMap.put("errorCode", 2);
                                                                         __fieldMap.put("errorMessage", 3);
                                                                         __fieldMap.put("value", 4);
    }

    /**
     * Boxed types let null mean absent; a null requestNo or errorCode makes the message
     * unwritable.
     */
    private Integer                                 requestNo;
    private Integer                                 errorCode;
    private String                                  errorMessage;
    /**
     * Payload of the call result, read and written as raw bytes with no interpretation in this
     * class.
     */
    private ByteString                              value;

    public ApiResultPacket() {
    }

    /**
     * Sets both required fields at once, so a result built this way passes isInitialized and can
     * be written; errorMessage and value stay null.
     */
    public ApiResultPacket(Integer requestNo, Integer code){
        this.requestNo = requestNo;
        this.errorCode = code;
    }

    public Integer getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(Integer requestNo) {
        this.requestNo = requestNo;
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

    public ByteString getValue() {
        return value;
    }

    public void setValue(ByteString value) {
        this.value = value;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Merges a length-prefixed protostuff graph message into this instance; fields absent from
        // the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ApiResultPacket> cachedSchema() {
        return this;
    }

    public ApiResultPacket newMessage() {
        return new ApiResultPacket();
    }

    public Class<ApiResultPacket> typeClass() {
        return ApiResultPacket.class;
    }

    public String messageName() {
        return ApiResultPacket.class.getSimpleName();
    }

    public String messageFullName() {
        return ApiResultPacket.class.getName();
    }

    public boolean isInitialized(ApiResultPacket message) {
        // Matches the checks in writeTo: only the two required fields are tested.
        return message.requestNo != null && message.errorCode != null;
    }

    public void mergeFrom(Input input, ApiResultPacket message) throws IOException {
        // Stops at field number 0, the end of this message; a repeated number overwrites the
        // earlier value.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    message.requestNo = input.readInt32();
                    break;
                case 2:
                    message.errorCode = input.readInt32();
                    break;
                case 3:
                    message.errorMessage = input.readString();
                    break;
                case 4:
                    message.value = input.readBytes();
                    break;
                default:
                    // Unknown numbers are passed to the input's handleUnknownField rather than
                    // ending the read.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, ApiResultPacket message) throws IOException {
        // Throws before anything is written when requestNo is null. If only errorCode is null,
        // field 1 has already reached the output when the exception is thrown.
        if (message.requestNo == null) throw new UninitializedMessageException(message);
        output.writeInt32(1, message.requestNo, false);

        if (message.errorCode == null) throw new UninitializedMessageException(message);
        output.writeInt32(2, message.errorCode, false);

        // Optional fields are left out when null and read back as null.
        if (message.errorMessage != null) output.writeString(3, message.errorMessage, false);

        if (message.value != null) output.writeBytes(4, message.value, false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "requestNo";
            case 2:
                return "errorCode";
            case 3:
                return "errorMessage";
            case 4:
                return "value";
            default:
                return null;
        }
    }

    /**
     * Unknown names map to 0, which is not a field number of this message.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
}
