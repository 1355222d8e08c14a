/*
 * Holds a request with one optional int32 and serializes itself through protostuff, serving as
 * both the message and its own Schema. writeTo emits the value under field number 1 only when it
 * is set, and mergeFrom reads tagged fields back until the input reports 0. readExternal and
 * writeExternal send Java serialization through those two methods with length-delimited framing.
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

public final class Req_GetNewUserGiftPopBoxConfig implements Message<Req_GetNewUserGiftPopBoxConfig>, Schema<Req_GetNewUserGiftPopBoxConfig>, Externalizable
{

    public static Schema<Req_GetNewUserGiftPopBoxConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned as both the default message and the schema; it is an ordinary
     * mutable object, so calling setPlaceholder on it changes what every caller of
     * getDefaultInstance sees.
     */
    static final Req_GetNewUserGiftPopBoxConfig DEFAULT_INSTANCE = new Req_GetNewUserGiftPopBoxConfig();

    public static Req_GetNewUserGiftPopBoxConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /* int32 placeholder = 1; */
    private Integer placeholder;

    public Req_GetNewUserGiftPopBoxConfig() {}

    public Integer getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(Integer placeholder) {
        this.placeholder = placeholder;
    }

    public void readExternal(ObjectInput objectInput) throws IOException {
        // Merges into this object rather than replacing it, so a field absent from the stream
        // keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    public Schema<Req_GetNewUserGiftPopBoxConfig> cachedSchema() {
        return this;
    }

    public Req_GetNewUserGiftPopBoxConfig newMessage() {
        return new Req_GetNewUserGiftPopBoxConfig();
    }

    public Class<Req_GetNewUserGiftPopBoxConfig> typeClass() {
        return Req_GetNewUserGiftPopBoxConfig.class;
    }

    public String messageName() {
        return Req_GetNewUserGiftPopBoxConfig.class.getSimpleName();
    }

    public String messageFullName() {
        return Req_GetNewUserGiftPopBoxConfig.class.getName();
    }

    public boolean isInitialized(Req_GetNewUserGiftPopBoxConfig message) {
        return true;
    }

    public void mergeFrom(Input input, Req_GetNewUserGiftPopBoxConfig message) throws IOException {
        // Loops until readFieldNumber returns 0, which ends the message; if field 1 arrives twice,
        // say 3 then 7, each read overwrites the last and placeholder ends as 7.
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

    public void writeTo(Output output, Req_GetNewUserGiftPopBoxConfig message) throws IOException {
        // A null placeholder writes nothing, so an unset request serializes to an empty body and
        // reads back with placeholder still null.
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
        // Unknown names map to 0, a number no field uses, so "placeholder" gives 1 and any other
        // name gives 0.
        return __fieldNumber == null ? 0 : __fieldNumber.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("placeholder", 1);
    }
}
