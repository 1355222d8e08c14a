/*
 * Pairs a user type with a list of JfbTask entries and encodes both with protostuff, the class
 * acting as its own Schema through the shared DEFAULT_INSTANCE. writeTo writes field 1 as an int32
 * when it is set and then one field-2 object per non-null task. mergeFrom reads fields back until
 * the input signals the end with 0. readExternal and writeExternal route Java serialization
 * through GraphIOUtil into those same two methods.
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

public final  class Res_GetJfbTaskList implements Externalizable, Message<Res_GetJfbTaskList>, Schema<Res_GetJfbTaskList>
{

    public static Schema<Res_GetJfbTaskList> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetJfbTaskList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared object returned as both schema and default message, so setting fields on it
     * affects every caller.
     */
    static final Res_GetJfbTaskList DEFAULT_INSTANCE = new Res_GetJfbTaskList();

    private Integer userType;
    private List<JfbTask> tasks;

    public Res_GetJfbTaskList()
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

    // tasks

    public List<JfbTask> getTasksList()
    {
        // Returns the list itself, so changes made by the caller are what writeTo later encodes.
        return tasks;
    }

    public void setTasksList(List<JfbTask> tasks)
    {
        this.tasks = tasks;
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

    public Schema<Res_GetJfbTaskList> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetJfbTaskList newMessage()
    {
        return new Res_GetJfbTaskList();
    }

    public Class<Res_GetJfbTaskList> typeClass()
    {
        return Res_GetJfbTaskList.class;
    }

    public String messageName()
    {
        return Res_GetJfbTaskList.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_GetJfbTaskList.class.getName();
    }

    public boolean isInitialized(Res_GetJfbTaskList message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetJfbTaskList message) throws IOException
    {
        // The loop exits only when readFieldNumber gives 0; any other unrecognised number is
        // skipped through handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;

                case 1:
                    // A repeated field 1 overwrites the earlier value, so the last one read wins.
                    message.userType = input.readInt32();
                    break;
                case 2:
                    // The list is created only when the first task arrives, so a message with no
                    // tasks leaves it null; merging into an existing list appends rather than
                    // clears.
                    if(message.tasks == null)
                        message.tasks = new ArrayList<JfbTask>();
                    message.tasks.add(input.mergeObject(null, JfbTask.getSchema()));
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetJfbTaskList message) throws IOException
    {
        if(message.userType != null)
             output.writeInt32(1, message.userType, false);
        if(message.tasks != null)
        {
            for(JfbTask tasks : message.tasks)
            {
                // Null tasks are skipped, so [t1, null, t2] is sent as two entries and read back
                // as [t1, t2].
                if(tasks != null)
                    output.writeObject(2, tasks, JfbTask.getSchema(), true);
            }

        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "userType";
            case 2: return "tasks";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for a name with no mapping, a number no field uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("userType", 1);
        __fieldMap.put("tasks", 2);
    }

}
