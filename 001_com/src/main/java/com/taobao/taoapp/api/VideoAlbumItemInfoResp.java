/*
 * Defines a reply carrying a status code, a message string and one nested VideoInfo, and the class
 * acts as its own protostuff schema. The status and text are written as int32 and string under
 * fields 1 and 2. The video is written as a nested object under field 3 using VideoInfo's schema,
 * and mergeFrom reverses all of this. Null fields are skipped on write and keep their old values
 * on read when absent. Java serialization delegates to GraphIOUtil, with this object as both the
 * message and the schema.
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

public final class VideoAlbumItemInfoResp implements Message<VideoAlbumItemInfoResp>, Schema<VideoAlbumItemInfoResp>, Externalizable{

	/**
	 * getSchema and getDefaultInstance both hand out this one instance, so values set on it are
	 * shared by all callers.
	 */
	static final VideoAlbumItemInfoResp DEFAULT_INSTANCE = new VideoAlbumItemInfoResp();
	
	public static Schema<VideoAlbumItemInfoResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static VideoAlbumItemInfoResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Backs getFieldNumber and must stay in step with getFieldName, mergeFrom and writeTo whenever
     * a field is added or renumbered.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
    	__fieldMap.put("status", 1);
    	__fieldMap.put("msg", 2);
    	__fieldMap.put("video", 3);
    }
    
    private Integer status;
    private String msg;
    private VideoInfo video;
    
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer value) {
        this.status = value;
    }
    
    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }
    
    public VideoInfo getVideo() {
        return this.video;
    }

    public void setVideo(VideoInfo value) {
        this.video = value;
    }
    
    @Override
    public void readExternal(ObjectInput in) throws IOException {
    	// Merges a length-prefixed message from the stream into this object instead of resetting
    	// it first.
    	GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
    	GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    @Override
	public Schema<VideoAlbumItemInfoResp> cachedSchema() {
		return this;
	}

	@Override
	public VideoAlbumItemInfoResp newMessage() {
		return new VideoAlbumItemInfoResp();
	}

	@Override
	public Class<VideoAlbumItemInfoResp> typeClass() {
		return VideoAlbumItemInfoResp.class;
	}

	@Override
	public String messageName() {
		return VideoAlbumItemInfoResp.class.getSimpleName();
	}

	@Override
	public String messageFullName() {
		return VideoAlbumItemInfoResp.class.getName();
	}

	/**
	 * There are no required fields, so any combination of null fields passes.
	 */
	@Override
	public boolean isInitialized(VideoAlbumItemInfoResp message) {
		return true;
	}

	@Override
	public void mergeFrom(Input input, VideoAlbumItemInfoResp message)
			throws IOException {
		// Repeats until readFieldNumber returns 0, the end-of-message marker. A repeated status or
		// msg simply replaces the earlier value.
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
                    // Merges into the existing VideoInfo when one is already set, and creates one
                    // through VideoInfo's schema only when it is null. A second field 3 in the
                    // stream therefore updates the same object instead of replacing it.
                    message.video = input.mergeObject(message.video, VideoInfo.getSchema());
                    break;
                default:
                    // Any number other than 1 to 3 is handed to the input's unknown-field handling
                    // and is not stored.
                    input.handleUnknownField(number, this);
            }   
        }
	}

	@Override
	public void writeTo(Output output, VideoAlbumItemInfoResp message)
			throws IOException {
		// Only non-null fields are written, so an unset status is absent on the wire rather than
		// sent as 0.
		if(message.status != null)
            output.writeInt32(1, message.status, false);
        if(message.msg != null)
            output.writeString(2, message.msg, false);
        if(message.video != null)
             output.writeObject(3, message.video, VideoInfo.getSchema(), false);
	}

	@Override
	public String getFieldName(int number) {
		switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "video";
            default: return null;
        }
	}

	@Override
	public int getFieldNumber(String name) {
		// Returns 0 for names not in the table. For example, "video" gives 3 and "videos" gives 0.
		final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
	}

}
