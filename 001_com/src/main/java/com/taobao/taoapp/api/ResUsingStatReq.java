/*
 * Defines a request that reports a resource type, a resource id, a user operation and a free-form
 * extra string. The class is also its own protostuff schema, so one class both holds the data and
 * encodes it. writeTo emits only the non-null fields under tags 1 to 4, and mergeFrom reads tags
 * back into a message until it sees tag 0. readExternal and writeExternal route Java serialization
 * through those same two methods, as a length-delimited graph. The two enum getters return
 * defaults for null, so a field can be absent on the wire while its getter still returns a value.
 */
package com.taobao.taoapp.api;

/**
 * 上报app及相关操作统计通用接口请求参数
 */
@SuppressWarnings("unused")
public final class ResUsingStatReq implements java.io.Externalizable, com.dyuproject.protostuff.Message<ResUsingStatReq>, com.dyuproject.protostuff.Schema<ResUsingStatReq>
{

    /**
     * Returns the shared default instance, which can act as the schema because every schema method
     * works on its message argument, not on this object's fields.
     */
    public static com.dyuproject.protostuff.Schema<ResUsingStatReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ResUsingStatReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Built before the field-name map below is filled; the empty constructor never touches that
     * map, so this order of static initialisation causes no problem.
     */
    static final ResUsingStatReq DEFAULT_INSTANCE = new ResUsingStatReq();

    static final ResourceType DEFAULT_RES_TYPE = ResourceType.ResourceType_APP;
    static final USER_USING_OP DEFAULT_TYPE = USER_USING_OP.USER_USING_OP_CLICK;
    
    private ResourceType resType;
    private Long resId;
    private USER_USING_OP type;
    private String extra;

    public ResUsingStatReq()
    {
        
    }

    // getters and setters

    public ResourceType getResType() {
        // Null means the field was never set or read; the getter then reports ResourceType_APP,
        // but writeTo checks the raw field, so no tag 1 is sent. Example: a request with only
        // resId 42 set encodes tag 2 alone, yet getResType() returns ResourceType_APP.
        if (null == resType) {
        	return DEFAULT_RES_TYPE;
        } else {
        	return resType;
        }
    }

    public void setResType(ResourceType resType) {
        this.resType = resType;
    }

    public Long getResId() {
        return resId;
    }

    public void setResId(Long resId) {
        this.resId = resId;
    }

    public USER_USING_OP getType() {
        // Same rule as getResType: an unset type reads back as USER_USING_OP_CLICK, while tag 3
        // stays off the wire.
        if (null == type) {
        	return DEFAULT_TYPE;
        } else {
        	return type;
        }
    }

    public void setType(USER_USING_OP type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Merges into this object, so fields absent from the stream keep the values they already
        // had.
        com.dyuproject.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        com.dyuproject.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public com.dyuproject.protostuff.Schema<ResUsingStatReq> cachedSchema()
    {
        return this;
    }

    public ResUsingStatReq newMessage()
    {
        return new ResUsingStatReq();
    }

    public Class<ResUsingStatReq> typeClass()
    {
        return ResUsingStatReq.class;
    }

    public String messageName()
    {
        return ResUsingStatReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ResUsingStatReq.class.getName();
    }

    public boolean isInitialized(ResUsingStatReq message)
    {
        return true;
    }

    public void mergeFrom(com.dyuproject.protostuff.Input input, ResUsingStatReq message) throws java.io.IOException
    {
        // readFieldNumber yields 0 once the message ends, which is the only exit from this loop; a
        // tag seen twice is assigned again, so the last value wins. Example: tags 2, 4, then 0 set
        // resId and extra and return, leaving resType and type unchanged.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Enums travel as their numeric code and are mapped back through the enum's
                    // valueOf(int).
                    message.resType = ResourceType.valueOf(input.readEnum());
                    break;
                case 2:
                    message.resId = input.readInt64();
                    break;
                case 3:
                    message.type = USER_USING_OP.valueOf(input.readEnum());
                    break;
                case 4:
                    message.extra = input.readString();
                    break;

                default:
                    // Tags other than 1 to 4 are passed to the input to skip, with this schema as
                    // context.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * A null field is skipped rather than written, and the false argument marks each value as a
     * single, non-repeated field.
     */
    public void writeTo(com.dyuproject.protostuff.Output output, ResUsingStatReq message) throws java.io.IOException
    {
        // Writes the enum's number field, the same code that mergeFrom maps back through valueOf.
        if(message.resType != null)
             output.writeEnum(1, message.resType.number, false);

        if(message.resId != null)
            output.writeInt64(2, message.resId, false);

        if(message.type != null)
             output.writeEnum(3, message.type.number, false);

        if(message.extra != null)
            output.writeString(4, message.extra, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "resType";
            case 2: return "resId";
            case 3: return "type";
            case 4: return "extra";
            // Numbers outside 1 to 4 name no field and return null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, which is never a field tag and serves as the end marker in
        // mergeFrom.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("resType", 1);
        __fieldMap.put("resId", 2);
        __fieldMap.put("type", 3);
        __fieldMap.put("extra", 4);
    }

    
}
