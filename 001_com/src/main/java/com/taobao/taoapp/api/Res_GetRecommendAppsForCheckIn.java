/*
 * Carries a repeated list of AppInfo records and is its own protostuff schema. mergeFrom reads
 * field numbers until the end marker 0, adding each field-1 record to a list created on first use.
 * writeTo writes every non-null element as field 1. readExternal and writeExternal route Java
 * serialization through GraphIOUtil, passing this object as both message and schema.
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

public final class Res_GetRecommendAppsForCheckIn implements Message<Res_GetRecommendAppsForCheckIn>, Schema<Res_GetRecommendAppsForCheckIn>, Externalizable
{


    public static Schema<Res_GetRecommendAppsForCheckIn> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static Res_GetRecommendAppsForCheckIn getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * The object behind getSchema and getDefaultInstance. Schema methods operate on their message
     * argument, so this instance's own list is not changed by using it as a schema.
     */
    static final Res_GetRecommendAppsForCheckIn DEFAULT_INSTANCE = new Res_GetRecommendAppsForCheckIn();
    

                                                        /**
                                                         * Null until set or read. An empty list and null
                                                         * both write nothing, and both read back as null.
                                                         */
                                                        private List<AppInfo> appInfos;
            
    public Res_GetRecommendAppsForCheckIn()
    {
        
    }
    
    // getters and setters

    // appInfos

    public List<AppInfo> getAppInfosList()
    {
        return appInfos;
    }


    public void setAppInfosList(List<AppInfo> appInfos)
    {
        this.appInfos = appInfos;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited graph-format message into this object, appending new entries
        // to any already held.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetRecommendAppsForCheckIn> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetRecommendAppsForCheckIn newMessage()
    {
        return new Res_GetRecommendAppsForCheckIn();
    }
    
    public Class<Res_GetRecommendAppsForCheckIn> typeClass()
    {
        return Res_GetRecommendAppsForCheckIn.class;
    }

    public String messageName()
    {
        return Res_GetRecommendAppsForCheckIn.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetRecommendAppsForCheckIn.class.getName();
    }
    
    public boolean isInitialized(Res_GetRecommendAppsForCheckIn message)
    {
        // No field is required, so every instance is complete.
        return true;
    }
    
    public void mergeFrom(Input input, Res_GetRecommendAppsForCheckIn message) throws IOException
    {
        // Only field number 0, the end marker, ends this loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                                      case 1:
                                                                                // The first field-1 entry creates the list, so no
                                                                                // entries means appInfos remains null.
                                                                                if(message.appInfos == null)
                            message.appInfos = new ArrayList<AppInfo>();
                        // Each entry is read into a new AppInfo and added at the end, so
                        // duplicates are kept and order follows the stream.
                        message.appInfos.add(input.mergeObject(null, AppInfo.getSchema()));
                    break;
                                        default:
                    // Numbers this schema does not know are skipped by the input rather than
                    // failing the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, Res_GetRecommendAppsForCheckIn message) throws IOException
    {
                                              if(message.appInfos != null)
         {
            for(AppInfo appInfos : message.appInfos)
            {
                // Null elements are dropped, so [x, null, y] is written as two entries and reads
                // back as [x, y]. The true flag marks field 1 as repeated.
                if(appInfos != null)
                    output.writeObject(1, appInfos, AppInfo.getSchema(), true);
            }
         }
                                      }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
                                                case 1: return "appInfos";
                                        default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the end marker in mergeFrom, so 0 is never a field number.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
                                                        __fieldMap.put("appInfos", 1);
                                }
    
    
}
