/*
 * Holds one play entry of three strings (name, url and packageName) and serves as its own
 * protostuff Schema. mergeFrom reads fields 1 to 3 from an Input until field 0, writeTo writes
 * each non-null string under the same number, and the GraphIOUtil calls route Java Externalizable
 * serialization through those two methods. The name and number tables at the end give the same
 * 1-to-3 mapping in both directions.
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

public final class VideoPlayInfo implements Message<VideoPlayInfo>, Schema<VideoPlayInfo>, Externalizable
{

    public static Schema<VideoPlayInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VideoPlayInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance; other classes pass it to
     * mergeObject and writeObject when reading or writing nested VideoPlayInfo entries.
     */
    static final VideoPlayInfo DEFAULT_INSTANCE = new VideoPlayInfo();

    private String name;
    private String url;
    private String packageName;

    public VideoPlayInfo()
    {
        
    }

    // getters and setters

    // name

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    // url

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    // packageName

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Fills this instance from a length-delimited graph stream, with the object acting as both
        // message and schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VideoPlayInfo> cachedSchema()
    {
        return this;
    }

    // schema methods

    public VideoPlayInfo newMessage()
    {
        return new VideoPlayInfo();
    }

    public Class<VideoPlayInfo> typeClass()
    {
        return VideoPlayInfo.class;
    }

    public String messageName()
    {
        return VideoPlayInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VideoPlayInfo.class.getName();
    }

    public boolean isInitialized(VideoPlayInfo message)
    {
        // No field is required, so the check is always true.
        return true;
    }

    public void mergeFrom(Input input, VideoPlayInfo message) throws IOException
    {
        // Pulls field numbers until the input returns 0 at the end of the message, which exits
        // through the return below.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Every field here is a single string, so a repeated tag simply replaces the
                    // earlier value.
                    message.name = input.readString();
                    break;
                case 2:
                    message.url = input.readString();
                    break;
                case 3:
                    message.packageName = input.readString();
                    break;
                default:
                    // Numbers outside 1 to 3 go to the input's unknown-field handling and are not
                    // kept.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, VideoPlayInfo message) throws IOException
    {
        // Unset strings are omitted from the output, so they read back as null; an empty string is
        // still written because only null is tested.
        if(message.name != null)
             output.writeString(1, message.name, false);

        if(message.url != null)
             output.writeString(2, message.url, false);

        if(message.packageName != null)
             output.writeString(3, message.packageName, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "name";
            case 2: return "url";
            case 3: return "packageName";
            // Unknown numbers return null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for a name not in the table; "url" gives 2 and "title" gives 0.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Reverse of getFieldName, filled once in the static block; keep both in step with mergeFrom
     * and writeTo.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("name", 1);
        __fieldMap.put("url", 2);
        __fieldMap.put("packageName", 3);
    }
    
}
