/*
 * Carries one gift record, including a nested GiftKey and an enum key type, and serializes it with
 * protostuff, with the class acting as its own schema. writeTo emits each non-null field under a
 * fixed number from 1 to 11 and nests the GiftKey through that type's own schema. mergeFrom
 * assigns those numbers back until the input reports 0. Java serialization goes through the same
 * methods via GraphIOUtil. The field numbers in mergeFrom, writeTo, getFieldName and the name map
 * must all agree.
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

/**
 * 礼包记录信息
 */
@SuppressWarnings("all")
public final class UserGiftHistory
implements Message<UserGiftHistory>, Schema<UserGiftHistory>, Externalizable
{

    public static Schema<UserGiftHistory> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static UserGiftHistory getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by both getSchema and getDefaultInstance. As a schema it touches
     * only the message it is handed.
     */
    static final UserGiftHistory DEFAULT_INSTANCE = new UserGiftHistory();

    /**
     * Holds the same value that getGiftKeyType falls back to when no key type is set.
     */
    static final GiftKeyType DEFAULT_GIFT_KEY_TYPE = GiftKeyType.GIFT_KEY_TYPE_PW;

    
    private Integer giftType;
    private String giftName;
    private String giftIcon;
    private String packageName;
    private String userDesc;
    private GiftKey giftKey;
    private Long keyStartDate;
    private Long keyEndDate;
    private String redirectUrl;
    /**
     * Stays null until it is set or read from input. The getter hides that null behind a default,
     * but writeTo checks the field itself.
     */
    private GiftKeyType giftKeyType;
    private Long giftId;

    public UserGiftHistory()
    {
        
    }

    // getters and setters

    // giftType

    public Integer getGiftType()
    {
        return giftType;
    }

    
    public void setGiftType(Integer giftType)
    {
        this.giftType = giftType;
    }

    // giftName

    public String getGiftName()
    {
        return giftName;
    }

    
    public void setGiftName(String giftName)
    {
        this.giftName = giftName;
    }

    // giftIcon

    public String getGiftIcon()
    {
        return giftIcon;
    }

    
    public void setGiftIcon(String giftIcon)
    {
        this.giftIcon = giftIcon;
    }

    // packageName

    public String getPackageName()
    {
        return packageName;
    }

    
    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    // userDesc

    public String getUserDesc()
    {
        return userDesc;
    }

    
    public void setUserDesc(String userDesc)
    {
        this.userDesc = userDesc;
    }

    // giftKey

    public GiftKey getGiftKey()
    {
        return giftKey;
    }

    
    public void setGiftKey(GiftKey giftKey)
    {
        this.giftKey = giftKey;
    }

    // keyStartDate

    public Long getKeyStartDate()
    {
        return keyStartDate;
    }

    
    public void setKeyStartDate(Long keyStartDate)
    {
        this.keyStartDate = keyStartDate;
    }

    // keyEndDate

    public Long getKeyEndDate()
    {
        return keyEndDate;
    }

    
    public void setKeyEndDate(Long keyEndDate)
    {
        this.keyEndDate = keyEndDate;
    }

    // redirectUrl

    public String getRedirectUrl()
    {
        return redirectUrl;
    }

    
    public void setRedirectUrl(String redirectUrl)
    {
        this.redirectUrl = redirectUrl;
    }

    // giftKeyType

    public GiftKeyType getGiftKeyType()
    {
        // Reports GIFT_KEY_TYPE_PW when the field is null, so through this getter an unset type
        // cannot be told apart from an explicit GIFT_KEY_TYPE_PW.
        return giftKeyType == null ? GiftKeyType.GIFT_KEY_TYPE_PW : giftKeyType;
    }

    
    public void setGiftKeyType(GiftKeyType giftKeyType)
    {
        this.giftKeyType = giftKeyType;
    }

    // giftId

    public Long getGiftId()
    {
        return giftId;
    }

    
    public void setGiftId(Long giftId)
    {
        this.giftId = giftId;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited protostuff stream into this object, so fields missing from the
        // stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<UserGiftHistory> cachedSchema()
    {
        return this;
    }

    public UserGiftHistory newMessage()
    {
        return new UserGiftHistory();
    }

    public Class<UserGiftHistory> typeClass()
    {
        return UserGiftHistory.class;
    }

    public String messageName()
    {
        return UserGiftHistory.class.getSimpleName();
    }

    public String messageFullName()
    {
        return UserGiftHistory.class.getName();
    }

    public boolean isInitialized(UserGiftHistory message)
    {
        return true;
    }

    /**
     * Merges rather than replaces: fields absent from the input keep their values, and a repeated
     * number leaves its last value.
     */
    public void mergeFrom(Input input, UserGiftHistory message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // Number 0 marks the end of the message and is the only exit from the loop.
                case 0:
                    return;
                case 1:
                    message.giftType = input.readInt32();
                    break;
                case 2:
                    message.giftName = input.readString();
                    break;
                case 3:
                    message.giftIcon = input.readString();
                    break;
                case 4:
                    message.packageName = input.readString();
                    break;
                case 5:
                    message.userDesc = input.readString();
                    break;
                case 6:
                    // When a GiftKey is already set, the data is merged into it instead of into a
                    // new object, so nested fields missing from the stream survive. When none is
                    // set, mergeObject receives null.
                    message.giftKey = input.mergeObject(message.giftKey, GiftKey.getSchema());
                    break;
                case 7:
                    message.keyStartDate = input.readInt64();
                    break;
                case 8:
                    message.keyEndDate = input.readInt64();
                    break;
                case 9:
                    message.redirectUrl = input.readString();
                    break;
                case 10:
                    // The wire carries the enum's number, and GiftKeyType.valueOf turns it back
                    // into a constant. The result for a number it does not recognise depends on
                    // that enum.
                    message.giftKeyType = GiftKeyType.valueOf(input.readEnum());
                    break;
                case 11:
                    message.giftId = input.readInt64();
                    break;
                default:
                    // Numbers outside 1 to 11 go to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Null fields are skipped. A record with only giftName and giftId set writes tags 2 and 11 and
     * nothing else. The false argument marks each field as not repeated.
     */
    public void writeTo(Output output, UserGiftHistory message) throws IOException
    {
        if(message.giftType != null)
             output.writeInt32(1, message.giftType, false);

        if(message.giftName != null)
             output.writeString(2, message.giftName, false);

        if(message.giftIcon != null)
             output.writeString(3, message.giftIcon, false);

        if(message.packageName != null)
             output.writeString(4, message.packageName, false);

        if(message.userDesc != null)
             output.writeString(5, message.userDesc, false);

        if(message.giftKey != null)
             output.writeObject(6, message.giftKey, GiftKey.getSchema(), false);

        if(message.keyStartDate != null)
             output.writeInt64(7, message.keyStartDate, false);

        if(message.keyEndDate != null)
             output.writeInt64(8, message.keyEndDate, false);

        if(message.redirectUrl != null)
             output.writeString(9, message.redirectUrl, false);

        // Writes the enum's number, the counterpart of the valueOf call in mergeFrom. An unset
        // type writes nothing even though the getter reports GIFT_KEY_TYPE_PW, so the reader's
        // field stays null and its getter reports the same default.
        if(message.giftKeyType != null)
             output.writeEnum(10, message.giftKeyType.number, false);

        if(message.giftId != null)
             output.writeInt64(11, message.giftId, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "giftType";
            case 2: return "giftName";
            case 3: return "giftIcon";
            case 4: return "packageName";
            case 5: return "userDesc";
            case 6: return "giftKey";
            case 7: return "keyStartDate";
            case 8: return "keyEndDate";
            case 9: return "redirectUrl";
            case 10: return "giftKeyType";
            case 11: return "giftId";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names return 0, the end-of-message number. For example, "giftId" gives 11 and
        // "gift" gives 0.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-number table built once in the static block; it must match getFieldName for all
     * eleven fields.
     */
    private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
    static
    {
        __fieldMap.put("giftType", 1);
        __fieldMap.put("giftName", 2);
        __fieldMap.put("giftIcon", 3);
        __fieldMap.put("packageName", 4);
        __fieldMap.put("userDesc", 5);
        __fieldMap.put("giftKey", 6);
        __fieldMap.put("keyStartDate", 7);
        __fieldMap.put("keyEndDate", 8);
        __fieldMap.put("redirectUrl", 9);
        __fieldMap.put("giftKeyType", 10);
        __fieldMap.put("giftId", 11);
    }
    
}
