/*
 * Carries a hot-video list response (status, message text, total count, next start index and a
 * list of VideoInfo entries) and serves as its own protostuff schema. writeTo sends each set field
 * under numbers 1 to 4, and sends each non-null video as a nested message under field 5. mergeFrom
 * reads fields until number 0 and appends every nested video it meets to the list. getFieldName
 * and __fieldMap map the numbers to names, and readExternal and writeExternal route Java
 * serialization through the same schema.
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

/**
 * @brief  获取热门视频列表应答结构
 */
public final class HotVideoResp implements Message<HotVideoResp>, Schema<HotVideoResp> ,Externalizable{

public static Schema<HotVideoResp> getSchema()
{
    return DEFAULT_INSTANCE;
}

public static HotVideoResp getDefaultInstance()
{
    return DEFAULT_INSTANCE;
}

static final HotVideoResp DEFAULT_INSTANCE = new HotVideoResp();


 	private Integer status;
	private String msg;
	private Integer totalCount;
	private Integer nextStartIndex;
	/**
	 * Stays null until it is set or until the first field 5 is read. getVideosList returns this
	 * same list object, so changes a caller makes to it show up in the next writeTo.
	 */
	private List<VideoInfo> videos;
    
    public HotVideoResp()
    {
        
    }
    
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
	
	public void setTotalCount(Integer totalCnt)
	{
	    this.totalCount = totalCnt;
	}
	// nextStartIndex

	public Integer getNextStartIndex()
	{
		return nextStartIndex;
	}
	
	public void setNextStartIndex(Integer nextStartIdx)
	{
	    this.nextStartIndex = nextStartIdx;
	}
	// videos

	public List<VideoInfo> getVideosList()
	{
		return videos;
	}

	public void setVideosList(List<VideoInfo> videos)
	{
		this.videos = videos;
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
    
    public Schema<HotVideoResp> cachedSchema()
    {
        return this;
    }

    public HotVideoResp newMessage()
    {
        return new HotVideoResp();
    }
    
    public Class<HotVideoResp> typeClass()
    {
        return HotVideoResp.class;
    }

    public String messageName()
    {
        return HotVideoResp.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return HotVideoResp.class.getName();
    }

    public boolean isInitialized(HotVideoResp message)
    {
        return true;
    }

    public void mergeFrom(Input input, HotVideoResp message) throws IOException
    {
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
                    // The list is created lazily. Merging into a message that already holds videos
                    // appends rather than replaces: merging two encodings of three videos each
                    // into one message yields six.
                    if(message.videos == null)
                        message.videos = new ArrayList<VideoInfo>();
                    // With no existing value to merge into, each occurrence is read as a separate
                    // VideoInfo through VideoInfo's own schema.
                    message.videos.add(input.mergeObject(null, VideoInfo.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, HotVideoResp message) throws IOException
    {
        // Scalar fields pass false as the repeated flag; videos pass true because field 5 occurs
        // once per element.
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
                // Null elements are skipped, so a list [a, null, b] is written as two entries and
                // reads back with size 2.
                if(videos != null)
                    output.writeObject(5, videos, VideoInfo.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "totalCount";
            case 4: return "nextStartIndex";
            case 5: return "videos";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("nextStartIndex", 4);
        __fieldMap.put("videos", 5);
    }
    
}
