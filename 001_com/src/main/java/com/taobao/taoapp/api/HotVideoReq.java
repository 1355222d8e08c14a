/*
 * Holds the two optional inputs of a hot-video list request and serves as its own protostuff
 * schema, so one object both carries the data and converts it to and from the wire. writeTo sends
 * the type as field 1 and the start index as field 2, but only the ones that are set. mergeFrom
 * reads fields back until the input reports number 0. getFieldName and the static name map
 * translate between those numbers and the field names. readExternal and writeExternal route Java
 * serialization through the same schema methods.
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

/**
 * @brief  获取热门视频列表请求结构
 */
public final class HotVideoReq implements Message<HotVideoReq>, Schema<HotVideoReq> ,Externalizable{

public static Schema<HotVideoReq> getSchema()
{
    return DEFAULT_INSTANCE;
}

public static HotVideoReq getDefaultInstance()
{
    return DEFAULT_INSTANCE;
}

/**
 * This shared instance is returned by both static accessors. The schema methods act on their
 * message argument, so using this instance as a schema never changes its own fields.
 */
static final HotVideoReq DEFAULT_INSTANCE = new HotVideoReq();
static final  HOT_VIDEO_TYPE DEFAULT_TYPE_ID = HOT_VIDEO_TYPE.HOT_VIDEO_TYPE_GAOXIAO;

 	private HOT_VIDEO_TYPE typeId;
	private Integer startIdx;
    
    public HotVideoReq()
    {
        
    }
    
 	// typeId

	public HOT_VIDEO_TYPE getTypeId()
	{
		// An unset type reads as the default here, but writeTo skips a null typeId. So a fresh
		// request reports HOT_VIDEO_TYPE_GAOXIAO and still sends no field 1.
		return typeId == null ? DEFAULT_TYPE_ID : typeId;
	}
	
	public void setTypeId(HOT_VIDEO_TYPE typeId)
	{
	    this.typeId = typeId;
	}
	// startIdx

	public Integer getStartIdx()
	{
		return startIdx;
	}
	
	public void setStartIdx(Integer startIdx)
	{
	    this.startIdx = startIdx;
	}

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method
    
    public Schema<HotVideoReq> cachedSchema()
    {
        return this;
    }

    public HotVideoReq newMessage()
    {
        return new HotVideoReq();
    }
    
    public Class<HotVideoReq> typeClass()
    {
        return HotVideoReq.class;
    }

    public String messageName()
    {
        return HotVideoReq.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return HotVideoReq.class.getName();
    }

    public boolean isInitialized(HotVideoReq message)
    {
        return true;
    }

    public void mergeFrom(Input input, HotVideoReq message) throws IOException
    {
        // The numbers 1 and 2 here must match writeTo, getFieldName and __fieldMap. If a field
        // arrives twice, the last value wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    
                    // The enum is rebuilt from its wire number; writeTo writes typeId.number, so
                    // the two sides must keep using the same numbering.
                    message.typeId = HOT_VIDEO_TYPE.valueOf(input.readEnum());
                    break;
                case 2:
                    message.startIdx = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, HotVideoReq message) throws IOException
    {
        if(message.typeId != null)
            output.writeEnum(1, message.typeId.number, false);

        if(message.startIdx != null)
             output.writeInt32(2, message.startIdx, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "typeId";
            case 2: return "startIdx";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name maps to 0, the same number mergeFrom treats as the end of the message.
        return number == null ? 0 : number.intValue();
    }
    
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("typeId", 1);
        __fieldMap.put("startIdx", 2);
    }
    
}
