/*
 * Defines a protostuff request message with one optional integer, startIndex, and makes the class
 * its own schema. mergeFrom reads field 1 from an Input until field number 0, and writeTo writes
 * it only when it is set. readExternal and writeExternal send Java serialization through
 * GraphIOUtil's length-delimited format, with this object as both message and schema.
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

public final class HotRingListReq implements Message<HotRingListReq>,
		Schema<HotRingListReq>,Externalizable
{

    public static Schema<HotRingListReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static HotRingListReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance. The schema methods act only on
     * their message argument, so one instance serves every message.
     */
    static final HotRingListReq DEFAULT_INSTANCE = new HotRingListReq();

  	private static final java.util.HashMap<String,Integer> __fieldMap=new java.util.HashMap<String,Integer>();
  
  static
  {
      __fieldMap.put("startIndex", 1);
  }

    /**
     * Null until set or read from input. writeTo leaves a null value out.
     */
    private Integer startIndex;


    public HotRingListReq()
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
		 // Reads a length prefix and then the body, merging any startIndex found into this
		 // instance.
		 GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		 GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}
	

    // message method

    public Schema<HotRingListReq> cachedSchema()
    {
        return this;
    }

    public HotRingListReq newMessage()
    {
        return new HotRingListReq();
    }

    public Class<HotRingListReq> typeClass()
    {
        return HotRingListReq.class;
    }

    public String messageName()
    {
        return HotRingListReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return HotRingListReq.class.getName();
    }

    public boolean isInitialized(HotRingListReq message)
    {
        // No field is required, so even an empty request counts as complete and can be written.
        return true;
    }

    public void mergeFrom(Input input, HotRingListReq message) throws IOException
    {
        // Loops until readFieldNumber returns 0 at the end of the message. If field 1 appears
        // twice, the last value read wins. Other numbers go to handleUnknownField.
        for(int number = input.readFieldNumber(this);;number = input.readFieldNumber(this))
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


    public void writeTo(Output output, HotRingListReq message) throws IOException
    {
        // When startIndex is null, no field is written at all.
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
    	// Returns 1 for "startIndex" and 0 for any other name. 0 is also the end-of-message number
    	// that mergeFrom stops on.
    	Integer n=__fieldMap.get(name);
        return n==null?0:n.intValue();
    }
}
