/*
 * Carries an access-check reply made of an enum code and a text msg, and acts as its own
 * protostuff schema. code travels as its enum number under tag 1 and is mapped back through
 * CHECK_ACCESS_CODE.valueOf on read. msg travels as a string under tag 2. Only non-null fields are
 * written, and getCode reports SUCCESS whenever no code is stored.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;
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

public final class Res_CheckAccess implements Message<Res_CheckAccess>, Schema<Res_CheckAccess>, Externalizable
{

    /**
     * Returned by both getSchema and getDefaultInstance, so fields set on it show through both.
     */
    static final Res_CheckAccess DEFAULT_INSTANCE = new Res_CheckAccess();
    static final CHECK_ACCESS_CODE DEFAULT_CODE = CHECK_ACCESS_CODE.SUCCESS;

    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("code", 1);
        __fieldMap.put("msg", 2);
    }
    
    public static Schema<Res_CheckAccess> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_CheckAccess getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }    

    private CHECK_ACCESS_CODE code;
    private String msg;

    /**
     * Falls back to SUCCESS when code is null, so a caller cannot tell an absent code from an
     * explicit SUCCESS. writeTo reads the field directly instead and omits it when it is null.
     */
    public CHECK_ACCESS_CODE getCode()
    {
        return code == null ? CHECK_ACCESS_CODE.SUCCESS : code;
    }

    public void setCode(CHECK_ACCESS_CODE code)
    {
        this.code = code;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public Res_CheckAccess() {
    }

    /**
     * Merges the stream into this object, so a field missing from the stream keeps its current
     * value.
     */
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_CheckAccess> cachedSchema()
    {
        return this;
    }

    public Res_CheckAccess newMessage()
    {
        return new Res_CheckAccess();
    }

    public Class<Res_CheckAccess> typeClass()
    {
        return Res_CheckAccess.class;
    }

    public String messageName() {
        return Res_CheckAccess.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_CheckAccess.class.getName();
    }

    public boolean isInitialized(Res_CheckAccess message) {
        return true;
    }    

    public void mergeFrom(Input input, Res_CheckAccess message) throws IOException {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // valueOf yields null for numbers outside 0 to 2. An incoming 7 therefore
                    // overwrites code with null, and getCode then reports SUCCESS.
                    message.code = CHECK_ACCESS_CODE.valueOf(input.readEnum());
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                default:
                    // Any tag other than 1 or 2 is handed off here, and the loop keeps reading.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_CheckAccess message) throws IOException {
        if(message.code != null)
            output.writeEnum(1, message.code.number, false);

        if(message.msg != null)
             output.writeString(2, message.msg, false);
    }

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "code";
            case 2: return "msg";
            default: return null;
        }
    }

    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        return __fieldNumber == null ? 0 : __fieldNumber;
    }
    /**
     * Each constant carries an explicit wire number. valueOf must list every one, or decoding that
     * number gives null.
     */
    public static enum CHECK_ACCESS_CODE implements EnumLite<CHECK_ACCESS_CODE> {
        SUCCESS(0),
        BETA_TIMEOUT(1),
        NOT_BETA_USER(2);
        
        public final int number;

        private CHECK_ACCESS_CODE (int number) { this.number = number; }
        
        public int getNumber() { return number; }

        /**
         * Reverse of number. It returns null instead of throwing when the number is unknown.
         */
        public static CHECK_ACCESS_CODE valueOf(int number) {
            switch(number) { 
                case 0: return SUCCESS;
                case 1: return BETA_TIMEOUT;
                case 2: return NOT_BETA_USER;
                default: return null;
            }
        }
    }
    
}
