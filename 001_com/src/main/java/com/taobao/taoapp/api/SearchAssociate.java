/*
 * Carries search suggestions as two repeated fields, nested result items and plain words, and acts
 * as its own protostuff schema, so one class holds both the data and the code that reads and
 * writes it. Java serialization in readExternal and writeExternal goes through GraphIOUtil with
 * this object as both message and schema, which in turn drives mergeFrom and writeTo. getSchema
 * and getDefaultInstance both return the same static instance.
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

public final class SearchAssociate implements Externalizable, Message<SearchAssociate>, Schema<SearchAssociate>
{

    public static Schema<SearchAssociate> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SearchAssociate getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by both static accessors; mergeFrom and writeTo work on their message argument rather
     * than on this, so using it as a schema leaves its own lists null.
     */
    static final SearchAssociate DEFAULT_INSTANCE = new SearchAssociate();

    private List<SearchResultItem> items;
    private List<String> words;

    public SearchAssociate()
    {
        
    }

    // getters and setters

    // items

    public List<SearchResultItem> getItemsList()
    {
        // Returns the live list, not a copy, and null until a setter runs or a decoded field 1
        // creates it.
        return items;
    }

    public void setItemsList(List<SearchResultItem> items)
    {
        this.items = items;
    }

    // words

    public List<String> getWordsList()
    {
        return words;
    }

    public void setWordsList(List<String> words)
    {
        this.words = words;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-prefixed graph-format message and merges it into this object, so lists
        // that already exist get the decoded elements appended.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<SearchAssociate> cachedSchema()
    {
        return this;
    }

    @Override
    public SearchAssociate newMessage()
    {
        return new SearchAssociate();
    }

    @Override
    public Class<SearchAssociate> typeClass()
    {
        return SearchAssociate.class;
    }

    @Override
    public String messageName()
    {
        return SearchAssociate.class.getSimpleName();
    }

    @Override
    public String messageFullName()
    {
        return SearchAssociate.class.getName();
    }

    @Override
    public boolean isInitialized(SearchAssociate message)
    {
        return true;
    }

    @Override
    public void mergeFrom(Input input, SearchAssociate message) throws IOException
    {
        // readFieldNumber yields 0 once the message has no more fields, which is why case 0 ends
        // the loop and why no field may use number 0.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Each occurrence of field 1 on the wire is one element; the list is created
                    // on the first one, so a message with no items leaves the field null rather
                    // than empty.
                    if(message.items == null)
                        message.items = new ArrayList<SearchResultItem>();
                    // Passing null lets the item schema build a fresh SearchResultItem for each
                    // element.
                    message.items.add(input.mergeObject(null, SearchResultItem.getSchema()));
                    break;

                case 2:
                    if(message.words == null)
                        message.words = new ArrayList<String>();
                    message.words.add(input.readString());
                    break;
                default:
                    // Numbers this class does not know are passed back to the input to be skipped,
                    // and parsing carries on with the next field.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, SearchAssociate message) throws IOException
    {
        // Null lists write nothing and null elements are dropped, so a list [a, null, b] decodes
        // back as [a, b]; the true flag marks each write as one entry of a repeated field.
        if(message.items != null)
         {
            for(SearchResultItem items : message.items)
            {
                if(items != null)
                    output.writeObject(1, items, SearchResultItem.getSchema(), true);
            }
        }

        if(message.words != null)
        {
            for(String words : message.words)
            {
                if(words != null)
                    output.writeString(2, words, true);
            }
        }
    }

    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "items";
            case 2: return "words";
            default: return null;
        }
    }

    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the same value mergeFrom treats as end of message, so 0 never
        // names a real field.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("items", 1);
        __fieldMap.put("words", 2);
    }
    
}
