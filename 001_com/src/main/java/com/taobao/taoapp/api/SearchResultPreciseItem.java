/*
 * Holds one exact-match search result as a result type, a recommendation text and an optional
 * AppInfo, encoded under protostuff tags 1 to 3 by the class acting as its own schema. It has the
 * same shape as SearchResultItem but carries only the app payload, plus a description string.
 * Decoding loops over field numbers until it reads 0. Encoding writes only non-null fields, so an
 * unset type is left out of the output even though getType reports APP.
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
import java.util.HashMap;

/**
 * 一条精确搜索结果内容项
 */
public final class SearchResultPreciseItem
implements Message<SearchResultPreciseItem>, Schema<SearchResultPreciseItem>, Externalizable
{

    public static Schema<SearchResultPreciseItem> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SearchResultPreciseItem getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final SearchResultPreciseItem DEFAULT_INSTANCE = new SearchResultPreciseItem();

    
    /**
     * Uses the same SearchResultItemType as SearchResultItem; null means unset.
     */
    private SearchResultItemType type;
    private String recommendDesc;
    private AppInfo app;

    public SearchResultPreciseItem()
    {
        
    }

    // getters and setters

    // type

    public SearchResultItemType getType()
    {
        // Falls back to DEFAULT_TYPE (APP) when type was never set or was decoded from an unknown
        // number.
        return type == null ? DEFAULT_TYPE : type;
    }

    public void setType(SearchResultItemType type)
    {
        this.type = type;
    }

    // recommendDesc

    public String getRecommendDesc()
    {
        return recommendDesc;
    }

    public void setRecommendDesc(String recommendDesc)
    {
        this.recommendDesc = recommendDesc;
    }

    // app

    public AppInfo getApp()
    {
        return app;
    }

    public void setApp(AppInfo app)
    {
        this.app = app;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        // Java deserialization delegates to the protostuff delimited format, so writeExternal
        // output is the writeTo encoding with a length prefix.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<SearchResultPreciseItem> cachedSchema()
    {
        return this;
    }

    static final SearchResultItemType DEFAULT_TYPE = SearchResultItemType.SearchResultItemType_APP;

    public SearchResultPreciseItem newMessage()
    {
        return new SearchResultPreciseItem();
    }

    public Class<SearchResultPreciseItem> typeClass()
    {
        return SearchResultPreciseItem.class;
    }

    public String messageName()
    {
        return SearchResultPreciseItem.class.getSimpleName();
    }

    public String messageFullName()
    {
        return SearchResultPreciseItem.class.getName();
    }

    public boolean isInitialized(SearchResultPreciseItem message)
    {
        return true;
    }

    public void mergeFrom(Input input, SearchResultPreciseItem message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // valueOf returns null for unknown enum numbers.
                    message.type = SearchResultItemType.valueOf(input.readEnum());
                    break;
                case 2:
                    // A repeated tag 2 replaces the earlier string; an empty string is kept as it
                    // is, not treated as unset.
                    message.recommendDesc = input.readString();
                    break;

                case 3:
                    // Merges into any AppInfo already present instead of replacing it.
                    message.app = input.mergeObject(message.app, AppInfo.getSchema());
                    break;

                default:
                    // Tags above 3 are left to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, SearchResultPreciseItem message) throws IOException
    {
        if(message.type != null)
             output.writeEnum(1, message.type.number, false);

        // Null strings are skipped, so a decoded message has recommendDesc null, not empty, when
        // the sender never set it.
        if(message.recommendDesc != null)
            output.writeString(2, message.recommendDesc, false);

        if(message.app != null)
             output.writeObject(3, message.app, AppInfo.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            case 2: return "recommendDesc";
            case 3: return "app";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Returns 0 for names not in the map, matching the end-of-message number.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-tag table; keep it consistent with getFieldName.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("recommendDesc", 2);
        __fieldMap.put("app", 3);
    }
    
}
