/*
 * Holds one response record of five optional boxed fields and acts as its own protostuff schema,
 * so one class both carries the data and converts it to and from numbered fields. writeTo emits
 * only the non-null fields, under numbers 1 to 5. mergeFrom reads field numbers until it meets 0
 * and stores each value by its number. Java serialization goes through GraphIOUtil to the same two
 * methods. The name and number tables must agree with the numbers those methods use.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class Res_GetFullRiskRuleFile implements java.io.Externalizable, Message<Res_GetFullRiskRuleFile>, Schema<Res_GetFullRiskRuleFile>
{

    /**
     * Returns the shared instance because the class is its own schema; the schema methods read and
     * write only their message argument, never this instance's fields.
     */
    public static Schema<Res_GetFullRiskRuleFile> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetFullRiskRuleFile getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created once at class load and returned by both getSchema and getDefaultInstance, so any
     * value set on it is seen by every caller of either.
     */
    static final Res_GetFullRiskRuleFile DEFAULT_INSTANCE = new Res_GetFullRiskRuleFile();

    
    /**
     * Each field is boxed so that null means absent: writeTo skips nulls, and mergeFrom leaves a
     * field null when its number never arrives.
     */
    private Long publishedAt;
    private Integer version;
    private String description;
    private String downloadUrl;
    private Long fileSize;

    /**
     * Externalizable needs a public no-argument constructor to build an empty object before
     * readExternal fills it; newMessage also relies on it.
     */
    public Res_GetFullRiskRuleFile()
    {
        
    }

    // getters and setters

    // publishedAt

    public Long getPublishedAt()
    {
        return publishedAt;
    }

    public void setPublishedAt(Long publishedAt)
    {
        this.publishedAt = publishedAt;
    }

    // version

    public Integer getVersion()
    {
        return version;
    }

    public void setVersion(Integer version)
    {
        this.version = version;
    }

    // description

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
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

    // fileSize

    public Long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(Long fileSize)
    {
        this.fileSize = fileSize;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited stream into this object, with this as both message and schema,
        // so fields missing from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetFullRiskRuleFile> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetFullRiskRuleFile newMessage()
    {
        return new Res_GetFullRiskRuleFile();
    }

    public Class<Res_GetFullRiskRuleFile> typeClass()
    {
        return Res_GetFullRiskRuleFile.class;
    }

    public String messageName()
    {
        return Res_GetFullRiskRuleFile.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_GetFullRiskRuleFile.class.getName();
    }

    /**
     * Always true because no field is required; a message with every field null counts as
     * complete.
     */
    public boolean isInitialized(Res_GetFullRiskRuleFile message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetFullRiskRuleFile message) throws IOException
    {
        // Number 0 ends the loop; if a scalar number occurs twice, the later value overwrites the
        // earlier, so the last one read wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.publishedAt = input.readInt64();
                    break;
                case 2:
                    message.version = input.readInt32();
                    break;
                case 3:
                    message.description = input.readString();
                    break;
                case 4:
                    message.downloadUrl = input.readString();
                    break;
                case 5:
                    message.fileSize = input.readInt64();
                    break;
                default:
                    // Numbers outside 1 to 5 go to the input's unknown-field handling instead of
                    // being stored, so extra fields from a sender do not stop the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetFullRiskRuleFile message) throws IOException
    {
        // Example: with only version = 3 and fileSize = 2048 set, just fields 2 and 5 are written,
        // and a reader sees the other three as null; false marks each as a single, not repeated,
        // value.
        if(message.publishedAt != null)
            output.writeInt64(1, message.publishedAt, false);

        if(message.version != null)
            output.writeInt32(2, message.version, false);

        if(message.description != null)
            output.writeString(3, message.description, false);

        if(message.downloadUrl != null)
            output.writeString(4, message.downloadUrl, false);

        if(message.fileSize != null)
            output.writeInt64(5, message.fileSize, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "publishedAt";
            case 2: return "version";
            case 3: return "description";
            case 4: return "downloadUrl";
            case 5: return "fileSize";
            // Any number outside 1 to 5 gives null; these names and numbers must stay in step with
            // __fieldMap, mergeFrom and writeTo.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name gives 0, the same value mergeFrom takes as end of message, so it never
        // maps to a real field.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once by the static block below and only read after that.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("publishedAt", 1);
        __fieldMap.put("version", 2);
        __fieldMap.put("description", 3);
        __fieldMap.put("downloadUrl", 4);
        __fieldMap.put("fileSize", 5);
    }
    
}
