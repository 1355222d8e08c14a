/*
 * Carries a repeated list of AppVideo records and acts as its own protostuff schema, so one class
 * both holds the data and reads and writes it. mergeFrom reads field numbers until the end marker
 * 0 and appends each field-1 record to a list it creates on demand. writeTo emits each non-null
 * element as field 1. readExternal and writeExternal route Java serialization through GraphIOUtil,
 * with this object as both message and schema.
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

public final class Res_GetMajorVideoOfApp implements Message<Res_GetMajorVideoOfApp>, Schema<Res_GetMajorVideoOfApp>, Externalizable
{


    public static Schema<Res_GetMajorVideoOfApp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static Res_GetMajorVideoOfApp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Returned by both getSchema and getDefaultInstance. The schema methods work on their message
     * argument, so using this object as a schema leaves its own list untouched.
     */
    static final Res_GetMajorVideoOfApp DEFAULT_INSTANCE = new Res_GetMajorVideoOfApp();
    

                                                        /**
                                                         * Null until a setter or mergeFrom fills it. writeTo
                                                         * treats null and an empty list alike and writes
                                                         * nothing for either.
                                                         */
                                                        private List<AppVideo> appVideo;
            
    public Res_GetMajorVideoOfApp()
    {
        
    }
    
    // getters and setters

    // appVideo

    public List<AppVideo> getAppVideoList()
    {
        return appVideo;
    }


    public void setAppVideoList(List<AppVideo> appVideo)
    {
        this.appVideo = appVideo;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited graph-format message into this object, so entries already in
        // the list are kept and new ones are appended after them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetMajorVideoOfApp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetMajorVideoOfApp newMessage()
    {
        return new Res_GetMajorVideoOfApp();
    }
    
    public Class<Res_GetMajorVideoOfApp> typeClass()
    {
        return Res_GetMajorVideoOfApp.class;
    }

    public String messageName()
    {
        return Res_GetMajorVideoOfApp.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetMajorVideoOfApp.class.getName();
    }
    
    public boolean isInitialized(Res_GetMajorVideoOfApp message)
    {
        return true;
    }
    
    public void mergeFrom(Input input, Res_GetMajorVideoOfApp message) throws IOException
    {
        // Field number 0 marks the end of the message and is the loop's only exit.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                                      case 1:
                                                                                // The list is created on the first field-1 entry, so
                                                                                // a message with no entries leaves it null.
                                                                                if(message.appVideo == null)
                            message.appVideo = new ArrayList<AppVideo>();
                        // Each entry is decoded into a fresh AppVideo and appended, so repeated
                        // entries keep their stream order.
                        message.appVideo.add(input.mergeObject(null, AppVideo.getSchema()));
                    break;
                                        default:
                    // Unknown field numbers are handed back to the input to skip, so extra fields
                    // do not stop parsing.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, Res_GetMajorVideoOfApp message) throws IOException
    {
                                              if(message.appVideo != null)
         {
            for(AppVideo appVideo : message.appVideo)
            {
                // Null elements are skipped, so a list [a, null, b] writes two entries and reads
                // back as [a, b]. The true flag marks field 1 as repeated.
                if(appVideo != null)
                    output.writeObject(1, appVideo, AppVideo.getSchema(), true);
            }
         }
                                      }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
                                                case 1: return "appVideo";
                                        default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the same number mergeFrom treats as end of message, so 0 never
        // names a field.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
                                                        __fieldMap.put("appVideo", 1);
                                }
    
    
}
