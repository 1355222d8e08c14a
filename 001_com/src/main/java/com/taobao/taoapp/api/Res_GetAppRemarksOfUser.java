/*
 * Carries a user id and a list of SoftwareRemark entries as a reply message that is also its own
 * protostuff schema. writeTo emits the id as a 64-bit field 1 and each non-null remark as repeated
 * field 2; mergeFrom reads them back by number until the input reports 0. Java serialization is
 * routed through the same two methods by readExternal and writeExternal via GraphIOUtil. The
 * numbers in getFieldName and the static map must match those in writeTo and mergeFrom.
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
import java.util.ArrayList;
import java.util.List;

public final class Res_GetAppRemarksOfUser implements Message<Res_GetAppRemarksOfUser>, Schema<Res_GetAppRemarksOfUser>, Externalizable
{

    public static Schema<Res_GetAppRemarksOfUser> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppRemarksOfUser getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance handed out as schema and default; setting its fields would change it for all
     * callers.
     */
    static final Res_GetAppRemarksOfUser DEFAULT_INSTANCE = new Res_GetAppRemarksOfUser();
    

    
    private Long userId;
    /**
     * Null until set or decoded; getter and setter pass this list by reference.
     */
    private List<SoftwareRemark> softwareRemark;
    
    public Res_GetAppRemarksOfUser()
    {
        
    }
    
    // getters and setters
    
    // userId

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    // softwareRemark

    public List<SoftwareRemark> getSoftwareRemarkList()
    {
        return softwareRemark;
    }

    public void setSoftwareRemarkList(List<SoftwareRemark> softwareRemark)
    {
        this.softwareRemark = softwareRemark;
    }
    
    /**
     * Merges a length-prefixed, graph-form message from the stream into this object, which is also
     * the schema used.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_GetAppRemarksOfUser> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetAppRemarksOfUser newMessage()
    {
        return new Res_GetAppRemarksOfUser();
    }

    public Class<Res_GetAppRemarksOfUser> typeClass()
    {
        return Res_GetAppRemarksOfUser.class;
    }

    public String messageName()
    {
        return Res_GetAppRemarksOfUser.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetAppRemarksOfUser.class.getName();
    }

    /**
     * Nothing is required, so either field may be null after decoding.
     */
    public boolean isInitialized(Res_GetAppRemarksOfUser message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppRemarksOfUser message) throws IOException
    {
        // Reads field numbers until 0, the end-of-message marker; a repeated field 1 overwrites
        // the id each time, so the last value wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.userId = input.readInt64();
                    break;
                case 2:
                    if(message.softwareRemark == null)
                        message.softwareRemark = new ArrayList<SoftwareRemark>();
                    // The list is created on the first remark and grown on each later one, so
                    // merging into a message that already has remarks appends to them; null makes
                    // the input build a fresh remark each time.
                    message.softwareRemark.add(input.mergeObject(null, SoftwareRemark.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetAppRemarksOfUser message) throws IOException
    {
        if(message.userId != null)
             output.writeInt64(1, message.userId, false);

        if(message.softwareRemark != null)
        {
            for(SoftwareRemark softwareRemark : message.softwareRemark)
            {
                // Null remarks are skipped, so a list of four holding one null is written, and
                // decoded, as three.
                if(softwareRemark != null)
                    output.writeObject(2, softwareRemark, SoftwareRemark.getSchema(), true);
            }
        }
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "userId";
            case 2: return "softwareRemark";
            default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for unknown names, matching the end-of-message number mergeFrom stops on.
        return number == null ? 0 : number.intValue();
    }
    
    /**
     * Name-to-number table that getFieldNumber reads; filled once when the class loads.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("userId", 1);
        __fieldMap.put("softwareRemark", 2);
    }
    
}
