/*
 * Holds two optional unsigned integers, startIdx as field 1 and num as field 2, in a message that
 * doubles as its own protostuff schema. writeTo emits only the non-null fields and mergeFrom fills
 * them back by number, so a null field stays null after a round trip. Java serialization goes
 * through the graph I/O helpers into those same two methods.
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

public final class AmuseRecReq implements Message<AmuseRecReq>, Schema<AmuseRecReq>, Externalizable
{

    public static Schema<AmuseRecReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static AmuseRecReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned as both the schema and the default message. It is safe to share
     * because the schema methods only touch the message argument.
     */
    static final AmuseRecReq DEFAULT_INSTANCE = new AmuseRecReq();

    
    private Integer startIdx;
    private Integer num;
    
    public AmuseRecReq()
    {
        
    }
    
    // getters and setters

    // startIdx

    public Integer getStartIdx()
    {
        return startIdx;
    }

    public void setStartIdx(Integer startIdx)
    {
        this.startIdx = startIdx;
    }

    // num

    public Integer getNum()
    {
        return num;
    }

    public void setNum(Integer num)
    {
        this.num = num;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AmuseRecReq> cachedSchema()
    {
        return this;
    }

    // schema methods

    public AmuseRecReq newMessage()
    {
        return new AmuseRecReq();
    }

    public Class<AmuseRecReq> typeClass()
    {
        return AmuseRecReq.class;
    }

    public String messageName()
    {
        return AmuseRecReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AmuseRecReq.class.getName();
    }

    public boolean isInitialized(AmuseRecReq message)
    {
        return true;
    }

    public void mergeFrom(Input input, AmuseRecReq message) throws IOException
    {
        // Loops until readFieldNumber returns 0, the end of the message. Unknown numbers are
        // passed to handleUnknownField instead of stopping the read.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Both fields are read as unsigned 32-bit values into an int. A wire value
                    // above Integer.MAX_VALUE therefore comes back negative. If a field appears
                    // twice, the later value wins.
                    message.startIdx = input.readUInt32();
                    break;
                case 2:
                    message.num = input.readUInt32();
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, AmuseRecReq message) throws IOException
    {
        // Skipping null fields means a decoded copy reports null for them, not 0.
        if(message.startIdx != null)
            output.writeUInt32(1, message.startIdx, false);

        if(message.num != null)
            output.writeUInt32(2, message.num, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "startIdx";
            case 2: return "num";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for a name not in __fieldMap, and no real field uses that number.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("startIdx", 1);
        __fieldMap.put("num", 2);
    }
    
}
