/*
 * Defines a reply with one optional Integer named placeholder and acts as its own protostuff
 * schema. writeTo writes tag 1 when the value is non-null, and mergeFrom reads it back until tag
 * 0. The Externalizable methods route Java serialization through those two methods.
 */
package com.taobao.taoapp.api;

/**
 * 开宝箱应答
 */
public final class Res_AwardJfbBox implements java.io.Externalizable, com.dyuproject.protostuff.Message<Res_AwardJfbBox>, com.dyuproject.protostuff.Schema<Res_AwardJfbBox>{


    /**
     * Returns the shared default instance as the schema; the schema methods use only their message
     * argument.
     */
    public static com.dyuproject.protostuff.Schema<Res_AwardJfbBox> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_AwardJfbBox getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final Res_AwardJfbBox DEFAULT_INSTANCE = new Res_AwardJfbBox();

    
    /**
     * Null means unset, so writeTo sends nothing and a reader keeps null.
     */
    private Integer placeholder;

    public Res_AwardJfbBox()
    {
        
    }

    // getters and setters

    // placeholder

    public Integer getPlaceholder()
    {
        return placeholder;
    }

    public void setPlaceholder(Integer placeholder)
    {
        this.placeholder = placeholder;
    }

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Merges into this object; without tag 1 in the stream, the current value is kept.
        com.dyuproject.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        com.dyuproject.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public com.dyuproject.protostuff.Schema<Res_AwardJfbBox> cachedSchema()
    {
        return this;
    }

    public Res_AwardJfbBox newMessage()
    {
        return new Res_AwardJfbBox();
    }

    public Class<Res_AwardJfbBox> typeClass()
    {
        return Res_AwardJfbBox.class;
    }

    public String messageName()
    {
        return Res_AwardJfbBox.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_AwardJfbBox.class.getName();
    }

    public boolean isInitialized(Res_AwardJfbBox message)
    {
        // The only field is optional, so every message is complete.
        return true;
    }

    public void mergeFrom(com.dyuproject.protostuff.Input input, Res_AwardJfbBox message) throws java.io.IOException
    {
        // Reads until readFieldNumber returns 0; a repeated tag 1 overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.placeholder = input.readInt32();
                    break;
                default:
                    // Other tags are passed to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * The false argument marks a single, non-repeated int32 value.
     */
    public void writeTo(com.dyuproject.protostuff.Output output, Res_AwardJfbBox message) throws java.io.IOException
    {
        if(message.placeholder != null)
            output.writeInt32(1, message.placeholder, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "placeholder";
            // Any number but 1 returns null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name returns 0, the end marker in mergeFrom.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("placeholder", 1);
    }

    
}
