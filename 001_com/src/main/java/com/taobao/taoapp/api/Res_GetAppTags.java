/*
 * Carries a list of AppTag entries as a reply message that is also its own protostuff schema.
 * writeTo emits each non-null tag as repeated field 1, and mergeFrom collects them back into a
 * list until the input reports field 0. readExternal and writeExternal send the same encoding
 * through Java object streams via GraphIOUtil.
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

/**
 *  获取app标签列表<br>
 */
public final class Res_GetAppTags implements Message<Res_GetAppTags>, Schema<Res_GetAppTags>, Externalizable
{

    public static Schema<Res_GetAppTags> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppTags getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance used as schema and default; adding tags to it would affect every caller.
     */
    static final Res_GetAppTags DEFAULT_INSTANCE = new Res_GetAppTags();
    

    
    /**
     * Null until set or decoded; getTagsList returns this list itself rather than a copy.
     */
    private List<AppTag> tags;
    
    public Res_GetAppTags()
    {
        
    }
    
    // getters and setters
    
    // tags

    public List<AppTag> getTagsList()
    {
        return tags;
    }

    public void setTagsList(List<AppTag> tags)
    {
        this.tags = tags;
    }
    
    /**
     * Merges a length-prefixed, graph-form message from the stream into this object, which also
     * serves as the schema.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_GetAppTags> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetAppTags newMessage()
    {
        return new Res_GetAppTags();
    }

    public Class<Res_GetAppTags> typeClass()
    {
        return Res_GetAppTags.class;
    }

    public String messageName()
    {
        return Res_GetAppTags.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetAppTags.class.getName();
    }

    /**
     * No field is required, so a message with no tags passes and getTagsList then returns null.
     */
    public boolean isInitialized(Res_GetAppTags message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppTags message) throws IOException
    {
        // The loop exits only when readFieldNumber returns 0; other unknown numbers are skipped
        // through handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    if(message.tags == null)
                        message.tags = new ArrayList<AppTag>();
                    // Each tag is built fresh because null is passed, and added after any tags the
                    // list already holds, so merging twice yields both sets.
                    message.tags.add(input.mergeObject(null, AppTag.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetAppTags message) throws IOException
    {
        // A null list writes nothing, so decoding returns null again rather than an empty list.
        if(message.tags != null)
        {
            for(AppTag tags : message.tags)
            {
                // Null tags are left out, so a list of two with one null decodes as one tag.
                if(tags != null)
                    output.writeObject(1, tags, AppTag.getSchema(), true);
            }
        }
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "tags";
            default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, which no field uses.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("tags", 1);
    }
    
}
