/*
 * Defines a protostuff download-response message and three nested messages for app, e-book and
 * music details. Each class is its own Schema, so the shared DEFAULT_INSTANCE returned by
 * getSchema drives both reading and writing. Reading goes through mergeFrom, which pulls tagged
 * fields from an Input until it sees field number 0 and hands tags 51 to 53 to the nested schemas.
 * Writing goes through writeTo, which emits only non-null fields in ascending tag order, and Java
 * serialization reuses both methods through GraphIOUtil. Tag numbers must agree across mergeFrom,
 * writeTo, getFieldName and each class's static name map, because each lists them separately.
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
import java.util.HashMap;

/**
 * Holds one response in which errorCode is required and every other field is optional and stays
 * null until set or read. The class acts as both message and schema. Its schema methods read and
 * write only the message argument, never this instance's own fields, so one shared instance can
 * serve as schema for every message.
 */
public final class UnifiedDownloadResp implements Message<UnifiedDownloadResp>, Schema<UnifiedDownloadResp>, Externalizable
{

    /**
     * Returns the shared default instance typed as a schema, so the library can read and write any
     * message of this class with it.
     */
    public static Schema<UnifiedDownloadResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getSchema, with every field null unless something has set it.
     */
    public static UnifiedDownloadResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Built during class initialisation with all fields null. The static fields declared after it
     * are not set yet at that point, which does no harm because the no-arg constructor reads none
     * of them.
     */
    static final UnifiedDownloadResp DEFAULT_INSTANCE = new UnifiedDownloadResp();

    /**
     * The fallback that getType reports when type is null. writeTo never sends it, because writeTo
     * checks the raw field and not the getter.
     */
    static final ResourceType DEFAULT_TYPE = ResourceType.ResourceType_APP;

    /**
     * Externalizable requires a public no-arg constructor, and newMessage also uses it to create
     * empty targets for reads.
     */
    public UnifiedDownloadResp()
    {

    }

    /**
     * Sets only the required errorCode, which is enough for writeTo to succeed. Every other field
     * stays null and is left out of the output.
     */
    public UnifiedDownloadResp(
        Integer errorCode
    )
    {
        this.errorCode = errorCode;
    }

    // errorCode

    private Integer errorCode;

    /**
     * Returns null until the field is set or read. In that state isInitialized returns false and
     * writeTo throws.
     */
    public Integer getErrorCode()
    {
        return errorCode;
    }

    /**
     * A null here makes the message fail writeTo, because tag 1 is the only required field.
     */
    public void setErrorCode(Integer errorCode)
    {
        this.errorCode = errorCode;
    }

    // message

    private String message;

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    // id

    private Long id;

    /**
     * Sent as unsigned 64-bit on tag 3. A wire value above Long.MAX_VALUE therefore shows up here
     * as a negative long.
     */
    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    // type

    private ResourceType type;

    /**
     * Returns ResourceType_APP when type is null, so this getter cannot tell an explicit APP from
     * an absent field. writeTo checks the raw field, so a message with type unset writes no tag 4,
     * and a reader of it gets null back, which this getter again reports as APP.
     */
    public ResourceType getType()
    {
        return type == null ? DEFAULT_TYPE : type;
    }

    /**
     * Passing null brings back the APP fallback in getType and drops tag 4 from the output.
     */
    public void setType(ResourceType type)
    {
        this.type = type;
    }

    // icon

    private String icon;

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    // fileName

    private String fileName;

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    // fileSize

    private Long fileSize;

    /**
     * Read and written as signed int64 on tag 7, unlike id, which uses the unsigned form.
     */
    public Long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(Long fileSize)
    {
        this.fileSize = fileSize;
    }

    // downloadUrl

    private String downloadUrl;

    public String getDownloadUrl()
    {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl)
    {
        this.downloadUrl = downloadUrl;
    }

    // format

    private String format;

