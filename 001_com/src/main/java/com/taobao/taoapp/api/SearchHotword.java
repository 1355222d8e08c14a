/*
 * Holds one hot search word together with a setting string and a logo address, all optional, and
 * serves as its own protostuff schema. Decoding runs through mergeFrom and encoding through
 * writeTo; Java serialization wraps both with GraphIOUtil, passing this object as message and
 * schema. The static accessors return one shared instance.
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

public final class SearchHotword implements Externalizable, Message<SearchHotword>, Schema<SearchHotword>
{

    public static Schema<SearchHotword> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SearchHotword getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by both static accessors; since mergeFrom and writeTo act on their message argument,
     * using it as a schema never changes its own fields.
     */
    static final SearchHotword DEFAULT_INSTANCE = new SearchHotword();

    private String word;
    private String setting;
    private String logoUrl;

    public SearchHotword()
    {
        
    }

    // getters and setters

    // word

    public String getWord()
    {
        return word;
    }

    public void setWord(String word)
    {
        this.word = word;
    }

    // setting

    public String getSetting()
    {
        return setting;
    }

    public void setSetting(String setting)
    {
        this.setting = setting;
    }

    // logoUrl

    public String getLogoUrl()
    {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl)
    {
        this.logoUrl = logoUrl;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed graph-format message into this object, overwriting only the
        // fields present in the stream and keeping the rest.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<SearchHotword> cachedSchema()
    {
        return this;
    }

    @Override
    public SearchHotword newMessage()
    {
        return new SearchHotword();
    }

    @Override
    public Class<SearchHotword> typeClass()
    {
        return SearchHotword.class;
    }

    @Override
    public String messageName()
    {
        return SearchHotword.class.getSimpleName();
    }

    @Override
    public String messageFullName()
    {
        return SearchHotword.class.getName();
    }

    @Override
    public boolean isInitialized(SearchHotword message)
    {
        // No field is required, so any combination, including all three null, counts as complete.
        return true;
    }

    @Override
    public void mergeFrom(Input input, SearchHotword message) throws IOException
    {
        // Fields may arrive in any order and may repeat; each case overwrites, so if field 1
        // arrives twice, first "a" then "b", word ends as "b". A field number of 0 marks the end
        // and returns.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.word = input.readString();
                    break;

                case 2:
                    message.setting = input.readString();
                    break;

                case 3:
                    message.logoUrl = input.readString();
                    break;
                default:
                    // Unknown numbers are handed back to the input to be skipped so the remaining
                    // fields still load.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, SearchHotword message) throws IOException
    {
        // Only non-null strings are written, so a null field stays null after a round trip while
        // an empty string is written and read back as empty; false marks a single rather than
        // repeated field.
        if(message.word != null)
            output.writeString(1, message.word, false);

        if(message.setting != null)
            output.writeString(2, message.setting, false);

        if(message.logoUrl != null)
            output.writeString(3, message.logoUrl, false);
    }

    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "word";
            case 2: return "setting";
            case 3: return "logoUrl";
            default: return null;
        }
    }

    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the number mergeFrom reads as end of message, so it never stands
        // for a real field.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("word", 1);
        __fieldMap.put("setting", 2);
        __fieldMap.put("logoUrl", 3);
    }
    
}
