/*
 * Defines a reply that holds a gift package id and an integer status, and acts as its own
 * protostuff schema. writeTo encodes the non-null fields as tag 1 (int64) and tag 2 (int32).
 * mergeFrom decodes those tags into a message until it reaches tag 0. readExternal and
 * writeExternal delegate to the same pair for Java serialization in length-delimited graph form.
 */
package com.taobao.taoapp.api;

/**
 * 领取激活码应答
 */
public final class Res_ApplyAppGiftKey implements java.io.Externalizable, com.dyuproject.protostuff.Message<Res_ApplyAppGiftKey>, com.dyuproject.protostuff.Schema<Res_ApplyAppGiftKey>{


    /**
     * The default instance serves as the schema; schema methods act on the message passed in, not
     * on this instance's fields.
     */
    public static com.dyuproject.protostuff.Schema<Res_ApplyAppGiftKey> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_ApplyAppGiftKey getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final Res_ApplyAppGiftKey DEFAULT_INSTANCE = new Res_ApplyAppGiftKey();

    
    /**
     * Both fields are wrappers, so null marks "not set" and is never written.
     */
    private Long giftPackageId;
    private Integer status;

    public Res_ApplyAppGiftKey()
    {
        
    }

    // getters and setters

    // giftPackageId

    public Long getGiftPackageId()
    {
        return giftPackageId;
    }

    public void setGiftPackageId(Long giftPackageId)
    {
        this.giftPackageId = giftPackageId;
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

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Merges into this object, so a field missing from the stream keeps its prior value.
        com.dyuproject.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        com.dyuproject.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public com.dyuproject.protostuff.Schema<Res_ApplyAppGiftKey> cachedSchema()
    {
        return this;
    }

    public Res_ApplyAppGiftKey newMessage()
    {
        return new Res_ApplyAppGiftKey();
    }

    public Class<Res_ApplyAppGiftKey> typeClass()
    {
        return Res_ApplyAppGiftKey.class;
    }

    public String messageName()
    {
        return Res_ApplyAppGiftKey.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_ApplyAppGiftKey.class.getName();
    }

    public boolean isInitialized(Res_ApplyAppGiftKey message)
    {
        // No field is required, so an empty message is accepted.
        return true;
    }

    public void mergeFrom(com.dyuproject.protostuff.Input input, Res_ApplyAppGiftKey message) throws java.io.IOException
    {
        // readFieldNumber returns 0 at the end of the message, the only way out of this loop; a
        // repeated tag replaces the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.giftPackageId = input.readInt64();
                    break;
                case 2:
                    // Read with readInt32 to match writeInt32 in writeTo; changing one side alone
                    // would break decoding.
                    message.status = input.readInt32();
                    break;
                default:
                    // Any other tag is handed to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Example: with giftPackageId 5 and status null, only tag 1 is written, and the reader leaves
     * status null.
     */
    public void writeTo(com.dyuproject.protostuff.Output output, Res_ApplyAppGiftKey message) throws java.io.IOException
    {
        if(message.giftPackageId != null)
            output.writeInt64(1, message.giftPackageId, false);


        if(message.status != null)
            output.writeInt32(2, message.status, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "giftPackageId";
            case 2: return "status";
            // Numbers other than 1 and 2 return null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, which is never a valid tag.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("giftPackageId", 1);
        __fieldMap.put("status", 2);
    }

    
}
