/*
 * Holds an integer status, an integer versionCode and a mainTabConfig string, and encodes them
 * with protostuff, acting as its own Schema through DEFAULT_INSTANCE. writeTo writes each non-null
 * field as field 1, 2 or 3, and mergeFrom assigns them back by number until the input reports 0.
 * Java serialization goes through GraphIOUtil in readExternal and writeExternal, which call those
 * same schema methods.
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

public final  class Res_GetMainTabConfig implements Externalizable, Message<Res_GetMainTabConfig>, Schema<Res_GetMainTabConfig>
{

    public static Schema<Res_GetMainTabConfig> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetMainTabConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared instance behind getSchema and getDefaultInstance; any field set on it is seen
     * by all callers.
     */
    static final Res_GetMainTabConfig DEFAULT_INSTANCE = new Res_GetMainTabConfig();

    /**
     * Boxed types let null stand for a field that was never sent, which differs from a received
     * value of 0.
     */
    private Integer status;
    private Integer versionCode;
    private String mainTabConfig;

    public Res_GetMainTabConfig()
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

    // versionCode

    public Integer getVersionCode()
    {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode)
    {
        this.versionCode = versionCode;
    }

    // mainTabConfig

    public String getMainTabConfig()
    {
        return mainTabConfig;
    }

    public void setMainTabConfig(String mainTabConfig)
    {
        this.mainTabConfig = mainTabConfig;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetMainTabConfig> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetMainTabConfig newMessage()
    {
        return new Res_GetMainTabConfig();
    }

    public Class<Res_GetMainTabConfig> typeClass()
    {
        return Res_GetMainTabConfig.class;
    }

    public String messageName()
    {
        return Res_GetMainTabConfig.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_GetMainTabConfig.class.getName();
    }

    public boolean isInitialized(Res_GetMainTabConfig message)
    {
        // No field is required, so even a message with all three fields null is accepted and
        // written as zero fields.
        return true;
    }

    public void mergeFrom(Input input, Res_GetMainTabConfig message) throws IOException
    {
        // Ends only when readFieldNumber returns 0; unrecognised numbers are passed to
        // handleUnknownField and skipped.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;

                case 1:
                    // Each scalar field keeps the last value read, so status sent as 1 and then 2
                    // ends as 2.
                    message.status = input.readInt32();
                    break;
                case 2:
                    message.versionCode = input.readInt32();
                    break;
                case 3:
                    message.mainTabConfig = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetMainTabConfig message) throws IOException
    {
        // The false flag marks each value as non-repeated; null fields are omitted and stay null
        // after reading into a fresh message.
        if(message.status != null)
             output.writeInt32(1, message.status, false);
        if(message.versionCode != null)
             output.writeInt32(2, message.versionCode, false);
        // An empty mainTabConfig is non-null, so it is still written and reads back as an empty
        // string.
        if(message.mainTabConfig != null)
             output.writeString(3, message.mainTabConfig, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "versionCode";
            case 3: return "mainTabConfig";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for an unmapped name, the same number mergeFrom treats as the end of the
        // message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Maps names to numbers, the reverse of getFieldName; both must agree with the numbers used in
     * mergeFrom and writeTo.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("versionCode", 2);
        __fieldMap.put("mainTabConfig", 3);
    }

}
