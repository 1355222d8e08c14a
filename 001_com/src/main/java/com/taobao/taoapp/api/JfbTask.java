/*
 * Holds the thirteen optional attributes of a task record (strings, integers and two Long values)
 * and acts as its own protostuff schema. Each field has a fixed number from 1 to 13 that is
 * repeated in mergeFrom, writeTo, getFieldName and __fieldMap, so adding or renumbering a field
 * means editing all four together. writeTo emits only the fields that are not null. mergeFrom
 * reads them back in any order until field 0. readExternal and writeExternal route Java
 * serialization through these same methods.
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
 * @brief 积分任务结构
 */
public final class JfbTask implements Message<JfbTask>, Schema<JfbTask>, Externalizable
{
	public static Schema<JfbTask> getSchema()
	{
		return DEFAULT_INSTANCE;
	}

	public static JfbTask getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	/**
	 * This shared instance is what getSchema returns. The schema methods read and write their
	 * message argument, not this instance's own fields.
	 */
	static final JfbTask DEFAULT_INSTANCE = new JfbTask();

	/**
	 * Every field is boxed, so null means "not sent". A zero is still sent: jfb = 0 goes out as
	 * field 3 with value 0.
	 */
	private String taskName;
	private Integer taskType;
	private Integer jfb;
	private Integer status;
	private String logoUrl;
	/**
	 * This and expiresAt are the only 64-bit fields, carried as fields 6 and 12 with writeInt64
	 * and readInt64.
	 */
	private Long finishedAt;
	private String packageName;
	private Integer versionCode;
	private String md5;
	private Integer coin;
	private Integer awardType;
	private Long expiresAt;
	private Integer downloadType;

	public JfbTask()
	{

	}

	// taskName

	public String getTaskName()
	{
		return taskName;
	}
	
	public void setTaskName(String taskName)
	{
	    this.taskName = taskName;
	}
	// taskType

	public Integer getTaskType()
	{
		return taskType;
	}
	
	public void setTaskType(Integer taskType)
	{
	    this.taskType = taskType;
	}
	// jfb

	public Integer getJfb()
	{
		return jfb;
	}
	
