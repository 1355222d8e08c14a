/*
 * Wraps a single optional int32 request field for protostuff, with the class implementing both
 * Message and Schema so any instance can serialize any other. Reading loops over field numbers
 * from the Input and stores number 1 into the target message. Writing emits number 1 only when the
 * field is non-null, and a static name-to-number map backs getFieldNumber.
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

public final class Req_GetPushAppInfos implements Message<Req_GetPushAppInfos>, Schema<Req_GetPushAppInfos>, Externalizable
{

    public static Schema<Req_GetPushAppInfos> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final Req_GetPushAppInfos DEFAULT_INSTANCE = new Req_GetPushAppInfos();

    public static Req_GetPushAppInfos getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /* int32 placeholder = 1; */
    private Integer placeholder;

    public Req_GetPushAppInfos() {}

    public Integer getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(Integer placeholder) {
        this.placeholder = placeholder;
    }

    public void readExternal(ObjectInput objectInput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    public Schema<Req_GetPushAppInfos> cachedSchema() {
        // Every instance is its own schema; the schema methods below touch only their message
        // argument, never this object's fields, apart from readExternal and writeExternal, which
        // pass this as both.
        return this;
    }

    public Req_GetPushAppInfos newMessage() {
        return new Req_GetPushAppInfos();
    }

    public Class<Req_GetPushAppInfos> typeClass() {
        return Req_GetPushAppInfos.class;
    }

    public String messageName() {
        return Req_GetPushAppInfos.class.getSimpleName();
    }

    public String messageFullName() {
        return Req_GetPushAppInfos.class.getName();
    }

    public boolean isInitialized(Req_GetPushAppInfos message) {
        // There are no required fields, so a message whose placeholder is null still counts as
        // initialized.
        return true;
    }

    public void mergeFrom(Input input, Req_GetPushAppInfos message) throws IOException {
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;

                case 1:
                    // readInt32 returns an int that autoboxes into the Integer field, so after
                    // this line placeholder is not null.
                    message.placeholder = input.readInt32();
                    break;

                default:
                    // Any number other than 0 and 1, such as 5, is passed to the input's
                    // unknown-field handling with this schema instead of being stored.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Req_GetPushAppInfos message) throws IOException {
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
