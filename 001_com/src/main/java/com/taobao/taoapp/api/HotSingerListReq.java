/*
 * Defines a protostuff request message with one optional integer, startIndex, and makes the class
 * act as its own schema. mergeFrom takes field 1 from an Input until field number 0 marks the end,
 * and writeTo writes the field only when it is set. readExternal and writeExternal route Java
 * serialization through GraphIOUtil's length-delimited encoding, using this object as both message
 * and schema.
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

public final class HotSingerListReq implements Message<HotSingerListReq>,
		Schema<HotSingerListReq>,Externalizable
{

    public static Schema<HotSingerListReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static HotSingerListReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance. Since the schema methods
     * operate only on their message argument, one instance can serve all messages.
     */
    static final HotSingerListReq DEFAULT_INSTANCE = new HotSingerListReq();

    	private static final java.util.HashMap<String,Integer> __fieldMap=new java.util.HashMap<String,Integer>();
  
    static
    {
        __fieldMap.put("startIndex", 1);
    }

    /**
     * Left null until set or read. writeTo skips a null value, so nothing is sent for it.
     */
    private Integer startIndex;


    public HotSingerListReq()
    {
        
    }

    // getters and setters

    // startIndex

    public Integer getStartIndex()
    {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex)
    {
        this.startIndex = startIndex;
    }

    
    @Override
	public void readExternal(ObjectInput in) throws IOException {
		 // Reads a length prefix and the body that follows, merging any startIndex found into this
		 // instance.
		 GraphIOUtil.mergeDelimitedFrom(in, this, this);		
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		 GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}
	

    // message method

    public Schema<HotSingerListReq> cachedSchema()
    {
        return this;
    }

    public HotSingerListReq newMessage()
    {
        return new HotSingerListReq();
    }

    public Class<HotSingerListReq> typeClass()
    {
        return HotSingerListReq.class;
    }

    public String messageName()
    {
        return HotSingerListReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return HotSingerListReq.class.getName();
    }

    public boolean isInitialized(HotSingerListReq message)
    {
        // There are no required fields, so an empty request is complete and can be serialized as
        // it is.
        return true;
    }

    public void mergeFrom(Input input, HotSingerListReq message) throws IOException
    {
        // Repeats until readFieldNumber reports 0 at the end of the message. A second field 1
        // replaces the first, and unknown numbers go to handleUnknownField.
        for(int number = input.readFieldNumber(this);;
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.startIndex = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, HotSingerListReq message) throws IOException
    {
        // A null startIndex produces no fields in the output.
        if(message.startIndex != null)
            output.writeInt32(1, message.startIndex, false);
    }
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "startIndex";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
    	// Gives 1 for "startIndex" and 0 for every other name. 0 is the same value mergeFrom
    	// treats as end of message.
    	Integer n=__fieldMap.get(name);
        return n==null?0:n.intValue();
    }
}
