/*
 * Holds an ordered list of Subject messages under the repeated field 1, with the class acting as
 * its own protostuff schema. Reading appends one new Subject per field 1 occurrence, creating the
 * list on the first one. Writing walks the list in order and emits each non-null Subject, so order
 * survives a round trip but null entries do not.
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
import java.util.Iterator;
import java.util.List;

public final class SubjectGroup
  implements Message<SubjectGroup>, Schema<SubjectGroup>, Externalizable
{
  /**
   * Shared by getSchema and getDefaultInstance, so fields set on it are seen by both.
   */
  static final SubjectGroup DEFAULT_INSTANCE = new SubjectGroup();
  private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
  private List<Subject> subjects;

  public static Schema<SubjectGroup> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static SubjectGroup getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public List<Subject> getSubjectsList()
  {
    return this.subjects;
  }

  public void setSubjectsList(List<Subject> subjects)
  {
    this.subjects = subjects;
  }

  public void readExternal(ObjectInput in)
    throws IOException
  {
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out)
    throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  public Schema<SubjectGroup> cachedSchema()
  {
    return this;
  }

  public SubjectGroup newMessage()
  {
    return new SubjectGroup();
  }

  public Class<SubjectGroup> typeClass()
  {
    return SubjectGroup.class;
  }

  public String messageName()
  {
    return SubjectGroup.class.getSimpleName();
  }

  public String messageFullName()
  {
    return SubjectGroup.class.getName();
  }

  public boolean isInitialized(SubjectGroup message)
  {
    return true;
  }

  public void mergeFrom(Input input, SubjectGroup message)
    throws IOException
  {
    int number = input.readFieldNumber(this);
    while (true)
    {
    	// Reset to null on each pass of the loop, so no value carries from one field to the next.
    	Subject subject = null;
      switch (number) {
      case 0:
        return;
      case 1:
        // The list exists only once a field 1 arrives; merging into a message that already has
        // subjects appends to them.
        if (message.subjects == null){
        	message.subjects = new ArrayList<>();
        }
          // Passing null builds a new Subject per occurrence instead of merging into an earlier
          // one, so two field 1 entries give two list elements.
          subject = input.mergeObject(null, Subject.getSchema());
          message.subjects.add(subject);
        break;
      default:
        input.handleUnknownField(number, this);
      }

      number = input.readFieldNumber(this);
    }
  }

  public void writeTo(Output output, SubjectGroup message)
    throws IOException
  {
    // A null list writes nothing; for example, [a, null, b] writes two field 1 entries and reads
    // back as [a, b].
    if (message.subjects != null)
    {
      Iterator<Subject> localIterator = message.subjects.iterator();
    	  Subject subject;
    	while (localIterator.hasNext()){
    		subject = localIterator.next();
    		if (subject != null){
    			output.writeObject(1, subject, Subject.getSchema(), true);
    		}
    	}
    }
  }

  public String getFieldName(int number)
  {
    switch (number) {
    case 1:
      return "subjects";
    }
    return null;
  }

  public int getFieldNumber(String name) {
    Integer number = __fieldMap.get(name);
    // Unknown names give 0, the value that also ends the read loop.
    return number == null ? 0 : number.intValue();
  }

  static
  {
    __fieldMap.put("subjects", 1);
  }
}
