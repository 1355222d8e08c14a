/*
 * Holds a request with an optional string, appVideoSrc (tag 1), and an optional integer, videoType
 * (tag 2), and converts it to and from protostuff's tagged format. The class is also its own
 * schema, and getSchema returns the shared default instance. This works because mergeFrom and
 * writeTo read and write only the message argument, never this. Java serialization goes through
 * readExternal and writeExternal, which use protostuff's graph, length-delimited encoding with
 * this object in both roles. Either field can be null independently, and null fields are left out
 * of the output.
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

public final class Req_GetVideoUrl implements Message<Req_GetVideoUrl>, Schema<Req_GetVideoUrl>, Externalizable
{

    public static Schema<Req_GetVideoUrl> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Req_GetVideoUrl getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static final Req_GetVideoUrl DEFAULT_INSTANCE = new Req_GetVideoUrl();

    /**
     * Name-to-tag table used by getFieldNumber. It has to list the same pairs as getFieldName's
     * switch.
     */
    private static final java.util.HashMap<java.lang.String, java.lang.Integer> __fieldMap = new java.util.HashMap<java.lang.String, java.lang.Integer>();
    static {
        __fieldMap.put("appVideoSrc", 1);
        __fieldMap.put("videoType", 2);
    }
    
    private java.lang.String appVideoSrc;
    private java.lang.Integer videoType;
    
    /**
     * Public no-argument constructor, which Externalizable needs before it calls readExternal.
     */
    public Req_GetVideoUrl() {
        
    }
    
    // getters and setters
    
    // appVideoSrc

    public java.lang.String getAppVideoSrc()
    {
        return appVideoSrc;
    }

    public void setAppVideoSrc(java.lang.String appVideoSrc)
    {
        this.appVideoSrc = appVideoSrc;
    }

    // videoType

    public java.lang.Integer getVideoType()
    {
        return videoType;
    }

    public void setVideoType(java.lang.Integer videoType)
    {
        this.videoType = videoType;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    // message ops.

    public Schema<Req_GetVideoUrl> cachedSchema()
    {
        return this;
    }

    public Req_GetVideoUrl newMessage()
    {
        return new Req_GetVideoUrl();
    }

    public Class<Req_GetVideoUrl> typeClass()
    {
        return Req_GetVideoUrl.class;
    }
    
    public java.lang.String messageName() {
        return Req_GetVideoUrl.class.getSimpleName();
    }
    
    public java.lang.String messageFullName() {
        return Req_GetVideoUrl.class.getName();
    }

    public boolean isInitialized(Req_GetVideoUrl message) {
        // Both fields are optional, so no message is rejected as uninitialized.
        return true;
    }

    public void mergeFrom(Input input, Req_GetVideoUrl message) throws IOException
    {
        // Each pass reads the next tag. Tag 0 ends the message, and a repeated tag overwrites the
        // earlier value with the later one.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The string field is read with readString and the integer with readInt32, so
                    // each tag must be encoded with the matching wire type.
                    message.appVideoSrc = input.readString();
                    break;
                case 2:
                    message.videoType = input.readInt32();
                    break;
                default:
                    // Tags other than 1 and 2 are given to handleUnknownField rather than stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Req_GetVideoUrl message) throws IOException
    {
        // Only null counts as absent. An empty appVideoSrc is not null, so it is still written
        // under tag 1.
        if(message.appVideoSrc != null)
             output.writeString(1, message.appVideoSrc, false);

        if(message.videoType != null)
             output.writeInt32(2, message.videoType, false);
    }

    public java.lang.String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "appVideoSrc";
            case 2: return "videoType";
            default: return null;
        }
    }

    public int getFieldNumber(java.lang.String name)
    {
        final java.lang.Integer number = __fieldMap.get(name);
        // Returns 0 for a name that is not listed. For example, "videoType" gives 2 and
        // "videotype" gives 0.
        return number == null ? 0 : number.intValue();
    }
    
}
