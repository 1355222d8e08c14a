/*
 * Defines a request for a filtered list of albums: a category enum, type and year strings, an area
 * enum, and a start index. The class is its own protostuff schema. The two enums travel as their
 * numbers under fields 1 and 4 and are turned back into constants with valueOf. The strings use
 * fields 2 and 3 and the index uses field 5. The getters for the two enums fall back to fixed
 * defaults when unset, while writeTo and mergeFrom work on the raw fields. Java serialization
 * delegates to GraphIOUtil, with this object as both the message and the schema.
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

public final class VideoAlbumListReq implements Message<VideoAlbumListReq>, Schema<VideoAlbumListReq>, Externalizable{

	/**
	 * The one instance returned by getSchema and getDefaultInstance, shared by every caller.
	 */
	static final VideoAlbumListReq DEFAULT_INSTANCE = new VideoAlbumListReq();
	
	/**
	 * Values that getCateId and getAreaId report when the field is null. They are never written by
	 * writeTo.
	 */
	static final VIDEO_CATE_ID DEFAULT_CATE_ID = VIDEO_CATE_ID.VIDEO_CATE_ID_MOVIE;
	static final VIDEO_AREA_ID DEFAULT_AREA_ID = VIDEO_AREA_ID.VIDEO_AREA_ID_MAINLAND;

	public static Schema<VideoAlbumListReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static VideoAlbumListReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
   
    /**
     * Name-to-number table for getFieldNumber. It must list the same five pairs as getFieldName
     * and the switch cases in mergeFrom and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
    	__fieldMap.put("cateId", 1);
    	__fieldMap.put("type", 2);
    	__fieldMap.put("year", 3);
    	__fieldMap.put("areaId", 4);
    	__fieldMap.put("startIdx", 5);
    	
    }
    
    private VIDEO_CATE_ID cateId;
    private String type;
    private String year;
    private VIDEO_AREA_ID areaId;
    private Integer startIdx;
    
    /**
     * Returns DEFAULT_CATE_ID when unset, but the field itself stays null, so writeTo still omits
     * field 1. The getter can therefore report a category that is not sent.
     */
    public VIDEO_CATE_ID getCateId() {
        return this.cateId == null ? DEFAULT_CATE_ID : cateId;
    }

    public void setCateId(VIDEO_CATE_ID value) {
        this.cateId = value;
    }
    
    public String getType() {
        return this.type;
    }

    public void setType(String value) {
        this.type = value;
    }
    
    public String getYear() {
        return this.year;
    }

    public void setYear(String value) {
        this.year = value;
    }
    
    /**
     * Same fallback as getCateId: an unset areaId reads as DEFAULT_AREA_ID here yet is left out of
     * the encoded message.
     */
    public VIDEO_AREA_ID getAreaId() {
        return this.areaId == null ? DEFAULT_AREA_ID : areaId;
    }

    public void setAreaId(VIDEO_AREA_ID value) {
        this.areaId = value;
    }
    
    public Integer getStartIdx() {
        return this.startIdx;
    }

    public void setStartIdx(Integer value) {
        this.startIdx = value;
    }
    
    @Override
    public void readExternal(ObjectInput in) throws IOException {
    	// Merges a length-prefixed message into this object, leaving fields that the stream lacks
    	// unchanged.
    	GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
    	GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    @Override
	public Schema<VideoAlbumListReq> cachedSchema() {
		return this;
	}

	@Override
	public VideoAlbumListReq newMessage() {
		return new VideoAlbumListReq();
	}

	@Override
	public Class<VideoAlbumListReq> typeClass() {
		return VideoAlbumListReq.class;
	}

	@Override
	public String messageName() {
		return VideoAlbumListReq.class.getSimpleName();
	}

	@Override
	public String messageFullName() {
		return VideoAlbumListReq.class.getName();
	}

	/**
	 * No field is required, so a request with all five fields null is reported as complete.
	 */
	@Override
	public boolean isInitialized(VideoAlbumListReq message) {
		return true;
	}

	@Override
	public void mergeFrom(Input input, VideoAlbumListReq message)
			throws IOException {
		// Continues until readFieldNumber returns 0. A field repeated in the stream keeps only its
		// last value.
		for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The wire carries the enum's number, which VIDEO_CATE_ID.valueOf maps back to
                    // a constant. writeTo sends cateId.number, so the two mappings must stay
                    // inverse.
                    message.cateId = VIDEO_CATE_ID.valueOf(input.readEnum());
                    break;
                case 2:
                    message.type = input.readString();
                    break;
                case 3:
                    message.year = input.readString();
                    break;
                case 4:
                    // Area uses the same number-to-constant step as category, paired with
                    // areaId.number in writeTo.
                    message.areaId = VIDEO_AREA_ID.valueOf(input.readEnum());
                    break;
                case 5:
                    message.startIdx = input.readInt32();
                    break;
                default:
                    // Numbers outside 1 to 5 go to the input's unknown-field handling and are not
                    // kept.
                    input.handleUnknownField(number, this);
            }   
        }
	}

	@Override
	public void writeTo(Output output, VideoAlbumListReq message)
			throws IOException {
		// Tests the raw fields, not the getters, so an unset cateId or areaId is omitted instead
		// of sending its default. For example, a request with only startIdx = 20 writes just field
		// 5 with value 20.
		if(message.cateId != null)
            output.writeEnum(1, message.cateId.number, false);
        if(message.type != null)
            output.writeString(2, message.type, false);
        if(message.year != null)
            output.writeString(3, message.year, false);
        if(message.areaId != null)
            output.writeEnum(4, message.areaId.number, false);
        if(message.startIdx != null)
            output.writeInt32(5, message.startIdx, false);
	}

	@Override
	public String getFieldName(int number) {
		switch(number)
        {
            case 1: return "cateId";
            case 2: return "type";
            case 3: return "year";
            case 4: return "areaId";
            case 5: return "startIdx";
            default: return null;
        }
	}

	@Override
	public int getFieldNumber(String name) {
		// Unknown names return 0, which no field uses. For example, "areaId" gives 4 and "area"
		// gives 0.
		final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
	}

	
}
