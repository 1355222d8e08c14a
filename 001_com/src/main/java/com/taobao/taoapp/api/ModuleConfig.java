/*
 * Holds a module name and a list of ModuleConfigItem entries, and serves as its own protostuff
 * schema. The module name is required: isInitialized checks it, and writeTo throws
 * UninitializedMessageException before writing anything when it is null. Items travel as nested
 * messages under field 3, and each one read is appended to a lazily created list. getFieldName and
 * __fieldMap tie the names to numbers 1 and 3. readExternal and writeExternal route Java
 * serialization through the same schema.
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
import java.util.HashMap;
import java.util.List;

/**
 * @brief 客户端模块配置信息
 */
public final class ModuleConfig implements Message<ModuleConfig>, Schema<ModuleConfig> ,Externalizable{

public static Schema<ModuleConfig> getSchema()
{
    return DEFAULT_INSTANCE;
}

public static ModuleConfig getDefaultInstance()
{
    return DEFAULT_INSTANCE;
}

static final ModuleConfig DEFAULT_INSTANCE = new ModuleConfig();


 	private String module;
	private List<ModuleConfigItem> cfgitems;
    
    public ModuleConfig()
    {
        
    }
    
    /**
     * Sets the required module name, so the result can be written at once. The item list stays
     * null and produces no field 3.
     */
    public ModuleConfig(String module)
    {
        this.module=module;
    }

	// module

	public String getModule()
	{
		return module;
	}
	
	public void setModule(String module)
	{
	    this.module = module;
	}
	// cfgitems

	public List<ModuleConfigItem> getCfgitemsList()
	{
		return cfgitems;
	}

	public void setCfgitemsList(List<ModuleConfigItem> cfgitems)
	{
		this.cfgitems = cfgitems;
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
    
    public Schema<ModuleConfig> cachedSchema()
    {
        return this;
    }

    public ModuleConfig newMessage()
    {
        return new ModuleConfig();
    }
    
    public Class<ModuleConfig> typeClass()
    {
        return ModuleConfig.class;
    }

    public String messageName()
    {
        return ModuleConfig.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return ModuleConfig.class.getName();
    }

    public boolean isInitialized(ModuleConfig message)
    {
        // Only the module name is required; the item list may be null or empty.
        return message.module != null;
    }

    public void mergeFrom(Input input, ModuleConfig message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.module = input.readString();
                    break;
                // The numbers used are 1 and 3. An incoming field 2 has no case of its own and
                // goes to handleUnknownField like any other unknown number.
                case 3:
                    if(message.cfgitems == null)
                        message.cfgitems = new ArrayList<ModuleConfigItem>();
                    // Items are appended, so merging into a config that already has items adds to
                    // them. Merging two items onto two existing ones gives four.
                    message.cfgitems.add(input.mergeObject(null, ModuleConfigItem.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ModuleConfig message) throws IOException
    {
        // The check runs before any output, so a missing name stops this method before it writes
        // any field.
        if(message.module == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.module, false);

        if(message.cfgitems != null)
        {
            for(ModuleConfigItem cfgitems : message.cfgitems)
            {
                // Null entries are skipped, so they are not counted when the list is read back.
                if(cfgitems != null)
                    output.writeObject(3, cfgitems, ModuleConfigItem.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "module";
            case 3: return "cfgitems";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("module", 1);
        __fieldMap.put("cfgitems", 3);
    }
    
}
