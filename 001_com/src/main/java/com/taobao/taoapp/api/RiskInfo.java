/*
 * Describes one risk entry: a numeric id, a RISK_LEVEL and a readable name, plus an optional full
 * name and description, serialized with protostuff. The class acts as its own Schema through
 * DEFAULT_INSTANCE. mergeFrom reads fields until field 0, and writeTo writes them in order 1 to 5.
 * Java serialization reuses the same pair through GraphIOUtil's delimited form.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

public final class RiskInfo
implements Message<RiskInfo>, Schema<RiskInfo>, Externalizable
{

    public static Schema<RiskInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static RiskInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final RiskInfo DEFAULT_INSTANCE = new RiskInfo();


    /**
     * getLevel returns the raw field, so this constant is not substituted when level is null.
     */
    static final RISK_LEVEL DEFAULT_LEVEL = RISK_LEVEL.RISK_LEVEL_UNDEFINED;
    /**
     * id, level and nameReadable must all be non-null before writeTo; fullName and description may
     * stay null and are then omitted.
     */
    private Long id;
    private RISK_LEVEL level;
    private String nameReadable;
    private String fullName;
    private String description;

    public RiskInfo()
    {
        
    }

    /**
     * Fills the three required fields, so with non-null arguments a message built this way passes
     * isInitialized.
     */
    public RiskInfo(
        Long id,
        RISK_LEVEL level,
        String nameReadable
    )
    {
        this.id = id;
        this.level = level;
        this.nameReadable = nameReadable;
    }

    // getters and setters

    // required int64 id = 1;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    // required .com.taobao.taoapp.api.RISK_LEVEL level = 2;

    public RISK_LEVEL getLevel()
    {
        return level;
    }

    public void setLevel(RISK_LEVEL level)
    {
        this.level = level;
    }

    // required string nameReadable = 3;

    public String getNameReadable()
    {
        return nameReadable;
    }

    public void setNameReadable(String nameReadable)
    {
        this.nameReadable = nameReadable;
    }

    // optional string fullName = 4;

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    // optional string description = 5;

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the delimited stream into this object, so fields missing from the stream keep
        // their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<RiskInfo> cachedSchema()
    {
        return this;
    }

    // schema methods

    public RiskInfo newMessage()
    {
        return new RiskInfo();
    }

    public Class<RiskInfo> typeClass()
    {
        return RiskInfo.class;
    }

    public String messageName()
    {
        return RiskInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return RiskInfo.class.getName();
    }

    public boolean isInitialized(RiskInfo message)
    {
        return 
            message.id != null
            && message.level != null
            && message.nameReadable != null;
    }

    public void mergeFrom(Input input, RiskInfo message) throws IOException
    {
        // Loops until readFieldNumber reports 0 at the end of the message; a repeated field number
        // overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.id = input.readInt64();
                    break;
                case 2:
                    // The wire carries the enum's number: RISK_LEVEL.valueOf maps it back to a
                    // constant, and writeTo sends level.number the other way.
                    message.level = RISK_LEVEL.valueOf(input.readEnum());
                    break;
                case 3:
                    message.nameReadable = input.readString();
                    break;
                case 4:
                    message.fullName = input.readString();
                    break;
                case 5:
                    message.description = input.readString();
                    break;
                default:
                    // Numbers other than 1 to 5 are passed to the input's unknown-field handling
                    // and are not stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, RiskInfo message) throws IOException
    {
        // Each required field is checked just before it is written, so a missing level is detected
        // only after id has gone to the output.
        if(message.id == null)
            throw new UninitializedMessageException(message);
        output.writeInt64(1, message.id, false);

        if(message.level == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(2, message.level.number, false);

        if(message.nameReadable == null)
            throw new UninitializedMessageException(message);
        output.writeString(3, message.nameReadable, false);

        // Optional strings are written whenever they are non-null, so an empty string is still
        // written.
        if(message.fullName != null)
            output.writeString(4, message.fullName, false);

        if(message.description != null)
            output.writeString(5, message.description, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "level";
            case 3: return "nameReadable";
            case 4: return "fullName";
            case 5: return "description";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Looks the name up in __fieldMap; 0 means it is not a field, which is also the value that
        // ends mergeFrom's loop.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block and only read afterwards. Its entries must match
     * getFieldName and the case labels in mergeFrom and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("level", 2);
        __fieldMap.put("nameReadable", 3);
        __fieldMap.put("fullName", 4);
        __fieldMap.put("description", 5);
    }

}
