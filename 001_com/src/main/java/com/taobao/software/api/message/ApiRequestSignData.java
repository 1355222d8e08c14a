/*
 * Holds one API request: a list of call packets, the ltsid string, a handshake, a header, an API
 * version and a timestamp. The class is also its own protostuff schema, so the static
 * DEFAULT_INSTANCE is the Schema that serializers get from getSchema(). writeTo emits each
 * non-null field under numbers 1 to 6, and mergeFrom reads them back by the same numbers until
 * readFieldNumber returns 0. getFieldName and __fieldMap give the same number/name pairing in both
 * directions. Java serialization goes through protostuff's graph format in readExternal and
 * writeExternal, so both paths share one wire layout.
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
 * 签名数据
 * 
 */
public final class ApiRequestSignData implements Message<ApiRequestSignData>, Schema<ApiRequestSignData>,
                                     Externalizable {

    /**
     * Returns the shared instance, since the class implements Schema. Its schema methods read and
     * write the message passed in, never the instance's own fields, so one instance serves every
     * message.
     */
    public static Schema<ApiRequestSignData>   getSchema()          { return DEFAULT_INSTANCE; }

    public static ApiRequestSignData           getDefaultInstance() { return DEFAULT_INSTANCE; }

    static final ApiRequestSignData            DEFAULT_INSTANCE     = new ApiRequestSignData();

    /**
     * Name-to-number table behind getFieldNumber; it has to list the same pairs as the switch in
     * getFieldName, and a name not listed maps to 0.
     */
    private static final HashMap<String, Integer>    __fieldMap           = new HashMap<String, Integer>();
    static {
                                                                     __fieldMap.put("apiCalls", 1);
                                                                     __fieldMap.put("ltsid", 2);
                                                                     __fieldMap.put("handshake", 3);
                                                                     __fieldMap.put("header", 4);
                                                                     __fieldMap.put("apiVer", 5);
                                                                     __fieldMap.put("timestamp", 6);
    }

    /**
     * Repeated field 1; stays null until it is set or its first element is read, and the getter
     * returns this same list rather than a copy.
     */
    private List<ApiCallPacket>                      apiCalls;
    private String                             ltsid;
    private HandShakePacket                    handshake;
    private RequestHeaderPacket                header;
    private Integer                            apiVer;
    private Long                               timestamp;

    public List<ApiCallPacket> getApiCallsList() {
        return apiCalls;
    }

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

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Reads a length-prefixed protostuff graph message into this object, which also acts as
        // the schema; fields absent from the stream keep their values and apiCalls elements are
        // appended.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes this object as a length-prefixed protostuff graph message, the counterpart of
        // readExternal.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ApiRequestSignData> cachedSchema() {
        return this;
    }

    public ApiRequestSignData newMessage() {
        return new ApiRequestSignData();
    }

    public Class<ApiRequestSignData> typeClass() {
        return ApiRequestSignData.class;
    }

    public String messageName() {
        return ApiRequestSignData.class.getSimpleName();
    }

    public String messageFullName() {
        return ApiRequestSignData.class.getName();
    }

    /**
     * Always true because every field is optional, so a message of this type is never rejected as
     * uninitialized.
     */
    public boolean isInitialized(ApiRequestSignData message) {
        return true;
    }

    public void mergeFrom(Input input, ApiRequestSignData message) throws IOException {
        // Loops over field numbers until readFieldNumber returns 0, which marks the end of this
        // message.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    // Each field-1 entry on the wire becomes one list element, appended in wire
                    // order; merging into a message that already has calls adds to its list rather
                    // than replacing it.
                    if (message.apiCalls == null) message.apiCalls = new ArrayList<ApiCallPacket>();
                    message.apiCalls.add(input.mergeObject(null, ApiCallPacket.getSchema()));
                    break;
                case 2:
                    message.ltsid = input.readString();
                    break;
                case 3:
                    // Passing the current handshake lets a second field-3 entry merge into the
                    // first object instead of replacing it, and the header below works the same
                    // way; scalar fields simply take the last value read.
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
                default:
                    // Numbers other than 1 to 6 go to the input's handleUnknownField instead of
                    // stopping the loop.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, ApiRequestSignData message) throws IOException {
        // Null list elements are skipped, so a list [a, null, b] reads back as [a, b]; the true
        // flag marks field 1 as repeated.
        if (message.apiCalls != null) for (ApiCallPacket ac : message.apiCalls) {
            if (ac != null) output.writeObject(1, ac, ApiCallPacket.getSchema(), true);
        }

        // Null fields are left out of the output and stay null when read into a new message.
        if (message.ltsid != null) output.writeString(2, message.ltsid, false);

        if (message.handshake != null) output.writeObject(3, message.handshake, HandShakePacket.getSchema(), false);

        if (message.header != null) output.writeObject(4, message.header, RequestHeaderPacket.getSchema(), false);

        if (message.apiVer != null) output.writeInt32(5, message.apiVer, false);

        if (message.timestamp != null) output.writeInt64(6, message.timestamp, false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "apiCalls";
            case 2:
                return "ltsid";
            case 3:
                return "handshake";
            case 4:
                return "header";
            case 5:
                return "apiVer";
            case 6:
                return "timestamp";
            default:
                return null;
        }
    }

    /**
     * Returns 0 for an unknown name, the same number mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
}
