/*
 * A batch response that pairs a status code and message with a list of VideoAlbumInfo records, and
 * acts as its own protostuff schema. writeTo emits status and msg when they are non-null, then
 * each non-null album as a repeated nested field 3 using VideoAlbumInfo's schema. mergeFrom
 * reverses this, appending a newly built album for each field 3 it meets until readFieldNumber
 * returns 0. readExternal and writeExternal route Java serialization through the same methods. The
 * names and numbers in getFieldName and __fieldMap must agree with both.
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
import java.util.List;

public final class VideoAlbumInfoBatchResp implements Message<VideoAlbumInfoBatchResp>, Schema<VideoAlbumInfoBatchResp>, Externalizable
{

    public static Schema<VideoAlbumInfoBatchResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VideoAlbumInfoBatchResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance handed out as the schema. The schema methods touch only their message
     * argument, not this object's fields.
     */
    static final VideoAlbumInfoBatchResp DEFAULT_INSTANCE = new VideoAlbumInfoBatchResp();

    private Integer status;
    private String msg;
    private List<VideoAlbumInfo> albums;


    public VideoAlbumInfoBatchResp()
    {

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

    // albums

    public List<VideoAlbumInfo> getAlbumsList()
    {
        // Returns the stored list itself, so changes by the caller show in later writes.
        return albums;
    }

    public void setAlbumsList(List<VideoAlbumInfo> albums)
    {
        this.albums = albums;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the stream into this instance, appending albums to any list already present.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VideoAlbumInfoBatchResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public VideoAlbumInfoBatchResp newMessage()
    {
        return new VideoAlbumInfoBatchResp();
    }

    public Class<VideoAlbumInfoBatchResp> typeClass()
    {
        return VideoAlbumInfoBatchResp.class;
    }

    public String messageName()
    {
        return VideoAlbumInfoBatchResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VideoAlbumInfoBatchResp.class.getName();
    }

    public boolean isInitialized(VideoAlbumInfoBatchResp message)
    {


        return true;
    }

    public void mergeFrom(Input input, VideoAlbumInfoBatchResp message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Scalar fields are overwritten, so a repeated field 1 leaves the last status
                    // read.
                    message.status = input.readInt32();
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                case 3:
                    // Created lazily and never cleared, so merging two responses into one message
                    // concatenates their albums.
                    if(message.albums == null)
                        message.albums = new ArrayList<VideoAlbumInfo>();
                    message.albums.add(
                        input.mergeObject(null, VideoAlbumInfo.getSchema()));
                    break;

                default:
                    // Any number other than 1 to 3 is handed back to the input and not kept.
                    input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, VideoAlbumInfoBatchResp message) throws IOException
    {
        if(message.status != null)
            output.writeInt32(1, message.status, false);

        if(message.msg != null)
            output.writeString(2, message.msg, false);


        // Each non-null album becomes its own field 3 with the repeated flag set. The list [a,
        // null, b] is written as two entries and reads back as [a, b].
        if(message.albums != null)
        {
            for(VideoAlbumInfo album : message.albums)
            {
                if(album != null)

                output.writeObject(3, album, VideoAlbumInfo.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "albums";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for names not in the map, the same value mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once at class load, and it must mirror the cases in getFieldName.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("albums", 3);
    }

}
