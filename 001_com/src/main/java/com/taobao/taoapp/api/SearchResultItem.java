/*
 * Describes one search result as a protostuff message whose class is also its own schema. It holds
 * a type tag plus up to four optional payloads, one per result kind (app, ebook, music, wallpaper
 * picture). Callers read the payload that matches getType, though nothing here stops several
 * payloads from being set at once, or none. mergeFrom and writeTo map tags 1 to 5 onto the fields,
 * and Java serialization goes through the same schema by way of readExternal and writeExternal.
 * The shared DEFAULT_INSTANCE can serve as the schema because the schema methods only read or
 * change the message passed to them.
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
 * 一条搜索结果项，类型的相关字段，根据type对应查看相关字段是否存在
 */
public final class SearchResultItem
implements Message<SearchResultItem>, Schema<SearchResultItem>, Externalizable
{

    /**
     * Returns the shared instance, which acts as the schema for every SearchResultItem, so
     * enclosing messages such as SearchResultRecommendItem encode their items through it.
     */
    public static Schema<SearchResultItem> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SearchResultItem getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created once at class load; getSchema and getDefaultInstance both hand out this same object,
     * so setting fields on it would be seen by every caller.
     */
    static final SearchResultItem DEFAULT_INSTANCE = new SearchResultItem();

    
    /**
     * Null until set or decoded; writeTo leaves out each null field.
     */
    private SearchResultItemType type;
    private AppInfo app;
    private EbookInfo ebook;
    private MusicInfo music;
    private WpPicInfo wpPic;

    public SearchResultItem()
    {
        
    }

    // getters and setters

    // type

    public SearchResultItemType getType()
    {
        // An unset type reads as DEFAULT_TYPE (APP), so through this getter callers cannot tell
        // "no type" from an explicit APP.
        return type == null ? DEFAULT_TYPE : type;
    }

    public void setType(SearchResultItemType type)
    {
        this.type = type;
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

    // ebook

    public EbookInfo getEbook()
    {
        return ebook;
    }

    public void setEbook(EbookInfo ebook)
    {
        this.ebook = ebook;
    }

    // music

    public MusicInfo getMusic()
    {
        return music;
    }

    public void setMusic(MusicInfo music)
    {
        this.music = music;
    }

    // wpPic

    public WpPicInfo getWpPic()
    {
        return wpPic;
    }

    public void setWpPic(WpPicInfo wpPic)
    {
        this.wpPic = wpPic;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited protostuff graph stream and merges it into this object, using
        // this same class as the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<SearchResultItem> cachedSchema()
    {
        return this;
    }

    /**
     * Only the getter falls back to this; writeTo never writes it when type is null.
     */
    static final SearchResultItemType DEFAULT_TYPE = SearchResultItemType.SearchResultItemType_APP;

    public SearchResultItem newMessage()
    {
        return new SearchResultItem();
    }

    public Class<SearchResultItem> typeClass()
    {
        return SearchResultItem.class;
    }

    public String messageName()
    {
        return SearchResultItem.class.getSimpleName();
    }

    public String messageFullName()
    {
        return SearchResultItem.class.getName();
    }

    /**
     * No field is required, so every decoded message counts as complete.
     */
    public boolean isInitialized(SearchResultItem message)
    {
        return true;
    }

    public void mergeFrom(Input input, SearchResultItem message) throws IOException
    {
        // Field number 0 marks the end of the message; each other number selects one field, and a
        // scalar tag that appears twice overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // An enum number outside 1 to 4 maps to null, which leaves type unset, so
                    // getType falls back to APP.
                    message.type = SearchResultItemType.valueOf(input.readEnum());
                    break;
                case 2:
                    // mergeObject merges into the existing AppInfo when one is already set, so
                    // repeated tag 2 entries combine rather than replace; the same holds for tags
                    // 3 to 5.
                    message.app = input.mergeObject(message.app, AppInfo.getSchema());
                    break;

                case 3:
                    message.ebook = input.mergeObject(message.ebook, EbookInfo.getSchema());
                    break;

                case 4:
                    message.music = input.mergeObject(message.music, MusicInfo.getSchema());
                    break;

                case 5:
                    message.wpPic = input.mergeObject(message.wpPic, WpPicInfo.getSchema());
                    break;

                default:
                    // Tags other than 1 to 5 are handed to the input's unknown-field handling
                    // instead of being stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, SearchResultItem message) throws IOException
    {
        // The enum is written as its wire number, not its ordinal, e.g. MUSIC goes out as 2; the
        // false flag marks each field as non-repeated.
        if(message.type != null)
             output.writeEnum(1, message.type.number, false);

        if(message.app != null)
             output.writeObject(2, message.app, AppInfo.getSchema(), false);


        if(message.ebook != null)
             output.writeObject(3, message.ebook, EbookInfo.getSchema(), false);


        if(message.music != null)
             output.writeObject(4, message.music, MusicInfo.getSchema(), false);


        if(message.wpPic != null)
             output.writeObject(5, message.wpPic, WpPicInfo.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            case 2: return "app";
            case 3: return "ebook";
            case 4: return "music";
            case 5: return "wpPic";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Unknown names yield 0, the same value that ends mergeFrom, so 0 never names a real
        // field.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block and only read afterward; it must stay in step with
     * getFieldName and with the tags used in mergeFrom and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("app", 2);
        __fieldMap.put("ebook", 3);
        __fieldMap.put("music", 4);
        __fieldMap.put("wpPic", 5);
    }
    
}
