/*
 * Defines a protostuff response message holding a status code, a text message, optional totalCount
 * and nextStartIndex values, and a list of MusicInfo entries, and makes the class its own schema.
 * mergeFrom pulls tagged fields from an Input until field number 0, and writeTo writes them to an
 * Output after requiring status and msg. Java serialization goes through readExternal and
 * writeExternal, which hand GraphIOUtil the stream and this object as both message and schema.
 * getFieldName and the static __fieldMap translate between field numbers and names.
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

public final class HotRingListResp implements Message<HotRingListResp>,
		Schema<HotRingListResp>,Externalizable
{

    public static Schema<HotRingListResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static HotRingListResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance. The schema methods touch only
     * the message passed to them, so this one object serves as the schema for all instances.
     */
    static final HotRingListResp DEFAULT_INSTANCE = new HotRingListResp();

    	/**
    	 * Name-to-number lookup for getFieldNumber. Its entries must match the numbers used in
    	 * getFieldName, mergeFrom and writeTo.
    	 */
    	private static final java.util.HashMap<String,Integer> __fieldMap=new java.util.HashMap<String,Integer>();
    
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("nextStartIndex", 4);
        __fieldMap.put("musicList", 5);
    }

    /**
     * status and msg are required by isInitialized and writeTo. The other three fields are
     * optional and are omitted from the output when null.
     */
    private Integer status;
    private String msg;
    private Integer totalCount;
    private Integer nextStartIndex;
    private List<MusicInfo> musicList;

    public HotRingListResp()
    {
        
    }

    /**
     * Fills the two required fields, so a message built this way can be written without setting
     * anything else.
     */
    public HotRingListResp(Integer status, String msg)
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

    // musicList

    public List<MusicInfo> getMusicListList()
    {
        // Hands out the list held by the message itself. Changes made through it appear in the
        // next writeTo. It is null until set or until a field 5 is read.
        return musicList;
    }

    public void setMusicListList(List<MusicInfo> musicList)
    {
        this.musicList = musicList;
    }
    
	@Override
	public void readExternal(ObjectInput in) throws IOException {
		 // Reads a length prefix followed by the body from the stream and merges the result into
		 // this instance.
		 GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		 // Prefixes the body with its length so that readExternal can find the end. It throws as
		 // writeTo does when status or msg is null.
		 GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

    
	
    // message method

    public Schema<HotRingListResp> cachedSchema()
    {
        return this;
    }

    public HotRingListResp newMessage()
    {
        return new HotRingListResp();
    }

    public Class<HotRingListResp> typeClass()
    {
        return HotRingListResp.class;
    }

    public String messageName()
    {
        return HotRingListResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return HotRingListResp.class.getName();
    }

    public boolean isInitialized(HotRingListResp message)
    {
        return message.status != null && message.msg != null;
    }

    public void mergeFrom(Input input, HotRingListResp message) throws IOException
    {
        // The loop ends only when readFieldNumber returns 0. Values already in the message stay
        // unless the input carries the same field.
        for(int number = input.readFieldNumber(this);;number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.status = input.readInt32();
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                case 3:
                    message.totalCount = input.readInt32();
                    break;
                case 4:
                    message.nextStartIndex = input.readInt32();
                    break;
                case 5:
                    // Every field 5 entry adds one MusicInfo to the existing list without clearing
                    // it. A message holding one element that merges three more ends up with four.
                    if(message.musicList == null)
                        message.musicList = new ArrayList<MusicInfo>();
                    message.musicList.add(input.mergeObject(null, MusicInfo.getSchema()));
                    break;
                default:
                    // Unknown field numbers are handed back to the input instead of being stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, HotRingListResp message) throws IOException
    {
        // status is validated and written before msg is validated. A null msg therefore throws
        // after field 1 has already reached the output.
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

        // Null elements are not written, so [a, null, b] yields two field 5 entries and reads back
        // as a two-element list. The true argument flags the field as repeated.
        if(message.musicList != null)
        {
            for(MusicInfo musicInfo : message.musicList)
            {
                if(musicInfo != null)
                    output.writeObject(5, musicInfo, MusicInfo.getSchema(), true);
            }
        }
    }
    /**
     * Maps 1 to 5 to their field names, for example 4 to "nextStartIndex", and any other number to
     * null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "totalCount";
            case 4: return "nextStartIndex";
            case 5: return "musicList";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
    	// A name missing from the table yields 0, which matches readFieldNumber's end-of-message
    	// number. "musicList" yields 5, and "music" yields 0.
    	Integer n=__fieldMap.get(name);
        return n==null?0:n.intValue();
    }
}
