/*
 * Defines a paging request for an album: the album id, the index to start from, and a reverse
 * flag. The class is its own protostuff schema. writeTo encodes the three values as int64, int32
 * and bool under fields 1, 2 and 3, omitting any that are null, and mergeFrom decodes the same
 * numbers until the input signals 0. readExternal and writeExternal route Java serialization
 * through GraphIOUtil, using this object as both the message and the schema, so both paths share
 * one field layout.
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

public final class VideoAlbumItemsReq implements Message<VideoAlbumItemsReq>, Schema<VideoAlbumItemsReq>, Externalizable {

	/**
	 * One instance shared by getSchema and getDefaultInstance, so any setter called on it changes
	 * what every caller sees.
	 */
	static final VideoAlbumItemsReq DEFAULT_INSTANCE = new VideoAlbumItemsReq();
	
	public static Schema<VideoAlbumItemsReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static VideoAlbumItemsReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
   
    /**
     * Maps field names to the numbers used in mergeFrom and writeTo. The three tables in this
     * class (this map, getFieldName and the switch cases) must list the same pairs.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
    	__fieldMap.put("aid", 1);
    	__fieldMap.put("startIdx", 2);
    	__fieldMap.put("reverse", 3);
    	
    }
    
    private Long aid;
    private Integer startIdx;
    private Boolean reverse;
    
    
    public Long getAid() {
        return this.aid;
    }

    public void setAid(Long value) {
        this.aid = value;
    }
    
    public Integer getStartIdx() {
        return this.startIdx;
    }

    public void setStartIdx(Integer value) {
        this.startIdx = value;
    }
    
    public Boolean getReverse() {
        return this.reverse;
    }

    public void setReverse(Boolean value) {
        this.reverse = value;
    }
    

    @Override
    public void readExternal(ObjectInput in) throws IOException {
    	// Fills this object from a length-prefixed stream. Fields absent from the stream keep
    	// whatever value they already had.
    	GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
    	GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    @Override
	public Schema<VideoAlbumItemsReq> cachedSchema() {
		return this;
	}

	@Override
	public VideoAlbumItemsReq newMessage() {
		return new VideoAlbumItemsReq();
	}

	@Override
	public Class<VideoAlbumItemsReq> typeClass() {
		return VideoAlbumItemsReq.class;
	}

	@Override
	public String messageName() {
		return VideoAlbumItemsReq.class.getSimpleName();
	}

	@Override
	public String messageFullName() {
		return VideoAlbumItemsReq.class.getName();
	}

	/**
	 * No field is required, so a request with every field null is still reported as complete.
	 */
	@Override
	public boolean isInitialized(VideoAlbumItemsReq message) {
		return true;
	}

	@Override
	public void mergeFrom(Input input, VideoAlbumItemsReq message)
			throws IOException {
		// Reads field after field until readFieldNumber yields 0. A field seen twice keeps only
		// its last value.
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
                    message.startIdx = input.readInt32();
                    break;
                case 3:
                    // reverse stays null, not false, when field 3 never appears, so callers must
                    // handle three states.
                    message.reverse = input.readBool();
                    break;
                default:
                    // Numbers other than 1, 2 and 3 are left to the input's unknown-field handling
                    // and are never stored.
                    input.handleUnknownField(number, this);
            }   
        }
	}

	@Override
	public void writeTo(Output output, VideoAlbumItemsReq message)
			throws IOException {
		// Null fields are skipped. For example, a request with aid = 7 and the other two fields
		// unset writes only field 1 with value 7.
		if(message.aid != null)
            output.writeInt64(1, message.aid, false);
        if(message.startIdx != null)
            output.writeInt32(2, message.startIdx, false);
        if(message.reverse != null)
            output.writeBool(3, message.reverse, false);
	}

	@Override
	public String getFieldName(int number) {
		switch(number)
        {
            case 1: return "aid";
            case 2: return "startIdx";
            case 3: return "reverse";
            default: return null;
        }
	}

	@Override
	public int getFieldNumber(String name) {
		// Names missing from the table yield 0, a number no field uses. For example, "reverse"
		// gives 3 and "startIndex" gives 0.
		final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
	}

}