    public String getFormat()
    {
        return format;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    // md5

    private String md5;

    public String getMd5()
    {
        return md5;
    }

    public void setMd5(String md5)
    {
        this.md5 = md5;
    }

    // md6

    private String md6;

    public String getMd6()
    {
        return md6;
    }

    public void setMd6(String md6)
    {
        this.md6 = md6;
    }

    // jfbStatus

    private Integer jfbStatus;

    public Integer getJfbStatus()
    {
        return jfbStatus;
    }

    public void setJfbStatus(Integer jfbStatus)
    {
        this.jfbStatus = jfbStatus;
    }

    // app

    private AppInfo app;

    /**
     * Returns the nested message that mergeFrom filled or merged into. Changes made to the
     * returned object show up in this response's next write.
     */
    public AppInfo getApp()
    {
        return app;
    }

    /**
     * Setting null drops tag 51 from the output. Setting a non-null value makes a later mergeFrom
     * merge into that object instead of replacing it.
     */
    public void setApp(AppInfo app)
    {
        this.app = app;
    }

    // ebook

    private EBookInfo ebook;

    public EBookInfo getEbook()
    {
        return ebook;
    }

    public void setEbook(EBookInfo ebook)
    {
        this.ebook = ebook;
    }

    // music

    private MusicInfo music;

    public MusicInfo getMusic()
    {
        return music;
    }

    public void setMusic(MusicInfo music)
    {
        this.music = music;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited graph form and merges it into this object, with this also
        // acting as schema. Fields absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes through writeTo in delimited graph form, so it throws
        // UninitializedMessageException when errorCode is null.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<UnifiedDownloadResp> cachedSchema()
    {
        // The message is its own schema, so no separate schema object is built or cached.
        return this;
    }

    // schema methods

    public UnifiedDownloadResp newMessage()
    {
        // Gives the library a fresh empty instance to fill through mergeFrom.
        return new UnifiedDownloadResp();
    }

    public Class<UnifiedDownloadResp> typeClass()
    {
        return UnifiedDownloadResp.class;
    }

    public String messageName()
    {
        // Yields UnifiedDownloadResp, the simple class name without the package.
        return UnifiedDownloadResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        // Yields com.taobao.taoapp.api.UnifiedDownloadResp.
        return UnifiedDownloadResp.class.getName();
    }

    /**
     * Only errorCode is required. A message with errorCode 0 still counts as initialized, because
     * the test is for null and not for a value.
     */
    public boolean isInitialized(UnifiedDownloadResp message)
    {
        return
            message.errorCode != null;
    }

    /**
     * Assigns each known tag to the matching field of message. For a repeated scalar tag the later
     * value replaces the earlier one, while nested messages are merged into the existing instance.
     * Fields absent from the input keep whatever the message already held, so reusing an object
     * mixes old and new data.
     */
    public void mergeFrom(Input input, UnifiedDownloadResp message) throws IOException
    {
        // The loop has no exit condition of its own, and only the case 0 return ends it. That is
        // why 0 can never be a real field number in any of these classes.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Signed 32-bit, matching the writeInt32 call for tag 1 in writeTo.
                    message.errorCode = input.readInt32();
                    break;
                case 2:
                    message.message = input.readString();
                    break;
                case 3:
                    // Tag 3 uses unsigned 64-bit on both the read side and the write side.
                    message.id = input.readUInt64();
                    break;
                case 4:
                    // Converts the wire number through ResourceType.valueOf. writeTo sends the
                    // enum's number field, so valueOf and that field must map to each other for a
                    // value to come back as it was written.
                    message.type = ResourceType.valueOf(input.readEnum());
                    break;
                case 5:
                    message.icon = input.readString();
                    break;
                case 6:
                    message.fileName = input.readString();
                    break;
                case 7:
                    // Tag 7 is signed int64 here and in writeTo. Changing only one side would
                    // misread sizes.
                    message.fileSize = input.readInt64();
                    break;
                case 8:
                    message.downloadUrl = input.readString();
                    break;
                case 9:
                    message.format = input.readString();
                    break;
                // Tag 10 has no case, so it falls to default like any other unlisted number.
                case 11:
                    message.md5 = input.readString();
                    break;
                case 12:
                    message.md6 = input.readString();
                    break;
                case 21:
                    // Tag 21 is signed 32-bit on both sides.
                    message.jfbStatus = input.readInt32();
                    break;
                case 51:
                    // Passes the current app, so repeated tag 51 blocks merge into one AppInfo.
                    // When app is null, the library builds a new one from AppInfo's schema.
                    message.app = input.mergeObject(message.app, AppInfo.getSchema());
                    break;

                case 52:
                    // Same merge behaviour as tag 51, using the e-book schema.
                    message.ebook = input.mergeObject(message.ebook, EBookInfo.getSchema());
                    break;

                case 53:
                    // Same merge behaviour as tag 51, using the music schema.
                    message.music = input.mergeObject(message.music, MusicInfo.getSchema());
                    break;

                default:
                    // Unlisted tags, including 10 and the gaps up to 21 and up to 51, are handed
                    // to the input to deal with, so extra fields in the data do not end the read.
                    input.handleUnknownField(number, this);
            }
        }
    }


