/*
 * Carries a single optional integer, result, under tag 1 and acts as its own protostuff schema, so
 * the same object holds the value and encodes or decodes it. writeTo emits the tag only when
 * result is non-null. mergeFrom reads tags until readFieldNumber returns 0. readExternal and
 * writeExternal route Java serialization through that same pair.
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

public final class Res_CanUserAwardFor implements Message<Res_CanUserAwardFor>, Schema<Res_CanUserAwardFor>, Externalizable
{

    /**
     * Returned by both getSchema and getDefaultInstance, so a value set on it is seen through
     * both.
     */
    static final Res_CanUserAwardFor DEFAULT_INSTANCE = new Res_CanUserAwardFor();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("result", 1);
    }
    
    public static Schema<Res_CanUserAwardFor> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_CanUserAwardFor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }    

    /**
     * Null means absent. A null value is not written, and a decoded message without tag 1 leaves
     * it null, not 0.
     */
    private Integer result;

    public Integer getResult()
    {
        return result;
    }

    public void setResult(Integer result)
    {
        this.result = result;
    }

    public Res_CanUserAwardFor() {
    }

    /**
     * Merges into the current object, so an existing result is kept unless the stream carries tag
     * 1.
     */
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_CanUserAwardFor> cachedSchema()
    {
        return this;
    }

    public Res_CanUserAwardFor newMessage()
    {
        return new Res_CanUserAwardFor();
    }

    public Class<Res_CanUserAwardFor> typeClass()
    {
        return Res_CanUserAwardFor.class;
    }

    public String messageName() {
        return Res_CanUserAwardFor.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_CanUserAwardFor.class.getName();
    }

    public boolean isInitialized(Res_CanUserAwardFor message) {
        return true;
    }    

    /**
     * Tags other than 1 go to handleUnknownField instead of ending the loop. If tag 1 arrives
     * twice, the last value read is kept.
     */
    public void mergeFrom(Input input, Res_CanUserAwardFor message) throws IOException {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.result = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_CanUserAwardFor message) throws IOException {
        // The false flag marks the field as not repeated.
        if(message.result != null)
             output.writeInt32(1, message.result, false);
    }

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "result";
            default: return null;
        }
    }

    /**
     * Unknown names map to 0, which mergeFrom also uses as its end-of-message marker.
     */
    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        return __fieldNumber == null ? 0 : __fieldNumber;
    }
}
