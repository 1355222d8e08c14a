/*
 * Carries a user type, four integer counters and a list of JfbTask history entries, and serializes
 * itself with protostuff by serving as its own Schema. Data goes out through writeTo, which writes
 * only the non-null fields in ascending field-number order, and comes back through mergeFrom,
 * which dispatches on each field number until the input reports 0. Java serialization reuses that
 * path through GraphIOUtil in readExternal and writeExternal. Every field is a nullable boxed
 * value or list, so null means the field was absent rather than zero.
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

public final  class Res_GetJfbTaskHistory implements Externalizable, Message<Res_GetJfbTaskHistory>, Schema<Res_GetJfbTaskHistory>
{

    public static Schema<Res_GetJfbTaskHistory> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetJfbTaskHistory getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance handed out by both static accessors and used as the schema; changing its
     * fields would affect every caller.
     */
    static final Res_GetJfbTaskHistory DEFAULT_INSTANCE = new Res_GetJfbTaskHistory();

    /**
     * Field numbers 1 to 6 follow the declaration order here; they are the wire contract, so
     * renumbering would make existing encoded data decode into the wrong fields.
     */
    private Integer userType;
    private Integer numAwardedToday;
    private Integer numAwardedTotal;
    private List<JfbTask> histories;
    private Integer numAwardedCoinsToday;
    private Integer numAwardedCoinsTotal;

    public Res_GetJfbTaskHistory()
    {
        
    }

    // getters and setters

    // userType

    public Integer getUserType()
    {
        return userType;
    }

    public void setUserType(Integer userType)
    {
        this.userType = userType;
    }

    // numAwardedToday

    public Integer getNumAwardedToday()
    {
        return numAwardedToday;
    }

    public void setNumAwardedToday(Integer numAwardedToday)
    {
        this.numAwardedToday = numAwardedToday;
    }

    // numAwardedTotal

    public Integer getNumAwardedTotal()
    {
        return numAwardedTotal;
    }

    public void setNumAwardedTotal(Integer numAwardedTotal)
    {
        this.numAwardedTotal = numAwardedTotal;
    }

    // histories

    public List<JfbTask> getHistoriesList()
    {
        // Returns the live list, not a copy; null unless it was set or at least one field-4 entry
        // was read.
        return histories;
    }

    public void setHistoriesList(List<JfbTask> histories)
    {
        this.histories = histories;
    }

    // numAwardedCoinsToday

    public Integer getNumAwardedCoinsToday()
    {
        return numAwardedCoinsToday;
    }

    public void setNumAwardedCoinsToday(Integer numAwardedCoinsToday)
    {
        this.numAwardedCoinsToday = numAwardedCoinsToday;
    }

    // numAwardedCoinsTotal

    public Integer getNumAwardedCoinsTotal()
    {
        return numAwardedCoinsTotal;
    }

    public void setNumAwardedCoinsTotal(Integer numAwardedCoinsTotal)
    {
        this.numAwardedCoinsTotal = numAwardedCoinsTotal;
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

    public Schema<Res_GetJfbTaskHistory> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetJfbTaskHistory newMessage()
    {
        return new Res_GetJfbTaskHistory();
    }

    public Class<Res_GetJfbTaskHistory> typeClass()
    {
        return Res_GetJfbTaskHistory.class;
    }

    public String messageName()
    {
        return Res_GetJfbTaskHistory.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_GetJfbTaskHistory.class.getName();
    }

    public boolean isInitialized(Res_GetJfbTaskHistory message)
    {
        // No field is required, so a message with every field null counts as initialized and
        // encodes to no fields at all.
        return true;
    }

    public void mergeFrom(Input input, Res_GetJfbTaskHistory message) throws IOException
    {
        // Runs until readFieldNumber returns 0 at the end of the message; an unrecognised number
        // is passed to handleUnknownField and skipped.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;

                case 1:
                    // A scalar field seen twice is overwritten, so if field 1 arrives as 3 and
                    // then 5, userType ends up 5.
                    message.userType = input.readInt32();
                    break;
                case 2:
                    message.numAwardedToday = input.readInt32();
                    break;
                case 3:
                    message.numAwardedTotal = input.readInt32();
                    break;
                case 4:
                    // Created on the first history entry; merging into a message whose list
                    // already exists appends the new entries after the old ones.
                    if(message.histories == null)
                        message.histories = new ArrayList<JfbTask>();
                    message.histories.add(input.mergeObject(null, JfbTask.getSchema()));
                    break;

                case 5:
                    message.numAwardedCoinsToday = input.readInt32();
                    break;
                case 6:
                    message.numAwardedCoinsTotal = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetJfbTaskHistory message) throws IOException
    {
        // The false argument marks a single, non-repeated value; a null field is left out and
        // reads back as null in a fresh message.
        if(message.userType != null)
             output.writeInt32(1, message.userType, false);
        if(message.numAwardedToday != null)
             output.writeInt32(2, message.numAwardedToday, false);
        if(message.numAwardedTotal != null)
             output.writeInt32(3, message.numAwardedTotal, false);
        if(message.histories != null)
        {
            for(JfbTask histories : message.histories)
            {
                // Null entries are dropped, so [a, null, b] travels as two field-4 entries and
                // comes back as [a, b].
                if(histories != null)
                    output.writeObject(4, histories, JfbTask.getSchema(), true);
            }

        }

        // Fields 5 and 6 are written after the histories entries, which keeps the output in
        // ascending field-number order.
        if(message.numAwardedCoinsToday != null)
             output.writeInt32(5, message.numAwardedCoinsToday, false);
        if(message.numAwardedCoinsTotal != null)
             output.writeInt32(6, message.numAwardedCoinsTotal, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "userType";
            case 2: return "numAwardedToday";
            case 3: return "numAwardedTotal";
            case 4: return "histories";
            case 5: return "numAwardedCoinsToday";
            case 6: return "numAwardedCoinsTotal";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, which matches no field in mergeFrom because 0 there ends the
        // message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Reverse of getFieldName; the names and numbers in this map have to agree with that switch
     * and with the cases in mergeFrom and writeTo.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("userType", 1);
        __fieldMap.put("numAwardedToday", 2);
        __fieldMap.put("numAwardedTotal", 3);
        __fieldMap.put("histories", 4);
        __fieldMap.put("numAwardedCoinsToday", 5);
        __fieldMap.put("numAwardedCoinsTotal", 6);
    }

}
