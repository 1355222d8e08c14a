/*
 * Holds one application record of ids, names, counters, a score, timestamps and two nested
 * messages, and converts it to and from the protostuff wire format. The class serves as its own
 * schema, so a single shared default instance is what getSchema hands to the library. mergeFrom
 * reads tagged fields until tag 0 and writeTo emits each non-null field under its tag. Java
 * serialization is routed through the same two methods via GraphIOUtil. The tag numbers in
 * __fieldMap, getFieldName, mergeFrom and writeTo must all agree.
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

public final class SoftwareItem implements Message<SoftwareItem>, Schema<SoftwareItem>, Externalizable 
{
	/**
	 * Shared instance returned by getSchema and getDefaultInstance; its fields stay null unless
	 * something sets them, so it reads as an empty record.
	 */
	static final SoftwareItem DEFAULT_INSTANCE = new SoftwareItem();
	/**
	 * Name-to-tag table used only by getFieldNumber; it must list the same pairs as the switch in
	 * getFieldName, which does the reverse lookup.
	 */
	private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
	static
	{
		__fieldMap.put("appId", 1);
		__fieldMap.put("appName", 2);
		__fieldMap.put("status", 3);
		__fieldMap.put("downloadTimes", 4);
		__fieldMap.put("remarkTimes", 5);
		__fieldMap.put("category", 6);
		__fieldMap.put("appType", 7);
		__fieldMap.put("auctionId", 8);
		__fieldMap.put("authorId", 9);
		__fieldMap.put("authorNick", 10);
		__fieldMap.put("submitterId", 11);
		__fieldMap.put("submitterNick", 12);
		__fieldMap.put("defaultVersion", 13);
		__fieldMap.put("remark", 14);
		__fieldMap.put("packageName", 15);
		__fieldMap.put("channelId", 16);
		__fieldMap.put("relateApp", 17);
		__fieldMap.put("generalScore", 18);
		__fieldMap.put("gmtCreate", 19);
		__fieldMap.put("gmtModified", 20);
		__fieldMap.put("goodRemark", 21);
	}

	
	/**
	 * Every field is boxed so that null can mean "absent": writeTo skips nulls, and mergeFrom
	 * leaves a field null when its tag never appears.
	 */
	private Long appId;
	private String appName;
	private Integer status;
	private Integer downloadTimes;
	private Integer remarkTimes;
	private Category category;
	private Integer appType;
	private Long auctionId;
	private Long authorId;
	private String authorNick;
	private Long submitterId;
	private String submitterNick;
	private SoftwareVersion defaultVersion;
	private String remark;
	private String packageName;
	private Integer channelId;
	private Long relateApp;
	private Float generalScore;
	private Long gmtCreate;
	private Long gmtModified;
	private Integer goodRemark;
	
	
	/**
	 * The instance doubles as its schema, so callers that need a Schema for this type get the
	 * shared default object.
	 */
	public static Schema<SoftwareItem> getSchema() 
	{
		return DEFAULT_INSTANCE;
	}

	public static SoftwareItem getDefaultInstance() 
	{
		return DEFAULT_INSTANCE;
	}
	
	
	
	public Long getAppId() 
	{
		return appId;
	}
	
	public void setAppId(Long appId) 
	{
		this.appId = appId;
	}
	
	public String getAppName() 
	{
		return appName;
	}
	public void setAppName(String appName) 
	{
		this.appName = appName;
	}
	
	public Integer getStatus() 
	{
		return status;
	}
	public void setStatus(Integer status) 
	{
		this.status = status;
	}
	
	public Integer getDownloadTimes() 
	{
		return downloadTimes;
	}
	public void setDownloadTimes(Integer downloadTimes) 
	{
		this.downloadTimes = downloadTimes;
	}
	
	public Integer getRemarkTimes() 
	{
		return remarkTimes;
	}
	public void setRemarkTimes(Integer remarkTimes) 
	{
		this.remarkTimes = remarkTimes;
	}
	
	public Category getCategory() 
	{
		return category;
	}
	public void setCategory(Category category) 
	{
		this.category = category;
	}
	
	public Integer getAppType() 
	{
		return appType;
	}
	public void setAppType(Integer appType) 
	{
		this.appType = appType;
	}
	
	public Long getAuctionId() 
	{
		return auctionId;
	}
	public void setAuctionId(Long auctionId) 
	{
		this.auctionId = auctionId;
	}
	
	public Long getAuthorId() 
	{
		return authorId;
	}
	public void setAuthorId(Long authorId) 
	{
		this.authorId = authorId;
	}
	
	public String getAuthorNick() 
	{
		return authorNick;
	}
	public void setAuthorNick(String authorNick) 
	{
		this.authorNick = authorNick;
	}
	
	public Long getSubmitterId() 
	{
		return submitterId;
	}
	public void setSubmitterId(Long submitterId) 
	{
		this.submitterId = submitterId;
	}
	
	public String getSubmitterNick() 
	{
		return submitterNick;
	}
	public void setSubmitterNick(String submitterNick) 
	{
		this.submitterNick = submitterNick;
	}
	
	public SoftwareVersion getDefaultVersion() 
	{
		return defaultVersion;
	}
	public void setDefaultVersion(SoftwareVersion defaultVersion) 
	{
		this.defaultVersion = defaultVersion;
	}
	
	public String getRemark() 
	{
		return remark;
	}
	public void setRemark(String remark) 
	{
		this.remark = remark;
	}
	
	public String getPackageName() 
	{
		return packageName;
	}
	public void setPackageName(String packageName) 
	{
		this.packageName = packageName;
	}
	
	public Integer getChannelId() 
	{
		return channelId;
	}
	public void setChannelId(Integer channelId) 
	{
		this.channelId = channelId;
	}
	
	public Long getRelateApp() 
	{
		return relateApp;
	}
	public void setRelateApp(Long relateApp) 
	{
		this.relateApp = relateApp;
	}
	
	public Float getGeneralScore() 
	{
		return generalScore;
	}
	public void setGeneralScore(Float generalScore) 
	{
		this.generalScore = generalScore;
	}
	
	public Long getGmtCreate() 
	{
		return gmtCreate;
	}
	public void setGmtCreate(Long gmtCreate) 
	{
		this.gmtCreate = gmtCreate;
	}
	
	public Long getGmtModified() 
	{
		return gmtModified;
	}
	public void setGmtModified(Long gmtModified) 
	{
		this.gmtModified = gmtModified;
	}
	
	public Integer getGoodRemark() 
	{
		return goodRemark;
	}
	public void setGoodRemark(Integer goodRemark) 
	{
		this.goodRemark = goodRemark;
	}
	
	

	/**
	 * Java deserialization reads a length-delimited protostuff graph into this object, using it as
	 * both target and schema, so only tags present in the stream overwrite fields.
	 */
	public void readExternal(ObjectInput in) throws IOException 
	{
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	/**
	 * Java serialization writes the same delimited graph format that readExternal expects, so the
	 * two must stay paired.
	 */
	public void writeExternal(ObjectOutput out) throws IOException 
	{
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}


	public Schema<SoftwareItem> cachedSchema() 
	{
		return this;
	}

	/**
	 * Lets the library build a fresh, all-null instance when it needs a new target, for example
	 * for a nested or top-level read.
	 */
	public SoftwareItem newMessage() 
	{
		return new SoftwareItem();
	}

	public Class<SoftwareItem> typeClass() 
	{
		return SoftwareItem.class;
	}

	public String messageName() 
	{
		return SoftwareItem.class.getSimpleName();
	}

	public String messageFullName() 
	{
		return SoftwareItem.class.getName();
	}

	/**
	 * No field is required, so any message, even one with every field null, counts as complete.
	 */
	public boolean isInitialized(SoftwareItem message) 
	{
		return true;
	}

	/**
	 * Reads field numbers one by one until readFieldNumber returns 0, the end of the message, and
	 * fills message rather than this. For example, a stream carrying tags 2, 18 and then 0 sets
	 * appName and generalScore and returns, leaving the other 19 fields as they were. A repeated
	 * scalar tag simply overwrites the earlier value.
	 */
	public void mergeFrom(Input input, SoftwareItem message) throws IOException 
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
					message.status = input.readInt32();
					break;
				case 4:
					message.downloadTimes = input.readInt32();
					break;
				case 5:
					message.remarkTimes = input.readInt32();
					break;
				case 6:
					// The current category is passed in so the library can merge into an existing
					// nested object instead of always replacing it; when it is null, a new one is
					// made from Category's schema.
					message.category = input.mergeObject(message.category, Category.getSchema());
					
					break;
				case 7:
					message.appType = input.readInt32();
					break;
				case 8:
					message.auctionId = input.readInt64();
					break;
				case 9:
					message.authorId = input.readInt64();
					break;
				case 10:
					message.authorNick = input.readString();
					break;
				case 11:
					message.submitterId = input.readInt64();
					break;
				case 12:
					message.submitterNick = input.readString();
					break;
				case 13:
					// Same merge-into-existing rule as category, using SoftwareVersion's schema
					// for the nested record.
					message.defaultVersion = input.mergeObject(message.defaultVersion, SoftwareVersion.getSchema());
					
					break;
				case 14:
					message.remark = input.readString();
					break;
				case 15:
					message.packageName = input.readString();
					break;
				case 16:
					message.channelId = input.readInt32();
					break;
				case 17:
					message.relateApp = input.readInt64();
					break;
				case 18:
					message.generalScore = input.readFloat();
					break;
				case 19:
					message.gmtCreate = input.readInt64();
					break;
				case 20:
					message.gmtModified = input.readInt64();
					break;
				case 21:
					message.goodRemark = input.readInt32();
					break;
				// Tags this class does not know, such as ones added by a newer sender, are handed
				// back to the input to be dealt with instead of failing the read.
				default:
					input.handleUnknownField(number, this);
			}   
		}
	}


	/**
	 * Writes fields in ascending tag order, skipping nulls so they read back as null; the final
	 * false marks each as a single, non-repeated value.
	 */
	public void writeTo(Output output, SoftwareItem message) throws IOException 
	{
		if(message.appId != null)
			output.writeInt64(1, message.appId, false);
		if(message.appName != null)
			output.writeString(2, message.appName, false);
		if(message.status != null)
			output.writeInt32(3, message.status, false);
		if(message.downloadTimes != null)
			output.writeInt32(4, message.downloadTimes, false);
		if(message.remarkTimes != null)
			output.writeInt32(5, message.remarkTimes, false);
		if(message.category != null)
		{
			 // Nested records are written as embedded messages with their own schema, which
			 // mergeFrom reads back with mergeObject under the same tag 6.
			 output.writeObject(6, message.category, Category.getSchema(), false);
		}
		if(message.appType != null)
			output.writeInt32(7, message.appType, false);
		if(message.auctionId != null)
			output.writeInt64(8, message.auctionId, false);
		if(message.authorId != null)
			output.writeInt64(9, message.authorId, false);
		if(message.authorNick != null)
			output.writeString(10, message.authorNick, false);
		if(message.submitterId != null)
			output.writeInt64(11, message.submitterId, false);
		if(message.submitterNick != null)
			output.writeString(12, message.submitterNick, false);
		if(message.defaultVersion != null)
		{
			 output.writeObject(13, message.defaultVersion, SoftwareVersion.getSchema(), false);
		}
		if(message.remark != null)
			output.writeString(14, message.remark, false);
		if(message.packageName != null)
			output.writeString(15, message.packageName, false);
		if(message.channelId != null)
			output.writeInt32(16, message.channelId, false);
		if(message.relateApp != null)
			output.writeInt64(17, message.relateApp, false);
		if(message.generalScore != null)
			output.writeFloat(18, message.generalScore, false);
		if(message.gmtCreate != null)
			output.writeInt64(19, message.gmtCreate, false);
		if(message.gmtModified != null)
			output.writeInt64(20, message.gmtModified, false);
		if(message.goodRemark != null)
			output.writeInt32(21, message.goodRemark, false);
	}

	/**
	 * Reverse of getFieldNumber: returns the field name for a tag from 1 to 21, and null for any
	 * other number.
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
				return "status";
			case 4:
				return "downloadTimes";
			case 5:
				return "remarkTimes";
			case 6:
				return "category";
			case 7:
				return "appType";
			case 8:
				return "auctionId";
			case 9:
				return "authorId";
			case 10:
				return "authorNick";
			case 11:
				return "submitterId";
			case 12:
				return "submitterNick";
			case 13:
				return "defaultVersion";
			case 14:
				return "remark";
			case 15:
				return "packageName";
			case 16:
				return "channelId";
			case 17:
				return "relateApp";
			case 18:
				return "generalScore";
			case 19:
				return "gmtCreate";
			case 20:
				return "gmtModified";
			case 21:
				return "goodRemark";
			default:
				return null;
		}
	}

	/**
	 * Unknown names map to 0, the same number mergeFrom treats as end of message, so callers can
	 * use 0 to mean "no such field".
	 */
	public int getFieldNumber(String name) 
	{
		final Integer number = __fieldMap.get(name);
		return number == null ? 0 : number.intValue();
	}
}
