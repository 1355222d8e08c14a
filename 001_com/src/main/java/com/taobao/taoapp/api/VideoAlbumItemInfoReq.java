/*
 * Defines a request message holding an album id and a video count, and the class also acts as its
 * own protostuff schema, so one object both holds the data and encodes it. writeTo emits the id as
 * int64 under field 1 and the count as int32 under field 2, skipping nulls. mergeFrom reads those
 * same numbers back until the input reports 0. Java serialization goes through readExternal and
 * writeExternal, which hand this object to GraphIOUtil as both the message and the schema.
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

public final class VideoAlbumItemInfoReq implements Message<VideoAlbumItemInfoReq>, Schema<VideoAlbumItemInfoReq>, Externalizable{

	/**
	 * getSchema and getDefaultInstance both return this one shared instance, so any value set on
	 * it through the setters is seen by every caller.
	 */
	static final VideoAlbumItemInfoReq DEFAULT_INSTANCE = new VideoAlbumItemInfoReq();
	
	public static Schema<VideoAlbumItemInfoReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static VideoAlbumItemInfoReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Name-to-number table behind getFieldNumber. It must agree with getFieldName and with the
     * cases in mergeFrom and writeTo, so a new field needs an entry in all four.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
    	__fieldMap.put("aid", 1);
    	__fieldMap.put("videoNum", 2);
    	
    }
    
    private Long aid;
    private Integer videoNum;
    
    public Long getAid() {
        return this.aid;
    }

    public void setAid(Long value) {
        this.aid = value;
    }
    
    public Integer getVideoNum() {
        return this.videoNum;
    }

    public void setVideoNum(Integer value) {
        this.videoNum = value;
    }
    
    @Override
    public void readExternal(ObjectInput in) throws IOException {
    	// Reads a length-prefixed message from the stream and merges it into this object, so
    	// fields absent from the stream keep their current values.
    	GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
    	GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    @Override
	public Schema<VideoAlbumItemInfoReq> cachedSchema() {
		return this;
	}

	@Override
	public VideoAlbumItemInfoReq newMessage() {
		return new VideoAlbumItemInfoReq();
	}

	@Override
	public Class<VideoAlbumItemInfoReq> typeClass() {
		return VideoAlbumItemInfoReq.class;
	}

	@Override
	public String messageName() {
		return VideoAlbumItemInfoReq.class.getSimpleName();
	}

	@Override
	public String messageFullName() {
		return VideoAlbumItemInfoReq.class.getName();
	}

	/**
	 * No field is required, so every instance counts as complete, even one with both fields null.
	 */
	@Override
	public boolean isInitialized(VideoAlbumItemInfoReq message) {
		return true;
	}

	@Override
	public void mergeFrom(Input input, VideoAlbumItemInfoReq message)
			throws IOException {
		// The loop ends only when readFieldNumber returns 0, which marks the end of the message. A
		// field that appears twice overwrites the earlier value.
		for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.aid = input.readInt64();
                    break;
                case 2:
                    message.videoNum = input.readInt32();
                    break;
                default:
                    // Field numbers other than 1 and 2 go to the input's unknown-field handling
                    // instead of being stored.
                    input.handleUnknownField(number, this);
            }   
        }
	}

	@Override
	public void writeTo(Output output, VideoAlbumItemInfoReq message)
			throws IOException {
		// Null fields are left out of the output, so a reader sees them as unset rather than as
		// zero. The false argument marks each as a single, non-repeated value.
		if(message.aid != null)
            output.writeInt64(1, message.aid, false);
        if(message.videoNum != null)
            output.writeInt32(2, message.videoNum, false);
	}

	@Override
	public String getFieldName(int number) {
		switch(number)
        {
            case 1: return "aid";
            case 2: return "videoNum";
            default: return null;
        }
	}

	@Override
	public int getFieldNumber(String name) {
		// Unknown names map to 0, which no field here uses. For example, "videoNum" gives 2 and
		// "foo" gives 0.
		final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
	}

}
