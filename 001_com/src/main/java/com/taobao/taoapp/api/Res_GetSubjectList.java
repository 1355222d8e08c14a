/*
 * Carries a subject type, a total count and a list of Subject records, encoded by protostuff as
 * fields 1, 2 and 3, with the class as its own schema. The type travels as an enum number: it is
 * converted with SubjectType.valueOf on read and taken from the enum's number field on write.
 * mergeFrom overwrites the scalars and appends list entries until the input reports the end. Java
 * serialization goes through the same methods via GraphIOUtil.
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

public final class Res_GetSubjectList implements Externalizable, Message<Res_GetSubjectList>, Schema<Res_GetSubjectList>{

    public static Schema<Res_GetSubjectList> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetSubjectList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by getSchema and getDefaultInstance, so its fields are visible to every caller.
     */
    static final Res_GetSubjectList DEFAULT_INSTANCE = new Res_GetSubjectList();

    static final SubjectType DEFAULT_TYPE = SubjectType.SUBJECT_MIX;
    	
        private SubjectType type;
        private Integer totalCount;
        private List<Subject> subjects;

    /**
     * Required public no-argument constructor for Externalizable and newMessage.
     */
    public Res_GetSubjectList() {
        
    }

	/**
	 * Reports SUBJECT_MIX when type is null, but writeTo checks the field itself, so an unset type
	 * is left out of the output and still reads back as null.
	 */
	public SubjectType getType() {
	    return type == null ? SubjectType.SUBJECT_MIX : type;
	}

	public void setType(SubjectType type) {
	    this.type = type;
	}

	public Integer getTotalCount() {
	    return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
	    this.totalCount = totalCount;
	}

	public List<Subject> getSubjectsList() {
	    return subjects;
	}

	public void setSubjectsList(List<Subject> subjects) {
	    this.subjects = subjects;
	}

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method
    public Schema<Res_GetSubjectList> cachedSchema()
    {
        return this;
    }

    public Res_GetSubjectList newMessage()
    {
        return new Res_GetSubjectList();
    }
    
    public Class<Res_GetSubjectList> typeClass()
    {
        return Res_GetSubjectList.class;
    }
    
    public String messageName() {
        return Res_GetSubjectList.class.getSimpleName();
    }
    
    public String messageFullName() {
        return Res_GetSubjectList.class.getName();
    }
    
    public boolean isInitialized(Res_GetSubjectList message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetSubjectList message) throws IOException {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
                case 0:
                    return;
                case 1:
                    // Reads the enum's wire number and maps it through SubjectType.valueOf; a
                    // repeated field 1 overwrites the previous type.
                    message.type = SubjectType.valueOf(input.readEnum());
                    break;
                case 2:
                    message.totalCount = input.readInt32();
                    break;
                case 3:
                    // The list is created on the first field 3 and each occurrence appends a new
                    // Subject, so merging twice into one message concatenates both lists.
                    if(message.subjects == null) {
                        message.subjects = new ArrayList<Subject>();
                    }

                    message.subjects.add(input.mergeObject(null, Subject.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetSubjectList message) throws IOException {
        // Writes message.type.number, the counterpart of valueOf in mergeFrom; false marks a
        // single value.
        if(message.type != null)
             output.writeEnum(1, message.type.number, false);

        if(message.totalCount != null)
             output.writeInt32(2, message.totalCount, false);

        if(message.subjects != null)
        {
            for(Subject subjects : message.subjects)
            {
                // Null entries are dropped, so [a, null, b] reads back as [a, b]; an empty list
                // writes nothing and reads back as null.
                if(subjects != null)
                    output.writeObject(3, subjects, Subject.getSchema(), true);
            }
        }

    }
    

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "type";
            case 2: return "totalCount";
            case 3: return "subjects";
            default: return null;
        }
    }

    /**
     * Unknown names give 0.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("type", 1);
        __fieldMap.put("totalCount", 2);
        __fieldMap.put("subjects", 3);
    }
        
}
