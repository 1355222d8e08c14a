/*
 * Carries a search response: a result kind plus seven repeated lists, five of SearchResultItem,
 * one of SearchResultPreciseItem and one of SearchResultRecommendItem, and acts as its own
 * protostuff schema. mergeFrom reads fields 1 to 8 in whatever order they arrive, appending each
 * list element as it comes, and writeTo emits the kind and then each list in field-number order.
 * Java serialization wraps both with GraphIOUtil, passing this object as message and schema. The
 * two static accessors share one instance.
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

public final class SearchResult implements Externalizable, Message<SearchResult>, Schema<SearchResult>
{

    public static Schema<SearchResult> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SearchResult getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance used as the schema; because mergeFrom and writeTo act on their message
     * argument, its own fields stay unset.
     */
    static final SearchResult DEFAULT_INSTANCE = new SearchResult();

    
    private SearchType type;
    private List<SearchResultItem> list;
    private List<SearchResultItem> apps;
    private List<SearchResultItem> ebooks;
    private List<SearchResultItem> musics;
    private List<SearchResultItem> wppics;
    private List<SearchResultPreciseItem> preciseItem;
    private List<SearchResultRecommendItem> recommendItem;

    public SearchResult()
    {
        
    }

    // getters and setters

    // type

    public SearchType getType()
    {
        // A null type reads as SEARCH_ITEM_GROUP, yet writeTo skips it, so a decoded copy keeps
        // the field null and relies on this same fallback.
        return type == null ? SearchType.SEARCH_ITEM_GROUP : type;
    }

    public void setType(SearchType type)
    {
        this.type = type;
    }

    // list

    public List<SearchResultItem> getListList()
    {
        // Returns the live list, not a copy; like every list getter here it yields null until a
        // setter runs or a matching field is decoded.
        return list;
    }

    public void setListList(List<SearchResultItem> list)
    {
        this.list = list;
    }

    // apps

    public List<SearchResultItem> getAppsList()
    {
        return apps;
    }

    public void setAppsList(List<SearchResultItem> apps)
    {
        this.apps = apps;
    }

    // ebooks

    public List<SearchResultItem> getEbooksList()
    {
        return ebooks;
    }

    public void setEbooksList(List<SearchResultItem> ebooks)
    {
        this.ebooks = ebooks;
    }

    // musics

    public List<SearchResultItem> getMusicsList()
    {
        return musics;
    }

    public void setMusicsList(List<SearchResultItem> musics)
    {
        this.musics = musics;
    }

    // wppics

    public List<SearchResultItem> getWppicsList()
    {
        return wppics;
    }

    public void setWppicsList(List<SearchResultItem> wppics)
    {
        this.wppics = wppics;
    }

    // preciseItem

    public List<SearchResultPreciseItem> getPreciseItemList()
    {
        return preciseItem;
    }

    public void setPreciseItemList(List<SearchResultPreciseItem> preciseItem)
    {
        this.preciseItem = preciseItem;
    }

    // recommendItem

    public List<SearchResultRecommendItem> getRecommendItemList()
    {
        return recommendItem;
    }

    public void setRecommendItemList(List<SearchResultRecommendItem> recommendItem)
    {
        this.recommendItem = recommendItem;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed graph-format message into this object, so decoding into an
        // object that already has lists appends to them instead of replacing them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<SearchResult> cachedSchema()
    {
        return this;
    }

    @Override
    public SearchResult newMessage()
    {
        return new SearchResult();
    }

    @Override
    public Class<SearchResult> typeClass()
    {
        return SearchResult.class;
    }

    @Override
    public String messageName()
    {
        return SearchResult.class.getSimpleName();
    }

    @Override
    public String messageFullName()
    {
        return SearchResult.class.getName();
    }

    @Override
    public boolean isInitialized(SearchResult message)
    {
        // No field is required, so an empty response with every field null is accepted.
        return true;
    }

    @Override
    public void mergeFrom(Input input, SearchResult message) throws IOException
    {
        // readFieldNumber returns 0 once the message is exhausted, which ends the loop; field
        // numbers therefore start at 1.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // A repeated field 1 overwrites the earlier kind, unlike the list fields,
                    // which accumulate.
                    message.type = SearchType.valueOf(input.readEnum());
                    break;

                case 2:
                    // Lists are created only on their first element, so a response with no entries
                    // for a field leaves it null, and callers of the list getters must handle null
                    // as well as empty.
                    if(message.list == null)
                        message.list = new ArrayList<SearchResultItem>();
                    // Each occurrence of field 2 appends one item built by the item schema from
                    // null; fields may interleave, so the sequence 2, 3, 2 gives list two items
                    // and apps one, keeping order within each list.
                    message.list.add(input.mergeObject(null, SearchResultItem.getSchema()));
                    break;

                case 3:
                    if(message.apps == null)
                        message.apps = new ArrayList<SearchResultItem>();
                    message.apps.add(input.mergeObject(null, SearchResultItem.getSchema()));
                    break;

                case 4:
                    if(message.ebooks == null)
                        message.ebooks = new ArrayList<SearchResultItem>();
                    message.ebooks.add(input.mergeObject(null, SearchResultItem.getSchema()));
                    break;

                case 5:
                    if(message.musics == null)
                        message.musics = new ArrayList<SearchResultItem>();
                    message.musics.add(input.mergeObject(null, SearchResultItem.getSchema()));
                    break;

                case 6:
                    if(message.wppics == null)
                        message.wppics = new ArrayList<SearchResultItem>();
                    message.wppics.add(input.mergeObject(null, SearchResultItem.getSchema()));
                    break;

                case 7:
                    if(message.preciseItem == null)
                        message.preciseItem = new ArrayList<SearchResultPreciseItem>();
                    // Fields 7 and 8 decode with their own schemas, so the element type for each
                    // number has to match what writeTo uses on the sending side.
                    message.preciseItem.add(input.mergeObject(null, SearchResultPreciseItem.getSchema()));
                    break;

                case 8:
                    if(message.recommendItem == null)
                        message.recommendItem = new ArrayList<SearchResultRecommendItem>();
                    message.recommendItem.add(input.mergeObject(null, SearchResultRecommendItem.getSchema()));
                    break;
                default:
                    // Numbers outside 1 to 8 are handed to the input to be skipped, and reading
                    // continues with the next field.
                    input.handleUnknownField(number, this);
            }   
        }
    }

    
    public void writeTo(Output output, SearchResult message) throws IOException
    {
        // The kind is written only when explicitly set, as its enum number, which
        // SearchType.valueOf maps back when reading.
        if(message.type != null)
             output.writeEnum(1, message.type.number, false);

         // Null lists write nothing and null elements are skipped, so a list [a, null, b] decodes
         // back as [a, b].
         if(message.list != null)
         {
            for(SearchResultItem list : message.list)
            {
                if(list != null)
                    output.writeObject(2, list, SearchResultItem.getSchema(), true);
            }
        }

         if(message.apps != null)
         {
            for(SearchResultItem apps : message.apps)
            {
                if(apps != null)
                    output.writeObject(3, apps, SearchResultItem.getSchema(), true);
            }
        }

         if(message.ebooks != null)
         {
            for(SearchResultItem ebooks : message.ebooks)
            {
                if(ebooks != null)
                    output.writeObject(4, ebooks, SearchResultItem.getSchema(), true);
            }
        }

         if(message.musics != null)
         {
            for(SearchResultItem musics : message.musics)
            {
                if(musics != null)
                    output.writeObject(5, musics, SearchResultItem.getSchema(), true);
            }
        }

         if(message.wppics != null)
         {
            for(SearchResultItem wppics : message.wppics)
            {
                if(wppics != null)
                    output.writeObject(6, wppics, SearchResultItem.getSchema(), true);
            }
        }

         if(message.preciseItem != null)
         {
            for(SearchResultPreciseItem preciseItem : message.preciseItem)
            {
                if(preciseItem != null)
                    output.writeObject(7, preciseItem, SearchResultPreciseItem.getSchema(), true);
            }
        }

         if(message.recommendItem != null)
         {
            for(SearchResultRecommendItem recommendItem : message.recommendItem)
            {
                if(recommendItem != null)
                    output.writeObject(8, recommendItem, SearchResultRecommendItem.getSchema(), true);
            }
        }
    }

    
    /**
     * Numbers outside 1 to 8, such as 9, give null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            case 2: return "list";
            case 3: return "apps";
            case 4: return "ebooks";
            case 5: return "musics";
            case 6: return "wppics";
            case 7: return "preciseItem";
            case 8: return "recommendItem";
            default: return null;
        }
    }

    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the end-of-message marker in mergeFrom, so it never names a real
        // field.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Maps each field name to the number used in mergeFrom, writeTo and getFieldName; all four
     * have to agree for a name lookup to reach the right field.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("list", 2);
        __fieldMap.put("apps", 3);
        __fieldMap.put("ebooks", 4);
        __fieldMap.put("musics", 5);
        __fieldMap.put("wppics", 6);
        __fieldMap.put("preciseItem", 7);
        __fieldMap.put("recommendItem", 8);
    }

    /**
     * Holds the same value getType falls back to when no kind is set.
     */
    final static SearchType DEFAULT_TYPE = SearchType.SEARCH_ITEM_GROUP;
}
