/*
 * Holds a request with one optional 64-bit integer, topicId, under tag 1, and converts it to and
 * from protostuff's tagged format. The class serves as its own schema, and getSchema returns the
 * shared default instance. mergeFrom and writeTo read and set fields only on the message they are
 * given. readExternal and writeExternal send Java serialization through protostuff's graph,
 * length-delimited encoding, with this object in both roles. A null topicId is not written and
 * reads back as null.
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

public final class Req_MakeTopicFans implements Message<Req_MakeTopicFans>, Schema<Req_MakeTopicFans>, Externalizable
{

    public static Schema<Req_MakeTopicFans> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Req_MakeTopicFans getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static final Req_MakeTopicFans DEFAULT_INSTANCE = new Req_MakeTopicFans();

    private static final java.util.HashMap<java.lang.String, java.lang.Integer> __fieldMap = new java.util.HashMap<java.lang.String, java.lang.Integer>();
    static {
        __fieldMap.put("topicId", 1);
    }
    
    /**
     * Stored as a Long and encoded with the int64 methods, so the full 64-bit range survives a
     * round trip.
     */
    private java.lang.Long topicId;
    
    /**
     * Externalizable needs this public no-argument constructor before readExternal runs.
     */
    public Req_MakeTopicFans() {
        
    }
    
    // getters and setters
    
    // topicId

    public java.lang.Long getTopicId()
    {
        return topicId;
    }

    public void setTopicId(java.lang.Long topicId)
    {
        this.topicId = topicId;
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

    public Schema<Req_MakeTopicFans> cachedSchema()
    {
        return this;
    }

    public Req_MakeTopicFans newMessage()
    {
        return new Req_MakeTopicFans();
    }

    public Class<Req_MakeTopicFans> typeClass()
    {
        return Req_MakeTopicFans.class;
    }
    
    public java.lang.String messageName() {
        return Req_MakeTopicFans.class.getSimpleName();
    }
    
    public java.lang.String messageFullName() {
        return Req_MakeTopicFans.class.getName();
    }

    public boolean isInitialized(Req_MakeTopicFans message) {
        // topicId is optional, so every message passes.
        return true;
    }

    public void mergeFrom(Input input, Req_MakeTopicFans message) throws IOException
    {
        // Reads until tag 0 ends the message. A repeated tag 1 overwrites topicId with the later
        // value, and other tags go to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.topicId = input.readInt64();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Req_MakeTopicFans message) throws IOException
    {
        // Null is left out. Zero and negative ids are written like any other value.
        if(message.topicId != null)
             output.writeInt64(1, message.topicId, false);
    }

    public java.lang.String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "topicId";
            default: return null;
        }
    }

    public int getFieldNumber(java.lang.String name)
    {
        final java.lang.Integer number = __fieldMap.get(name);
        // "topicId" maps to 1. Unknown names, which includes differently cased ones, map to 0.
        return number == null ? 0 : number.intValue();
    }
    
}
