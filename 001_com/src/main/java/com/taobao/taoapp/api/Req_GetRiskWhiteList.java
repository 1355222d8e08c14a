/*
 * Carries one optional int32 request value at field number 10 rather than 1, with the class acting
 * as its own protostuff Schema. writeTo, mergeFrom, getFieldName and the name map all use 10. The
 * number must be changed in all four places together for the wire format and the name lookups to
 * stay consistent.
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

public final class Req_GetRiskWhiteList implements Message<Req_GetRiskWhiteList>, Schema<Req_GetRiskWhiteList>, Externalizable
{

    public static Schema<Req_GetRiskWhiteList> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returned by getSchema; as a schema it holds no per-message state, since mergeFrom and
     * writeTo act on their message argument.
     */
    static final Req_GetRiskWhiteList DEFAULT_INSTANCE = new Req_GetRiskWhiteList();

    public static Req_GetRiskWhiteList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /* int32 placeholder = 10; */
    private Integer placeholder;

    public Req_GetRiskWhiteList() {}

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

    public Schema<Req_GetRiskWhiteList> cachedSchema() {
        return this;
    }

    public Req_GetRiskWhiteList newMessage() {
        return new Req_GetRiskWhiteList();
    }

    public Class<Req_GetRiskWhiteList> typeClass() {
        return Req_GetRiskWhiteList.class;
    }

    public String messageName() {
        return Req_GetRiskWhiteList.class.getSimpleName();
    }

    public String messageFullName() {
        return Req_GetRiskWhiteList.class.getName();
    }

    public boolean isInitialized(Req_GetRiskWhiteList message) {
        return true;
    }

    public void mergeFrom(Input input, Req_GetRiskWhiteList message) throws IOException {
        // Number 0 ends the loop; a stream carrying field 1 does not set placeholder here but goes
        // to handleUnknownField, because this message recognizes only 10.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;

                case 10:
                    message.placeholder = input.readInt32();
                    break;

                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Req_GetRiskWhiteList message) throws IOException {
        // Written as field 10 only when set, so a null placeholder produces an empty message.
        if (message.placeholder != null)
            output.writeInt32(10, message.placeholder, false);
    }

    public String getFieldName(int number) {
        switch (number) {
            // getFieldName(10) gives "placeholder", while getFieldName(1) falls to the default and
            // gives null.
            case 10:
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
        // The name maps to 10, matching the switch cases above, and getFieldNumber returns 0 for
        // any name not put here.
        __fieldMap.put("placeholder", 10);
    }
}
