/*
 * Describes one cache path entry for an application, given as package and app names, a root and
 * sub path and two integer type codes, and converts it to and from the protostuff wire format. The
 * class serves as its own schema. mergeFrom reads string and int32 fields by tag until tag 0, and
 * writeTo writes each non-null field under the same tag. Java serialization uses the delimited
 * graph format through GraphIOUtil.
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

public final class SoftwareSubCachePath implements Message<SoftwareSubCachePath>, Schema<SoftwareSubCachePath>, Externalizable 
{
	static final SoftwareSubCachePath DEFAULT_INSTANCE = new SoftwareSubCachePath();
	/**
	 * Name-to-tag table for getFieldNumber; it must stay consistent with getFieldName and the tag
	 * cases in mergeFrom and writeTo.
	 */
	private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
	static
	{
		__fieldMap.put("packageName", 1);
		__fieldMap.put("appName", 2);
		__fieldMap.put("rootPath", 3);
		__fieldMap.put("subPath", 4);
		__fieldMap.put("actionType", 5);
		__fieldMap.put("pathType", 6);
	}

	
	/**
	 * All fields are nullable and start null; a null field is simply not written, and it stays
	 * null after a read that lacks its tag.
	 */
	private String packageName;
	private String appName;
	private String rootPath;
	private String subPath;
	private Integer actionType;
	private Integer pathType;
	
	
	public static Schema<SoftwareSubCachePath> getSchema() 
	{
		return DEFAULT_INSTANCE;
	}

	public static SoftwareSubCachePath getDefaultInstance() 
	{
		return DEFAULT_INSTANCE;
	}
	
	
	
	public String getPackageName() 
	{
		return packageName;
	}
	
	public void setPackageName(String packageName) 
	{
		this.packageName = packageName;
	}
	
	public String getAppName() 
	{
		return appName;
	}
	
	public void setAppName(String appName) 
	{
		this.appName = appName;
	}
	
	public String getRootPath() 
	{
		return rootPath;
	}
	
	public void setRootPath(String rootPath) 
	{
		this.rootPath = rootPath;
	}
	
	public String getSubPath() 
	{
		return subPath;
	}
	
	public void setSubPath(String subPath) 
	{
		this.subPath = subPath;
	}
	
	public Integer getActionType() 
	{
		return actionType;
	}
	
	public void setActionType(Integer actionType) 
	{
		this.actionType = actionType;
	}
	
	public Integer getPathType() 
	{
		return pathType;
	}
	
	public void setPathType(Integer pathType) 
	{
		this.pathType = pathType;
	}
	
	

	/**
	 * Merges a length-delimited message from the Java stream into this object, which acts as both
	 * target and schema; fields whose tags are absent keep their values.
	 */
	public void readExternal(ObjectInput in) throws IOException 
	{
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException 
	{
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}


	public Schema<SoftwareSubCachePath> cachedSchema() 
	{
		return this;
	}

	public SoftwareSubCachePath newMessage() 
	{
		return new SoftwareSubCachePath();
	}

	public Class<SoftwareSubCachePath> typeClass() 
	{
		return SoftwareSubCachePath.class;
	}

	public String messageName() 
	{
		return SoftwareSubCachePath.class.getSimpleName();
	}

	public String messageFullName() 
	{
		return SoftwareSubCachePath.class.getName();
	}

	public boolean isInitialized(SoftwareSubCachePath message) 
	{
		return true;
	}

	/**
	 * Reads field numbers until 0 ends the message. Known tags 1 to 6 overwrite the matching
	 * field, so for a repeated tag the last value wins. Any other tag is handed to the input as
	 * unknown.
	 */
	public void mergeFrom(Input input, SoftwareSubCachePath message) throws IOException 
	{
		for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 1:
					message.packageName = input.readString();
					break;
				case 2:
					message.appName = input.readString();
					break;
				case 3:
					message.rootPath = input.readString();
					break;
				case 4:
					message.subPath = input.readString();
					break;
				case 5:
					message.actionType = input.readInt32();
					break;
				case 6:
					message.pathType = input.readInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}   
		}
	}


	/**
	 * Writes fields in tag order, from 1 for packageName to 6 for pathType, and omits nulls; false
	 * marks each as a single value, not a repeated one.
	 */
	public void writeTo(Output output, SoftwareSubCachePath message) throws IOException 
	{
		if(message.packageName != null)
			output.writeString(1, message.packageName, false);
		if(message.appName != null)
			output.writeString(2, message.appName, false);
		if(message.rootPath != null)
			output.writeString(3, message.rootPath, false);
		if(message.subPath != null)
			output.writeString(4, message.subPath, false);
		if(message.actionType != null)
			output.writeInt32(5, message.actionType, false);
		if(message.pathType != null)
			output.writeInt32(6, message.pathType, false);
	}

	/**
	 * Maps tags 1 to 6 back to their field names and returns null for any other number.
	 */
	public String getFieldName(int number) 
	{
		switch(number)
		{
			case 1:
				return "packageName";
			case 2:
				return "appName";
			case 3:
				return "rootPath";
			case 4:
				return "subPath";
			case 5:
				return "actionType";
			case 6:
				return "pathType";
			default:
				return null;
		}
	}

	/**
	 * Unknown names give 0, which mergeFrom treats as the end-of-message marker, so it doubles as
	 * "no such field".
	 */
	public int getFieldNumber(String name) 
	{
		final Integer number = __fieldMap.get(name);
		return number == null ? 0 : number.intValue();
	}
}
