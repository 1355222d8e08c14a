/*
 * Defines a reply that holds a numeric status and a message string, and acts as its own protostuff
 * schema. writeTo encodes each non-null field under tag 1 or 2, and mergeFrom decodes tags into a
 * given message until tag 0. The Externalizable methods reuse both for Java serialization in
 * length-delimited graph form. Unlike the request class, the getters here return null for unset
 * fields.
 */
package com.taobao.taoapp.api;

public final class ResUsingStatResp implements java.io.Externalizable, com.dyuproject.protostuff.Message<ResUsingStatResp>, com.dyuproject.protostuff.Schema<ResUsingStatResp>{


    /**
     * Returns the shared default instance, which works as a schema because the schema methods read
     * and write only their message argument.
     */
    public static com.dyuproject.protostuff.Schema<ResUsingStatResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ResUsingStatResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final ResUsingStatResp DEFAULT_INSTANCE = new ResUsingStatResp();

    
    private Integer status;
    private String msg;

    public ResUsingStatResp()
    {
        
    }

    // getters and setters

    // status

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    // msg

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Fields missing from the stream keep whatever value this object held before the call.
        com.dyuproject.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        com.dyuproject.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public com.dyuproject.protostuff.Schema<ResUsingStatResp> cachedSchema()
    {
        return this;
    }

    public ResUsingStatResp newMessage()
    {
        return new ResUsingStatResp();
    }

    public Class<ResUsingStatResp> typeClass()
    {
        return ResUsingStatResp.class;
    }

    public String messageName()
    {
        return ResUsingStatResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ResUsingStatResp.class.getName();
    }

    public boolean isInitialized(ResUsingStatResp message)
    {
        // No field is required, so any message, even an empty one, counts as complete.
        return true;
    }

    public void mergeFrom(com.dyuproject.protostuff.Input input, ResUsingStatResp message) throws java.io.IOException
    {
        // The loop exits only when readFieldNumber returns 0 at the end of the message; a repeated
        // tag overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Status is read as an unsigned 32-bit varint to match writeUInt32 in writeTo;
                    // both sides must use the same encoding.
                    message.status = input.readUInt32();
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                default:
                    // Tags other than 1 and 2 are handed to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(com.dyuproject.protostuff.Output output, ResUsingStatResp message) throws java.io.IOException
    {
        // A null status or msg is left out of the output entirely, so a reader leaves that field
        // null.
        if(message.status != null)
             output.writeUInt32(1, message.status, false);
        
        if(message.msg != null)
             output.writeString(2, message.msg, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            // Any number other than 1 or 2 returns null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in the map give 0, the value mergeFrom treats as the end of the message.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
    }


    
    
}
