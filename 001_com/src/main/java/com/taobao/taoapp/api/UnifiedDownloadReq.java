/*
 * Describes one download request and acts as its own protostuff schema. It carries up to three
 * nested messages, AppParameter, EBookParameter and MusicParameter, which are built the same way.
 * Top-level fields use wire numbers 3 to 6, 11, 12 and 51 to 53, while each nested type numbers
 * its own fields from 1. mergeFrom walks the incoming fields, storing scalars directly and merging
 * nested messages through the schema each nested type's getSchema returns. writeTo emits only
 * non-null fields and writes each nested object with that same schema. Null marks a field as
 * absent throughout, and type is the only field whose getter substitutes a value for null.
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

public final class UnifiedDownloadReq implements Message<UnifiedDownloadReq>, Schema<UnifiedDownloadReq>, Externalizable
{

    public static Schema<UnifiedDownloadReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static UnifiedDownloadReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance. The schema methods act only on
     * the message argument, so this instance's own fields are never read or written by them.
     */
    static final UnifiedDownloadReq DEFAULT_INSTANCE = new UnifiedDownloadReq();

    /**
     * Holds ResourceType_APP, the same value getType returns when no type is set.
     */
    static final ResourceType DEFAULT_TYPE = ResourceType.ResourceType_APP;
    
    /**
     * id and fileId are read and written as unsigned 64-bit numbers, unlike the signed longs in
     * the nested types. A wire value above Long.MAX_VALUE therefore lands in these Long fields as
     * a negative number.
     */
    private Long id;
    /**
     * Left null when unset. writeTo tests this field rather than getType, so an unset type is left
     * out of the output even though getType reports ResourceType_APP.
     */
    private ResourceType type;
    private Long fileId;
    private String extra;
    private String md5;
    private String md6;
    /**
     * Three optional sub-messages. Any number of them may be set at once, and nothing in this
     * class checks them against type.
     */
    private AppParameter app;
    private EBookParameter ebook;
    private MusicParameter music;

    public UnifiedDownloadReq()
    {
        
    }

    // getters and setters

    // id

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    // type

    public ResourceType getType()
    {
        // Example: a request read from a stream with no field 4 has type null, so this returns
        // ResourceType_APP.
        return type == null ? ResourceType.ResourceType_APP : type;
    }

    public void setType(ResourceType type)
    {
        // Passing null clears the type. That drops field 4 from the next writeTo while getType
        // keeps reporting ResourceType_APP.
        this.type = type;
    }

    // fileId

    public Long getFileId()
    {
        return fileId;
    }

    public void setFileId(Long fileId)
    {
        this.fileId = fileId;
    }

    // extra

    public String getExtra()
    {
        return extra;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    // md5

    public String getMd5()
    {
        return md5;
    }

    public void setMd5(String md5)
    {
        this.md5 = md5;
    }

    // md6

    public String getMd6()
    {
        return md6;
    }

    public void setMd6(String md6)
    {
        this.md6 = md6;
    }

    // app

    public AppParameter getApp()
    {
        return app;
    }

    public void setApp(AppParameter app)
    {
        this.app = app;
    }

    // ebook

    public EBookParameter getEbook()
    {
        return ebook;
    }

    public void setEbook(EBookParameter ebook)
    {
        this.ebook = ebook;
    }

    // music

    public MusicParameter getMusic()
    {
        return music;
    }

    public void setMusic(MusicParameter music)
    {
        this.music = music;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object, so values already present survive unless the stream carries the
        // same fields.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes a length-delimited protostuff stream, passing this object as both the message and
        // its schema.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<UnifiedDownloadReq> cachedSchema()
    {
        // The object is its own schema, so no separate schema instance exists for this type.
        return this;
    }

    // schema methods

    public UnifiedDownloadReq newMessage()
    {
        // The new request has every field null, so its getType reports ResourceType_APP.
        return new UnifiedDownloadReq();
    }

    public Class<UnifiedDownloadReq> typeClass()
    {
        return UnifiedDownloadReq.class;
    }

    public String messageName()
    {
        return UnifiedDownloadReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return UnifiedDownloadReq.class.getName();
    }
    
    /**
     * No field is required, so every request counts as complete.
     */
    public boolean isInitialized(UnifiedDownloadReq message)
    {
        return true;
    }

    public void mergeFrom(Input input, UnifiedDownloadReq message) throws IOException
    {
        // Reads field numbers until the input returns 0, which ends the message. A scalar seen
        // twice keeps the last value read.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 3:
                    message.id = input.readUInt64();
                    break;
                case 4:
                    // The wire carries the enum's number, which ResourceType.valueOf turns back
                    // into a constant. writeTo sends the same number field, so both directions
                    // rely on that one mapping.
                    message.type = ResourceType.valueOf(input.readEnum());
                    break;
                case 5:
                    message.fileId = input.readUInt64();
                    break;
                case 6:
                    message.extra = input.readString();
                    break;
                case 11:
                    message.md5 = input.readString();
                    break;
                case 12:
                    message.md6 = input.readString();
                    break;
                case 51:
                    // Passes the current app object in so that nested fields are merged into it. A
                    // second field 51, or a read into a request that already has app set,
                    // therefore combines with the existing values rather than replacing them.
                    message.app = input.mergeObject(message.app, AppParameter.getSchema());
                    break;
                case 52:
                    message.ebook = input.mergeObject(message.ebook, EBookParameter.getSchema());
                    break;
                case 53:
                    message.music = input.mergeObject(message.music, MusicParameter.getSchema());
                    break;
                default:
                    // Numbers outside the nine handled here, including those in the gaps such as
                    // 1, 2 and 7 to 10, go to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, UnifiedDownloadReq message) throws IOException
    {
        // Fields are written in ascending number order and only when non-null, so a request with
        // every field null writes no fields at all.
        if(message.id != null)
             output.writeUInt64(3, message.id, false);

        // Writes the enum's number field, the value that mergeFrom hands back to
        // ResourceType.valueOf.
        if(message.type != null)
             output.writeEnum(4, message.type.number, false);

        if(message.fileId != null)
             output.writeUInt64(5, message.fileId, false);

        if(message.extra != null)
             output.writeString(6, message.extra, false);

        if(message.md5 != null)
             output.writeString(11, message.md5, false);

        if(message.md6 != null)
             output.writeString(12, message.md6, false);

        // Each nested object is written through its own schema as a sub-message. A non-null
        // AppParameter with no fields set is still written, as field 51 with nothing inside.
        if(message.app != null)
             output.writeObject(51, message.app, AppParameter.getSchema(), false);

        if(message.ebook != null)
             output.writeObject(52, message.ebook, EBookParameter.getSchema(), false);

        if(message.music != null)
             output.writeObject(53, message.music, MusicParameter.getSchema(), false);
    }

    /**
     * Returns null for any number outside the nine used, including gap numbers such as 7 to 10.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 3: return "id";
            case 4: return "type";
            case 5: return "fileId";
            case 6: return "extra";
            case 11: return "md5";
            case 12: return "md6";
            case 51: return "app";
            case 52: return "ebook";
            case 53: return "music";
            default: return null;
        }
    }

    /**
     * Returns 0 for a name not in __fieldMap, the same number mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-number table. It must stay in step with getFieldName, mergeFrom and writeTo when a
     * field is added or renumbered.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id", 3);
        __fieldMap.put("type", 4);
        __fieldMap.put("fileId", 5);
        __fieldMap.put("extra", 6);
        __fieldMap.put("md5", 11);
        __fieldMap.put("md6", 12);
        __fieldMap.put("app", 51);
        __fieldMap.put("ebook", 52);
        __fieldMap.put("music", 53);
    }
    
    /**
     * Nested message with one optional signed 64-bit field, musicId, at number 1. Like the outer
     * class, it is its own schema and reads, writes and names its field the same way.
     */
    public static final class MusicParameter implements Message<MusicParameter>, Schema<MusicParameter>, Externalizable
    {

        public static Schema<MusicParameter> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static MusicParameter getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returned by getSchema, so this is the schema the outer request uses when it reads and
         * writes field 53.
         */
        static final MusicParameter DEFAULT_INSTANCE = new MusicParameter();

        
        private Long musicId;

        public MusicParameter()
        {
            
        }

        // getters and setters

        // musicId

        public Long getMusicId()
        {
            return musicId;
        }

        public void setMusicId(Long musicId)
        {
            this.musicId = musicId;
        }

        // java serialization

        public void readExternal(ObjectInput in) throws IOException
        {
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<MusicParameter> cachedSchema()
        {
            return this;
        }

        // schema methods

        public MusicParameter newMessage()
        {
            return new MusicParameter();
        }

        public Class<MusicParameter> typeClass()
        {
            return MusicParameter.class;
        }

        public String messageName()
        {
            return MusicParameter.class.getSimpleName();
        }

        public String messageFullName()
        {
            return MusicParameter.class.getName();
        }
        
        public boolean isInitialized(MusicParameter message)
        {
            return true;
        }

        public void mergeFrom(Input input, MusicParameter message) throws IOException
        {
            // Stops on field number 0. A repeated field 1 overwrites musicId, so the last value
            // read is kept.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.musicId = input.readInt64();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        /**
         * Writes nothing when musicId is null, which leaves an empty sub-message inside field 53.
         */
        public void writeTo(Output output, MusicParameter message) throws IOException
        {
            if(message.musicId != null)
                 output.writeInt64(1, message.musicId, false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "musicId";
                default: return null;
            }
        }

        /**
         * Returns 0 for any name other than musicId.
         */
        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
        static
        {
            __fieldMap.put("musicId", 1);
        }
        
    }

    /**
     * Nested message with two optional signed 64-bit fields, ebookId at 1 and chapterId at 2. The
     * outer request carries it as field 52.
     */
    public static final class EBookParameter implements Message<EBookParameter>, Schema<EBookParameter>, Externalizable
    {

        public static Schema<EBookParameter> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static EBookParameter getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returned by getSchema, so this is the schema the outer request uses for field 52.
         */
        static final EBookParameter DEFAULT_INSTANCE = new EBookParameter();

        
        private Long ebookId;
        private Long chapterId;

        public EBookParameter()
        {
            
        }

        // getters and setters

        // ebookId

        public Long getEbookId()
        {
            return ebookId;
        }

        public void setEbookId(Long ebookId)
        {
            this.ebookId = ebookId;
        }

        // chapterId

        public Long getChapterId()
        {
            return chapterId;
        }

        public void setChapterId(Long chapterId)
        {
            this.chapterId = chapterId;
        }

        // java serialization

        public void readExternal(ObjectInput in) throws IOException
        {
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<EBookParameter> cachedSchema()
        {
            return this;
        }

        // schema methods

        public EBookParameter newMessage()
        {
            return new EBookParameter();
        }

        public Class<EBookParameter> typeClass()
        {
            return EBookParameter.class;
        }

        public String messageName()
        {
            return EBookParameter.class.getSimpleName();
        }

        public String messageFullName()
        {
            return EBookParameter.class.getName();
        }
        
        public boolean isInitialized(EBookParameter message)
        {
            return true;
        }

        public void mergeFrom(Input input, EBookParameter message) throws IOException
        {
            // Stops on field number 0. Numbers other than 1 and 2 go to the input's unknown-field
            // handling.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.ebookId = input.readInt64();
                        break;
                    case 2:
                        message.chapterId = input.readInt64();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        /**
         * Each id is written only when set, so a chapterId can be sent without an ebookId. Nothing
         * here requires the two to appear together.
         */
        public void writeTo(Output output, EBookParameter message) throws IOException
        {
            if(message.ebookId != null)
                 output.writeInt64(1, message.ebookId, false);

            if(message.chapterId != null)
                 output.writeInt64(2, message.chapterId, false);
        }

        /**
         * Returns null for any number other than 1 and 2.
         */
        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "ebookId";
                case 2: return "chapterId";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        /**
         * Must stay in step with getFieldName and the case labels in mergeFrom and writeTo.
         */
        private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
        static
        {
            __fieldMap.put("ebookId", 1);
            __fieldMap.put("chapterId", 2);
        }
        
    }

    /**
     * Nested message with five optional fields at numbers 1, 3, 4, 6 and 7. The outer request
     * carries it as field 51. Numbers 2 and 5 are not handled and fall to the unknown-field path
     * when read.
     */
    public static final class AppParameter implements Message<AppParameter>, Schema<AppParameter>, Externalizable
    {

        public static Schema<AppParameter> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static AppParameter getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returned by getSchema, so this is the schema the outer request uses for field 51.
         */
        static final AppParameter DEFAULT_INSTANCE = new AppParameter();

        
        private Long appId;
        private String packageName;
        private Long versionId;
        private Long patchId;
        /**
         * Three-state flag: null means not sent, which differs from false, since writeTo still
         * writes a false value.
         */
        private Boolean isUpdate;

        public AppParameter()
        {
            
        }

        // getters and setters

        // appId

        public Long getAppId()
        {
            return appId;
        }

        public void setAppId(Long appId)
        {
            this.appId = appId;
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

        // versionId

        public Long getVersionId()
        {
            return versionId;
        }

        public void setVersionId(Long versionId)
        {
            this.versionId = versionId;
        }

        // patchId

        public Long getPatchId()
        {
            return patchId;
        }

        public void setPatchId(Long patchId)
        {
            this.patchId = patchId;
        }

        // isUpdate

        public Boolean getIsUpdate()
        {
            return isUpdate;
        }

        public void setIsUpdate(Boolean isUpdate)
        {
            this.isUpdate = isUpdate;
        }

        // java serialization

        public void readExternal(ObjectInput in) throws IOException
        {
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<AppParameter> cachedSchema()
        {
            return this;
        }

        // schema methods

        public AppParameter newMessage()
        {
            return new AppParameter();
        }

        public Class<AppParameter> typeClass()
        {
            return AppParameter.class;
        }

        public String messageName()
        {
            return AppParameter.class.getSimpleName();
        }

        public String messageFullName()
        {
            return AppParameter.class.getName();
        }
        
        public boolean isInitialized(AppParameter message)
        {
            return true;
        }

        public void mergeFrom(Input input, AppParameter message) throws IOException
        {
            // Example: an input carrying fields 1, 3 and 7 sets appId, packageName and isUpdate.
            // versionId and patchId keep whatever they held, which is null on a fresh object.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.appId = input.readInt64();
                        break;
                    case 3:
                        message.packageName = input.readString();
                        break;
                    case 4:
                        message.versionId = input.readInt64();
                        break;
                    case 6:
                        message.patchId = input.readInt64();
                        break;
                    case 7:
                        message.isUpdate = input.readBool();
                        break;
                    default:
                        // Any number not listed, including 2 and 5, is passed to the input's
                        // unknown-field handling instead of being stored.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        /**
         * Writes the set fields in ascending number order and skips any that are null.
         */
        public void writeTo(Output output, AppParameter message) throws IOException
        {
            if(message.appId != null)
                 output.writeInt64(1, message.appId, false);

            if(message.packageName != null)
                 output.writeString(3, message.packageName, false);

            if(message.versionId != null)
                 output.writeInt64(4, message.versionId, false);

            if(message.patchId != null)
                 output.writeInt64(6, message.patchId, false);

            if(message.isUpdate != null)
                 output.writeBool(7, message.isUpdate, false);
        }

        /**
         * Returns null for 2, 5 and any other number not listed.
         */
        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "appId";
                case 3: return "packageName";
                case 4: return "versionId";
                case 6: return "patchId";
                case 7: return "isUpdate";
                default: return null;
            }
        }

        /**
         * Returns 0 for a name not in __fieldMap, the same number mergeFrom treats as end of
         * message.
         */
        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        /**
         * Must list the same five names and numbers as getFieldName, mergeFrom and writeTo.
         */
        private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
        static
        {
            __fieldMap.put("appId", 1);
            __fieldMap.put("packageName", 3);
            __fieldMap.put("versionId", 4);
            __fieldMap.put("patchId", 6);
            __fieldMap.put("isUpdate", 7);
        }
        
    }
    
}
