/*
 * Defines a request message with one nullable Integer at field number 1, together with its
 * protostuff schema in the same class. Java serialization goes through readExternal and
 * writeExternal, which delegate to GraphIOUtil with length-delimited framing and so reach the
 * schema's mergeFrom and writeTo. newMessage gives protostuff a fresh empty instance to fill when
 * it builds messages itself.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

public final class Req_GetRecommendAppsForCheckIn implements Message<Req_GetRecommendAppsForCheckIn>, Schema<Req_GetRecommendAppsForCheckIn>, Externalizable
{

    public static Schema<Req_GetRecommendAppsForCheckIn> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final Req_GetRecommendAppsForCheckIn DEFAULT_INSTANCE = new Req_GetRecommendAppsForCheckIn();

    public static Req_GetRecommendAppsForCheckIn getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /* int32 placeholder = 1; */
    private Integer placeholder;

    public Req_GetRecommendAppsForCheckIn() {}

    public Integer getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(Integer placeholder) {
        this.placeholder = placeholder;
    }

    public void readExternal(ObjectInput objectInput) throws IOException {
        // Fills this existing object, so reading a stream without field 1 into an instance that
        // already has placeholder 4 leaves 4 in place.
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        // Writes a length prefix before the message so that readExternal knows where this message
        // ends within a larger object stream.
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    public Schema<Req_GetRecommendAppsForCheckIn> cachedSchema() {
        return this;
    }

    public Req_GetRecommendAppsForCheckIn newMessage() {
        // Returns a new object on each call with placeholder null, unlike getDefaultInstance,
        // which returns the one shared instance.
        return new Req_GetRecommendAppsForCheckIn();
    }

    public Class<Req_GetRecommendAppsForCheckIn> typeClass() {
        return Req_GetRecommendAppsForCheckIn.class;
    }

    public String messageName() {
        return Req_GetRecommendAppsForCheckIn.class.getSimpleName();
    }

    public String messageFullName() {
        return Req_GetRecommendAppsForCheckIn.class.getName();
    }

    public boolean isInitialized(Req_GetRecommendAppsForCheckIn message) {
        return true;
    }

    public void mergeFrom(Input input, Req_GetRecommendAppsForCheckIn message) throws IOException {
        // Field number 0 marks the end of the input and returns; field 1 overwrites placeholder
        // each time it appears, so the last value wins.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;

                case 1:
                    message.placeholder = input.readInt32();
                    break;

                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Req_GetRecommendAppsForCheckIn message) throws IOException {
        // Skipping null keeps unset and set fields apart: placeholder 0 still reaches writeInt32,
        // while placeholder null does not.
        if (message.placeholder != null)
            output.writeInt32(1, message.placeholder, false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "placeholder";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        return __fieldNumber == null ? 0 : __fieldNumber.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("placeholder", 1);
    }
}
