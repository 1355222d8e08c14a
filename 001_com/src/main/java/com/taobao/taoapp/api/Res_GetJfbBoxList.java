/*
 * Holds a list of JfbBox entries and converts it to and from the protostuff wire format by acting
 * as its own Schema, so the object returned by getSchema is the same DEFAULT_INSTANCE. Java
 * serialization uses the same path: readExternal and writeExternal hand this object to GraphIOUtil
 * as both message and schema, and that reaches mergeFrom and writeTo. Field 1, the only field, is
 * repeated, and each element is encoded with JfbBox's schema.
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

public final  class Res_GetJfbBoxList implements Externalizable, Message<Res_GetJfbBoxList>, Schema<Res_GetJfbBoxList>
{

    public static Schema<Res_GetJfbBoxList> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetJfbBoxList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared singleton returned by both getSchema and getDefaultInstance; setting a list on it
     * would change the object every caller of those methods sees.
     */
    static final Res_GetJfbBoxList DEFAULT_INSTANCE = new Res_GetJfbBoxList();

    private List<JfbBox> jfbBoxList;

    public Res_GetJfbBoxList()
    {
        
    }

    // getters and setters

    // jfbBoxList

    public List<JfbBox> getJfbBoxListList()
    {
        // Returns the stored list itself rather than a copy, so edits made through it show up in
        // the next writeTo; it is null when nothing was set or read.
        return jfbBoxList;
    }

    public void setJfbBoxListList(List<JfbBox> jfbBoxList)
    {
        this.jfbBoxList = jfbBoxList;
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

    public Schema<Res_GetJfbBoxList> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetJfbBoxList newMessage()
    {
        return new Res_GetJfbBoxList();
    }

    public Class<Res_GetJfbBoxList> typeClass()
    {
        return Res_GetJfbBoxList.class;
    }

    public String messageName()
    {
        return Res_GetJfbBoxList.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_GetJfbBoxList.class.getName();
    }

    public boolean isInitialized(Res_GetJfbBoxList message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetJfbBoxList message) throws IOException
    {
        // readFieldNumber yields 0 once the message ends, and that is the only exit from this
        // loop; numbers other than 1 go to handleUnknownField and are skipped instead of stopping
        // the parse.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;

                case 1:
                    // The list is created on the first element, so a message with no field-1
                    // entries keeps jfbBoxList null, and merging into a message that already holds
                    // a list appends to it instead of replacing it.
                    if(message.jfbBoxList == null)
                        message.jfbBoxList = new ArrayList<JfbBox>();
                    message.jfbBoxList.add(input.mergeObject(null, JfbBox.getSchema()));
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetJfbBoxList message) throws IOException
    {
        if(message.jfbBoxList != null)
        {
            for(JfbBox jfbBoxList : message.jfbBoxList)
            {
                // Null elements are skipped, so a list [a, null, b] is written as two field-1
                // entries and reads back as [a, b].
                if(jfbBoxList != null)
                    output.writeObject(1, jfbBoxList, JfbBox.getSchema(), true);
            }

        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "jfbBoxList";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // A name that is not in the map gives 0, the same value readFieldNumber uses to mark the
        // end of a message.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("jfbBoxList", 1);
    }

}
