/*
 * Defines a protostuff response message holding a status code, a text message, optional totalCount
 * and nextStartIndex values, and a list of SingerInfo entries, with the class serving as its own
 * schema. Decoding runs through mergeFrom, which reads tagged fields until field number 0.
 * Encoding runs through writeTo, which throws while status or msg is null and otherwise writes
 * every non-null field. readExternal and writeExternal reuse this schema through GraphIOUtil's
 * length-delimited format, so Java serialization produces the same encoding. Field names and
 * numbers map both ways through getFieldName and __fieldMap.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class HotSingerListResp implements Message<HotSingerListResp>,
		Schema<HotSingerListResp>,Externalizable
{

    public static Schema<HotSingerListResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static HotSingerListResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance. The schema methods use only
     * their message argument, which lets this one object act as the schema for every message.
     */
    static final HotSingerListResp DEFAULT_INSTANCE = new HotSingerListResp();

	/**
	 * Maps field names to numbers for getFieldNumber. It has to agree with getFieldName and with
	 * the cases in mergeFrom and writeTo.
	 */
	private static final java.util.HashMap<String,Integer> __fieldMap=new java.util.HashMap<String,Integer>();

    
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("nextStartIndex", 4);
        __fieldMap.put("singerList", 5);
    }

    /**
     * status and msg must be set before the message counts as initialized or can be written.
     * totalCount, nextStartIndex and singerList are optional and are omitted when null.
     */
    private Integer status;
    private String msg;
    private Integer totalCount;
    private Integer nextStartIndex;
    private List<SingerInfo> singerList;

    public HotSingerListResp()
    {
        
    }

    /**
     * Sets just the required pair, which is all writeTo needs to succeed.
     */
    public HotSingerListResp(Integer status, String msg)
    {
        this.status = status;
        this.msg = msg;
    }

    // getters and setters

    // status

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    // msg

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    // totalCount

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    // nextStartIndex

    public Integer getNextStartIndex()
    {
        return nextStartIndex;
    }

    public void setNextStartIndex(Integer nextStartIndex)
    {
        this.nextStartIndex = nextStartIndex;
    }

    // singerList

    public List<SingerInfo> getSingerListList()
    {
        // Returns the message's own list, not a copy. Elements added to it are serialized, and it
        // is null until set or until mergeFrom reads field 5.
        return singerList;
    }

    public void setSingerListList(List<SingerInfo> singerList)
    {
        this.singerList = singerList;
    }
    

    @Override
	public void readExternal(ObjectInput in) throws IOException {
		 // Reads the length prefix and then the body from the stream, merging the decoded fields
		 // into this instance.
		 GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		 // Writes the body's length ahead of it so that the reader can stop at the right place. A
		 // null status or msg makes this throw, as in writeTo.
		 GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}
	
    // message method

    public Schema<HotSingerListResp> cachedSchema()
    {
        return this;
    }

    public HotSingerListResp newMessage()
    {
        return new HotSingerListResp();
    }

    public Class<HotSingerListResp> typeClass()
    {
        return HotSingerListResp.class;
    }

    public String messageName()
    {
        return HotSingerListResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return HotSingerListResp.class.getName();
    }

    public boolean isInitialized(HotSingerListResp message)
    {
        return message.status != null && message.msg != null;
    }

    public void mergeFrom(Input input, HotSingerListResp message) throws IOException
    {
        // The only exit is readFieldNumber returning 0. Fields found in the input replace current
        // values, and fields not found leave them unchanged.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.status = input.readInt32();
                    break;
                case 2:
                    message.msg =input.readString();
                    break;
                case 3:
                    message.totalCount =input.readInt32();
                    break;
                case 4:
                    message.nextStartIndex =input.readInt32();
                    break;
                case 5:
                    // Each field 5 entry appends one SingerInfo, and the list is never reset.
                    // Merging two entries into a list of two gives four.
                    if(message.singerList == null)
                        message.singerList = new ArrayList<SingerInfo>();
                    message.singerList.add(input.mergeObject(null, SingerInfo.getSchema()));
                    break;
                default:
                    // Numbers the switch does not know are passed to the input's unknown-field
                    // handling and are not kept.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, HotSingerListResp message) throws IOException
    {
        // status is checked and written before msg is checked, so a null msg throws after field 1
        // has already been written.
        if(message.status == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.status, false);

        if(message.msg == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.msg, false);

        if(message.totalCount != null)
            output.writeInt32(3, message.totalCount, false);

        if(message.nextStartIndex != null)
            output.writeInt32(4, message.nextStartIndex, false);

        // Null list elements are skipped, so [a, null, b] writes two field 5 entries and decodes
        // as two. The final true marks field 5 as repeated.
        if(message.singerList != null)
        {
            for(SingerInfo singerInfo : message.singerList)
            {
                if(singerInfo != null)
                    output.writeObject(5, singerInfo, SingerInfo.getSchema(), true);
            }
        }
    }
    /**
     * Inverse of getFieldNumber: 5 gives "singerList", and numbers outside 1 to 5 give null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "totalCount";
            case 4: return "nextStartIndex";
            case 5: return "singerList";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
    	// Unknown names give 0, which is also the end-of-message number in mergeFrom. "totalCount"
    	// gives 3, and "total" gives 0.
    	Integer n=__fieldMap.get(name);
        return n==null?0:n.intValue();
    }
}
