/*
 * Carries one RecommendObject as field 1 and serves as its own protostuff schema. mergeFrom reads
 * field numbers until 0, merging field 1 into any object already held and skipping anything else.
 * writeTo writes field 1 only when it is non-null. readExternal and writeExternal hand this object
 * to GraphIOUtil as both message and schema.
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

public final class Res_GetRecommendObject implements Message<Res_GetRecommendObject>, Schema<Res_GetRecommendObject>, Externalizable
{


    public static Schema<Res_GetRecommendObject> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static Res_GetRecommendObject getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Returned by both getSchema and getDefaultInstance. The schema methods use their message
     * argument, so serving as a schema leaves this instance's field alone.
     */
    static final Res_GetRecommendObject DEFAULT_INSTANCE = new Res_GetRecommendObject();
    

                                                                    /**
                                                                     * Null when the stream carried no field 1; writeTo
                                                                     * then writes nothing at all.
                                                                     */
                                                                    private RecommendObject recommendObject;
            
    public Res_GetRecommendObject()
    {
        
    }
    
    // getters and setters

    // recommendObject

    public RecommendObject getRecommendObject()
    {
        return recommendObject;
    }


    public void setRecommendObject(RecommendObject recommendObject)
    {
        this.recommendObject = recommendObject;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited graph-format message into this object, so a field missing from
        // the stream keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetRecommendObject> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetRecommendObject newMessage()
    {
        return new Res_GetRecommendObject();
    }
    
    public Class<Res_GetRecommendObject> typeClass()
    {
        return Res_GetRecommendObject.class;
    }

    public String messageName()
    {
        return Res_GetRecommendObject.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetRecommendObject.class.getName();
    }
    
    public boolean isInitialized(Res_GetRecommendObject message)
    {
        // No field is required, so this check always passes.
        return true;
    }
    
    public void mergeFrom(Input input, Res_GetRecommendObject message) throws IOException
    {
        // Reading field number 0 ends the message and is the only exit from this loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                                      case 1:
                            // If recommendObject is already set, the incoming fields are merged
                            // into it; otherwise a new one is built.
                            message.recommendObject = input.mergeObject(message.recommendObject, RecommendObject.getSchema());
                    break;
                                        default:
                    // Any number other than 0 or 1 is skipped by the input, so extra fields do not
                    // stop parsing.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, Res_GetRecommendObject message) throws IOException
    {
                                                      // The false flag marks field 1 as single, not
                                                      // repeated.
                                                      if(message.recommendObject != null)
             output.writeObject(1, message.recommendObject, RecommendObject.getSchema(), false);
    
                                          }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
                                                case 1: return "recommendObject";
                                        default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the same number mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
                                                        __fieldMap.put("recommendObject", 1);
                                }
    
    
}
