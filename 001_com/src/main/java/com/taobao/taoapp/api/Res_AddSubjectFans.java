/*
 * Defines a reply that holds a subject id, a fan count and an integer result, and is its own
 * protostuff schema. writeTo writes each non-null field in tag order 1, 2, 3. mergeFrom reads tags
 * into a given message until readFieldNumber returns 0. The Externalizable methods reuse those two
 * methods for Java serialization in length-delimited graph form, and the static name map serves
 * field lookup by name.
 */
package com.taobao.taoapp.api;

/**
 * 关注专题应答
 */
public final class Res_AddSubjectFans implements java.io.Externalizable, com.dyuproject.protostuff.Message<Res_AddSubjectFans>, com.dyuproject.protostuff.Schema<Res_AddSubjectFans>{


    /**
     * Returns the shared default instance, which is usable as a schema because the schema methods
     * touch only their message argument.
     */
    public static com.dyuproject.protostuff.Schema<Res_AddSubjectFans> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_AddSubjectFans getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final Res_AddSubjectFans DEFAULT_INSTANCE = new Res_AddSubjectFans();

    
    /**
     * Wrapper types let null mark an unset field; writeTo leaves null fields out, and they read
     * back as null.
     */
    private Long subjectId;
    private Long fansCount;
    private Integer result;

    public Res_AddSubjectFans()
    {
        
    }

    // getters and setters

    // subjectId

    public Long getSubjectId()
    {
        return subjectId;
    }

    public void setSubjectId(Long subjectId)
    {
        this.subjectId = subjectId;
    }

    // fansCount

    public Long getFansCount()
    {
        return fansCount;
    }

    public void setFansCount(Long fansCount)
    {
        this.fansCount = fansCount;
    }

    // result

    public Integer getResult()
    {
        return result;
    }

    public void setResult(Integer result)
    {
        this.result = result;
    }

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Fields not present in the stream keep their current values on this object.
        com.dyuproject.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        com.dyuproject.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public com.dyuproject.protostuff.Schema<Res_AddSubjectFans> cachedSchema()
    {
        return this;
    }

    public Res_AddSubjectFans newMessage()
    {
        return new Res_AddSubjectFans();
    }

    public Class<Res_AddSubjectFans> typeClass()
    {
        return Res_AddSubjectFans.class;
    }

    public String messageName()
    {
        return Res_AddSubjectFans.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_AddSubjectFans.class.getName();
    }

    public boolean isInitialized(Res_AddSubjectFans message)
    {
        return true;
    }

    public void mergeFrom(com.dyuproject.protostuff.Input input, Res_AddSubjectFans message) throws java.io.IOException
    {
        // The loop ends only at tag 0; a tag repeated in the stream overwrites the earlier value,
        // so the last one wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Tags 1 and 2 use signed 64-bit varints and tag 3 a signed 32-bit one;
                    // writeTo uses the same types tag by tag, and the two must stay in step.
                    message.subjectId = input.readInt64();
                    break;
                case 2:
                    message.fansCount = input.readInt64();
                    break;
                case 3:
                    message.result = input.readInt32();
                    break;
                default:
                    // Unrecognised tags are passed to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Example: with subjectId 7, fansCount null and result 0, only tags 1 and 3 are written, and a
     * reader's fansCount stays null; a result of 0 is still sent because only null is skipped.
     */
    public void writeTo(com.dyuproject.protostuff.Output output, Res_AddSubjectFans message) throws java.io.IOException
    {
        if(message.subjectId != null)
            output.writeInt64(1, message.subjectId, false);


        if(message.fansCount != null)
            output.writeInt64(2, message.fansCount, false);


        if(message.result != null)
            output.writeInt32(3, message.result, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "subjectId";
            case 2: return "fansCount";
            case 3: return "result";
            // Numbers outside 1 to 3 have no field and return null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for a name not in the map, a number mergeFrom reads as end of message.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("subjectId", 1);
        __fieldMap.put("fansCount", 2);
        __fieldMap.put("result", 3);
    }

    
}
