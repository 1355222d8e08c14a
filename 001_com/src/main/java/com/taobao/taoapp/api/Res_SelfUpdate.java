/*
 * Holds the fields of a self-update response and serializes them with protostuff, with the class
 * acting as its own schema. getSchema, cachedSchema and the Externalizable hooks all use this same
 * class. writeTo emits each non-null field under a fixed tag from 1 to 9. mergeFrom reads tags
 * until it sees 0 and assigns each field as its tag arrives, so a field absent from the stream
 * keeps whatever value the target object already had. The tag numbers must match across mergeFrom,
 * writeTo, getFieldName and __fieldMap, or data written by one side reads back into the wrong
 * field.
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

public final class Res_SelfUpdate
implements Message<Res_SelfUpdate>, Schema<Res_SelfUpdate>, Externalizable
{

    public static Schema<Res_SelfUpdate> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    public static Res_SelfUpdate getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    /**
     * Shared instance returned by both static accessors. The schema methods act only on the
     * message passed to them, so they never read or change this instance's own fields.
     */
    static final Res_SelfUpdate DEFAULT_INSTANCE = new Res_SelfUpdate();
    

	    /**
	     * All fields are boxed so that null can mean "not set". writeTo leaves null fields out of
	     * the stream entirely.
	     */
	    private String url;
	    private Long size;
	    private String version;
	    /**
	     * Nested message, written and read under tag 4 through UpdateTip's own schema rather than
	     * as a scalar.
	     */
	    private UpdateTip tip;
	    private Integer priority;
	    private String md5;
	    private String md6;
	    private String patchUrl;
	    private Long patchSize;
	   
	    public Res_SelfUpdate() {
	        
	    }
	    
	    // getters and setters

	    // url

	    public String getUrl()
	    {
	        return url;
	    }

	    public void setUrl(String url)
	    {
	        this.url = url;
	    }

	    // size

	    public Long getSize()
	    {
	        return size;
	    }

	    public void setSize(Long size)
	    {
	        this.size = size;
	    }

	    // version

	    public String getVersion()
	    {
	        return version;
	    }

	    public void setVersion(String version)
	    {
	        this.version = version;
	    }

	    // tip

	    public UpdateTip getTip()
	    {
	        return tip;
	    }

	    public void setTip(UpdateTip tip)
	    {
	        this.tip = tip;
	    }

	    // priority

	    public Integer getPriority()
	    {
	        return priority;
	    }

	    public void setPriority(Integer priority)
	    {
	        this.priority = priority;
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

	    // patchUrl

	    public String getPatchUrl()
	    {
	        return patchUrl;
	    }

	    public void setPatchUrl(String patchUrl)
	    {
	        this.patchUrl = patchUrl;
	    }

	    // patchSize

	    public Long getPatchSize()
	    {
	        return patchSize;
	    }

	    public void setPatchSize(Long patchSize)
	    {
	        this.patchSize = patchSize;
	    }

	    // java serialization

	    public void readExternal(ObjectInput in) throws IOException
	    {
	        // Reads a length-prefixed protostuff graph from the stream and merges it into this
	        // object, passing this object as its own schema.
	        GraphIOUtil.mergeDelimitedFrom(in, this, this);
	    }

	    public void writeExternal(ObjectOutput out) throws IOException
	    {
	        // Writes in the same delimited form that readExternal expects, so the reader knows
	        // where this object's bytes end in a shared stream.
	        GraphIOUtil.writeDelimitedTo(out, this, this);
	    }

	    // message method

	    public Schema<Res_SelfUpdate> cachedSchema()
	    {
	        return this;
	    }

	    // schema methods

	    public Res_SelfUpdate newMessage()
	    {
	        return new Res_SelfUpdate();
	    }

	    public Class<Res_SelfUpdate> typeClass()
	    {
	        return Res_SelfUpdate.class;
	    }

	    public String messageName()
	    {
	        return Res_SelfUpdate.class.getSimpleName();
	    }

	    public String messageFullName()
	    {
	        return Res_SelfUpdate.class.getName();
	    }

	    /**
	     * No field is required, so a message with every field null still counts as complete.
	     */
	    public boolean isInitialized(Res_SelfUpdate message)
	    {
	        return true;
	    }

	    /**
	     * A tag that repeats overwrites the earlier value, so the last one wins. Tag 4 is the
	     * exception: it hands the current tip to the library to merge into.
	     */
	    public void mergeFrom(Input input, Res_SelfUpdate message) throws IOException
	    {
	        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
	        {
	            switch(number)
	            {
	                // Tag 0 is the end-of-message marker, and it is the only exit from the loop.
	                case 0:
	                    return;
	                case 1:
	                    message.url = input.readString();
	                    break;
	                case 2:
	                    message.size = input.readInt64();
	                    break;
	                case 3:
	                    message.version = input.readString();
	                    break;
	                case 4:
	                    // Passing the existing tip lets the library merge new data into it when it
	                    // is already set, and create a fresh one when it is null.
	                    message.tip = input.mergeObject(message.tip, UpdateTip.getSchema());
	                    break;

	                case 5:
	                    message.priority = input.readInt32();
	                    break;
	                case 6:
	                    message.md5 = input.readString();
	                    break;
	                case 7:
	                    message.md6 = input.readString();
	                    break;
	                case 8:
	                    message.patchUrl = input.readString();
	                    break;
	                case 9:
	                    message.patchSize = input.readInt64();
	                    break;
	                default:
	                    // Any tag other than 1 to 9 goes to the input's own handling rather than
	                    // failing here, so streams carrying extra fields can still be read.
	                    input.handleUnknownField(number, this);
	            }   
	        }
	    }


	    /**
	     * Fields are written in tag order. The false flag marks each one as a single, non-repeated
	     * value.
	     */
	    public void writeTo(Output output, Res_SelfUpdate message) throws IOException
	    {
	        if(message.url != null)
	             output.writeString(1, message.url, false);
	       

	        if(message.size != null)
	             output.writeInt64(2, message.size, false);

	        if(message.version != null)
	             output.writeString(3, message.version, false);
	     
	        if(message.tip != null)
	            output.writeObject(4, message.tip, UpdateTip.getSchema(), false);
	    
	        if(message.priority != null)
	             output.writeInt32(5, message.priority, false);

	        if(message.md5 != null)
	             output.writeString(6, message.md5, false);

	        if(message.md6 != null)
	             output.writeString(7, message.md6, false);

	        if(message.patchUrl != null)
	             output.writeString(8, message.patchUrl, false);

	        if(message.patchSize != null)
	             output.writeInt64(9, message.patchSize, false);
	    }

	    /**
	     * Tag-to-name lookup used by the library for name-based formats. For example, 7 gives
	     * "md6", while 0 or 10 gives null.
	     */
	    public String getFieldName(int number)
	    {
	        switch(number)
	        {
	           

	            case 1: return "url";

	            case 2: return "size";

	            case 3: return "version";

	            case 4: return "tip";

	            case 5: return "priority";

	            case 6: return "md5";

	            case 7: return "md6";

	            case 8: return "patchUrl";

	            case 9: return "patchSize";

	            default: return null;
	        }
	    }

	    /**
	     * Reverse lookup through __fieldMap. For example, "md6" gives 7, and an unknown name gives
	     * 0, the same value that mergeFrom treats as end of message.
	     */
	    public int getFieldNumber(String name)
	    {
	        final Integer number = __fieldMap.get(name);
	        return number == null ? 0 : number.intValue();
	    }

	    /**
	     * Filled once when the class loads. It must hold the same name and number pairs as
	     * getFieldName.
	     */
	    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
	    static
	    {
	    	 __fieldMap.put("url", 1);
	         __fieldMap.put("size", 2);

	         __fieldMap.put("version", 3);

	         __fieldMap.put("tip", 4);

	         __fieldMap.put("priority", 5);

	         __fieldMap.put("md5", 6);

	         __fieldMap.put("md6", 7);
	         __fieldMap.put("patchUrl", 8);

	         __fieldMap.put("patchSize", 9);
	    }
	}
