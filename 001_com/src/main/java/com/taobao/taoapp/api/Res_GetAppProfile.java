/*
 * Wraps one optional AppProfile as a reply message and acts as its own protostuff schema. writeTo
 * emits the profile as nested field 1 when present, and mergeFrom reads it back until the input
 * reports field 0. readExternal and writeExternal carry the same encoding over Java object streams
 * through GraphIOUtil.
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

/**
 * 获取应用Profile信息<br>
 */
public final class Res_GetAppProfile implements Message<Res_GetAppProfile>, Schema<Res_GetAppProfile>, Externalizable
{

    public static Schema<Res_GetAppProfile> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppProfile getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned as both schema and default message; setting its profile would
     * change it for every caller.
     */
    static final Res_GetAppProfile DEFAULT_INSTANCE = new Res_GetAppProfile();
    

    
    private AppProfile appProfile;
    
    public Res_GetAppProfile()
    {
        
    }
    
    // getters and setters
    
    // appProfile

    public AppProfile getAppProfile()
    {
        return appProfile;
    }

    public void setAppProfile(AppProfile appProfile)
    {
        this.appProfile = appProfile;
    }
    
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_GetAppProfile> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetAppProfile newMessage()
    {
        return new Res_GetAppProfile();
    }

    public Class<Res_GetAppProfile> typeClass()
    {
        return Res_GetAppProfile.class;
    }

    public String messageName()
    {
        return Res_GetAppProfile.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetAppProfile.class.getName();
    }

    /**
     * No field is required, so a message with no profile is accepted and getAppProfile may return
     * null.
     */
    public boolean isInitialized(Res_GetAppProfile message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppProfile message) throws IOException
    {
        // The loop ends only when readFieldNumber returns 0; unknown numbers are handed to the
        // input to skip.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Passing the current profile merges incoming fields into it instead of
                    // swapping in a new object, so reading into a message that already has a
                    // profile keeps any of its fields the input does not carry.
                    message.appProfile = input.mergeObject(message.appProfile, AppProfile.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetAppProfile message) throws IOException
    {
        // A null profile writes nothing, so decoding gives a null profile again; false marks the
        // field as not repeated.
        if(message.appProfile != null)
             output.writeObject(1, message.appProfile, AppProfile.getSchema(), false);
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "appProfile";
            default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, which no field uses and which mergeFrom reads as end of message.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("appProfile", 1);
    }
    
}
