/*
 * Carries a request that applies one mark action to a list of numeric e-book ids, encoded in the
 * protostuff wire format by the class acting as its own schema. Field 1 holds the ids and may
 * repeat, while field 2 is the action enum. mergeFrom reads until the end marker and writeTo emits
 * only what is set. When no action has been set, the getter reports a fixed default that is never
 * written out.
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

public final class EbookMarkFavoritesReq  implements Message<EbookMarkFavoritesReq>, Schema<EbookMarkFavoritesReq>, Externalizable
{
	
	public static Schema<EbookMarkFavoritesReq> getSchema()
	{
		return DEFAULT_INSTANCE;
	}
	
	public static EbookMarkFavoritesReq getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}
	
	static final EbookMarkFavoritesReq DEFAULT_INSTANCE = new EbookMarkFavoritesReq();
	
	    private List<Long> ids;
	    private MarkAction action;    
	    /**
	     * Returned by getAction whenever action is null. writeTo checks the field itself, so this
	     * default is never sent on the wire.
	     */
	    static final MarkAction DEFAULT_ACTION = MarkAction.MarkAction_MARK_FAVORITES;
	
	public EbookMarkFavoritesReq()
	{
	
	}
	
	// getters and setters
	
	// ids
	public List<Long> getIdsList()
	{
	    return ids;
	}
	public void setIdsList(List<Long> ids)
	{
	    this.ids = ids;
	}
	
	// action
	public MarkAction getAction()
	{
	    // Callers always get an action, but a message read without field 2 still has a null action
	    // field internally.
	    return action == null ? DEFAULT_ACTION : action;
	}
	public void setAction(MarkAction action)
	{
	    this.action = action;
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
	
	public Schema<EbookMarkFavoritesReq> cachedSchema()
	{
	    return this;
	}
	
	// schema methods
	
	public EbookMarkFavoritesReq newMessage()
	{
	    return new EbookMarkFavoritesReq();
	}
	
	public Class<EbookMarkFavoritesReq> typeClass()
	{
	    return EbookMarkFavoritesReq.class;
	}
	
	public String messageName()
	{
	    return EbookMarkFavoritesReq.class.getSimpleName();
	}
	
	public String messageFullName()
	{
	    return EbookMarkFavoritesReq.class.getName();
	}
	
	public boolean isInitialized(EbookMarkFavoritesReq message)
	{
	    return true;
	}
	
	public void mergeFrom(Input input, EbookMarkFavoritesReq message) throws IOException
	{
	    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
	    {
	        switch(number)
	        {
	            case 0:
	                return;
	            case 1:
	                // Each field-1 occurrence carries one id and appends it, so the list keeps
	                // wire order. For example, three entries 5, 7 and 9 give [5, 7, 9].
	                if(message.ids == null)
	                    message.ids = new ArrayList<Long>();
	                message.ids.add(input.readInt64());
	                break;
	                
	            case 2:
	                // The enum arrives as its wire number and is converted through
	                // MarkAction.valueOf. A second field 2 replaces the first.
	                message.action = MarkAction.valueOf(input.readEnum());
	                break;            
	                
	            default:
	                input.handleUnknownField(number, this);
	        }   
	    }
	}
	
	
	public void writeTo(Output output, EbookMarkFavoritesReq message) throws IOException
	{
	    if(message.ids != null)
	    {
	        // Each non-null id is written as its own field-1 entry with the repeated flag, so [5,
	        // null, 7] is sent as two entries and reads back as [5, 7].
	        for(Long ids : message.ids)
	        {
	            if(ids != null)
	                output.writeInt64(1, ids, true);
	        }
	    }
	
	    if(message.action != null)
	    {
	         // The enum is written by its number field, the value that mergeFrom passes to
	         // MarkAction.valueOf when reading.
	         output.writeEnum(2, message.action.number, false);
	    }
	}
	
	public String getFieldName(int number)
	{
	    switch(number)
	    {
	        case 1: return "ids";
	        case 2: return "action";
	        default: return null;
	    }
	}
	
	public int getFieldNumber(String name)
	{
	    // Returns 0 for any name other than "ids" or "action", matching the reader's
	    // end-of-message value.
	    final Integer number = __fieldMap.get(name);
	    return number == null ? 0 : number.intValue();
	}
	
	private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
	static
	{
	    __fieldMap.put("ids", 1);
	    __fieldMap.put("action", 2);
	}
}
