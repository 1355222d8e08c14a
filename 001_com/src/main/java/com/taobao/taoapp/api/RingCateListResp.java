/*
 * Response message carrying a status code, a message text, an optional total count and a repeated
 * list of MusicCateInfo entries, serialized through protostuff with the class as its own schema.
 * status and msg are required: isInitialized checks both, and writeTo throws
 * UninitializedMessageException when either is null. Set them, for example through the
 * two-argument constructor, before serializing. On reading, each tag 4 occurrence appends one
 * entry to the list, so the list's order follows the stream.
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
import java.util.HashMap;
import java.util.List;

public final class RingCateListResp
	implements Message<RingCateListResp>, Schema<RingCateListResp>, Externalizable
{

    public static Schema<RingCateListResp> getSchema(){
        return DEFAULT_INSTANCE;
    }
    public static RingCateListResp getDefaultInstance(){
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by both accessors. The schema methods use only the message passed
     * to them.
     */
    static final RingCateListResp DEFAULT_INSTANCE = new RingCateListResp();
    
    /**
     * status and msg must both be non-null before writeTo is called, or it throws.
     */
    private Integer status;
    private String msg;
    private Integer totalCount;
    /**
     * Stays null until it is set or until the first tag 4 entry is read.
     */
    private List<MusicCateInfo> musicCateList;
    
    
    public RingCateListResp(){
        
    }
    
    /**
     * Sets the two fields that writeTo requires.
     */
    public RingCateListResp(Integer status, String msg)
    {
        this.status = status;
        this.msg = msg;
    }
    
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
    public void setMsg(String msg){
        this.msg = msg;
    }
    
    public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	
   
    
    
   
	
	/**
	 * Returns the stored list itself, so changes made through it appear in the next writeTo.
	 */
	public List<MusicCateInfo> getMusicCateListList(){
		return musicCateList;
    }

	public void setMusicCateListList(List<MusicCateInfo> musicCateList) {
		this.musicCateList = musicCateList;
	}


    
    // java serialization

    public void readExternal(ObjectInput in) throws IOException{
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException{
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<RingCateListResp> cachedSchema(){
        return this;
    }

    // schema methods

    public RingCateListResp newMessage(){
        return new RingCateListResp();
    }

    public Class<RingCateListResp> typeClass(){
        return RingCateListResp.class;
    }

    public String messageName(){
        return RingCateListResp.class.getSimpleName();
    }

    public String messageFullName(){
        return RingCateListResp.class.getName();
    }

    public boolean isInitialized(RingCateListResp message){
        // Complete only when both required fields are present. totalCount and the list are
        // optional.
        return message.status != null && message.msg != null;
    }

    public void mergeFrom(Input input, RingCateListResp message) throws IOException
    {
        // Reads tags until tag 0 ends the message. Scalar tags overwrite earlier values, while tag
        // 4 accumulates entries.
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
                    message.msg = input.readString();
                    break;
                case 3:
                	message.totalCount = input.readInt32();
                    break;
                case 4:
                    // The list is created lazily on the first entry. If it already holds items,
                    // new entries are appended after them rather than replacing them.
                    if(message.musicCateList == null)
                        message.musicCateList = new ArrayList<MusicCateInfo>();
                    message.musicCateList.add(
                            input.<MusicCateInfo>mergeObject(null, MusicCateInfo.getSchema()));
                    break;

                default:
                    // Tags other than 1 to 4 are handed to the input rather than rejected.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, RingCateListResp message) throws IOException
    {
        // The required fields are checked in order, status first and then msg.
        if(message.status == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.status, false);

        if(message.msg == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.msg, false);
        
        // The count is optional and is written only when set.
        if(message.totalCount != null)
        output.writeInt32(3, message.totalCount, false);


        // Each non-null element is written under tag 4 with the repeated flag true, and null
        // elements are skipped. For example, [a, null, b] writes two entries and reads back as [a,
        // b].
        if(message.musicCateList != null)
        {
            for(MusicCateInfo musicCateList : message.musicCateList)
            {
                if(musicCateList != null)
                    output.writeObject(4, musicCateList, MusicCateInfo.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number){
        switch(number){
            case 1: return "status";
            case 2: return "msg";
            case 3: return "totalCount";
            case 4: return "musicCateList";
            default: return null;
        }
    }

    public int getFieldNumber(String name){
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the same value that mergeFrom treats as end of message.
        return (number == null ? 0 : number.intValue());
    }

    
    /**
     * Must hold the same name and number pairs as getFieldName, including "musicCateList" for tag
     * 4.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
    	
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount",3);
        __fieldMap.put("musicCateList", 4);
        
        
    }

    

    
}
