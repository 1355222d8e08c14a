/*
 * Carries a NewUserGiftPopBoxConfig record as field 1 and an int status as field 2, and is its own
 * protostuff schema. mergeFrom loops over incoming field numbers until it reads 0. It merges field
 * 1 into any config already held, sets status from field 2 and skips anything else. writeTo emits
 * only non-null fields, so a stream holding just field 2 with value 3 reads back with a null
 * config and status 3, and writes back as field 2 alone. readExternal and writeExternal pass this
 * object to GraphIOUtil as both message and schema.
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

public final class Res_GetNewUserGiftPopBoxConfig implements Message<Res_GetNewUserGiftPopBoxConfig>, Schema<Res_GetNewUserGiftPopBoxConfig>, Externalizable
{


    public static Schema<Res_GetNewUserGiftPopBoxConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static Res_GetNewUserGiftPopBoxConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Same object returned by getSchema and getDefaultInstance. The schema methods act only on
     * their message argument, so serving as a schema does not change this instance.
     */
    static final Res_GetNewUserGiftPopBoxConfig DEFAULT_INSTANCE = new Res_GetNewUserGiftPopBoxConfig();
    

                                                                    /**
                                                                     * Null when the stream had no field 1; writeTo then
                                                                     * omits the field.
                                                                     */
                                                                    private NewUserGiftPopBoxConfig newUserPopBoxConfig;
                        /**
                         * A null status is left out of the output, while 0 is written because only
                         * null is checked.
                         */
                        private Integer status;
            
    public Res_GetNewUserGiftPopBoxConfig()
    {
        
    }
    
    // getters and setters

    // newUserPopBoxConfig

    public NewUserGiftPopBoxConfig getNewUserPopBoxConfig()
    {
        return newUserPopBoxConfig;
    }


    public void setNewUserPopBoxConfig(NewUserGiftPopBoxConfig newUserPopBoxConfig)
    {
        this.newUserPopBoxConfig = newUserPopBoxConfig;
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
        // Reads a length-delimited graph-format message and merges it into this object, leaving
        // fields that the stream lacks unchanged.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetNewUserGiftPopBoxConfig> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetNewUserGiftPopBoxConfig newMessage()
    {
        return new Res_GetNewUserGiftPopBoxConfig();
    }
    
    public Class<Res_GetNewUserGiftPopBoxConfig> typeClass()
    {
        return Res_GetNewUserGiftPopBoxConfig.class;
    }

    public String messageName()
    {
        return Res_GetNewUserGiftPopBoxConfig.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetNewUserGiftPopBoxConfig.class.getName();
    }
    
    public boolean isInitialized(Res_GetNewUserGiftPopBoxConfig message)
    {
        // No field is required, so this check always passes.
        return true;
    }
    
    public void mergeFrom(Input input, Res_GetNewUserGiftPopBoxConfig message) throws IOException
    {
        // Each pass reads the next field number; 0 means the message has ended and returns from
        // the loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                                      case 1:
                            // With a config already present, the nested fields are merged into
                            // that object instead of a new one being built.
                            message.newUserPopBoxConfig = input.mergeObject(message.newUserPopBoxConfig, NewUserGiftPopBoxConfig.getSchema());
                    break;
                                       case 2:
                                               // A second field 2 in the same stream overwrites the
                                               // first.
                                               message.status =  input.readInt32();
                        break;
                                         default:
                    // Field numbers other than 0, 1 and 2 are skipped by the input rather than
                    // failing the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, Res_GetNewUserGiftPopBoxConfig message) throws IOException
    {
                                                      // A null config writes nothing, so it reads back as
                                                      // null rather than as an empty config.
                                                      if(message.newUserPopBoxConfig != null)
             output.writeObject(1, message.newUserPopBoxConfig, NewUserGiftPopBoxConfig.getSchema(), false);
    
                               if(message.status != null)
        {
            // The false flag writes status as a single, non-repeated field.
            output.writeInt32(2, message.status, false);
        }
                                     }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
                                                case 1: return "newUserPopBoxConfig";
                                        case 2: return "status";
                                        default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // A name missing from the map returns 0, the end marker in mergeFrom, so callers can tell
        // it from the real numbers 1 and 2.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
                                                        // Must match the numbers used in getFieldName,
                                                        // mergeFrom and writeTo.
                                                        __fieldMap.put("newUserPopBoxConfig", 1);
                                                        __fieldMap.put("status", 2);
                                }
    
    
}
