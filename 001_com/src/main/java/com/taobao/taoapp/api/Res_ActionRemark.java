/*
 * Defines a reply that carries a single Boolean success flag and serves as its own protostuff
 * schema. writeTo emits tag 1 only when the flag is non-null, and mergeFrom reads it back until
 * the end marker 0. The Externalizable methods run Java serialization through these same two
 * methods.
 */
package com.taobao.taoapp.api;

/**
 * 操作评论回复
 */
public final class Res_ActionRemark implements java.io.Externalizable, com.dyuproject.protostuff.Message<Res_ActionRemark>, com.dyuproject.protostuff.Schema<Res_ActionRemark>{


    public static com.dyuproject.protostuff.Schema<Res_ActionRemark> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_ActionRemark getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final Res_ActionRemark DEFAULT_INSTANCE = new Res_ActionRemark();

    
    /**
     * Boolean rather than boolean, so null stands for "not set" and stays distinct from false; a
     * null flag is not written at all.
     */
    private Boolean success;

    public Res_ActionRemark()
    {
        
    }

    // getters and setters

    // success

    public Boolean getSuccess()
    {
        return success;
    }

    public void setSuccess(Boolean success)
    {
        this.success = success;
    }

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Merges into this object: if tag 1 is absent from the stream, the existing flag is kept.
        com.dyuproject.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        com.dyuproject.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public com.dyuproject.protostuff.Schema<Res_ActionRemark> cachedSchema()
    {
        // The object is its own schema; only the message argument's fields are used, never this
        // instance's.
        return this;
    }

    public Res_ActionRemark newMessage()
    {
        return new Res_ActionRemark();
    }

    public Class<Res_ActionRemark> typeClass()
    {
        return Res_ActionRemark.class;
    }

    public String messageName()
    {
        return Res_ActionRemark.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_ActionRemark.class.getName();
    }

    public boolean isInitialized(Res_ActionRemark message)
    {
        // The single field is optional, so every message passes.
        return true;
    }

    public void mergeFrom(com.dyuproject.protostuff.Input input, Res_ActionRemark message) throws java.io.IOException
    {
        // Reads tags until readFieldNumber returns 0; a second tag 1 replaces the first value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.success = input.readBool();
                    break;
                default:
                    // Any tag other than 1 is handed to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(com.dyuproject.protostuff.Output output, Res_ActionRemark message) throws java.io.IOException
    {
        // The false argument marks this as a single, non-repeated value.
        if(message.success != null)
             output.writeBool(1, message.success, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "success";
            // Tag 0 and any number other than 1 return null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names yield 0, which is never a valid tag.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("success", 1);
    }


    
    
}
