/*
 * Holds a video record of ten optional fields and acts as its own protostuff schema, so one class
 * both carries the values and converts them to and from the wire form. writeTo emits each non-null
 * field under its fixed number from 1 to 10. mergeFrom reads numbers back until it sees 0 and
 * stores each value in the matching field. Java serialization goes through readExternal and
 * writeExternal, which use the same length-delimited form. getFieldName, __fieldMap and the two
 * switches must all use the same name-to-number pairs.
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

public final class AppVideo implements Message<AppVideo>, Schema<AppVideo>, Externalizable
{

    /**
     * Both getSchema and getDefaultInstance return this one static object, which serves as the
     * schema for every AppVideo. Because it is shared, a value set on it through a setter is seen
     * by every holder.
     */
    static final AppVideo DEFAULT_INSTANCE = new AppVideo();
    /**
     * Filled once in the static block and read only by getFieldNumber. Each pair must match the
     * numbers used in mergeFrom, writeTo and getFieldName, or a name would resolve to the wrong
     * field.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id",1);
        __fieldMap.put("shortName",2);
        __fieldMap.put("title",3);
        __fieldMap.put("packageName",4);
        __fieldMap.put("thumbUrl",5);
        __fieldMap.put("description",6);
        __fieldMap.put("videoTime",7);
        __fieldMap.put("tfsVideoSrc",8);
        __fieldMap.put("refType",9);
        __fieldMap.put("updateTime",10);
    }

    public static Schema<AppVideo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static AppVideo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Every field is a boxed type so that null can mean not set. writeTo skips nulls, and an
     * instance from newMessage starts with all ten fields null.
     */
    private Long id;
    private String shortName;
    private String title;
    private String packageName;
    private String thumbUrl;
    private String description;
    private Integer videoTime;
    private String tfsVideoSrc;
    private String refType;
    private Long updateTime;

    public Long getId()
    {
        return id;
    }
    
    public void setId(Long id)
    {
        this.id = id;  
    }


    public String getShortName()
    {
        return shortName;
    }
    
    public void setShortName(String shortName)
    {
        this.shortName = shortName;  
    }


    public String getTitle()
    {
        return title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;  
    }


    public String getPackageName()
    {
        return packageName;
    }
    
    public void setPackageName(String packageName)
    {
        this.packageName = packageName;  
    }


    public String getThumbUrl()
    {
        return thumbUrl;
    }
    
    public void setThumbUrl(String thumbUrl)
    {
        this.thumbUrl = thumbUrl;  
    }


    public String getDescription()
    {
        return description;
    }
    
    public void setDescription(String description)
    {
        this.description = description;  
    }


    public Integer getVideoTime()
    {
        return videoTime;
    }
    
    public void setVideoTime(Integer videoTime)
    {
        this.videoTime = videoTime;  
    }


    public String getTfsVideoSrc()
    {
        return tfsVideoSrc;
    }
    
    public void setTfsVideoSrc(String tfsVideoSrc)
    {
        this.tfsVideoSrc = tfsVideoSrc;  
    }


    public String getRefType()
    {
        return refType;
    }
    
    public void setRefType(String refType)
    {
        this.refType = refType;  
    }


    public Long getUpdateTime()
    {
        return updateTime;
    }
    
    public void setUpdateTime(Long updateTime)
    {
        this.updateTime = updateTime;  
    }


    /**
     * Reads a length-prefixed message from the stream and merges it into this object, passing this
     * as both message and schema. Fields absent from the stream keep the values they already had.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<AppVideo> cachedSchema()
    {
        return this;
    }
    
    public AppVideo newMessage()
    {
        return new AppVideo();
    }
    
    public Class<AppVideo> typeClass()
    {
        return AppVideo.class;
    }
    
    public String messageName()
    {
        return AppVideo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AppVideo.class.getName();
    }

    /**
     * Returns true for any message because no field is required. An all-null instance is valid,
     * and writeTo writes no fields for it.
     */
    public boolean isInitialized(AppVideo message)
    {
        return true;
    }

    /**
     * Assigns each value into the message argument, which may differ from this when this object
     * serves only as the schema. If a number appears twice, the later value replaces the earlier
     * one. For example, input holding field 3 with some text and then the end marker sets only
     * title and leaves the other nine fields unchanged.
     */
    public void mergeFrom(Input input, AppVideo message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // The input reports 0 at the end of the message, which is the normal exit from the
                // loop.
                case 0:
                    return;
                case 1:
                    message.id = input.readInt64();
                    break;
                case 2:
                    message.shortName = input.readString();
                    break;
                case 3:
                    message.title = input.readString();
                    break;
                case 4:
                    message.packageName = input.readString();
                    break;
                case 5:
                    message.thumbUrl = input.readString();
                    break;
                case 6:
                    message.description = input.readString();
                    break;
                case 7:
                    message.videoTime = input.readInt32();
                    break;
                case 8:
                    message.tfsVideoSrc = input.readString();
                    break;
                case 9:
                    message.refType = input.readString();
                    break;
                case 10:
                    message.updateTime = input.readInt64();
                    break;
                // A number outside 1 to 10 goes to handleUnknownField, so reading continues past
                // fields this class does not define.
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Fields are written in ascending number order and only when non-null. The false flag marks
     * each one as a single, non-repeated value.
     */
    public void writeTo(Output output, AppVideo message) throws IOException
    {
        if(message.id != null)
             output.writeInt64(1, message.id, false);

        if(message.shortName != null)
             output.writeString(2, message.shortName, false);

        if(message.title != null)
             output.writeString(3, message.title, false);

        if(message.packageName != null)
             output.writeString(4, message.packageName, false);

        if(message.thumbUrl != null)
             output.writeString(5, message.thumbUrl, false);

        if(message.description != null)
             output.writeString(6, message.description, false);

        if(message.videoTime != null)
             output.writeInt32(7, message.videoTime, false);

        if(message.tfsVideoSrc != null)
             output.writeString(8, message.tfsVideoSrc, false);

        if(message.refType != null)
             output.writeString(9, message.refType, false);

        if(message.updateTime != null)
             output.writeInt64(10, message.updateTime, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "shortName";
            case 3: return "title";
            case 4: return "packageName";
            case 5: return "thumbUrl";
            case 6: return "description";
            case 7: return "videoTime";
            case 8: return "tfsVideoSrc";
            case 9: return "refType";
            case 10: return "updateTime";
            default: return null;
        }
    }

    /**
     * Returns 0 for a name not in the map, the same value mergeFrom treats as the end of a
     * message. For example, "title" gives 3 and "unknown" gives 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
}
