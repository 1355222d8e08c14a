/*
 * Carries a repeated list of PushAppInfo records and acts as its own protostuff schema. mergeFrom
 * reads field numbers until 0, appending each field-1 record to a list made on first use, and
 * writeTo writes each non-null element back as field 1. Java serialization goes through
 * GraphIOUtil, with this object as both message and schema.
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

public final class Res_GetPushAppInfos implements Message<Res_GetPushAppInfos>, Schema<Res_GetPushAppInfos>, Externalizable
{


    public static Schema<Res_GetPushAppInfos> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static Res_GetPushAppInfos getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared by getSchema and getDefaultInstance. The schema methods act on their message
     * argument, so this instance's list is not touched by reads or writes through it.
     */
    static final Res_GetPushAppInfos DEFAULT_INSTANCE = new Res_GetPushAppInfos();
    

                                                        /**
                                                         * Stays null until set or until mergeFrom meets a
                                                         * field-1 entry.
                                                         */
                                                        private List<PushAppInfo> pushAppInfos;
            
    public Res_GetPushAppInfos()
    {
        
    }
    
    // getters and setters

    // pushAppInfos

    public List<PushAppInfo> getPushAppInfosList()
    {
        return pushAppInfos;
    }


    public void setPushAppInfosList(List<PushAppInfo> pushAppInfos)
    {
        this.pushAppInfos = pushAppInfos;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited graph-format message into this object, so an existing list
        // grows instead of being replaced.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetPushAppInfos> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetPushAppInfos newMessage()
    {
        return new Res_GetPushAppInfos();
    }
    
    public Class<Res_GetPushAppInfos> typeClass()
    {
        return Res_GetPushAppInfos.class;
    }

    public String messageName()
    {
        return Res_GetPushAppInfos.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetPushAppInfos.class.getName();
    }
    
    public boolean isInitialized(Res_GetPushAppInfos message)
    {
        return true;
    }
    
    public void mergeFrom(Input input, Res_GetPushAppInfos message) throws IOException
    {
        // Reading 0 ends the message and leaves the loop; every other number is handled and the
        // next one read.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                                      case 1:
                                                                                // The list is created lazily, so a message with no
                                                                                // field-1 entries leaves pushAppInfos null.
                                                                                if(message.pushAppInfos == null)
                            message.pushAppInfos = new ArrayList<PushAppInfo>();
                        // Each entry becomes a new PushAppInfo appended at the end, keeping stream
                        // order.
                        message.pushAppInfos.add(input.mergeObject(null, PushAppInfo.getSchema()));
                    break;
                                        default:
                    // Unrecognised numbers are skipped by the input so that extra fields still
                    // parse.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, Res_GetPushAppInfos message) throws IOException
    {
                                              if(message.pushAppInfos != null)
         {
            for(PushAppInfo pushAppInfos : message.pushAppInfos)
            {
                // Null elements are not written: a list of three with one null sends two entries
                // and reads back with two. The true flag marks the field as repeated.
                if(pushAppInfos != null)
                    output.writeObject(1, pushAppInfos, PushAppInfo.getSchema(), true);
            }
         }
                                      }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
                                                case 1: return "pushAppInfos";
                                        default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // A name not in the map yields 0, which mergeFrom reads as end of message, so 0 never
        // stands for a field.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
                                                        __fieldMap.put("pushAppInfos", 1);
                                }
    
    
}
