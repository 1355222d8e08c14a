/*
 * Carries a response made of a total count and a repeated list of JfbApp entries, and acts as its
 * own protostuff schema. mergeFrom reads field 1 as the count and appends each field-2 object to a
 * lazily created list, stopping at number 0. writeTo writes the count when it is set, then one
 * field-2 entry per non-null element. Nested entries use JfbApp's schema, and Java serialization
 * reaches both methods through GraphIOUtil.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class Res_GetItemsOfJfbArea implements java.io.Externalizable, Message<Res_GetItemsOfJfbArea>, Schema<Res_GetItemsOfJfbArea>
{

    public static Schema<Res_GetItemsOfJfbArea> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetItemsOfJfbArea getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One instance shared by getSchema and getDefaultInstance; anything set on it is seen by all
     * callers.
     */
    static final Res_GetItemsOfJfbArea DEFAULT_INSTANCE = new Res_GetItemsOfJfbArea();

    
    private Integer totalCount;
    /**
     * Null until an item is read or a list is set; a null or empty list writes no field-2 entries.
     */
    private List<JfbApp> items;

    public Res_GetItemsOfJfbArea()
    {
        
    }

    // getters and setters

    // totalCount

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    // items

    public List<JfbApp> getItemsList()
    {
        // Returns the stored reference, not a copy.
        return items;
    }

    public void setItemsList(List<JfbApp> items)
    {
        this.items = items;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into current state, so items read are appended to any list already held.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetItemsOfJfbArea> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetItemsOfJfbArea newMessage()
    {
        return new Res_GetItemsOfJfbArea();
    }

    public Class<Res_GetItemsOfJfbArea> typeClass()
    {
        return Res_GetItemsOfJfbArea.class;
    }

    public String messageName()
    {
        return Res_GetItemsOfJfbArea.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_GetItemsOfJfbArea.class.getName();
    }

    public boolean isInitialized(Res_GetItemsOfJfbArea message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetItemsOfJfbArea message) throws IOException
    {
        // Number 0 ends the loop; if field 1 repeats, the last value wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.totalCount = input.readInt32();
                    break;
                case 2:
                    // Created on the first item only and never cleared, so merging into an
                    // existing list appends; one item already held plus two read gives three.
                    if(message.items == null)
                        message.items = new ArrayList<JfbApp>();
                    // A null target makes JfbApp's schema create a new object for each entry.
                    message.items.add(input.mergeObject(null, JfbApp.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetItemsOfJfbArea message) throws IOException
    {
        if(message.totalCount != null)
            output.writeInt32(1, message.totalCount, false);

        if(message.items != null)
        {
            for(JfbApp item : message.items)
            {
                // Null elements are skipped, so [a, null] writes one entry and reads back as a
                // list of one; true marks a repeated field.
                if(item != null)
                    output.writeObject(2, item, JfbApp.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "totalCount";
            case 2: return "items";
            // Numbers other than 1 and 2 give null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the end-of-message number in mergeFrom.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("totalCount", 1);
        __fieldMap.put("items", 2);
    }
    
}