    /**
     * Checks the required field first, then writes each non-null field in ascending tag order. The
     * final false argument in each write call marks that field as not repeated.
     */
    public void writeTo(Output output, UnifiedDownloadResp message) throws IOException
    {
        // The throw comes before this call writes anything, so a message without errorCode adds
        // nothing to the output here.
        if(message.errorCode == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.errorCode, false);

        if(message.message != null)
             output.writeString(2, message.message, false);

        if(message.id != null)
             output.writeUInt64(3, message.id, false);

        // Writes the enum's number field and not its ordinal. An unset type writes nothing, even
        // though getType would report APP.
        if(message.type != null)
             output.writeEnum(4, message.type.number, false);

        if(message.icon != null)
             output.writeString(5, message.icon, false);

        if(message.fileName != null)
             output.writeString(6, message.fileName, false);

        if(message.fileSize != null)
             output.writeInt64(7, message.fileSize, false);

        if(message.downloadUrl != null)
             output.writeString(8, message.downloadUrl, false);

        if(message.format != null)
             output.writeString(9, message.format, false);

        if(message.md5 != null)
             output.writeString(11, message.md5, false);

        if(message.md6 != null)
             output.writeString(12, message.md6, false);

        if(message.jfbStatus != null)
             output.writeInt32(21, message.jfbStatus, false);

        // Nested messages are written with their own schema. Only the reference is tested, so an
        // AppInfo whose fields are all null is still passed to writeObject.
        if(message.app != null)
             output.writeObject(51, message.app, AppInfo.getSchema(), false);

        if(message.ebook != null)
             output.writeObject(52, message.ebook, EBookInfo.getSchema(), false);

        if(message.music != null)
             output.writeObject(53, message.music, MusicInfo.getSchema(), false);

    }

    /**
     * Maps a tag back to its field name and returns null for tags this class does not define. For
     * example, 21 gives jfbStatus and 10 gives null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1:
                return "errorCode";
            case 2:
                return "message";
            case 3:
                return "id";
            case 4:
                return "type";
            case 5:
                return "icon";
            case 6:
                return "fileName";
            case 7:
                return "fileSize";
            case 8:
                return "downloadUrl";
            case 9:
                return "format";
            case 11:
                return "md5";
            case 12:
                return "md6";
            case 21:
                return "jfbStatus";
            case 51:
                return "app";
            case 52:
                return "ebook";
            case 53:
                return "music";
            default:
                return null;
        }
    }

    /**
     * Looks the name up in __fieldMap and returns 0 when it is absent. For example, md5 gives 11
     * and fileSize gives 7, while an unknown name such as size gives 0, the same number mergeFrom
     * treats as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once at class load and only read afterwards. Its entries must mirror getFieldName
     * exactly, or lookups by name and by number would disagree.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("errorCode", 1);
        __fieldMap.put("message", 2);
        __fieldMap.put("id", 3);
        __fieldMap.put("type", 4);
        __fieldMap.put("icon", 5);
        __fieldMap.put("fileName", 6);
        __fieldMap.put("fileSize", 7);
        __fieldMap.put("downloadUrl", 8);
        __fieldMap.put("format", 9);
        __fieldMap.put("md5", 11);
        __fieldMap.put("md6", 12);
        __fieldMap.put("jfbStatus", 21);
        __fieldMap.put("app", 51);
        __fieldMap.put("ebook", 52);
        __fieldMap.put("music", 53);
    }



    /**
     * Holds app details carried under tag 51 of the response. No field is required, so
     * isInitialized is true for any instance and writeTo never throws for missing data; with every
     * field null it writes no fields. It uses the same self-schema pattern as the outer class.
     */
    public static final class AppInfo implements Message<AppInfo>, Schema<AppInfo>, Externalizable
    {

        public static Schema<AppInfo> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static AppInfo getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * The shared empty instance that the outer mergeFrom and writeTo use as schema for tag 51.
         */
        static final AppInfo DEFAULT_INSTANCE = new AppInfo();

        /**
         * Externalizable requires a public no-arg constructor, and newMessage and mergeObject
         * depend on it to build nested instances.
         */
        public AppInfo()
        {

        }

