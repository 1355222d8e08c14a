/*
 * Holds an album-detail response and serves as its own protostuff schema. The response has a
 * status code, a message string, one VideoAlbumInfo and a list of VideoInfo entries. writeTo emits
 * each non-null field under numbers 1 to 4 and hands the nested album and each video to their own
 * classes' schemas. mergeFrom reads the numbers back until the input reports 0. Java serialization
 * passes through the same schema methods via GraphIOUtil. getFieldName and getFieldNumber map
 * numbers to names and back, so they must stay in step with writeTo and mergeFrom.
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

public final class VideoAlbumDetailResp implements Message<VideoAlbumDetailResp>, Schema<VideoAlbumDetailResp>, Externalizable
{

    public static Schema<VideoAlbumDetailResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VideoAlbumDetailResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One shared instance is returned by getSchema and getDefaultInstance. The schema methods read
     * and write only the message passed to them, so this object's own fields play no part in
     * serialization.
     */
    static final VideoAlbumDetailResp DEFAULT_INSTANCE = new VideoAlbumDetailResp();

    private Integer status;
    private String msg;
    private VideoAlbumInfo album;
    private List<VideoInfo> videos;


    /**
     * Externalizable needs a public no-argument constructor, and newMessage also relies on it.
     */
    public VideoAlbumDetailResp()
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

    // album

    public VideoAlbumInfo getAlbum()
    {
        return album;
    }

    public void setAlbum(VideoAlbumInfo album)
    {
        this.album = album;
    }

    // videos

    public List<VideoInfo> getVideosList()
    {
        // Returns the stored list itself, not a copy, so a caller's changes show up in what
        // writeTo emits.
        return videos;
    }

    public void setVideosList(List<VideoInfo> videos)
    {
        this.videos = videos;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object rather than replacing it, so fields already set stay unless the
        // stream carries them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VideoAlbumDetailResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public VideoAlbumDetailResp newMessage()
    {
        return new VideoAlbumDetailResp();
    }

    public Class<VideoAlbumDetailResp> typeClass()
    {
        return VideoAlbumDetailResp.class;
    }

    public String messageName()
    {
        return VideoAlbumDetailResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VideoAlbumDetailResp.class.getName();
    }

    public boolean isInitialized(VideoAlbumDetailResp message)
    {


        return true;
    }

    public void mergeFrom(Input input, VideoAlbumDetailResp message) throws IOException
    {
        // readFieldNumber returns 0 at the end of the message, and case 0 is the only way out of
        // this endless loop.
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
                    // Passing the current album means a second field 3 is merged into the same
                    // object instead of replacing it.
                    message.album = input.mergeObject(message.album, VideoAlbumInfo.getSchema());
                    break;

                case 4:
                    // The list is created lazily and appended to, never cleared. Input with fields
                    // 1, 4, 4 yields a status and two videos, and merging that into a message
                    // already holding one video leaves three.
                    if(message.videos == null)
                        message.videos = new ArrayList<VideoInfo>();
                    message.videos.add(
                        input.mergeObject(null, VideoInfo.getSchema()));
                    break;

                default:
                    input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, VideoAlbumDetailResp message) throws IOException
    {
        if(message.status != null)
            output.writeInt32(1, message.status, false);

        if(message.msg != null)
            output.writeString(2, message.msg, false);

        if(message.album != null)
            output.writeObject(3, message.album, VideoAlbumInfo.getSchema(), false);


        // Each non-null video is written as its own field 4 with the repeated flag set, and null
        // entries are skipped. A list [a, null, b] therefore comes back as [a, b].
        if(message.videos != null)
        {
            for(VideoInfo video : message.videos)
            {
                if(video != null)

                output.writeObject(4, video, VideoInfo.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "album";
            case 4: return "videos";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name gives 0, the same number that mergeFrom treats as the end of the
        // message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once when the class loads, and its entries must match the cases in getFieldName.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("album", 3);
        __fieldMap.put("videos", 4);
    }

}
