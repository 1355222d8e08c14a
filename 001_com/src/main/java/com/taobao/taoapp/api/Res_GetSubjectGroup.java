/*
 * Wraps a single SubjectGroup and encodes it with protostuff as field 1, acting as its own schema.
 * writeTo emits the group only when it is set, and mergeFrom merges each field 1 into the held
 * group until the input reports the end. Java serialization reuses both methods through
 * GraphIOUtil.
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

public final class Res_GetSubjectGroup implements Externalizable, Message<Res_GetSubjectGroup>, Schema<Res_GetSubjectGroup>{

    public static Schema<Res_GetSubjectGroup> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetSubjectGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by getSchema and getDefaultInstance, so setting its group changes what every caller
     * sees.
     */
    static final Res_GetSubjectGroup DEFAULT_INSTANCE = new Res_GetSubjectGroup();

    	
        private SubjectGroup group;

    /**
     * Needed by Externalizable and newMessage, which both start from an empty object.
     */
    public Res_GetSubjectGroup() {
        
    }

	public SubjectGroup getGroup() {
	    return group;
	}

	public void setGroup(SubjectGroup group) {
	    this.group = group;
	}

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method
    public Schema<Res_GetSubjectGroup> cachedSchema()
    {
        return this;
    }

    public Res_GetSubjectGroup newMessage()
    {
        return new Res_GetSubjectGroup();
    }
    
    public Class<Res_GetSubjectGroup> typeClass()
    {
        return Res_GetSubjectGroup.class;
    }
    
    public String messageName() {
        return Res_GetSubjectGroup.class.getSimpleName();
    }
    
    public String messageFullName() {
        return Res_GetSubjectGroup.class.getName();
    }
    
    /**
     * Always true: with no required field, a message whose group is null is valid and writes as an
     * empty message.
     */
    public boolean isInitialized(Res_GetSubjectGroup message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetSubjectGroup message) throws IOException {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
                case 0:
                    return;
                case 1:
                    // Passing the held group makes a repeated field 1 merge into it instead of
                    // replacing it; when group is null, mergeObject builds a new SubjectGroup from
                    // its schema.
                    message.group = input.mergeObject(message.group, SubjectGroup.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetSubjectGroup message) throws IOException {
        // The false flag marks a single, not repeated, value.
        if(message.group != null)
             output.writeObject(1, message.group, SubjectGroup.getSchema(), false);

    }
    

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "group";
            default: return null;
        }
    }

    /**
     * Unknown names map to 0, the number mergeFrom reads as end of message.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("group", 1);
    }
        
}