        // appId

        private Long appId;

        /**
         * Signed int64 on tag 1, unlike the outer id and EBookInfo's ebookId, which are unsigned.
         */
        public Long getAppId()
        {
            return appId;
        }

        public void setAppId(Long appId)
        {
            this.appId = appId;
        }

        // appName

        private String appName;

        public String getAppName()
        {
            return appName;
        }

        public void setAppName(String appName)
        {
            this.appName = appName;
        }

        // packageName

        private String packageName;

        public String getPackageName()
        {
            return packageName;
        }

        public void setPackageName(String packageName)
        {
            this.packageName = packageName;
        }

        // versionId

        private Long versionId;

        /**
         * Signed int64 on tag 4. It is separate from versionName on tag 5, and nothing here
         * derives one from the other.
         */
        public Long getVersionId()
        {
            return versionId;
        }

        public void setVersionId(Long versionId)
        {
            this.versionId = versionId;
        }

        // versionName

        private String versionName;

        public String getVersionName()
        {
            return versionName;
        }

        public void setVersionName(String versionName)
        {
            this.versionName = versionName;
        }

        // patchSize

        private Long patchSize;

        /**
         * Signed int64 on tag 6, read and written with the same encoding.
         */
        public Long getPatchSize()
        {
            return patchSize;
        }

        public void setPatchSize(Long patchSize)
        {
            this.patchSize = patchSize;
        }

        // patchUrl

        private String patchUrl;

        public String getPatchUrl()
        {
            return patchUrl;
        }

        public void setPatchUrl(String patchUrl)
        {
            this.patchUrl = patchUrl;
        }

        // pubkeyHash

        private String pubkeyHash;

        public String getPubkeyHash()
        {
            return pubkeyHash;
        }

        public void setPubkeyHash(String pubkeyHash)
        {
            this.pubkeyHash = pubkeyHash;
        }

        // minSdkVersion

        private Integer minSdkVersion;

        /**
         * Signed 32-bit on tag 9, the highest tag this class defines.
         */
        public Integer getMinSdkVersion()
        {
            return minSdkVersion;
        }

        public void setMinSdkVersion(Integer minSdkVersion)
        {
            this.minSdkVersion = minSdkVersion;
        }

        // java serialization

        public void readExternal(ObjectInput in) throws IOException
        {
            // Merges a delimited graph form into this object, and fields missing from the stream
            // keep their values.
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            // Writes through writeTo, which has no required-field check, so it does not throw for
            // missing data.
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<AppInfo> cachedSchema()
        {
            // Self-schema, as in the outer class.
            return this;
        }

        // schema methods

        public AppInfo newMessage()
        {
            // Called when a nested app block arrives while the parent's app field is null.
            return new AppInfo();
        }

        public Class<AppInfo> typeClass()
        {
            return AppInfo.class;
        }

        public String messageName()
        {
            return AppInfo.class.getSimpleName();
        }

        public String messageFullName()
        {
            // Java's getName uses a dollar sign for nested classes, giving
            // com.taobao.taoapp.api.UnifiedDownloadResp$AppInfo.
            return AppInfo.class.getName();
        }

        /**
         * No field is required, so this is true even for an AppInfo whose fields are all null.
         */
        public boolean isInitialized(AppInfo message)
        {
            return
                true;
        }

        /**
         * Uses the same read loop as the outer class over tags 1 to 9 with no gaps. Tag 0 returns,
         * and any number above 9 is skipped through the default case.
         */
        public void mergeFrom(Input input, AppInfo message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.appId = input.readInt64();
                        break;
                    case 2:
                        message.appName = input.readString();
                        break;
                    case 3:
                        message.packageName = input.readString();
                        break;
                    case 4:
                        message.versionId = input.readInt64();
                        break;
                    case 5:
                        message.versionName = input.readString();
                        break;
                    case 6:
                        message.patchSize = input.readInt64();
                        break;
                    case 7:
                        message.patchUrl = input.readString();
                        break;
                    case 8:
                        message.pubkeyHash = input.readString();
                        break;
                    case 9:
                        message.minSdkVersion = input.readInt32();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        /**
         * Writes the nine optional fields in tag order and skips the nulls. There is no
         * required-field check here.
         */
        public void writeTo(Output output, AppInfo message) throws IOException
        {
            if(message.appId != null)
                 output.writeInt64(1, message.appId, false);

            if(message.appName != null)
                 output.writeString(2, message.appName, false);

            if(message.packageName != null)
                 output.writeString(3, message.packageName, false);

            if(message.versionId != null)
                 output.writeInt64(4, message.versionId, false);

            if(message.versionName != null)
                 output.writeString(5, message.versionName, false);

            if(message.patchSize != null)
                 output.writeInt64(6, message.patchSize, false);

            if(message.patchUrl != null)
                 output.writeString(7, message.patchUrl, false);

            if(message.pubkeyHash != null)
                 output.writeString(8, message.pubkeyHash, false);

            if(message.minSdkVersion != null)
                 output.writeInt32(9, message.minSdkVersion, false);

        }

        /**
         * Tags 1 to 9 map to names and any other tag gives null. For example, 8 gives pubkeyHash.
         */
        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1:
                    return "appId";
                case 2:
                    return "appName";
                case 3:
                    return "packageName";
                case 4:
                    return "versionId";
                case 5:
                    return "versionName";
                case 6:
                    return "patchSize";
                case 7:
                    return "patchUrl";
                case 8:
                    return "pubkeyHash";
                case 9:
                    return "minSdkVersion";
                default:
                    return null;
            }
        }

