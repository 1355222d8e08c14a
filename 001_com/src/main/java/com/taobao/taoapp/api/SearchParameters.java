/*
 * Describes a search request as a search kind, a parameter kind and a keyword, and is its own
 * protostuff schema. The two enums travel as their numbers and are turned back into constants by
 * each enum's valueOf, while the getters replace a missing enum with a default instead of
 * returning null. Java serialization goes through GraphIOUtil, which calls mergeFrom and writeTo
 * with this object as schema.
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

public final class SearchParameters implements Externalizable, Message<SearchParameters>, Schema<SearchParameters>
{

    public static Schema<SearchParameters> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SearchParameters getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returned by both static accessors and used as the schema; mergeFrom and writeTo only touch
     * their message argument.
     */
    static final SearchParameters DEFAULT_INSTANCE = new SearchParameters();

    
    private SearchType searchType;
    private SearchParamType searchParamType;
    private String keyword;

    public SearchParameters()
    {
        
    }

    // getters and setters

    // searchType

    public SearchType getSearchType()
    {
        // A null field reads as SEARCH_ITEM_GROUP, but writeTo still omits it, so the default
        // lives only in this getter and never reaches the wire.
        return searchType == null ? SearchType.SEARCH_ITEM_GROUP : searchType;
    }

    public void setSearchType(SearchType searchType)
    {
        this.searchType = searchType;
    }

    // searchParamType

    public SearchParamType getSearchParamType()
    {
        // Same pattern: null reads as KEYWORD while the field itself stays null and unwritten.
        return searchParamType == null ? SearchParamType.KEYWORD : searchParamType;
    }

    public void setSearchParamType(SearchParamType searchParamType)
    {
        this.searchParamType = searchParamType;
    }

    // keyword

    public String getKeyword()
    {
        return keyword;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed graph-format message into this object; fields absent from the
        // stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<SearchParameters> cachedSchema()
    {
        return this;
    }

    @Override
    public SearchParameters newMessage()
    {
        return new SearchParameters();
    }

    @Override
    public Class<SearchParameters> typeClass()
    {
        return SearchParameters.class;
    }

    @Override
    public String messageName()
    {
        return SearchParameters.class.getSimpleName();
    }

    @Override
    public String messageFullName()
    {
        return SearchParameters.class.getName();
    }

    @Override
    public boolean isInitialized(SearchParameters message)
    {
        // No field is required, so a request with all three fields null is still accepted.
        return true;
    }

    @Override
    public void mergeFrom(Input input, SearchParameters message) throws IOException
    {
        // Reads field numbers until 0, which marks the end of the message; a repeated field number
        // simply overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.searchType = SearchType.valueOf(input.readEnum());
                    break;

                case 2:
                    // SearchParamType.valueOf returns null for any number but 1, so a received 5
                    // leaves the field null and getSearchParamType then reports KEYWORD.
                    message.searchParamType = SearchParamType.valueOf(input.readEnum());
                    break;

                case 3:
                    message.keyword = input.readString();
                    break;
                default:
                    // Unknown numbers go back to the input to be skipped, letting the known fields
                    // still load.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, SearchParameters message) throws IOException
    {
        // Enums are written by their number field, the same value valueOf maps back to a constant
        // when reading.
        if(message.searchType != null)
             output.writeEnum(1, message.searchType.number, false);

        if(message.searchParamType != null)
             output.writeEnum(2, message.searchParamType.number, false);

        if(message.keyword != null)
            output.writeString(3, message.keyword, false);
    }

    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "searchType";
            case 2: return "searchParamType";
            case 3: return "keyword";
            default: return null;
        }
    }

    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the end-of-message marker, which no real field uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("searchType", 1);
        __fieldMap.put("searchParamType", 2);
        __fieldMap.put("keyword", 3);
    }

    /**
     * These hold the same values the getters fall back to when a field is null.
     */
    final static SearchType DEFAULT_SEARCH_TYPE = SearchType.SEARCH_ITEM_GROUP;
    final static SearchParamType DEFAULT_SEARCH_PARAM_TYPE = SearchParamType.KEYWORD;
}
