/*
 * Protostuff message for a whole request that acts as its own Schema. It holds a repeated list of
 * ApiCallPacket under field 1, then ltsid, handshake, header, apiVer and timestamp under fields 2
 * to 6, and appKey and sign under 101 and 102. ApiRequestBuilder fills it and, when apiVer is
 * above 1, signs the values of fields 1 to 6 and stores the result in sign. Every field is
 * optional: isInitialized always returns true and writeTo skips nulls. Nested messages are encoded
 * through the shared schemas of ApiCallPacket, HandShakePacket and RequestHeaderPacket.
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

public final class ApiRequestPacket
implements Message<ApiRequestPacket>, Schema<ApiRequestPacket>, Externalizable
{

    public static Schema<ApiRequestPacket> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ApiRequestPacket getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema; the schema methods act on the message argument, so
     * this one instance can encode any packet.
     */
    static final ApiRequestPacket DEFAULT_INSTANCE = new ApiRequestPacket();

    /**
     * After decoding a packet with no calls this stays null, not an empty list, so readers must
     * check for null.
     */
    private List<ApiCallPacket> apiCalls;
    private String ltsid;
    /**
     * The builder sets this only when ltsid is null.
     */
    private HandShakePacket handshake;
    private RequestHeaderPacket header;
    private Integer apiVer;
    private Long timestamp;
    private String appKey;
    /**
     * Signature string from SignatureManager; it is null for apiVer 1 packets and for packets
     * built by the static toPacket.
     */
    private String sign;

    public ApiRequestPacket() {}


    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ApiCallPacket> getApiCallsList()
    {
        return apiCalls;
    }

    /**
     * Stores the given list by reference, so later changes to that list show up in what writeTo
     * emits.
     */
    public void setApiCallsList(List<ApiCallPacket> apiCalls) {
        this.apiCalls = apiCalls;
    }

    public String getLtsid() {
        return ltsid;
    }


    public void setLtsid(String ltsid) {
        this.ltsid = ltsid;
    }


    public HandShakePacket getHandshake() {
        return handshake;
    }


    public void setHandshake(HandShakePacket handshake) {
        this.handshake = handshake;
    }


    public RequestHeaderPacket getHeader() {
        return header;
    }


    public void setHeader(RequestHeaderPacket header) {
        this.header = header;
    }


    public Integer getApiVer() {
        return apiVer;
    }


    public void setApiVer(Integer apiVer) {
        this.apiVer = apiVer;
    }


    public Long getTimestamp() {
        return timestamp;
    }


    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }


    public String getAppKey() {
        return appKey;
    }


    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }


    public String getSign() {
        return sign;
    }


    public void setSign(String sign) {
        this.sign = sign;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ApiRequestPacket> cachedSchema()
    {
        return this;
    }

    // schema methods

    public ApiRequestPacket newMessage()
    {
        return new ApiRequestPacket();
    }

    public Class<ApiRequestPacket> typeClass()
    {
        return ApiRequestPacket.class;
    }

    public String messageName()
    {
        return ApiRequestPacket.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ApiRequestPacket.class.getName();
    }

    /**
     * No field is required, so decoding never rejects a message for missing fields.
     */
    public boolean isInitialized(ApiRequestPacket message)
    {
        return true;
    }

    public void mergeFrom(Input input, ApiRequestPacket message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The list is created on the first call entry; each occurrence of field 1
                    // appends one new ApiCallPacket, decoded with ApiCallPacket's shared schema.
                    if(message.apiCalls == null)
                        message.apiCalls = new ArrayList<ApiCallPacket>();
                    message.apiCalls.add(input.mergeObject(null, ApiCallPacket.getSchema()));
                    break;

                case 2:
                    message.ltsid = input.readString();
                    break;
                case 3:
                    // Passing the existing handshake merges a repeated field 3 into it instead of
                    // replacing it; header below works the same way.
                    message.handshake = input.mergeObject(message.handshake, HandShakePacket.getSchema());
                    break;
                case 4:
                    message.header = input.mergeObject(message.header, RequestHeaderPacket.getSchema());
                    break;
                case 5:
                    message.apiVer = input.readInt32();
                    break;
                case 6:
                    message.timestamp = input.readInt64();
                    break;
                // appKey and sign use numbers 101 and 102 rather than 7 and 8; the same numbers
                // appear in writeTo, getFieldName and __fieldMap and must stay in step.
                case 101:
                    message.appKey = input.readString();
                    break;
                case 102:
                    message.sign = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, ApiRequestPacket message) throws IOException
    {
        if(message.apiCalls != null){
            for(ApiCallPacket apiCalls : message.apiCalls)
            {
                // Null entries are skipped, so a list like [a, null, b] is written as two calls;
                // the repeated flag marks field 1 as one that may occur many times.
                if(apiCalls != null)
                    output.writeObject(1, apiCalls, ApiCallPacket.getSchema(), true);
            }
        }
        if(message.ltsid != null)
            output.writeString(2, message.ltsid, false);

        if(message.handshake != null)
            output.writeObject(3, message.handshake, HandShakePacket.getSchema(), false);

        if(message.header != null)
            output.writeObject(4, message.header, RequestHeaderPacket.getSchema(), false);

        // The builder's instance toPacket always sets apiVer and timestamp, so its packets always
        // carry both fields.
        if(message.apiVer != null)
            output.writeInt32(5, message.apiVer, false);

        if(message.timestamp != null)
            output.writeInt64(6, message.timestamp, false);

        if(message.appKey != null) {
            output.writeString(101, message.appKey, false);
        }

        // sign is written last, after appKey, and is not part of the data the builder signs.
        if (message.sign != null) {
            output.writeString(102, message.sign, false);
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "apiCalls";
            case 2: return "ltsid";
            case 3: return "handshake";
            case 4: return "header";
            case 5: return "apiVer";
            case 6: return "timestamp";
            case 101: return "appKey";
            case 102: return "sign";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the end-of-message marker in mergeFrom.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("apiCalls", 1);
        __fieldMap.put("ltsid", 2);
        __fieldMap.put("handshake", 3);
        __fieldMap.put("header", 4);
        __fieldMap.put("apiVer", 5);
        __fieldMap.put("timestamp", 6);
        __fieldMap.put("appKey", 101);
        __fieldMap.put("sign", 102);
    }

}
