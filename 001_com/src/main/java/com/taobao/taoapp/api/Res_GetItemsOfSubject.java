/*
 * Carries a response made of a subject id, a total count and a repeated list of SubjectItem
 * entries, and acts as its own protostuff schema. mergeFrom loops over incoming field numbers
 * until 0, overwriting scalars and appending each field-3 object to a list created on first use.
 * writeTo writes the non-null scalars and then one field-3 entry per non-null element through
 * SubjectItem's schema. Java serialization goes through GraphIOUtil to the same two methods, and
 * the name and number tables must match their numbering.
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

public final class Res_GetItemsOfSubject implements java.io.Externalizable, Message<Res_GetItemsOfSubject>, Schema<Res_GetItemsOfSubject>
{

    public static Schema<Res_GetItemsOfSubject> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetItemsOfSubject getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by both static accessors; values set on it reach every caller.
     */
    static final Res_GetItemsOfSubject DEFAULT_INSTANCE = new Res_GetItemsOfSubject();

    
    /**
     * Boxed so that null means not sent; writeTo skips null scalars.
     */
    private Long subjectId;
    private Integer totalCount;
    /**
     * Null until the first item arrives or a list is set; null and empty both write nothing for
     * field 3.
     */
    private List<SubjectItem> items;

    public Res_GetItemsOfSubject()
    {
        
    }

    // getters and setters

    // subjectId

    public Long getSubjectId()
    {
        return subjectId;
    }

    public void setSubjectId(Long subjectId)
    {
        this.subjectId = subjectId;
    }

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

    public List<SubjectItem> getItemsList()
    {
        // Returns the stored list itself, so edits through it affect later writes.
        return items;
    }

    public void setItemsList(List<SubjectItem> items)
    {
        this.items = items;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merging keeps existing values for fields the stream lacks and appends read items to any
        // held list.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetItemsOfSubject> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetItemsOfSubject newMessage()
    {
        return new Res_GetItemsOfSubject();
    }

    public Class<Res_GetItemsOfSubject> typeClass()
    {
        return Res_GetItemsOfSubject.class;
    }

    public String messageName()
    {
        return Res_GetItemsOfSubject.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_GetItemsOfSubject.class.getName();
    }

    public boolean isInitialized(Res_GetItemsOfSubject message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetItemsOfSubject message) throws IOException
    {
        // Number 0 ends the loop; a scalar number read twice keeps its later value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.subjectId = input.readInt64();
                    break;
                case 2:
                    message.totalCount = input.readInt32();
                    break;
                case 3:
                    // Made only once and never cleared, so each field-3 entry appends; two read
                    // into a message holding two items gives four.
                    if(message.items == null)
                        message.items = new ArrayList<SubjectItem>();
                    // With a null target, SubjectItem's schema creates a new object per entry.
                    message.items.add(input.mergeObject(null, SubjectItem.getSchema()));
                    break;
                default:
                    // Numbers outside 1 to 3 go to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetItemsOfSubject message) throws IOException
    {
        if(message.subjectId != null)
            output.writeInt64(1, message.subjectId, false);

        if(message.totalCount != null)
            output.writeInt32(2, message.totalCount, false);

        if(message.items != null)
        {
            for(SubjectItem item : message.items)
            {
                // Null elements are skipped, so [a, null, b] is written as two entries and reads
                // back as two; true marks field 3 as repeated.
                if(item != null)
                    output.writeObject(3, item, SubjectItem.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "subjectId";
            case 2: return "totalCount";
            case 3: return "items";
            // Any number other than 1 to 3 gives null.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name gives 0, which mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("subjectId", 1);
        __fieldMap.put("totalCount", 2);
        __fieldMap.put("items", 3);
    }
    
}
