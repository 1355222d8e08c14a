/*
 * Describes a single video: an id, category and album numbers, ordering, duration, text and cover
 * image strings, a list of picture strings, a play count, and nested lists of VideoPlayInfo and
 * ProviderOpenInfo. The class is its own protostuff Schema: mergeFrom decodes fields 1 to 14 from
 * an Input into an instance, and writeTo encodes a non-null instance's fields under the same
 * numbers. Nested entries are read and written through the getSchema of VideoPlayInfo and
 * ProviderOpenInfo. The two GraphIOUtil calls connect Java Externalizable serialization to that
 * same pair of methods. No field is required, so any combination of set and unset fields
 * round-trips.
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

public final class VideoInfo implements Message<VideoInfo>, Schema<VideoInfo>, Externalizable
{

    public static Schema<VideoInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VideoInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared instance handed out by getSchema and getDefaultInstance; because the class
     * implements Schema, it is the schema object used for every VideoInfo.
     */
    static final VideoInfo DEFAULT_INSTANCE = new VideoInfo();

    /**
     * The only 64-bit field; it is read with readInt64 and written with writeInt64, while every
     * other numeric field uses the 32-bit calls.
     */
    private Long id;
    private Integer cateid;
    private Integer aid;
    private Integer videoOrder;
    private Integer duration;
    private String description;
    private String horCover;
    private String verCover;
    /**
     * The three list fields (pics, playList, providers) stay null until set or until mergeFrom
     * meets their first element; the getters hand back the held list itself, or null.
     */
    private List<String> pics;
    private String videoName;
    private String updatetime;
    private Integer playCount;
    private List<VideoPlayInfo> playList;
    private List<ProviderOpenInfo> providers;

    public VideoInfo()
    {
        
    }

    // getters and setters

    // id

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    // cateid

    public Integer getCateid()
    {
        return cateid;
    }

    public void setCateid(Integer cateid)
    {
        this.cateid = cateid;
    }

    // aid

    public Integer getAid()
    {
        return aid;
    }

    public void setAid(Integer aid)
    {
        this.aid = aid;
    }

    // videoOrder

    public Integer getVideoOrder()
    {
        return videoOrder;
    }

    public void setVideoOrder(Integer videoOrder)
    {
        this.videoOrder = videoOrder;
    }

    // duration

    public Integer getDuration()
    {
        return duration;
    }

    public void setDuration(Integer duration)
    {
        this.duration = duration;
    }

    // description

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    // horCover

    public String getHorCover()
    {
        return horCover;
    }

    public void setHorCover(String horCover)
    {
        this.horCover = horCover;
    }

    // verCover

    public String getVerCover()
    {
        return verCover;
    }

    public void setVerCover(String verCover)
    {
        this.verCover = verCover;
    }

    // pics

    public List<String> getPicsList()
    {
        return pics;
    }

    public void setPicsList(List<String> pics)
    {
        this.pics = pics;
    }

    // videoName

    public String getVideoName()
    {
        return videoName;
    }

    public void setVideoName(String videoName)
    {
        this.videoName = videoName;
    }

    // updatetime

    public String getUpdatetime()
    {
        return updatetime;
    }

    public void setUpdatetime(String updatetime)
    {
        this.updatetime = updatetime;
    }

    // playCount

    public Integer getPlayCount()
    {
        return playCount;
    }

    public void setPlayCount(Integer playCount)
    {
        this.playCount = playCount;
    }

    // playList

    public List<VideoPlayInfo> getPlayListList()
    {
        return playList;
    }

    public void setPlayListList(List<VideoPlayInfo> playList)
    {
        this.playList = playList;
    }

    // providers

    public List<ProviderOpenInfo> getProvidersList()
    {
        return providers;
    }

    public void setProvidersList(List<ProviderOpenInfo> providers)
    {
        this.providers = providers;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Decodes a length-delimited graph stream straight into this object, which is passed as
        // both message and schema, so the field logic is the mergeFrom below.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VideoInfo> cachedSchema()
    {
        return this;
    }

    // schema methods

    public VideoInfo newMessage()
    {
        return new VideoInfo();
    }

    public Class<VideoInfo> typeClass()
    {
        return VideoInfo.class;
    }

    public String messageName()
    {
        return VideoInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VideoInfo.class.getName();
    }

    public boolean isInitialized(VideoInfo message)
    {
        // No field is required, so the check is always true and writeTo never rejects a message
        // for missing values.
        return true;
    }

    public void mergeFrom(Input input, VideoInfo message) throws IOException
    {
        // Reads field numbers one after another; the loop ends only on the return for field 0,
        // which the input yields at the end of the message.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Each scalar case assigns directly, so a repeated tag for the same field
                    // overwrites the earlier value and the last one read wins.
                    message.id = input.readInt64();
                    break;
                case 2:
                    message.cateid = input.readInt32();
                    break;
                case 3:
                    message.aid = input.readInt32();
                    break;
                case 4:
                    message.videoOrder = input.readInt32();
                    break;
                case 5:
                    message.duration = input.readInt32();
                    break;
                case 6:
                    message.description = input.readString();
                    break;
                case 7:
                    message.horCover = input.readString();
                    break;
                case 8:
                    message.verCover = input.readString();
                    break;
                case 9:
                    // Repeated string field: the list is created lazily on its first element, and
                    // every further field-9 tag appends one string, so three tags in any position
                    // give a three-element list in read order.
                    if(message.pics == null)
                        message.pics = new ArrayList<String>();
                    message.pics.add(input.readString());
                    break;
                case 10:
                    message.videoName = input.readString();
                    break;
                case 11:
                    message.updatetime = input.readString();
                    break;
                case 12:
                    message.playCount = input.readInt32();
                    break;
                case 13:
                    // Same lazy-create-then-append pattern as pics; merging into an instance that
                    // already holds a playList adds to that list rather than replacing it.
                    if(message.playList == null)
                        message.playList = new ArrayList<VideoPlayInfo>();
                    // With null as the existing value, the input creates a new VideoPlayInfo
                    // through the schema and fills it from the nested message.
                    message.playList.add(input.mergeObject(null, VideoPlayInfo.getSchema()));
                    break;
                case 14:
                    if(message.providers == null)
                        message.providers = new ArrayList<ProviderOpenInfo>();
                    // Provider entries follow the same pattern through ProviderOpenInfo's schema;
                    // elements of the three lists may arrive interleaved with other fields in any
                    // order.
                    message.providers.add(input.mergeObject(null, ProviderOpenInfo.getSchema()));
                    break;
                default:
                    // Unrecognized numbers, such as 15 or higher, are passed to the input's
                    // unknown-field handling and leave the message unchanged.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, VideoInfo message) throws IOException
    {
        // Each optional field is written only when non-null, so an unset field is absent from the
        // output and reads back as null, not as 0 or an empty string.
        if(message.id != null)
             output.writeInt64(1, message.id, false);

        if(message.cateid != null)
             output.writeInt32(2, message.cateid, false);

        if(message.aid != null)
             output.writeInt32(3, message.aid, false);

        if(message.videoOrder != null)
             output.writeInt32(4, message.videoOrder, false);

        if(message.duration != null)
             output.writeInt32(5, message.duration, false);

        if(message.description != null)
             output.writeString(6, message.description, false);

        if(message.horCover != null)
             output.writeString(7, message.horCover, false);

        if(message.verCover != null)
             output.writeString(8, message.verCover, false);

        if(message.pics != null)
        {
            for(String pics : message.pics)
            {
                // Null strings inside pics are skipped, so ["a", null, "b"] encodes as two field-9
                // values and decodes as a two-element list; the true flag marks each as one
                // element of a repeated field.
                if(pics != null)
                    output.writeString(9, pics, true);
            }
        }

        if(message.videoName != null)
             output.writeString(10, message.videoName, false);

        if(message.updatetime != null)
             output.writeString(11, message.updatetime, false);

        if(message.playCount != null)
             output.writeInt32(12, message.playCount, false);

        if(message.playList != null)
        {
            for(VideoPlayInfo playList : message.playList)
            {
                // Null playList entries are likewise skipped, and each remaining entry is written
                // as a nested object using VideoPlayInfo's schema.
                if(playList != null)
                    output.writeObject(13, playList, VideoPlayInfo.getSchema(), true);
            }
        }

        if(message.providers != null)
        {
            for(ProviderOpenInfo providers : message.providers)
            {
                // Providers follow the same rule, so the decoded list length counts only the
                // non-null entries written.
                if(providers != null)
                    output.writeObject(14, providers, ProviderOpenInfo.getSchema(), true);
            }
        }
    }

    /**
     * Maps numbers back to names for formats that key fields by name; any number outside 1 to 14
     * gives null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "cateid";
            case 3: return "aid";
            case 4: return "videoOrder";
            case 5: return "duration";
            case 6: return "description";
            case 7: return "horCover";
            case 8: return "verCover";
            case 9: return "pics";
            case 10: return "videoName";
            case 11: return "updatetime";
            case 12: return "playCount";
            case 13: return "playList";
            case 14: return "providers";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Missing names map to 0, which mergeFrom treats as end of message; for example "playList"
        // gives 13 and "title" gives 0.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Static reverse of getFieldName; its keys and numbers must match that switch, mergeFrom and
     * writeTo, or name-keyed formats will read fields into the wrong slots.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("cateid", 2);
        __fieldMap.put("aid", 3);
        __fieldMap.put("videoOrder", 4);
        __fieldMap.put("duration", 5);
        __fieldMap.put("description", 6);
        __fieldMap.put("horCover", 7);
        __fieldMap.put("verCover", 8);
        __fieldMap.put("pics", 9);
        __fieldMap.put("videoName", 10);
        __fieldMap.put("updatetime", 11);
        __fieldMap.put("playCount", 12);
        __fieldMap.put("playList", 13);
        __fieldMap.put("providers", 14);
    }
    
}
