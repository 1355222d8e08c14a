/*
 * Holds one card item: a type tag, two lists of strings, eleven optional nested records and two
 * strings. It acts as its own protostuff schema. mergeFrom reads field numbers 1 to 14, 21 and 22,
 * handing each nested record to that type's getSchema. writeTo writes every non-null field back
 * under the same numbers. Card reads and writes its items through this schema.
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

@SuppressWarnings("unused")
public final class CardItem  implements Message<CardItem>, Schema<CardItem>, Externalizable
{

    /**
     * Returns the shared instance as the schema. mergeFrom and writeTo touch only their message
     * argument, so this instance's own fields take no part in encoding.
     */
    public static Schema<CardItem> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static CardItem getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * The one object returned by both getSchema and getDefaultInstance.
     */
    static final CardItem DEFAULT_INSTANCE = new CardItem();

    /**
     * Same constant that getType falls back to when type is null.
     */
    static final CardItemType DEFAULT_TYPE = CardItemType.CARD_ITEM_NONE;
    
    /**
     * Null when the tag was never set, or when the number read for field 1 had no matching
     * constant. In both cases writeTo omits field 1.
     */
    private CardItemType type;
    /**
     * Both lists are created when their first element is read. Each getter returns the field
     * itself, which is null if no element ever arrived.
     */
    private List<String> txt;
    private List<String> imageUrl;
    /**
     * Each nested record stays null until its field is read or its setter is called. writeTo
     * writes only the records that are non-null.
     */
    private PageInfo page;
    private SubjectInfo subject;
    private AppInfo app;
    private EbookInfo book;
    private MusicInfo song;
    private WpPicInfo pic;
    private MusicAlbumInfo musicAlbum;
    private EbookCateInfo bookCate;
    private ZuimeiApp zuimeiApp;
    private VideoInfo video;
    private VideoAlbumInfo videoAlbum;
    private String txtIcon;
    private String extraData;

    public CardItem()
    {
        
    }

    // getters and setters

    public CardItemType getType()
    {
        // Substitutes CARD_ITEM_NONE for null, so this getter never returns null while writeTo
        // still treats null as absent. For example, after setType(null) this returns
        // CARD_ITEM_NONE and no field 1 is written.
        return type == null ? CardItemType.CARD_ITEM_NONE : type;
    }

    public void setType(CardItemType type)
    {
        this.type = type;
    }

    public List<String> getTxtList()
    {
        return txt;
    }

    public void setTxtList(List<String> txt)
    {
        this.txt = txt;
    }

    public List<String> getImageUrlList()
    {
        return imageUrl;
    }

    public void setImageUrlList(List<String> imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public PageInfo getPage()
    {
        return page;
    }

    public void setPage(PageInfo page)
    {
        this.page = page;
    }

    public SubjectInfo getSubject()
    {
        return subject;
    }

    public void setSubject(SubjectInfo subject)
    {
        this.subject = subject;
    }

    public AppInfo getApp()
    {
        return app;
    }

    public void setApp(AppInfo app)
    {
        this.app = app;
    }

    public EbookInfo getBook()
    {
        return book;
    }

    public void setBook(EbookInfo book)
    {
        this.book = book;
    }

    public MusicInfo getSong()
    {
        return song;
    }

    public void setSong(MusicInfo song)
    {
        this.song = song;
    }

    public WpPicInfo getPic()
    {
        return pic;
    }

    public void setPic(WpPicInfo pic)
    {
        this.pic = pic;
    }

    public MusicAlbumInfo getMusicAlbum()
    {
        return musicAlbum;
    }

    public void setMusicAlbum(MusicAlbumInfo musicAlbum)
    {
        this.musicAlbum = musicAlbum;
    }

    public EbookCateInfo getBookCate()
    {
        return bookCate;
    }

    public void setBookCate(EbookCateInfo bookCate)
    {
        this.bookCate = bookCate;
    }

    public ZuimeiApp getZuimeiApp()
    {
        return zuimeiApp;
    }

    public void setZuimeiApp(ZuimeiApp zuimeiApp)
    {
        this.zuimeiApp = zuimeiApp;
    }

    public VideoInfo getVideo()
    {
        return video;
    }

    public void setVideo(VideoInfo video)
    {
        this.video = video;
    }

    public VideoAlbumInfo getVideoAlbum()
    {
        return videoAlbum;
    }

    public void setVideoAlbum(VideoAlbumInfo videoAlbum)
    {
        this.videoAlbum = videoAlbum;
    }

    public String getTxtIcon()
    {
        return txtIcon;
    }

    public void setTxtIcon(String txtIcon)
    {
        this.txtIcon = txtIcon;
    }

    public String getExtraData()
    {
        return extraData;
    }

    public void setExtraData(String extraData)
    {
        this.extraData = extraData;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed graph record from the stream into this object. Fields missing
        // from the record keep their values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this object as a length-prefixed graph record through writeTo, the form
        // readExternal reads back.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<CardItem> cachedSchema()
    {
        // The message is its own schema.
        return this;
    }

    // schema methods

    public CardItem newMessage()
    {
        return new CardItem();
    }

    public Class<CardItem> typeClass()
    {
        return CardItem.class;
    }

    public String messageName()
    {
        return CardItem.class.getSimpleName();
    }

    public String messageFullName()
    {
        return CardItem.class.getName();
    }

    public boolean isInitialized(CardItem message)
    {
        // There are no required fields, so every instance is reported complete.
        return true;
    }

    public void mergeFrom(Input input, CardItem message) throws IOException
    {
        // The loop ends only at case 0, which readFieldNumber returns when the message has no more
        // fields.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // valueOf returns null for any number outside 0 to 11, so an unknown tag sets
                    // type to null instead of failing. getType then reports CARD_ITEM_NONE.
                    message.type = CardItemType.valueOf(input.readEnum());
                    break;
                case 2:
                    // Each occurrence of field 2 appends one string, so wire order is kept. Field
                    // 3 works the same way for imageUrl.
                    if(message.txt == null)
                        message.txt = new ArrayList<String>();
                    message.txt.add(input.readString());
                    break;
                case 3:
                    if(message.imageUrl == null)
                        message.imageUrl = new ArrayList<String>();
                    message.imageUrl.add(input.readString());
                    break;
                case 4:
                    // Passing the current value means a second occurrence of field 4 merges into
                    // the existing PageInfo instead of replacing it. Fields 5 to 14 behave the
                    // same way with their own types.
                    message.page = input.mergeObject(message.page, PageInfo.getSchema());
                    break;
                case 5:
                    message.subject = input.mergeObject(message.subject, SubjectInfo.getSchema());
                    break;
                case 6:
                    message.app = input.mergeObject(message.app, AppInfo.getSchema());
                    break;
                case 7:
                    message.book = input.mergeObject(message.book, EbookInfo.getSchema());
                    break;
                case 8:
                    message.song = input.mergeObject(message.song, MusicInfo.getSchema());
                    break;
                case 9:
                    message.pic = input.mergeObject(message.pic, WpPicInfo.getSchema());
                    break;
                case 10:
                    message.musicAlbum = input.mergeObject(message.musicAlbum, MusicAlbumInfo.getSchema());
                    break;
                case 11:
                    message.bookCate = input.mergeObject(message.bookCate, EbookCateInfo.getSchema());
                    break;
                case 12:
                    message.zuimeiApp = input.mergeObject(message.zuimeiApp, ZuimeiApp.getSchema());
                    break;
                case 13:
                    message.video = input.mergeObject(message.video, VideoInfo.getSchema());
                    break;
                case 14:
                    message.videoAlbum = input.mergeObject(message.videoAlbum, VideoAlbumInfo.getSchema());
                    break;
                // Numbers 15 to 20 have no case, so they reach default like any other unknown
                // number.
                case 21:
                    message.txtIcon = input.readString();
                    break;
                case 22:
                    message.extraData = input.readString();
                    break;
                default:
                    // Any unlisted number is handed back to the input to deal with, and reading
                    // goes on with the next field.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, CardItem message) throws IOException
    {
        // The enum goes out as its number field, and mergeFrom maps that number back through
        // CardItemType.valueOf.
        if(message.type != null)
             output.writeEnum(1, message.type.number, false);

        if(message.txt != null)
        {
            // Each non-null string is written as one element of repeated field 2. Null elements
            // are skipped, so they are gone after a round trip.
            for(String txt : message.txt)
            {
                if(txt != null)
                    output.writeString(2, txt, true);
            }
        }

        if(message.imageUrl != null)
        {
            for(String imageUrl : message.imageUrl)
            {
                if(imageUrl != null)
                    output.writeString(3, imageUrl, true);
            }
        }

        // Each nested record is written with its own type's schema, with the repeated flag false
        // because the field occurs at most once.
        if(message.page != null)
             output.writeObject(4, message.page, PageInfo.getSchema(), false);


        if(message.subject != null)
             output.writeObject(5, message.subject, SubjectInfo.getSchema(), false);


        if(message.app != null)
             output.writeObject(6, message.app, AppInfo.getSchema(), false);


        if(message.book != null)
             output.writeObject(7, message.book, EbookInfo.getSchema(), false);


        if(message.song != null)
             output.writeObject(8, message.song, MusicInfo.getSchema(), false);


        if(message.pic != null)
             output.writeObject(9, message.pic, WpPicInfo.getSchema(), false);


        if(message.musicAlbum != null)
             output.writeObject(10, message.musicAlbum, MusicAlbumInfo.getSchema(), false);


        if(message.bookCate != null)
             output.writeObject(11, message.bookCate, EbookCateInfo.getSchema(), false);


        if(message.zuimeiApp != null)
             output.writeObject(12, message.zuimeiApp, ZuimeiApp.getSchema(), false);


        if(message.video != null)
             output.writeObject(13, message.video, VideoInfo.getSchema(), false);


        if(message.videoAlbum != null)
             output.writeObject(14, message.videoAlbum, VideoAlbumInfo.getSchema(), false);


        // Numbering jumps from 14 to 21 here, the same gap that mergeFrom and getFieldName keep.
        if(message.txtIcon != null)
             output.writeString(21, message.txtIcon, false);


        if(message.extraData != null)
             output.writeString(22, message.extraData, false);

    }

    /**
     * Returns the name for a field number, or null for any number this class does not read,
     * including 15 to 20.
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
            case 7: return "book";
            case 8: return "song";
            case 9: return "pic";
            case 10: return "musicAlbum";
            case 11: return "bookCate";
            case 12: return "zuimeiApp";
            case 13: return "video";
            case 14: return "videoAlbum";
            case 21: return "txtIcon";
            case 22: return "extraData";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // An unknown name yields 0, which no field here uses.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Maps each name to its number, the inverse of getFieldName. It is filled once in the static
     * block, and both mappings must be changed together.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("txt", 2);
        __fieldMap.put("imageUrl", 3);
        __fieldMap.put("page", 4);
        __fieldMap.put("subject", 5);
        __fieldMap.put("app", 6);
        __fieldMap.put("book", 7);
        __fieldMap.put("song", 8);
        __fieldMap.put("pic", 9);
        __fieldMap.put("musicAlbum", 10);
        __fieldMap.put("bookCate", 11);
        __fieldMap.put("zuimeiApp", 12);
        __fieldMap.put("video", 13);
        __fieldMap.put("videoAlbum", 14);
        __fieldMap.put("txtIcon", 21);
        __fieldMap.put("extraData", 22);
    }
    
}
