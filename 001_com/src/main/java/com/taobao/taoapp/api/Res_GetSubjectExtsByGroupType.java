/*
 * Holds a group type, a total count and a list of SubjectExt records, and encodes them with
 * protostuff under field numbers 1, 2 and 3. The class is its own schema: writeTo emits only the
 * fields that are set, and mergeFrom reads fields until the input signals the end. readExternal
 * and writeExternal route Java serialization through those same two methods via GraphIOUtil.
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
 * Implements both Message and Schema, so cachedSchema returns this; the schema methods read and
 * write only their message argument, never this instance's fields.
 */
public final class Res_GetSubjectExtsByGroupType implements Externalizable, Message<Res_GetSubjectExtsByGroupType>, Schema<Res_GetSubjectExtsByGroupType>{

    public static Schema<Res_GetSubjectExtsByGroupType> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetSubjectExtsByGroupType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * One instance is shared by getSchema and getDefaultInstance, so setting fields on it changes
     * what every caller sees.
     */
    static final Res_GetSubjectExtsByGroupType DEFAULT_INSTANCE = new Res_GetSubjectExtsByGroupType();

    	
        private Integer groupType;
        private Integer totalCount;
        private List<SubjectExt> items;

    /**
     * The public no-argument constructor is needed by Externalizable, which builds an empty object
     * before readExternal fills it, and by newMessage.
     */
    public Res_GetSubjectExtsByGroupType() {
        
    }

	public Integer getGroupType() {
	    return groupType;
	}

	public void setGroupType(Integer groupType) {
	    this.groupType = groupType;
	}

	public Integer getTotalCount() {
	    return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
	    this.totalCount = totalCount;
	}

	public List<SubjectExt> getItemsList() {
	    return items;
	}

	public void setItemsList(List<SubjectExt> items) {
	    this.items = items;
	}

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method
    public Schema<Res_GetSubjectExtsByGroupType> cachedSchema()
    {
        return this;
    }

    public Res_GetSubjectExtsByGroupType newMessage()
    {
        return new Res_GetSubjectExtsByGroupType();
    }
    
    public Class<Res_GetSubjectExtsByGroupType> typeClass()
    {
        return Res_GetSubjectExtsByGroupType.class;
    }
    
    public String messageName() {
        return Res_GetSubjectExtsByGroupType.class.getSimpleName();
    }
    
    public String messageFullName() {
        return Res_GetSubjectExtsByGroupType.class.getName();
    }
    
    public boolean isInitialized(Res_GetSubjectExtsByGroupType message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetSubjectExtsByGroupType message) throws IOException {
        // readFieldNumber returns 0 at the end of the message, which is the loop's normal exit;
        // numbers without a case go to handleUnknownField, and reading then continues with the
        // next field.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
                case 0:
                    return;
                case 1:
                    // If field 1 appears twice, the later value overwrites the earlier one.
                    message.groupType = input.readInt32();
                    break;
                case 2:
                    message.totalCount = input.readInt32();
                    break;
                case 3:
                    // Each occurrence of field 3 appends one new SubjectExt, built by mergeObject
                    // from null, so merging three items into a message that already has two leaves
                    // five.
                    if(message.items == null) {
                        message.items = new ArrayList<SubjectExt>();
                    }

                    message.items.add(input.mergeObject(null, SubjectExt.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetSubjectExtsByGroupType message) throws IOException {
        if(message.groupType != null)
             output.writeInt32(1, message.groupType, false);

        if(message.totalCount != null)
             output.writeInt32(2, message.totalCount, false);

        if(message.items != null)
        {
            for(SubjectExt items : message.items)
            {
                // Null entries are skipped, so a list [a, null, b] reads back as [a, b]; an empty
                // list writes nothing and reads back as null.
                if(items != null)
                    output.writeObject(3, items, SubjectExt.getSchema(), true);
            }
        }

    }
    

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "groupType";
            case 2: return "totalCount";
            case 3: return "items";
            default: return null;
        }
    }

    /**
     * Unknown names give 0, the number mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("groupType", 1);
        __fieldMap.put("totalCount", 2);
        __fieldMap.put("items", 3);
    }
        
}