        /**
         * Returns 0 for unknown names. For example, minSdkVersion gives 9 and sdk gives 0.
         */
        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        /**
         * Must list the same nine name and tag pairs as getFieldName.
         */
        private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
        static
        {
            __fieldMap.put("appId", 1);
            __fieldMap.put("appName", 2);
            __fieldMap.put("packageName", 3);
            __fieldMap.put("versionId", 4);
            __fieldMap.put("versionName", 5);
            __fieldMap.put("patchSize", 6);
            __fieldMap.put("patchUrl", 7);
            __fieldMap.put("pubkeyHash", 8);
            __fieldMap.put("minSdkVersion", 9);
        }

    }


    /**
     * Holds e-book details carried under tag 52 of the response. Tags jump from 3 to 11, so
     * numbers 4 to 10 are unknown here and are skipped on read. The two counts use unsigned 32-bit
     * encoding but are stored in a signed Integer.
     */
    public static final class EBookInfo implements Message<EBookInfo>, Schema<EBookInfo>, Externalizable
    {

        public static Schema<EBookInfo> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static EBookInfo getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * The shared empty instance that the outer class uses as schema for tag 52.
         */
        static final EBookInfo DEFAULT_INSTANCE = new EBookInfo();

        /**
         * Required by Externalizable and used by newMessage.
         */
        public EBookInfo()
        {

        }

        // ebookId

        private Long ebookId;

        /**
         * Unsigned 64-bit on tag 1, like the outer id. Values above Long.MAX_VALUE appear
         * negative.
         */
        public Long getEbookId()
        {
            return ebookId;
        }

        public void setEbookId(Long ebookId)
        {
            this.ebookId = ebookId;
        }

        // ebookName

        private String ebookName;

        public String getEbookName()
        {
            return ebookName;
        }

        public void setEbookName(String ebookName)
        {
            this.ebookName = ebookName;
        }

        // author

        private String author;

        public String getAuthor()
        {
            return author;
        }

        public void setAuthor(String author)
        {
            this.author = author;
        }

        // brief

        private String brief;

        public String getBrief()
        {
            return brief;
        }

        public void setBrief(String brief)
        {
            this.brief = brief;
        }

        // wordCount

        private Integer wordCount;

        /**
         * Sent as unsigned 32-bit on tag 12. A wire value above Integer.MAX_VALUE arrives here as
         * a negative Integer.
         */
        public Integer getWordCount()
        {
            return wordCount;
        }

        public void setWordCount(Integer wordCount)
        {
            this.wordCount = wordCount;
        }

        // readCount

        private Integer readCount;

        /**
         * Sent as unsigned 32-bit on tag 13, with the same sign behaviour as wordCount.
         */
        public Integer getReadCount()
        {
            return readCount;
        }

        public void setReadCount(Integer readCount)
        {
            this.readCount = readCount;
        }

        // wordCountDesc

        private String wordCountDesc;

        /**
         * A free-form string on tag 14. Nothing in this class derives it from wordCount or checks
         * it against that count.
         */
        public String getWordCountDesc()
        {
            return wordCountDesc;
        }

        public void setWordCountDesc(String wordCountDesc)
        {
            this.wordCountDesc = wordCountDesc;
        }

        // readCountDesc

