/*
 * Carries a UserJFBInfo record as field 1 and an int status as field 2, and serves as its own
 * protostuff schema. mergeFrom reads field numbers until the end marker 0. It merges field 1 into
 * any record already held and overwrites status with each field-2 value. writeTo writes only the
 * fields that are non-null. Java serialization goes through GraphIOUtil, with this object as both
 * message and schema.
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

public final class Res_GetMyJFBInfo implements Message<Res_GetMyJFBInfo>, Schema<Res_GetMyJFBInfo>, Externalizable
{


    public static Schema<Res_GetMyJFBInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static Res_GetMyJFBInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * This shared object backs getSchema and getDefaultInstance. Schema methods read and write
     * their message argument, not this instance's fields.
     */
    static final Res_GetMyJFBInfo DEFAULT_INSTANCE = new Res_GetMyJFBInfo();
    

                                                                    private UserJFBInfo jfbInfo;
                        /**
                         * Boxed so that an unset status stays null and is left out of the output;
                         * a status of 0 is not null and is still written.
                         */
                        private Integer status;
            
    public Res_GetMyJFBInfo()
    {
        
    }
    
    // getters and setters

    // jfbInfo

    public UserJFBInfo getJfbInfo()
    {
        return jfbInfo;
    }


    public void setJfbInfo(UserJFBInfo jfbInfo)
    {
        this.jfbInfo = jfbInfo;
    }

    // status

    public Integer getStatus()
    {
        return status;
    }


    public void setStatus(Integer status)
    {
        this.status = status;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited graph-format message into this object, so fields absent from
        // the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetMyJFBInfo> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetMyJFBInfo newMessage()
    {
        return new Res_GetMyJFBInfo();
    }
    
    public Class<Res_GetMyJFBInfo> typeClass()
    {
        return Res_GetMyJFBInfo.class;
    }

    public String messageName()
    {
        return Res_GetMyJFBInfo.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetMyJFBInfo.class.getName();
    }
    
    public boolean isInitialized(Res_GetMyJFBInfo message)
    {
        // Neither field is required, so every instance counts as complete.
        return true;
    }
    
    public void mergeFrom(Input input, Res_GetMyJFBInfo message) throws IOException
    {
        // Field number 0 ends the message and is the only way out of this loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                                      case 1:
                            // When jfbInfo is already set, the nested record is merged into it
                            // rather than replaced, so its fields missing from the stream survive.
                            message.jfbInfo = input.mergeObject(message.jfbInfo, UserJFBInfo.getSchema());
                    break;
                                       case 2:
                                               // If field 2 appears more than once, the last value
                                               // read wins.
                                               message.status =  input.readInt32();
                        break;
                                         default:
                    // The input skips field numbers it does not know, so extra fields do not stop
                    // parsing.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, Res_GetMyJFBInfo message) throws IOException
    {
                                                      if(message.jfbInfo != null)
             output.writeObject(1, message.jfbInfo, UserJFBInfo.getSchema(), false);
    
                               if(message.status != null)
        {
            // The false flag marks status as a single, not repeated, field.
            output.writeInt32(2, message.status, false);
        }
                                     }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
                                                case 1: return "jfbInfo";
                                        case 2: return "status";
                                        default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, which mergeFrom treats as end of message, so 0 never names a
        // field.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
                                                        __fieldMap.put("jfbInfo", 1);
                                                        __fieldMap.put("status", 2);
                                }
    
    
}
