/*
 * Holds a request with a single optional integer, placeHolder, under tag 1, and reads and writes
 * it in protostuff's tagged format. Because the class is its own schema, getSchema returns the
 * shared default instance, and its schema methods touch only the message they are given.
 * readExternal and writeExternal pass this object as both message and schema to protostuff's
 * graph, length-delimited encoding, so Java serialization uses the same format. A null placeHolder
 * is simply not written and reads back as null.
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

public final class Req_GetUserGiftList implements Message<Req_GetUserGiftList>, Schema<Req_GetUserGiftList>, Externalizable
{

    public static Schema<Req_GetUserGiftList> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Req_GetUserGiftList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static final Req_GetUserGiftList DEFAULT_INSTANCE = new Req_GetUserGiftList();

    private static final java.util.HashMap<java.lang.String, java.lang.Integer> __fieldMap = new java.util.HashMap<java.lang.String, java.lang.Integer>();
    static {
        // The key keeps the capital H. getFieldNumber("placeHolder") is 1, but
        // getFieldNumber("placeholder") is 0 because the lookup is case-sensitive.
        __fieldMap.put("placeHolder", 1);
    }
    
    private java.lang.Integer placeHolder;
    
    /**
     * Externalizable requires this public no-argument constructor so deserialization can create
     * the object before readExternal fills it.
     */
    public Req_GetUserGiftList() {
        
    }
    
    // getters and setters
    
    // placeHolder

    public java.lang.Integer getPlaceHolder()
    {
        return placeHolder;
    }

    public void setPlaceHolder(java.lang.Integer placeHolder)
    {
        this.placeHolder = placeHolder;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    // message ops.

    public Schema<Req_GetUserGiftList> cachedSchema()
    {
        return this;
    }

    public Req_GetUserGiftList newMessage()
    {
        return new Req_GetUserGiftList();
    }

    public Class<Req_GetUserGiftList> typeClass()
    {
        return Req_GetUserGiftList.class;
    }
    
    public java.lang.String messageName() {
        return Req_GetUserGiftList.class.getSimpleName();
    }
    
    public java.lang.String messageFullName() {
        return Req_GetUserGiftList.class.getName();
    }

    public boolean isInitialized(Req_GetUserGiftList message) {
        // No field is required, so a message with placeHolder null is still valid.
        return true;
    }

    public void mergeFrom(Input input, Req_GetUserGiftList message) throws IOException
    {
        // Stops when the input returns tag 0 at the end of the message. A second tag 1 replaces
        // the first value, and any other tag is handed to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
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


    public void writeTo(Output output, Req_GetUserGiftList message) throws IOException
    {
        // Null is skipped, but any integer, including 0, is written with the non-repeated flag.
        if(message.placeHolder != null)
             output.writeInt32(1, message.placeHolder, false);
    }

    public java.lang.String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "placeHolder";
            // Unknown tags give null, matching getFieldNumber's 0 for unknown names.
            default: return null;
        }
    }

    public int getFieldNumber(java.lang.String name)
    {
        final java.lang.Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
}