        private String readCountDesc;

        public String getReadCountDesc()
        {
            return readCountDesc;
        }

        public void setReadCountDesc(String readCountDesc)
        {
            this.readCountDesc = readCountDesc;
        }

        // java serialization

        public void readExternal(ObjectInput in) throws IOException
        {
            // Merges a delimited graph form into this object, as in the outer class.
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<EBookInfo> cachedSchema()
        {
            // Self-schema, as in the outer class.
            return this;
        }

        // schema methods

        public EBookInfo newMessage()
        {
            // Supplies a fresh target when the parent's ebook field is null.
            return new EBookInfo();
        }

        public Class<EBookInfo> typeClass()
        {
            return EBookInfo.class;
        }

        public String messageName()
        {
            return EBookInfo.class.getSimpleName();
        }

        public String messageFullName()
        {
            return EBookInfo.class.getName();
        }

        /**
         * No field is required, so every EBookInfo passes.
         */
        public boolean isInitialized(EBookInfo message)
        {
            return
                true;
        }

        /**
         * Known tags are 1 to 3 and 11 to 15. Everything else except 0 goes to handleUnknownField.
         */
        public void mergeFrom(Input input, EBookInfo message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.ebookId = input.readUInt64();
                        break;
                    case 2:
                        message.ebookName = input.readString();
                        break;
                    case 3:
                        message.author = input.readString();
                        break;
                    case 11:
                        message.brief = input.readString();
                        break;
                    case 12:
                        // The unsigned read pairs with writeUInt32 for tag 12 in writeTo.
                        message.wordCount = input.readUInt32();
                        break;
                    case 13:
                        message.readCount = input.readUInt32();
                        break;
                    case 14:
                        message.wordCountDesc = input.readString();
                        break;
                    case 15:
                        message.readCountDesc = input.readString();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        /**
         * Writes only non-null fields in tag order, with no required check.
         */
        public void writeTo(Output output, EBookInfo message) throws IOException
        {
            if(message.ebookId != null)
                 output.writeUInt64(1, message.ebookId, false);

            if(message.ebookName != null)
                 output.writeString(2, message.ebookName, false);

            if(message.author != null)
                 output.writeString(3, message.author, false);

            if(message.brief != null)
                 output.writeString(11, message.brief, false);

            if(message.wordCount != null)
                 output.writeUInt32(12, message.wordCount, false);

            if(message.readCount != null)
                 output.writeUInt32(13, message.readCount, false);

            if(message.wordCountDesc != null)
                 output.writeString(14, message.wordCountDesc, false);

            if(message.readCountDesc != null)
                 output.writeString(15, message.readCountDesc, false);

        }

        /**
         * Tags 4 to 10 return null, the same as any other unlisted number.
         */
        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1:
                    return "ebookId";
                case 2:
                    return "ebookName";
                case 3:
                    return "author";
                case 11:
                    return "brief";
                case 12:
                    return "wordCount";
                case 13:
                    return "readCount";
                case 14:
                    return "wordCountDesc";
                case 15:
                    return "readCountDesc";
                default:
                    return null;
            }
        }

        /**
         * For example, brief gives 11 and an unknown name gives 0.
         */
        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        /**
         * Must list the same eight pairs as getFieldName.
         */
        private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
        static
        {
            __fieldMap.put("ebookId", 1);
            __fieldMap.put("ebookName", 2);
            __fieldMap.put("author", 3);
            __fieldMap.put("brief", 11);
            __fieldMap.put("wordCount", 12);
            __fieldMap.put("readCount", 13);
            __fieldMap.put("wordCountDesc", 14);
            __fieldMap.put("readCountDesc", 15);
        }

    }


    /**
     * Holds music details carried under tag 53 of the response. Its type is a plain Integer on tag
     * 5 with no default, unlike the outer type, which is a ResourceType that falls back to APP.
     * Tags 6 to 10 are undefined and are skipped on read.
     */
    public static final class MusicInfo implements Message<MusicInfo>, Schema<MusicInfo>, Externalizable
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
         * The shared empty instance that the outer class uses as schema for tag 53.
         */
        static final MusicInfo DEFAULT_INSTANCE = new MusicInfo();

        /**
         * Required by Externalizable and used by newMessage.
         */
        public MusicInfo()
        {

        }

        // musicId

        private Long musicId;

        /**
         * Unsigned 64-bit on tag 1. Values above Long.MAX_VALUE appear negative.
         */
        public Long getMusicId()
        {
            return musicId;
        }

