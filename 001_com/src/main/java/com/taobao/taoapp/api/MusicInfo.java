/*
 * Describes a music record with two required strings, id and name, and sixteen optional fields,
 * two of which are repeated lists. One list holds MusicFile entries and the other holds the
 * MusicFromInfo type declared at the end of the class. The class is its own protostuff schema:
 * mergeFrom dispatches on field numbers 1 to 18, writeTo emits the same numbers in ascending
 * order, and getFieldName with __fieldMap translates between numbers and names in both directions.
 * List elements are encoded by each element type's own schema, and Java serialization routes
 * through GraphIOUtil into these same methods.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class MusicInfo implements Externalizable, Message<MusicInfo>, Schema<MusicInfo>
{

    public static Schema<MusicInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static MusicInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned as the schema. Its own id and name are null, so passing it as the
     * message to writeTo throws.
     */
    static final MusicInfo DEFAULT_INSTANCE = new MusicInfo();

    /**
     * Wire numbers run 1 to 18 in declaration order, from id through type. mergeFrom, writeTo,
     * getFieldName and __fieldMap all depend on that numbering staying the same.
     */
    private String id;
    private String name;
    private String singerId;
    private String singerName;
    private String albumId;
    private String albumName;
    private String cover;
    private Integer pickCount;
    private List<MusicFile> filelist;
    private Integer listenCount;
    private String tags;
    private String location;
    private String lang;
    private String publisher;
    private List<MusicFromInfo> froms;
    private Integer status;
    private String smallCover;
    private Integer type;

    /**
     * Leaves every field null; newMessage uses this constructor to produce the empty instances
     * that mergeFrom then fills.
     */
    public MusicInfo()
    {
        
    }

    /**
     * Fills only the two required fields, which is enough for writeTo to succeed. Every optional
     * field stays null and is left out of the output.
     */
    public MusicInfo(
        String id,
        String name
    )
    {
        this.id = id;
        this.name = name;
    }

    // getters and setters

    // id

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    // name

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    // singerId

    public String getSingerId()
    {
        return singerId;
    }

    public void setSingerId(String singerId)
    {
        this.singerId = singerId;
    }

    // singerName

    public String getSingerName()
    {
        return singerName;
    }

    public void setSingerName(String singerName)
    {
        this.singerName = singerName;
    }

    // albumId

    public String getAlbumId()
    {
        return albumId;
    }

    public void setAlbumId(String albumId)
    {
        this.albumId = albumId;
    }

    // albumName

    public String getAlbumName()
    {
        return albumName;
    }

    public void setAlbumName(String albumName)
    {
        this.albumName = albumName;
    }

    // cover

    public String getCover()
    {
        return cover;
    }

    public void setCover(String cover)
    {
        this.cover = cover;
    }

    // pickCount

    public Integer getPickCount()
    {
        return pickCount;
    }

    public void setPickCount(Integer pickCount)
    {
        this.pickCount = pickCount;
    }

    // filelist

    public List<MusicFile> getFilelistList()
    {
        // Returns the stored list, not a copy. It stays null until set or until mergeFrom reads a
        // field 9.
        return filelist;
    }

    public void setFilelistList(List<MusicFile> filelist)
    {
        this.filelist = filelist;
    }

    // listenCount

    public Integer getListenCount()
    {
        return listenCount;
    }

    public void setListenCount(Integer listenCount)
    {
        this.listenCount = listenCount;
    }

    // tags

    public String getTags()
    {
        return tags;
    }

    public void setTags(String tags)
    {
        this.tags = tags;
    }

    // location

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    // lang

    public String getLang()
    {
        return lang;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    // publisher

    public String getPublisher()
    {
        return publisher;
    }

    public void setPublisher(String publisher)
    {
        this.publisher = publisher;
    }

    // froms

    public List<MusicFromInfo> getFromsList()
    {
        // Same sharing rule as the file list: the caller gets the stored list, which is null until
        // set or until a field 15 is read.
        return froms;
    }

    public void setFromsList(List<MusicFromInfo> froms)
    {
        this.froms = froms;
    }

    // status

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    // smallCover

    public String getSmallCover()
    {
        return smallCover;
    }

    public void setSmallCover(String smallCover)
    {
        this.smallCover = smallCover;
    }

    // type

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited graph-format message into this object, with this instance
        // acting as the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this object with a length prefix in graph format. It throws if id or name is
        // null, because writeTo enforces both.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<MusicInfo> cachedSchema()
    {
        // Returns this object because the class is its own schema.
        return this;
    }

    // schema methods

    public MusicInfo newMessage()
    {
        return new MusicInfo();
    }

    public Class<MusicInfo> typeClass()
    {
        return MusicInfo.class;
    }

    public String messageName()
    {
        return MusicInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return MusicInfo.class.getName();
    }

    /**
     * Only id and name are checked; the elements of filelist and froms are not examined here.
     */
    public boolean isInitialized(MusicInfo message)
    {
        return 
            message.id != null && 
            message.name != null;
    }

    public void mergeFrom(Input input, MusicInfo message) throws IOException
    {
        // Reads field numbers until readFieldNumber returns 0. Scalar fields keep the last value
        // seen, so two field 2 entries leave name holding the second, while fields 9 and 15 add to
        // their lists.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.id = input.readString();
                    break;
                case 2:
                    message.name = input.readString();
                    break;
                case 3:
                    message.singerId = input.readString();
                    break;
                case 4:
                    message.singerName = input.readString();
                    break;
                case 5:
                    message.albumId = input.readString();
                    break;
                case 6:
                    message.albumName = input.readString();
                    break;
                case 7:
                    message.cover = input.readString();
                    break;
                case 8:
                    // Integer fields 8, 10, 16 and 18 are read with readInt32 and boxed on
                    // assignment, so a value stored here is never null.
                    message.pickCount = input.readInt32();
                    break;
                case 9:
                    // The list is created on first use, so an object that never sees field 9 keeps
                    // a null filelist rather than an empty one. Merging into an existing list
                    // appends to it.
                    if(message.filelist == null)
                        message.filelist = new ArrayList<MusicFile>();
                    // Null as the existing value makes the library build a new MusicFile from the
                    // given schema for each occurrence.
                    message.filelist.add(input.<MusicFile>mergeObject(null, MusicFile.getSchema()));
                    break;
                case 10:
                    message.listenCount = input.readInt32();
                    break;
                case 11:
                    message.tags = input.readString();
                    break;
                case 12:
                    message.location = input.readString();
                    break;
                case 13:
                    message.lang = input.readString();
                    break;
                case 14:
                    message.publisher = input.readString();
                    break;
                case 15:
                    if(message.froms == null)
                        message.froms = new ArrayList<MusicFromInfo>();
                    // Each MusicFromInfo element is decoded by the nested class's own schema,
                    // whose mergeFrom accepts any subset of its four strings.
                    message.froms.add(input.<MusicFromInfo>mergeObject(null, MusicFromInfo.getSchema()));
                    break;
                case 16:
                    message.status = input.readInt32();
                    break;
                case 17:
                    message.smallCover = input.readString();
                    break;
                case 18:
                    message.type = input.readInt32();
                    break;
                // Numbers outside 1 to 18 are handed to handleUnknownField rather than failing the
                // read.
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, MusicInfo message) throws IOException
    {
        // The two required fields are checked first and written as fields 1 and 2. A null in
        // either throws UninitializedMessageException instead of being written.
        if(message.id == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.id, false);

        if(message.name == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.name, false);

        // Each optional field is written only when non-null, which also keeps auto-unboxing of the
        // Integer fields away from null values.
        if(message.singerId != null)
            output.writeString(3, message.singerId, false);

        if(message.singerName != null)
            output.writeString(4, message.singerName, false);

        if(message.albumId != null)
            output.writeString(5, message.albumId, false);

        if(message.albumName != null)
            output.writeString(6, message.albumName, false);

        if(message.cover != null)
            output.writeString(7, message.cover, false);

        if(message.pickCount != null)
            output.writeInt32(8, message.pickCount, false);

        if(message.filelist != null)
        {
            for(MusicFile filelist : message.filelist)
            {
                // Null list entries are skipped, so a list of a, null, b comes back from mergeFrom
                // with two elements. The true argument marks field 9 as repeated.
                if(filelist != null)
                    output.writeObject(9, filelist, MusicFile.getSchema(), true);
            }
        }

        if(message.listenCount != null)
            output.writeInt32(10, message.listenCount, false);

        if(message.tags != null)
            output.writeString(11, message.tags, false);

        if(message.location != null)
            output.writeString(12, message.location, false);

        if(message.lang != null)
            output.writeString(13, message.lang, false);

        if(message.publisher != null)
            output.writeString(14, message.publisher, false);

        if(message.froms != null)
        {
            for(MusicFromInfo froms : message.froms)
            {
                // Same rule for froms: null entries are dropped, and each remaining element is
                // written by the MusicFromInfo schema as a repeated field 15.
                if(froms != null)
                    output.writeObject(15, froms, MusicFromInfo.getSchema(), true);
            }
        }

        if(message.status != null)
            output.writeInt32(16, message.status, false);

        if(message.smallCover != null)
            output.writeString(17, message.smallCover, false);

        if(message.type != null)
            output.writeInt32(18, message.type, false);
    }

    /**
     * Maps a field number to its name and returns null for anything outside 1 to 18; it is the
     * inverse of __fieldMap.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "name";
            case 3: return "singerId";
            case 4: return "singerName";
            case 5: return "albumId";
            case 6: return "albumName";
            case 7: return "cover";
            case 8: return "pickCount";
            case 9: return "filelist";
            case 10: return "listenCount";
            case 11: return "tags";
            case 12: return "location";
            case 13: return "lang";
            case 14: return "publisher";
            case 15: return "froms";
            case 16: return "status";
            case 17: return "smallCover";
            case 18: return "type";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        Integer number = __fieldMap.get(name);
        // Names missing from __fieldMap give 0, which no field uses.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once by the static block below. DEFAULT_INSTANCE is built earlier during class
     * initialization, which works because the constructor never touches this map.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("name", 2);
        __fieldMap.put("singerId", 3);
        __fieldMap.put("singerName", 4);
        __fieldMap.put("albumId", 5);
        __fieldMap.put("albumName", 6);
        __fieldMap.put("cover", 7);
        __fieldMap.put("pickCount", 8);
        __fieldMap.put("filelist", 9);
        __fieldMap.put("listenCount", 10);
        __fieldMap.put("tags", 11);
        __fieldMap.put("location", 12);
        __fieldMap.put("lang", 13);
        __fieldMap.put("publisher", 14);
        __fieldMap.put("froms", 15);
        __fieldMap.put("status", 16);
        __fieldMap.put("smallCover", 17);
        __fieldMap.put("type", 18);
    }
    
    /**
     * Nested record of four optional strings, carried in the froms list of MusicInfo and again
     * acting as its own protostuff schema. Its static DEFAULT_INSTANCE and __fieldMap shadow the
     * outer class's fields of the same names, so lookups inside this class use its own four-entry
     * map.
     */
    public static final class MusicFromInfo implements Externalizable, Message<MusicFromInfo>, Schema<MusicFromInfo>
    {

        public static Schema<MusicFromInfo> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static MusicFromInfo getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        static final MusicFromInfo DEFAULT_INSTANCE = new MusicFromInfo();

        private String fromid;
        private String resid;
        private String packageName;
        private String fromname;

        public MusicFromInfo()
        {
            
        }

        // getters and setters

        // fromid

        public String getFromid()
        {
            return fromid;
        }

        public void setFromid(String fromid)
        {
            this.fromid = fromid;
        }

        // resid

        public String getResid()
        {
            return resid;
        }

        public void setResid(String resid)
        {
            this.resid = resid;
        }

        // packageName

        public String getPackageName()
        {
            return packageName;
        }

        public void setPackageName(String packageName)
        {
            this.packageName = packageName;
        }

        // fromname

        public String getFromname()
        {
            return fromname;
        }

        public void setFromname(String fromname)
        {
            this.fromname = fromname;
        }

        // java serialization

        public void readExternal(ObjectInput in) throws IOException
        {
            // Merges a length-delimited graph-format message into this object; since nothing is
            // required, a message containing no fields is accepted.
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<MusicFromInfo> cachedSchema()
        {
            return this;
        }

        // schema methods

        public MusicFromInfo newMessage()
        {
            return new MusicFromInfo();
        }

        public Class<MusicFromInfo> typeClass()
        {
            return MusicFromInfo.class;
        }

        public String messageName()
        {
            return MusicFromInfo.class.getSimpleName();
        }

        public String messageFullName()
        {
            return MusicFromInfo.class.getName();
        }

        /**
         * No field is required, so every instance counts as initialized, even one with all four
         * fields null.
         */
        public boolean isInitialized(MusicFromInfo message)
        {
            return 
                true;
        }

        public void mergeFrom(Input input, MusicFromInfo message) throws IOException
        {
            // Same loop shape as the outer class: 0 ends the message, numbers 1 to 4 set a string
            // with the last value winning, and anything else goes to handleUnknownField.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.fromid = input.readString();
                        break;
                    case 2:
                        message.resid = input.readString();
                        break;
                    case 3:
                        message.packageName = input.readString();
                        break;
                    case 4:
                        message.fromname = input.readString();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, MusicFromInfo message) throws IOException
        {
            // Every field is optional, so an instance with all four null writes nothing and reads
            // back as an object with all fields null.
            if(message.fromid != null)
                output.writeString(1, message.fromid, false);

            if(message.resid != null)
                output.writeString(2, message.resid, false);

            if(message.packageName != null)
                output.writeString(3, message.packageName, false);

            if(message.fromname != null)
                output.writeString(4, message.fromname, false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "fromid";
                case 2: return "resid";
                case 3: return "packageName";
                case 4: return "fromname";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        /**
         * Kept separate from the outer map, so getFieldNumber here resolves only fromid, resid,
         * packageName and fromname, and returns 0 for names such as id.
         */
        private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
        static
        {
            __fieldMap.put("fromid", 1);
            __fieldMap.put("resid", 2);
            __fieldMap.put("packageName", 3);
            __fieldMap.put("fromname", 4);
        }
        
    }

}
