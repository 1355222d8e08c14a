/*
 * Carries one entry of a subject listing and converts it to and from protostuff's tagged binary
 * form. The entry holds a kind, a text, an image URL and up to seven nested payload objects. The
 * class is both the message and its own schema: mergeFrom fills an instance field by field from an
 * Input, writeTo emits each non-null field under a fixed tag, and the name/number lookups map tags
 * 1 to 10 to field names. Java serialization goes through the same schema with GraphIOUtil, which
 * writes length-delimited graph data.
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
 * Serving as its own Schema lets one shared instance stand in as the codec for every SubjectItem.
 */
public final  class SubjectItem implements Message<SubjectItem>, Schema<SubjectItem>, Externalizable
{

    /**
     * Returns the shared default instance. Because the class implements Schema, that instance is
     * the codec that parent messages pass to mergeObject and writeObject.
     */
    public static Schema<SubjectItem> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SubjectItem getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Built with no fields set. It is handed out as the schema, so it should not be used to hold
     * data.
     */
    static final SubjectItem DEFAULT_INSTANCE = new SubjectItem();

    /**
     * Equals the value getType falls back to. getType uses the constant directly, so the two must
     * be changed together.
     */
    static final SubjectItemType DEFAULT_TYPE = SubjectItemType.SUBJECT_ITEM_PAGE;
    
    private SubjectItemType type;
    private String txt;
    private String imageUrl;
    private PageInfo page;
    private SubjectInfo subject;
    private AppInfo app;
    private EbookInfo ebook;
    private MusicInfo music;
    private WpPicInfo pic;
    private MusicAlbumInfo musicAlbum;

    /**
     * Externalizable needs a public no-arg constructor to rebuild an instance before readExternal
     * runs.
     */
    public SubjectItem()
    {
        
    }

    // getters and setters

    // type

    public SubjectItemType getType()
    {
        // An absent type reads as SUBJECT_ITEM_PAGE, but writeTo checks the raw field, so an unset
        // type is still left out of the output.
        return type == null ? SubjectItemType.SUBJECT_ITEM_PAGE : type;
    }

    public void setType(SubjectItemType type)
    {
        this.type = type;
    }

    // txt

    public String getTxt()
    {
        return txt;
    }

    public void setTxt(String txt)
    {
        this.txt = txt;
    }

    // imageUrl

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    // page

    public PageInfo getPage()
    {
        return page;
    }

    public void setPage(PageInfo page)
    {
        this.page = page;
    }

    // subject

    public SubjectInfo getSubject()
    {
        return subject;
    }

    public void setSubject(SubjectInfo subject)
    {
        this.subject = subject;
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

    // pic

    public WpPicInfo getPic()
    {
        return pic;
    }

    public void setPic(WpPicInfo pic)
    {
        this.pic = pic;
    }

    // musicAlbum

    public MusicAlbumInfo getMusicAlbum()
    {
        return musicAlbum;
    }

    public void setMusicAlbum(MusicAlbumInfo musicAlbum)
    {
        this.musicAlbum = musicAlbum;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into the current fields rather than clearing them first, and uses this object as
        // the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<SubjectItem> cachedSchema()
    {
        // The instance is its own schema, so no separate schema object is looked up or cached.
        return this;
    }

    // schema methods

    public SubjectItem newMessage()
    {
        return new SubjectItem();
    }

    public Class<SubjectItem> typeClass()
    {
        return SubjectItem.class;
    }

    public String messageName()
    {
        return SubjectItem.class.getSimpleName();
    }

    public String messageFullName()
    {
        return SubjectItem.class.getName();
    }

    public boolean isInitialized(SubjectItem message)
    {
        // No field is required, so every instance counts as complete.
        return true;
    }

    public void mergeFrom(Input input, SubjectItem message) throws IOException
    {
        // Reads tags until the Input reports 0, which marks the end of this message. Tags may
        // arrive in any order, and a repeated tag overwrites or merges into the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // valueOf gives null for a number outside 1 to 7. For example, 9 leaves type
                    // null, and getType then reports SUBJECT_ITEM_PAGE.
                    message.type = SubjectItemType.valueOf(input.readEnum());
                    break;
                case 2:
                    message.txt = input.readString();
                    break;
                case 3:
                    message.imageUrl = input.readString();
                    break;
                case 4:
                    // Passing the current page makes a second tag 4 merge into the existing
                    // object. When page is null, a new one is created.
                    message.page = input.mergeObject(message.page, PageInfo.getSchema());
                    break;

                case 5:
                    message.subject = input.mergeObject(message.subject, SubjectInfo.getSchema());
                    break;

                case 6:
                    message.app = input.mergeObject(message.app, AppInfo.getSchema());
                    break;

                case 7:
                    message.ebook = input.mergeObject(message.ebook, EbookInfo.getSchema());
                    break;

                case 8:
                    message.music = input.mergeObject(message.music, MusicInfo.getSchema());
                    break;

                case 9:
                    message.pic = input.mergeObject(message.pic, WpPicInfo.getSchema());
                    break;

                case 10:
                    message.musicAlbum = input.mergeObject(message.musicAlbum, MusicAlbumInfo.getSchema());
                    break;

                default:
                    // Tags other than 1 to 10 are handed back to the Input so they can be skipped
                    // without ending the loop.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, SubjectItem message) throws IOException
    {
        // Each field is written only when non-null, so an unset field produces no bytes and stays
        // null after reading. The tag numbers here must match mergeFrom and the lookup tables.
        if(message.type != null)
            output.writeEnum(1, message.type.number, false);

        if(message.txt != null)
            output.writeString(2, message.txt, false);

        if(message.imageUrl != null)
            output.writeString(3, message.imageUrl, false);

        // The false flag marks a single-valued field. Nested objects are written with their own
        // class's schema.
        if(message.page != null)
             output.writeObject(4, message.page, PageInfo.getSchema(), false);


        if(message.subject != null)
             output.writeObject(5, message.subject, SubjectInfo.getSchema(), false);


        if(message.app != null)
             output.writeObject(6, message.app, AppInfo.getSchema(), false);


        if(message.ebook != null)
             output.writeObject(7, message.ebook, EbookInfo.getSchema(), false);


        if(message.music != null)
             output.writeObject(8, message.music, MusicInfo.getSchema(), false);


        if(message.pic != null)
             output.writeObject(9, message.pic, WpPicInfo.getSchema(), false);


        if(message.musicAlbum != null)
             output.writeObject(10, message.musicAlbum, MusicAlbumInfo.getSchema(), false);

    }

    /**
     * Gives the reverse of __fieldMap. Both must be changed together with the tags in mergeFrom
     * and writeTo.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            case 2: return "txt";
            case 3: return "imageUrl";
            case 4: return "page";
            case 5: return "subject";
            case 6: return "app";
            case 7: return "ebook";
            case 8: return "music";
            case 9: return "pic";
            case 10: return "musicAlbum";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name maps to 0, which is not a valid tag and is the same value mergeFrom
        // treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block below. It is only read afterwards.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("txt", 2);
        __fieldMap.put("imageUrl", 3);
        __fieldMap.put("page", 4);
        __fieldMap.put("subject", 5);
        __fieldMap.put("app", 6);
        __fieldMap.put("ebook", 7);
        __fieldMap.put("music", 8);
        __fieldMap.put("pic", 9);
        __fieldMap.put("musicAlbum", 10);
    }

    
}
