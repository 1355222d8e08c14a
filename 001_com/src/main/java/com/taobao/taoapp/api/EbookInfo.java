/*
 * Holds the descriptive and statistical fields of one e-book and converts them to and from the
 * protostuff wire format by serving as its own schema. Each field has a fixed number from 1 to 35,
 * and four places must agree on it: mergeFrom, writeTo, getFieldName and the static name map.
 * Reading walks the input field by field until the end marker, and writing emits only the fields
 * that are set, in ascending number order. Java serialization goes through the same schema methods
 * via GraphIOUtil. Nested lists of providers and previews, and the single activity record, are
 * encoded with their own types' schemas.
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
 * The class is both the message and its schema, so every Schema method works on the message passed
 * in rather than on its own fields, except where Java serialization passes this for both.
 */
public final class EbookInfo  implements Message<EbookInfo>, Schema<EbookInfo>, Externalizable
{
	
	/**
	 * Returns the same shared instance as getDefaultInstance; callers use it only for its schema
	 * methods, which read and write whatever message they are handed.
	 */
	public static Schema<EbookInfo> getSchema()
	{
		return DEFAULT_INSTANCE;
	}
	
	public static EbookInfo getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}
	
	/**
	 * Created when the class loads and shared by getSchema, getDefaultInstance and the
	 * nested-object calls made by other schemas.
	 */
	static final EbookInfo DEFAULT_INSTANCE = new EbookInfo();
	
	    /**
	     * Every field is a boxed type so that null can mean "not present": writeTo skips null
	     * fields, and mergeFrom leaves a field null when its number never appears in the input.
	     */
	    private Long id;
	    private String name;
	    private String source;
	    private String sourcesite;
	    private Integer cateid;
	    private String catename;
	    private String brief;
	    private String author;
	    private Integer chapterCount;
	    private String lastChapters;
	    private String format;
	    private String cover;
	    private String thumb;
	    private Integer size;
	    private String flags;
	    private String language;
	    private String fee;
	    private String md5;
	    private Integer wordCount;
	    private String wordCountDesc;
	    private Integer readCount;
	    private String readCountDesc;
	    private Integer wkReadCount;
	    private Integer monReadCount;
	    private String downloadUrl;
	    private String tags;
	    private String buildtime;
	    private String updatetime;
	    private Integer isfinished;
	    private Integer inshelf;
	    /**
	     * Stays null until the first field 31 arrives in mergeFrom; an empty list and a null list
	     * both produce no output in writeTo.
	     */
	    private List<ProviderOpenInfo> providers;
	    /**
	     * Unlike the two lists, this single nested record is merged into an existing value when
	     * field 32 appears more than once.
	     */
	    private EbookActInfo activity;
	    private Integer canDownload;
	    private Integer status;
	    private List<EbookPreviewInfo> previews;
	
	public EbookInfo()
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
	
	// name
	public String getName()
	{
	    return name;
	}
	public void setName(String name)
	{
	    this.name = name;
	}
	
	// source
	public String getSource()
	{
	    return source;
	}
	public void setSource(String source)
	{
	    this.source = source;
	}
	
	// sourcesite
	public String getSourcesite()
	{
	    return sourcesite;
	}
	public void setSourcesite(String sourcesite)
	{
	    this.sourcesite = sourcesite;
	}
	
	// cateid
	public Integer getCateid()
	{
	    return cateid;
	}
	public void setCateid(Integer cateid)
	{
	    this.cateid = cateid;
	}
	
	// catename
	public String getCatename()
	{
	    return catename;
	}
	public void setCatename(String catename)
	{
	    this.catename = catename;
	}
	
	// brief
	public String getBrief()
	{
	    return brief;
	}
	public void setBrief(String brief)
	{
	    this.brief = brief;
	}
	
	// author
	public String getAuthor()
	{
	    return author;
	}
	public void setAuthor(String author)
	{
	    this.author = author;
	}
	
	// chapterCount
	public Integer getChapterCount()
	{
	    return chapterCount;
	}
	public void setChapterCount(Integer chapterCount)
	{
	    this.chapterCount = chapterCount;
	}
	
	// lastChapters
	public String getLastChapters()
	{
	    return lastChapters;
	}
	public void setLastChapters(String lastChapters)
	{
	    this.lastChapters = lastChapters;
	}
	
	// format
	public String getFormat()
	{
	    return format;
	}
	public void setFormat(String format)
	{
	    this.format = format;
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
	
	// thumb
	public String getThumb()
	{
	    return thumb;
	}
	public void setThumb(String thumb)
	{
	    this.thumb = thumb;
	}
	
	// size
	public Integer getSize()
	{
	    return size;
	}
	public void setSize(Integer size)
	{
	    this.size = size;
	}
	
	// flags
	public String getFlags()
	{
	    return flags;
	}
	public void setFlags(String flags)
	{
	    this.flags = flags;
	}
	
	// language
	public String getLanguage()
	{
	    return language;
	}
	public void setLanguage(String language)
	{
	    this.language = language;
	}
	
	// fee
	public String getFee()
	{
	    return fee;
	}
	public void setFee(String fee)
	{
	    this.fee = fee;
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
	
	// wordCount
	public Integer getWordCount()
	{
	    return wordCount;
	}
	public void setWordCount(Integer wordCount)
	{
	    this.wordCount = wordCount;
	}
	
	// wordCountDesc
	public String getWordCountDesc()
	{
	    return wordCountDesc;
	}
	public void setWordCountDesc(String wordCountDesc)
	{
	    this.wordCountDesc = wordCountDesc;
	}
	
	// readCount
	public Integer getReadCount()
	{
	    return readCount;
	}
	public void setReadCount(Integer readCount)
	{
	    this.readCount = readCount;
	}
	
	// readCountDesc
	public String getReadCountDesc()
	{
	    return readCountDesc;
	}
	public void setReadCountDesc(String readCountDesc)
	{
	    this.readCountDesc = readCountDesc;
	}
	
	// wkReadCount
	public Integer getWkReadCount()
	{
	    return wkReadCount;
	}
	public void setWkReadCount(Integer wkReadCount)
	{
	    this.wkReadCount = wkReadCount;
	}
	
	// monReadCount
	public Integer getMonReadCount()
	{
	    return monReadCount;
	}
	public void setMonReadCount(Integer monReadCount)
	{
	    this.monReadCount = monReadCount;
	}
	
	// downloadUrl
	public String getDownloadUrl()
	{
	    return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl)
	{
	    this.downloadUrl = downloadUrl;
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
	
	// buildtime
	public String getBuildtime()
	{
	    return buildtime;
	}
	public void setBuildtime(String buildtime)
	{
	    this.buildtime = buildtime;
	}
	
	// updatetime
	public String getUpdatetime()
	{
	    return updatetime;
	}
	public void setUpdatetime(String updatetime)
	{
	    this.updatetime = updatetime;
	}
	
	// isfinished
	public Integer getIsfinished()
	{
	    return isfinished;
	}
	public void setIsfinished(Integer isfinished)
	{
	    this.isfinished = isfinished;
	}
	
	// inshelf
	public Integer getInshelf()
	{
	    return inshelf;
	}
	public void setInshelf(Integer inshelf)
	{
	    this.inshelf = inshelf;
	}
	
	// providers
	public List<ProviderOpenInfo> getProvidersList()
	{
	    return providers;
	}
	public void setProvidersList(List<ProviderOpenInfo> providers)
	{
	    this.providers = providers;
	}
	
	// activity
	public EbookActInfo getActivity()
	{
	    return activity;
	}
	public void setActivity(EbookActInfo activity)
	{
	    this.activity = activity;
	}
	
	// canDownload
	public Integer getCanDownload()
	{
	    return canDownload;
	}
	public void setCanDownload(Integer canDownload)
	{
	    this.canDownload = canDownload;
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
	
	// previews
	public List<EbookPreviewInfo> getPreviewsList()
	{
	    return previews;
	}
	public void setPreviewsList(List<EbookPreviewInfo> previews)
	{
	    this.previews = previews;
	}
	
	// java serialization
	
	public void readExternal(ObjectInput in) throws IOException
	{
	    // Reads a length-prefixed message from the stream into this object, using this object as
	    // the schema, so fields already set are overwritten or appended to as mergeFrom decides.
	    GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	
	public void writeExternal(ObjectOutput out) throws IOException
	{
	    // Writes this object as a length-prefixed message through writeTo, the counterpart of
	    // readExternal.
	    GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	
	// message method
	
	public Schema<EbookInfo> cachedSchema()
	{
	    // The message and schema are the same object, so no separate schema needs caching.
	    return this;
	}
	
	// schema methods
	
	public EbookInfo newMessage()
	{
	    return new EbookInfo();
	}
	
	public Class<EbookInfo> typeClass()
	{
	    return EbookInfo.class;
	}
	
	public String messageName()
	{
	    return EbookInfo.class.getSimpleName();
	}
	
	public String messageFullName()
	{
	    return EbookInfo.class.getName();
	}
	
	public boolean isInitialized(EbookInfo message)
	{
	    // Always true, because no field is treated as required and a message with every field null
	    // is valid.
	    return true;
	}
	
	public void mergeFrom(Input input, EbookInfo message) throws IOException
	{
	    // readFieldNumber yields the next field's number, and 0 once the message ends, so the loop
	    // has no exit condition of its own and leaves only through case 0.
	    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
	    {
	        switch(number)
	        {
	            // End of message. Without this return the loop would keep asking the input for
	            // fields forever.
	            case 0:
	                return;
	            case 1:
	                // A scalar that appears more than once keeps its last value. For example, if
	                // field 2 arrives as "A" and then as "B", name ends up as "B".
	                message.id = input.readInt64();
	                break;
	            case 2:
	                message.name = input.readString();
	                break;
	            case 3:
	                message.source = input.readString();
	                break;
	            case 4:
	                message.sourcesite = input.readString();
	                break;
	            case 5:
	                message.cateid = input.readInt32();
	                break;
	            case 6:
	                message.catename = input.readString();
	                break;
	            case 7:
	                message.brief = input.readString();
	                break;
	            case 8:
	                message.author = input.readString();
	                break;
	            case 9:
	                message.chapterCount = input.readInt32();
	                break;
	            case 10:
	                message.lastChapters = input.readString();
	                break;
	            case 11:
	                message.format = input.readString();
	                break;
	            case 12:
	                message.cover = input.readString();
	                break;
	            case 13:
	                message.thumb = input.readString();
	                break;
	            case 14:
	                message.size = input.readInt32();
	                break;
	            case 15:
	                message.flags = input.readString();
	                break;
	            case 16:
	                message.language = input.readString();
	                break;
	            case 17:
	                message.fee = input.readString();
	                break;
	            case 18:
	                message.md5 = input.readString();
	                break;
	            case 19:
	                message.wordCount = input.readInt32();
	                break;
	            case 20:
	                message.wordCountDesc = input.readString();
	                break;
	            case 21:
	                message.readCount = input.readInt32();
	                break;
	            case 22:
	                message.readCountDesc = input.readString();
	                break;
	            case 23:
	                message.wkReadCount = input.readInt32();
	                break;
	            case 24:
	                message.monReadCount = input.readInt32();
	                break;
	            case 25:
	                message.downloadUrl = input.readString();
	                break;
	            case 26:
	                message.tags = input.readString();
	                break;
	            case 27:
	                message.buildtime = input.readString();
	                break;
	            case 28:
	                message.updatetime = input.readString();
	                break;
	            case 29:
	                message.isfinished = input.readInt32();
	                break;
	            case 30:
	                message.inshelf = input.readInt32();
	                break;
	            case 31:
	                // The list is created on the first occurrence only. Later occurrences append,
	                // so two field-31 entries produce a list of size 2.
	                if(message.providers == null)
	                    message.providers = new ArrayList<ProviderOpenInfo>();
	                // Passing null makes mergeObject build a fresh ProviderOpenInfo for each
	                // occurrence, so every wire entry becomes its own list element.
	                message.providers.add(input.mergeObject(null, ProviderOpenInfo.getSchema()));
	                break;
	                
	            case 32:
	                // The current activity is passed in, so a second field 32 adds its values to
	                // the first record instead of replacing it.
	                message.activity = input.mergeObject(message.activity, EbookActInfo.getSchema());
	                break;
	            case 33:
	                message.canDownload = input.readInt32();
	                break;
	            case 34:
	                message.status = input.readInt32();
	                break;
	            case 35:
	                if(message.previews == null)
	                    message.previews = new ArrayList<EbookPreviewInfo>();
	                // The same lazy list creation applies here, and each field-35 entry becomes a
	                // new EbookPreviewInfo appended in wire order.
	                message.previews.add(input.mergeObject(null, EbookPreviewInfo.getSchema()));
	                break;
	            default:
	                // Numbers outside 1 to 35 go to the input's unknown-field handling and then
	                // the loop continues, so the fields already read are kept.
	                input.handleUnknownField(number, this);
	        }   
	    }
	}
	
	
	/**
	 * Writes fields in ascending number order, skips nulls, and passes false as the repeated flag
	 * for every single-valued field.
	 */
	public void writeTo(Output output, EbookInfo message) throws IOException
	{
	    // Each set field is written with the same number mergeFrom expects for it. Changing a
	    // number in only one of the two methods would silently put values into the wrong field on
	    // read.
	    if(message.id != null)
	         output.writeInt64(1, message.id, false);
	
	    if(message.name != null)
	        output.writeString(2, message.name, false);
	
	    if(message.source != null)
	        output.writeString(3, message.source, false);
	
	    if(message.sourcesite != null)
	        output.writeString(4, message.sourcesite, false);
	
	    if(message.cateid != null)
	        output.writeInt32(5, message.cateid, false);
	
	    if(message.catename != null)
	        output.writeString(6, message.catename, false);
	
	    if(message.brief != null)
	        output.writeString(7, message.brief, false);
	
	    if(message.author != null)
	        output.writeString(8, message.author, false);
	
	    if(message.chapterCount != null)
	        output.writeInt32(9, message.chapterCount, false);
	
	    if(message.lastChapters != null)
	        output.writeString(10, message.lastChapters, false);
	
	    if(message.format != null)
	        output.writeString(11, message.format, false);
	
	    if(message.cover != null)
	        output.writeString(12, message.cover, false);
	
	    if(message.thumb != null)
	        output.writeString(13, message.thumb, false);
	
	    if(message.size != null)
	        output.writeInt32(14, message.size, false);
	
	    if(message.flags != null)
	        output.writeString(15, message.flags, false);
	
	    if(message.language != null)
	        output.writeString(16, message.language, false);
	
	    if(message.fee != null)
	        output.writeString(17, message.fee, false);
	
	    if(message.md5 != null)
	        output.writeString(18, message.md5, false);
	
	    if(message.wordCount != null)
	        output.writeInt32(19, message.wordCount, false);
	
	    if(message.wordCountDesc != null)
	        output.writeString(20, message.wordCountDesc, false);
	
	    if(message.readCount != null)
	        output.writeInt32(21, message.readCount, false);
	
	    if(message.readCountDesc != null)
	        output.writeString(22, message.readCountDesc, false);
	
	    if(message.wkReadCount != null)
	        output.writeInt32(23, message.wkReadCount, false);
	
	    if(message.monReadCount != null)
	        output.writeInt32(24, message.monReadCount, false);
	
	    if(message.downloadUrl != null)
	        output.writeString(25, message.downloadUrl, false);
	
	    if(message.tags != null)
	        output.writeString(26, message.tags, false);
	
	    if(message.buildtime != null)
	        output.writeString(27, message.buildtime, false);
	
	    if(message.updatetime != null)
	        output.writeString(28, message.updatetime, false);
	
	    if(message.isfinished != null)
	        output.writeInt32(29, message.isfinished, false);
	
	    if(message.inshelf != null)
	        output.writeInt32(30, message.inshelf, false);
	
	    // Each element becomes a separate field-31 entry marked repeated, which mergeFrom turns
	    // back into one list element per entry.
	    if(message.providers != null)
	    {
	        for(ProviderOpenInfo providers : message.providers)
	        {
	            // Null elements are skipped, so a list of [p1, null, p2] reads back as [p1, p2].
	            if(providers != null)
	                output.writeObject(31, providers, ProviderOpenInfo.getSchema(), true);
	        }
	    }

	    // Written as a single, non-repeated nested object using EbookActInfo's schema.
	    if(message.activity != null) 
	    	output.writeObject(32, message.activity, EbookActInfo.getSchema(), false);

	    
	    if(message.canDownload != null)
	    	output.writeInt32(33, message.canDownload, false);
	
	    if(message.status != null)
	    	output.writeInt32(34, message.status, false);
	
	    // Same treatment as providers: one field-35 entry per non-null element, with the repeated
	    // flag set.
	    if(message.previews != null)
	    {
	    	for(EbookPreviewInfo previews : message.previews)
	        {
	    		if(previews != null)
	    			output.writeObject(35, previews, EbookPreviewInfo.getSchema(), true);
	        }
	    }
	}
	
	/**
	 * Maps a number back to its field name, the inverse of __fieldMap. Any number outside 1 to 35
	 * gives null.
	 */
	public String getFieldName(int number)
	{
	    switch(number)
	    {
	        case 1: return "id";
	        case 2: return "name";
	        case 3: return "source";
	        case 4: return "sourcesite";
	        case 5: return "cateid";
	        case 6: return "catename";
	        case 7: return "brief";
	        case 8: return "author";
	        case 9: return "chapterCount";
	        case 10: return "lastChapters";
	        case 11: return "format";
	        case 12: return "cover";
	        case 13: return "thumb";
	        case 14: return "size";
	        case 15: return "flags";
	        case 16: return "language";
	        case 17: return "fee";
	        case 18: return "md5";
	        case 19: return "wordCount";
	        case 20: return "wordCountDesc";
	        case 21: return "readCount";
	        case 22: return "readCountDesc";
	        case 23: return "wkReadCount";
	        case 24: return "monReadCount";
	        case 25: return "downloadUrl";
	        case 26: return "tags";
	        case 27: return "buildtime";
	        case 28: return "updatetime";
	        case 29: return "isfinished";
	        case 30: return "inshelf";
	        case 31: return "providers";
	        case 32: return "activity";
	        case 33: return "canDownload";
	        case 34: return "status";
	        case 35: return "previews";
	        default: return null;
	    }
	}
	
	/**
	 * Looks the name up in __fieldMap and returns 0 for an unknown name, the same value the reader
	 * uses for "no field". For example, "tags" gives 26 and "unknown" gives 0.
	 */
	public int getFieldNumber(String name)
	{
	    final Integer number = __fieldMap.get(name);
	    return number == null ? 0 : number.intValue();
	}
	
	/**
	 * Filled once in the static block below. Its entries must stay in step with getFieldName and
	 * the case labels in mergeFrom and writeTo.
	 */
	private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
	static
	{
	    __fieldMap.put("id", 1);
	    __fieldMap.put("name", 2);
	    __fieldMap.put("source", 3);
	    __fieldMap.put("sourcesite", 4);
	    __fieldMap.put("cateid", 5);
	    __fieldMap.put("catename", 6);
	    __fieldMap.put("brief", 7);
	    __fieldMap.put("author", 8);
	    __fieldMap.put("chapterCount", 9);
	    __fieldMap.put("lastChapters", 10);
	    __fieldMap.put("format", 11);
	    __fieldMap.put("cover", 12);
	    __fieldMap.put("thumb", 13);
	    __fieldMap.put("size", 14);
	    __fieldMap.put("flags", 15);
	    __fieldMap.put("language", 16);
	    __fieldMap.put("fee", 17);
	    __fieldMap.put("md5", 18);
	    __fieldMap.put("wordCount", 19);
	    __fieldMap.put("wordCountDesc", 20);
	    __fieldMap.put("readCount", 21);
	    __fieldMap.put("readCountDesc", 22);
	    __fieldMap.put("wkReadCount", 23);
	    __fieldMap.put("monReadCount", 24);
	    __fieldMap.put("downloadUrl", 25);
	    __fieldMap.put("tags", 26);
	    __fieldMap.put("buildtime", 27);
	    __fieldMap.put("updatetime", 28);
	    __fieldMap.put("isfinished", 29);
	    __fieldMap.put("inshelf", 30);
	    __fieldMap.put("providers", 31);
	    __fieldMap.put("activity", 32);
	    __fieldMap.put("canDownload", 33);
	    __fieldMap.put("status", 34);
	    __fieldMap.put("previews", 35);
	}
}