        public void setMusicId(Long musicId)
        {
            this.musicId = musicId;
        }

        // musicName

        private String musicName;

        public String getMusicName()
        {
            return musicName;
        }

        public void setMusicName(String musicName)
        {
            this.musicName = musicName;
        }

        // duration

        private String duration;

        /**
         * Stored and sent as a string on tag 3. No parsing or unit is applied here.
         */
        public String getDuration()
        {
            return duration;
        }

        public void setDuration(String duration)
        {
            this.duration = duration;
        }

        // bitrate

        private Integer bitrate;

        /**
         * Signed 32-bit on tag 4.
         */
        public Integer getBitrate()
        {
            return bitrate;
        }

        public void setBitrate(Integer bitrate)
        {
            this.bitrate = bitrate;
        }

        // type

        private Integer type;

        /**
         * Returns null when unset, with no fallback like the one in the outer getType.
         */
        public Integer getType()
        {
            return type;
        }

        public void setType(Integer type)
        {
            this.type = type;
        }

        // singer

        private String singer;

        public String getSinger()
        {
            return singer;
        }

        public void setSinger(String singer)
        {
            this.singer = singer;
        }

        // albumName

        private String albumName;

        public String getAlbumName()
        {
            return albumName;
        }

        public void setAlbumName(String albumName)
        {
            this.albumName = albumName;
        }

        // java serialization

        public void readExternal(ObjectInput in) throws IOException
        {
            // Merges a delimited graph form into this object, and absent fields keep their values.
            GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }

        public void writeExternal(ObjectOutput out) throws IOException
        {
            GraphIOUtil.writeDelimitedTo(out, this, this);
        }

        // message method

        public Schema<MusicInfo> cachedSchema()
        {
            // Self-schema, as in the outer class.
            return this;
        }

        // schema methods

        public MusicInfo newMessage()
        {
            // Supplies a fresh target when the parent's music field is null.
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
         * No field is required, so every MusicInfo passes.
         */
        public boolean isInitialized(MusicInfo message)
        {
            return
                true;
        }

        /**
         * Known tags are 1 to 5, 11 and 12. Numbers 6 to 10 and any others fall to default.
         */
        public void mergeFrom(Input input, MusicInfo message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.musicId = input.readUInt64();
                        break;
                    case 2:
                        message.musicName = input.readString();
                        break;
                    case 3:
                        message.duration = input.readString();
                        break;
                    case 4:
                        message.bitrate = input.readInt32();
                        break;
                    case 5:
                        // Read as a raw int with no enum conversion, unlike tag 4 in the outer
                        // mergeFrom.
                        message.type = input.readInt32();
                        break;
                    case 11:
                        message.singer = input.readString();
                        break;
                    case 12:
                        message.albumName = input.readString();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        /**
         * Writes only non-null fields in tag order, with no required check.
         */
        public void writeTo(Output output, MusicInfo message) throws IOException
        {
            if(message.musicId != null)
                 output.writeUInt64(1, message.musicId, false);

            if(message.musicName != null)
                 output.writeString(2, message.musicName, false);

            if(message.duration != null)
                 output.writeString(3, message.duration, false);

            if(message.bitrate != null)
                 output.writeInt32(4, message.bitrate, false);

            if(message.type != null)
                 output.writeInt32(5, message.type, false);

            if(message.singer != null)
                 output.writeString(11, message.singer, false);

            if(message.albumName != null)
                 output.writeString(12, message.albumName, false);

        }

        /**
         * For example, 11 gives singer and 6 gives null.
         */
        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1:
                    return "musicId";
                case 2:
                    return "musicName";
                case 3:
                    return "duration";
                case 4:
                    return "bitrate";
                case 5:
                    return "type";
                case 11:
                    return "singer";
                case 12:
                    return "albumName";
                default:
                    return null;
            }
        }

        /**
         * For example, albumName gives 12 and an unknown name gives 0.
         */
        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        /**
         * Must list the same seven pairs as getFieldName.
         */
        private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
        static
        {
            __fieldMap.put("musicId", 1);
            __fieldMap.put("musicName", 2);
            __fieldMap.put("duration", 3);
            __fieldMap.put("bitrate", 4);
            __fieldMap.put("type", 5);
            __fieldMap.put("singer", 11);
            __fieldMap.put("albumName", 12);
        }

    }

}