	public void setJfb(Integer jfb)
	{
	    this.jfb = jfb;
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
	// logoUrl

	public String getLogoUrl()
	{
		return logoUrl;
	}
	
	public void setLogoUrl(String logoUrl)
	{
	    this.logoUrl = logoUrl;
	}
	// finishedAt

	public Long getFinishedAt()
	{
		return finishedAt;
	}
	
	public void setFinishedAt(Long finishedAt)
	{
	    this.finishedAt = finishedAt;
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
	// versionCode

	public Integer getVersionCode()
	{
		return versionCode;
	}
	
	public void setVersionCode(Integer versionCode)
	{
	    this.versionCode = versionCode;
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
	// coin

	public Integer getCoin()
	{
		return coin;
	}
	
	public void setCoin(Integer coin)
	{
	    this.coin = coin;
	}
	// awardType

	public Integer getAwardType()
	{
		return awardType;
	}
	
	public void setAwardType(Integer awardType)
	{
	    this.awardType = awardType;
	}
	// expiresAt

	public Long getExpiresAt()
	{
		return expiresAt;
	}
	
	public void setExpiresAt(Long expiresAt)
	{
	    this.expiresAt = expiresAt;
	}
	// downloadType

	public Integer getDownloadType()
	{
		return downloadType;
	}
	
	public void setDownloadType(Integer downloadType)
	{
	    this.downloadType = downloadType;
	}

	public void readExternal(ObjectInput in) throws IOException
	{
	    GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
	    GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	// message method

	public Schema<JfbTask> cachedSchema()
	{
        // The message is its own schema, so no separate schema object is created.
        return this;
    }

    /**
     * Supplies a new empty task whenever one must be built from the schema.
     */
    public JfbTask newMessage()
    {
        return new JfbTask();
    }
    
    public Class<JfbTask> typeClass()
    {
        return JfbTask.class;
    }

    public String messageName()
    {
        return JfbTask.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return JfbTask.class.getName();
    }

    public boolean isInitialized(JfbTask message)
    {
        // Always true, so no field is required: a task with nothing set writes an empty body and
        // reads back as all nulls.
        return true;
    }

    public void mergeFrom(Input input, JfbTask message) throws IOException
    {
        // A return from case 0 ends the message. Numbers outside 1 to 13 fall to
        // handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.taskName = input.readString();
                    break;
                case 2:
                    message.taskType = input.readInt32();
                    break;
                case 3:
                    message.jfb = input.readInt32();
                    break;
                case 4:
                    message.status = input.readInt32();
                    break;
                case 5:
                    message.logoUrl = input.readString();
                    break;
                case 6:
                    // Fields 6 and 12 must keep being read as 64-bit values to match the
                    // writeInt64 calls in writeTo.
                    message.finishedAt = input.readInt64();
                    break;
                case 7:
                    message.packageName = input.readString();
                    break;
                case 8:
                    message.versionCode = input.readInt32();
                    break;
                case 9:
                    message.md5 = input.readString();
                    break;
                case 10:
                    message.coin = input.readInt32();
                    break;
                case 11:
                    message.awardType = input.readInt32();
                    break;
                case 12:
                    message.expiresAt = input.readInt64();
                    break;
                case 13:
                    message.downloadType = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, JfbTask message) throws IOException
    {
        // Null fields produce no output at all. Merging into an existing task therefore overwrites
        // only the fields present in the input and leaves the rest as they were.
        if(message.taskName != null)
             output.writeString(1, message.taskName, false);

        if(message.taskType != null)
             output.writeInt32(2, message.taskType, false);

        if(message.jfb != null)
             output.writeInt32(3, message.jfb, false);

        if(message.status != null)
             output.writeInt32(4, message.status, false);

        if(message.logoUrl != null)
             output.writeString(5, message.logoUrl, false);

        if(message.finishedAt != null)
             output.writeInt64(6, message.finishedAt, false);

        if(message.packageName != null)
             output.writeString(7, message.packageName, false);

        if(message.versionCode != null)
             output.writeInt32(8, message.versionCode, false);

        if(message.md5 != null)
             output.writeString(9, message.md5, false);

        if(message.coin != null)
             output.writeInt32(10, message.coin, false);

        if(message.awardType != null)
             output.writeInt32(11, message.awardType, false);

        if(message.expiresAt != null)
             output.writeInt64(12, message.expiresAt, false);

        if(message.downloadType != null)
             output.writeInt32(13, message.downloadType, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "taskName";
            case 2: return "taskType";
            case 3: return "jfb";
            case 4: return "status";
            case 5: return "logoUrl";
            case 6: return "finishedAt";
            case 7: return "packageName";
            case 8: return "versionCode";
            case 9: return "md5";
            case 10: return "coin";
            case 11: return "awardType";
            case 12: return "expiresAt";
            case 13: return "downloadType";
            default: return null;
        }
    }

    /**
     * An unknown name gives 0, which mergeFrom treats as the end of the message rather than as a
     * field.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    /**
     * Filled by the static block below. It must list the same name and number pairs as
     * getFieldName.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("taskName", 1);
        __fieldMap.put("taskType", 2);
        __fieldMap.put("jfb", 3);
        __fieldMap.put("status", 4);
        __fieldMap.put("logoUrl", 5);
        __fieldMap.put("finishedAt", 6);
        __fieldMap.put("packageName", 7);
        __fieldMap.put("versionCode", 8);
        __fieldMap.put("md5", 9);
        __fieldMap.put("coin", 10);
        __fieldMap.put("awardType", 11);
        __fieldMap.put("expiresAt", 12);
        __fieldMap.put("downloadType", 13);
    }
	
}
