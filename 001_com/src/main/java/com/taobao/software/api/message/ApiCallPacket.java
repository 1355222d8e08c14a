/*
 * Protostuff message for one API call that acts as its own Schema: requestNo is field 1, apiName
 * is field 2, and the call's already-serialized parameter bytes are field 3. writeTo and mergeFrom
 * read and write the message passed in rather than this, so the shared DEFAULT_INSTANCE can serve
 * as the schema for every packet. Java serialization goes through the same schema in protostuff's
 * delimited graph format. requestNo and apiName are required on write; parameter may be absent.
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

public final class ApiCallPacket
implements Message<ApiCallPacket>, Schema<ApiCallPacket>, Externalizable
{

    public static Schema<ApiCallPacket> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ApiCallPacket getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance; ApiRequestPacket uses it as
     * the schema when it reads and writes its call list.
     */
    static final ApiCallPacket DEFAULT_INSTANCE = new ApiCallPacket();

    private Integer requestNo;
    private String apiName;
    /**
     * Holds the parameter bytes produced by the builder's serializer; null is allowed and is then
     * left out on write.
     */
    private ByteString parameter;

    public ApiCallPacket() {}
    public ApiCallPacket(Integer requestNo, String apiName) {
        this.requestNo = requestNo;
        this.apiName = apiName;
    }

    public Integer getRequestNo() {
        return requestNo;
    }
    public void setRequestNo(Integer requestNo) {
        this.requestNo = requestNo;
    }

    public String getApiName() {
        return apiName;
    }
    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public ByteString getParameter() {
        return parameter;
    }
    public void setParameter(ByteString parameter) {
        this.parameter = parameter;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the stream and merges it into this instance, which
        // also acts as the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ApiCallPacket> cachedSchema()
    {
        return this;
    }

    // schema methods

    public ApiCallPacket newMessage()
    {
        return new ApiCallPacket();
    }

    public Class<ApiCallPacket> typeClass()
    {
        return ApiCallPacket.class;
    }

    public String messageName()
    {
        return ApiCallPacket.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ApiCallPacket.class.getName();
    }

    /**
     * Matches the checks in writeTo: a packet without requestNo or apiName cannot be written.
     */
    public boolean isInitialized(ApiCallPacket message)
    {
        return
                message.requestNo != null &&
                        message.apiName != null;
    }

    public void mergeFrom(Input input, ApiCallPacket message) throws IOException
    {
        // Field number 0 marks the end of the message; if a field appears twice, the last value
        // wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.requestNo = input.readInt32();
                    break;
                case 2:
                    message.apiName = input.readString();
                    break;
                case 3:
                    message.parameter = input.readBytes();
                    break;
                default:
                    // Unknown field numbers are handed to the Input to deal with, so newer fields
                    // do not break decoding here.
                    input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, ApiCallPacket message) throws IOException
    {
        // Missing required fields throw UninitializedMessageException instead of writing a partial
        // message.
        if(message.requestNo == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.requestNo, false);

        if(message.apiName == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.apiName, false);

        if(message.parameter != null)
            output.writeBytes(3, message.parameter, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "requestNo";
            case 2: return "apiName";
            case 3: return "parameter";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the same number mergeFrom treats as the end of the message.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("requestNo", 1);
        __fieldMap.put("apiName", 2);
        __fieldMap.put("parameter", 3);
    }

}
