/*
 * Groups several search results under one recommendation: a type tag, a description string and a
 * list of SearchResultItem entries. The class is its own protostuff schema. The list is a repeated
 * field under tag 3, so each element is written as a separate tag 3 entry, and each decoded entry
 * is appended in order. The list stays null until the first element is read or a caller sets one.
 * getRecommendItemList returns that same list without copying, so changes to it show up in later
 * writes.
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
import java.util.HashMap;
import java.util.List;

/**
 * 一条推荐搜索结果内容项
 */
public final class SearchResultRecommendItem
implements Message<SearchResultRecommendItem>, Schema<SearchResultRecommendItem>, Externalizable
{

    public static Schema<SearchResultRecommendItem> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SearchResultRecommendItem getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final SearchResultRecommendItem DEFAULT_INSTANCE = new SearchResultRecommendItem();

    
    private SearchResultItemType type;
    private String recommendDesc;
    /**
     * Null until set or until the first tag 3 entry is decoded; an empty list and null both
     * produce no tag 3 output.
     */
    private List<SearchResultItem> recommendItem;

    public SearchResultRecommendItem()
    {
        
    }

    // getters and setters

    // type

    public SearchResultItemType getType()
    {
        // Reports APP when type is unset or was decoded from an unknown number.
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

    // recommendItem
    
    public List<SearchResultItem> getRecommendItemList()
    {
        // Returns the stored reference, possibly null, without copying it.
        return recommendItem;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible here and in
     * writeTo.
     */
    public void setRecommendItemList(List<SearchResultItem> recommendItem)
    {
        this.recommendItem = recommendItem;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<SearchResultRecommendItem> cachedSchema()
    {
        return this;
    }

    static final SearchResultItemType DEFAULT_TYPE = SearchResultItemType.SearchResultItemType_APP;

    public SearchResultRecommendItem newMessage()
    {
        return new SearchResultRecommendItem();
    }

    public Class<SearchResultRecommendItem> typeClass()
    {
        return SearchResultRecommendItem.class;
    }

    public String messageName()
    {
        return SearchResultRecommendItem.class.getSimpleName();
    }

    public String messageFullName()
    {
        return SearchResultRecommendItem.class.getName();
    }

    public boolean isInitialized(SearchResultRecommendItem message)
    {
        return true;
    }

    public void mergeFrom(Input input, SearchResultRecommendItem message) throws IOException
    {
        // Loops until readFieldNumber reports 0, the end of this message.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.type = SearchResultItemType.valueOf(input.readEnum());
                    break;
                case 2:
                    message.recommendDesc = input.readString();
                    break;

                case 3:
                    // Creates the list on the first element, so a message with no tag 3 entries
                    // keeps recommendItem null.
                    if(message.recommendItem == null)
                        message.recommendItem = new ArrayList<SearchResultItem>();

                    // Passing null makes mergeObject build a fresh SearchResultItem for each
                    // entry, so entries never merge into one another, e.g. two tag 3 entries A and
                    // B decode to the list [A, B]. Calling mergeFrom again on the same message
                    // appends to the existing list.
                    message.recommendItem.add(input.mergeObject(null, SearchResultItem.getSchema()));
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, SearchResultRecommendItem message) throws IOException
    {
        if(message.type != null)
             output.writeEnum(1, message.type.number, false);

        if(message.recommendDesc != null)
            output.writeString(2, message.recommendDesc, false);

        // A null list writes nothing for tag 3.
        if(message.recommendItem != null)
        {
            for(SearchResultItem recommendItem : message.recommendItem)
            {
                // Null elements are skipped, so a list [A, null, B] is written as two entries and
                // decodes back as [A, B]; the true flag marks tag 3 as repeated.
                if(recommendItem != null)
                    output.writeObject(3, recommendItem, SearchResultItem.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            case 2: return "recommendDesc";
            case 3: return "recommendItem";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("recommendDesc", 2);
        __fieldMap.put("recommendItem", 3);
    }
    
}
