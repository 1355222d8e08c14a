/*
 * Defines a paged reply for an album: a status, a message, a total count, the index at which the
 * next page starts, and a list of VideoInfo entries. The class serves as its own protostuff
 * schema. The four scalars use fields 1 to 4. The list is written as a repeated field 5, one
 * nested VideoInfo per element, and mergeFrom rebuilds it by appending each field-5 entry as it
 * arrives. Java serialization goes through GraphIOUtil, with this object as both the message and
 * the schema.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VideoAlbumItemsResp implements Message<VideoAlbumItemsResp>, Schema<VideoAlbumItemsResp>, Externalizable {

	/**
	 * getSchema and getDefaultInstance return this same instance, so setting a field or list on it
	 * affects every caller.
	 */
	static final VideoAlbumItemsResp DEFAULT_INSTANCE = new VideoAlbumItemsResp();
	
	public static Schema<VideoAlbumItemsResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static VideoAlbumItemsResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Field-name lookup for getFieldNumber. It must match getFieldName and the cases in mergeFrom
     * and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
    	__fieldMap.put("status", 1);
    	__fieldMap.put("msg", 2);
    	__fieldMap.put("totalCount", 3);
    	__fieldMap.put("nextStartIndex", 4);
    	__fieldMap.put("videos", 5);
    	
    }
    
    private Integer status;
    private String msg;
    private Integer totalCount;
    private Integer nextStartIndex;
    private List<VideoInfo> videos;
    
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
	
	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public Integer getNextStartIndex() {
		return nextStartIndex;
	}

	public void setNextStartIndex(Integer nextStartIndex) {
		this.nextStartIndex = nextStartIndex;
	}

	/**
	 * Returns the list itself, not a copy, or null when no video was set or read. Changes made
	 * through it show up in the next writeTo.
	 */
	public List<VideoInfo> getVideosList() {
		return videos;
	}

	public void setVideosList(List<VideoInfo> videos) {
		this.videos = videos;
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException {
    	// Merges a length-prefixed message into this object. Because field 5 appends, reading into
    	// an object that already has videos adds to its list.
    	GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
    	GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    @Override
	public Schema<VideoAlbumItemsResp> cachedSchema() {
		return this;
	}

	@Override
	public VideoAlbumItemsResp newMessage() {
		return new VideoAlbumItemsResp();
	}

	@Override
	public Class<VideoAlbumItemsResp> typeClass() {
		return VideoAlbumItemsResp.class;
	}

	@Override
	public String messageName() {
		return VideoAlbumItemsResp.class.getSimpleName();
	}

	@Override
	public String messageFullName() {
		return VideoAlbumItemsResp.class.getName();
	}

	/**
	 * No field is required, so every instance, including one with a null list, counts as complete.
	 */
	@Override
	public boolean isInitialized(VideoAlbumItemsResp message) {
		return true;
	}

	@Override
	public void mergeFrom(Input input, VideoAlbumItemsResp message)
			throws IOException {
		// Reads until readFieldNumber returns 0. Scalars that appear twice keep the last value,
		// while each field 5 adds one more element.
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
                	message.nextStartIndex = input.readInt32();
                	break;
                case 5:
                    // The list is created only on the first field 5, so a reply with no videos
                    // keeps videos null rather than an empty list.
                    if(message.videos == null)
                        message.videos = new ArrayList<VideoInfo>();
                    // Passing null makes mergeObject build a fresh VideoInfo for each entry, which
                    // is then appended. Three field-5 entries give a list of size three, and
                    // merging a second reply into the same object extends the list instead of
                    // replacing it.
                    message.videos.add(input.mergeObject(null, VideoInfo.getSchema()));
                    break;
                default:
                    // Any number other than 1 to 5 is given to the input's unknown-field handling
                    // and not stored.
                    input.handleUnknownField(number, this);
            }   
        }
	}

	@Override
	public void writeTo(Output output, VideoAlbumItemsResp message)
			throws IOException {
		// Each scalar is written only when non-null, so an unset totalCount is absent rather than
		// 0.
		if(message.status != null)
            output.writeInt32(1, message.status, false);
		if(message.msg != null)
            output.writeString(2, message.msg, false);
		if(message.totalCount != null)
            output.writeInt32(3, message.totalCount, false);
		if(message.nextStartIndex != null)
            output.writeInt32(4, message.nextStartIndex, false);
		if(message.videos != null)
        {
            for(VideoInfo videos : message.videos)
            {
                // Null elements are skipped, so a list [a, null, b] is written as two field-5
                // entries and reads back with size 2. The true argument marks each as one element
                // of a repeated field.
                if(videos != null)
                    output.writeObject(5, videos, VideoInfo.getSchema(), true);
            }
        }
	}

	@Override
	public String getFieldName(int number) {
		switch(number)
        {
            case 1:return "status";
            case 2: return "msg";
            case 3: return "totalCount";
            case 4: return "nextStartIndex";
            case 5: return "videos";
            default: return null;
        }
	}

	@Override
	public int getFieldNumber(String name) {
		// Unknown names give 0. For example, "nextStartIndex" gives 4 and "videosList" gives 0.
		final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
	}

}
