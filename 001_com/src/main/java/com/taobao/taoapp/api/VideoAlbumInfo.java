/*
 * Describes one video album with 22 optional fields and acts as its own protostuff schema. The
 * fields are numbered 1 to 22 in declaration order, and null means absent: writeTo skips null
 * fields, and mergeFrom sets only those found in the input. pics is the only repeated field,
 * written once per non-null string and appended to on read. VideoAlbumDetailResp and
 * VideoAlbumInfoBatchResp nest this type through getSchema. The number-to-name switch and the
 * name-to-number map must agree with each other and with mergeFrom and writeTo.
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

public final class VideoAlbumInfo implements Message<VideoAlbumInfo>, Schema<VideoAlbumInfo>, Externalizable
{

    public static Schema<VideoAlbumInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VideoAlbumInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance. Serialization works only on
     * the message argument, so this object's own fields are never read by it.
     */
    static final VideoAlbumInfo DEFAULT_INSTANCE = new VideoAlbumInfo();

    /**
     * Boxed types let null mark a field that was never set. writeTo tests every field against
     * null, which a primitive could not express.
     */
    private Integer id;
    private String name;
    private Integer score;
    private String description;
    private Integer cateid;
    /**
     * totalCount and lastCount are independent int32 fields 6 and 7; nothing in this class checks
     * one against the other.
     */
    private Integer totalCount;
    private Integer lastCount;
    private String year;
    private String director;
    private String actor;
    private String presenter;
    private String tvStation;
    private String subcate;
    /**
     * Kept as a plain string under field 14, with no parsing or format check on read or write.
     */
    private String updatetime;
    private String area;
    private String horCover;
    private String verCover;
    /**
     * The only repeated field, number 18. It stays null until a setter or mergeFrom creates it.
     */
    private List<String> pics;
    private Integer playCount;
    private String updateDesc;
    private String source;
    /**
     * Three states: null means absent and is not written, while true and false are both written as
     * field 22.
     */
    private Boolean isFinished;


    /**
     * Externalizable and newMessage both need this public no-argument constructor.
     */
    public VideoAlbumInfo()
    {

    }

    // getters and setters

    // id

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    // name

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    // score

    public Integer getScore()
    {
        return score;
    }

    public void setScore(Integer score)
    {
        this.score = score;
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

    // cateid

    public Integer getCateid()
    {
        return cateid;
    }

    public void setCateid(Integer cateid)
    {
        this.cateid = cateid;
    }

    // totalCount

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    // lastCount

    public Integer getLastCount()
    {
        return lastCount;
    }

    public void setLastCount(Integer lastCount)
    {
        this.lastCount = lastCount;
    }

    // year

    public String getYear()
    {
        return year;
    }

    public void setYear(String year)
    {
        this.year = year;
    }

    // director

    public String getDirector()
    {
        return director;
    }

    public void setDirector(String director)
    {
        this.director = director;
    }

    // actor

    public String getActor()
    {
        return actor;
    }

    public void setActor(String actor)
    {
        this.actor = actor;
    }

    // presenter

    public String getPresenter()
    {
        return presenter;
    }

    public void setPresenter(String presenter)
    {
        this.presenter = presenter;
    }

    // tvStation

    public String getTvStation()
    {
        return tvStation;
    }

    public void setTvStation(String tvStation)
    {
        this.tvStation = tvStation;
    }

    // subcate

    public String getSubcate()
    {
        return subcate;
    }

    public void setSubcate(String subcate)
    {
        this.subcate = subcate;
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

    // area

    public String getArea()
    {
        return area;
    }

    public void setArea(String area)
    {
        this.area = area;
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
        // Returns the live list, not a copy, so edits by the caller change what writeTo emits.
        return pics;
    }

    public void setPicsList(List<String> pics)
    {
        this.pics = pics;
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

    // updateDesc

    public String getUpdateDesc()
    {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc)
    {
        this.updateDesc = updateDesc;
    }

    // source

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    // isFinished

    public Boolean getIsFinished()
    {
        return isFinished;
    }

    public void setIsFinished(Boolean isFinished)
    {
        this.isFinished = isFinished;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the delimited stream into this object, so values already set survive unless the
        // stream repeats their numbers.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VideoAlbumInfo> cachedSchema()
    {
        return this;
    }

    // schema methods

    public VideoAlbumInfo newMessage()
    {
        return new VideoAlbumInfo();
    }

    public Class<VideoAlbumInfo> typeClass()
    {
        return VideoAlbumInfo.class;
    }

    public String messageName()
    {
        return VideoAlbumInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VideoAlbumInfo.class.getName();
    }

    /**
     * Always true, so no field counts as required and an empty message passes.
     */
    public boolean isInitialized(VideoAlbumInfo message)
    {


        return true;
    }

    public void mergeFrom(Input input, VideoAlbumInfo message) throws IOException
    {
        // Loops until readFieldNumber returns 0, which marks the end of the message.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Each scalar case overwrites the field, so if a number appears twice the last
                    // value wins. For example, field 1 read as 5 and then 9 leaves id at 9.
                    message.id = input.readInt32();
                    break;
                case 2:
                    message.name = input.readString();
                    break;
                case 3:
                    message.score = input.readInt32();
                    break;
                case 4:
                    message.description = input.readString();
                    break;
                case 5:
                    message.cateid = input.readInt32();
                    break;
                case 6:
                    message.totalCount = input.readInt32();
                    break;
                case 7:
                    message.lastCount = input.readInt32();
                    break;
                case 8:
                    message.year = input.readString();
                    break;
                case 9:
                    message.director = input.readString();
                    break;
                case 10:
                    message.actor = input.readString();
                    break;
                case 11:
                    message.presenter = input.readString();
                    break;
                case 12:
                    message.tvStation = input.readString();
                    break;
                case 13:
                    message.subcate = input.readString();
                    break;
                case 14:
                    message.updatetime = input.readString();
                    break;
                case 15:
                    message.area = input.readString();
                    break;
                case 16:
                    message.horCover = input.readString();
                    break;
                case 17:
                    message.verCover = input.readString();
                    break;
                case 18:
                    // Created on the first field 18 and then appended to, never cleared. Merging
                    // two pics into a message that already holds one gives three.
                    if(message.pics == null)
                        message.pics = new ArrayList<String>();
                    message.pics.add(input.readString());
                    break;
                case 19:
                    message.playCount = input.readInt32();
                    break;
                case 20:
                    message.updateDesc = input.readString();
                    break;
                case 21:
                    message.source = input.readString();
                    break;
                case 22:
                    // field 22 is read as a bool and autoboxed into isFinished.
                    message.isFinished = input.readBool();
                    break;
                default:
                    // Numbers outside 1 to 22 are passed back to the input rather than stored, so
                    // they do not stop the loop.
                    input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, VideoAlbumInfo message) throws IOException
    {
        // Fields are written in ascending number order. Each write is guarded by a null test, so
        // unset fields add nothing to the output.
        if(message.id != null)
            output.writeInt32(1, message.id, false);

        if(message.name != null)
            output.writeString(2, message.name, false);

        if(message.score != null)
            output.writeInt32(3, message.score, false);

        if(message.description != null)
            output.writeString(4, message.description, false);

        if(message.cateid != null)
            output.writeInt32(5, message.cateid, false);

        if(message.totalCount != null)
            output.writeInt32(6, message.totalCount, false);

        if(message.lastCount != null)
            output.writeInt32(7, message.lastCount, false);

        if(message.year != null)
            output.writeString(8, message.year, false);

        if(message.director != null)
            output.writeString(9, message.director, false);

        if(message.actor != null)
            output.writeString(10, message.actor, false);

        if(message.presenter != null)
            output.writeString(11, message.presenter, false);

        if(message.tvStation != null)
            output.writeString(12, message.tvStation, false);

        if(message.subcate != null)
            output.writeString(13, message.subcate, false);

        if(message.updatetime != null)
            output.writeString(14, message.updatetime, false);

        if(message.area != null)
            output.writeString(15, message.area, false);

        if(message.horCover != null)
            output.writeString(16, message.horCover, false);

        if(message.verCover != null)
            output.writeString(17, message.verCover, false);


        // A null list writes nothing, and an empty list also writes nothing, so both read back as
        // null.
        if(message.pics != null)
        {
            for(String pic : message.pics)
            {
                // Null entries are skipped. The list ["a", null, "b"] is written as two field-18
                // strings and reads back as ["a", "b"].
                if(pic != null)

                output.writeString(18, pic, true);
            }
        }


        if(message.playCount != null)
            output.writeInt32(19, message.playCount, false);

        if(message.updateDesc != null)
            output.writeString(20, message.updateDesc, false);

        if(message.source != null)
            output.writeString(21, message.source, false);

        // Only null is skipped here, so false is still written and reads back as false rather than
        // null.
        if(message.isFinished != null)
            output.writeBool(22, message.isFinished, false);

    }

    /**
     * Returns null for any number outside 1 to 22.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "name";
            case 3: return "score";
            case 4: return "description";
            case 5: return "cateid";
            case 6: return "totalCount";
            case 7: return "lastCount";
            case 8: return "year";
            case 9: return "director";
            case 10: return "actor";
            case 11: return "presenter";
            case 12: return "tvStation";
            case 13: return "subcate";
            case 14: return "updatetime";
            case 15: return "area";
            case 16: return "horCover";
            case 17: return "verCover";
            case 18: return "pics";
            case 19: return "playCount";
            case 20: return "updateDesc";
            case 21: return "source";
            case 22: return "isFinished";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name yields 0, which mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Built once at class load by the static block below. A name added here without a matching
     * case in getFieldName, mergeFrom and writeTo would break the round trip.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("name", 2);
        __fieldMap.put("score", 3);
        __fieldMap.put("description", 4);
        __fieldMap.put("cateid", 5);
        __fieldMap.put("totalCount", 6);
        __fieldMap.put("lastCount", 7);
        __fieldMap.put("year", 8);
        __fieldMap.put("director", 9);
        __fieldMap.put("actor", 10);
        __fieldMap.put("presenter", 11);
        __fieldMap.put("tvStation", 12);
        __fieldMap.put("subcate", 13);
        __fieldMap.put("updatetime", 14);
        __fieldMap.put("area", 15);
        __fieldMap.put("horCover", 16);
        __fieldMap.put("verCover", 17);
        __fieldMap.put("pics", 18);
        __fieldMap.put("playCount", 19);
        __fieldMap.put("updateDesc", 20);
        __fieldMap.put("source", 21);
        __fieldMap.put("isFinished", 22);
    }

}
