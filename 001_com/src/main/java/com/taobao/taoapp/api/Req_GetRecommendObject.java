/*
 * Holds a request with one optional int32 named placeHolder, tagged as field 1, and doubles as the
 * protostuff Schema for its own type. mergeFrom and writeTo convert between that field and tagged
 * input and output. getFieldName and getFieldNumber convert between field number 1 and the name
 * placeHolder, with the number lookup going through a static map.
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

public final class Req_GetRecommendObject implements Message<Req_GetRecommendObject>, Schema<Req_GetRecommendObject>, Externalizable
{

    public static Schema<Req_GetRecommendObject> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created during class initialization, so getSchema and getDefaultInstance return the same
     * object from the first call on.
     */
    static final Req_GetRecommendObject DEFAULT_INSTANCE = new Req_GetRecommendObject();

    public static Req_GetRecommendObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /* int32 placeHolder = 1; */
    private Integer placeHolder;

    public Req_GetRecommendObject() {}

    public Integer getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(Integer placeHolder) {
        this.placeHolder = placeHolder;
    }

    public void readExternal(ObjectInput objectInput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    public Schema<Req_GetRecommendObject> cachedSchema() {
        return this;
    }

    public Req_GetRecommendObject newMessage() {
        return new Req_GetRecommendObject();
    }

    public Class<Req_GetRecommendObject> typeClass() {
        return Req_GetRecommendObject.class;
    }

    public String messageName() {
        return Req_GetRecommendObject.class.getSimpleName();
    }

    public String messageFullName() {
        return Req_GetRecommendObject.class.getName();
    }

    public boolean isInitialized(Req_GetRecommendObject message) {
        return true;
    }

    public void mergeFrom(Input input, Req_GetRecommendObject message) throws IOException {
        // Reads until the input signals number 0; any number other than 1 goes to
        // handleUnknownField and leaves placeHolder unchanged.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;

                case 1:
                    message.placeHolder = input.readInt32();
                    break;

                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Req_GetRecommendObject message) throws IOException {
        // Only a non-null placeHolder is written, under field 1, so a freshly constructed request
        // writes no fields.
        if (message.placeHolder != null)
            output.writeInt32(1, message.placeHolder, false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                // Names are matched exactly, with a capital H, the same spelling the field map
                // uses.
                return "placeHolder";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        // The lookup is case-sensitive: getFieldNumber("placeHolder") returns 1, while
        // "placeholder" is not a key and returns 0.
        return __fieldNumber == null ? 0 : __fieldNumber.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("placeHolder", 1);
    }
}
