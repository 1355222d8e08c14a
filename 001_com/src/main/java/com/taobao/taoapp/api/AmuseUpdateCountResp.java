/*
 * Wraps one optional unsigned count, field 1, in a message that is its own protostuff schema.
 * writeTo emits the count only when it is set, mergeFrom reads it back, and Java serialization
 * reaches both through the graph I/O helpers.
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

public final class AmuseUpdateCountResp implements Message<AmuseUpdateCountResp>, Schema<AmuseUpdateCountResp>, Externalizable
{

    public static Schema<AmuseUpdateCountResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static AmuseUpdateCountResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned as both schema and default message. It can be shared because the
     * schema methods read and write only the message they are given.
     */
    static final AmuseUpdateCountResp DEFAULT_INSTANCE = new AmuseUpdateCountResp();

    
    private Integer count;
    
    public AmuseUpdateCountResp()
    {
        
    }
    
    // getters and setters

    // count

    public Integer getCount()
    {
        return count;
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object, so a stream without field 1 leaves the current count unchanged.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AmuseUpdateCountResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public AmuseUpdateCountResp newMessage()
    {
        return new AmuseUpdateCountResp();
    }

    public Class<AmuseUpdateCountResp> typeClass()
    {
        return AmuseUpdateCountResp.class;
    }

    public String messageName()
    {
        return AmuseUpdateCountResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AmuseUpdateCountResp.class.getName();
    }

    public boolean isInitialized(AmuseUpdateCountResp message)
    {
        return true;
    }

    public void mergeFrom(Input input, AmuseUpdateCountResp message) throws IOException
    {
        // Ends when readFieldNumber returns 0. Any number other than 1 goes to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // A later field 1 overwrites an earlier one. An unsigned wire value above
                    // Integer.MAX_VALUE is stored as a negative int.
                    message.count = input.readUInt32();
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, AmuseUpdateCountResp message) throws IOException
    {
        // A null count writes nothing, so the encoded message is empty.
        if(message.count != null)
            output.writeUInt32(1, message.count, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "count";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names yield 0, which no field uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("count", 1);
    }
    
}
