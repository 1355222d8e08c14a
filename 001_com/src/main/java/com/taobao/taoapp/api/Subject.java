/*
 * Wraps one SubjectInfo as a protostuff message whose class is also its own schema, so a single
 * object supplies the field table, the read loop and the write step. Reading walks field numbers
 * until readFieldNumber returns 0, merging field 1 into whatever SubjectInfo is already held.
 * Writing emits field 1 only when it is set. Java serialization reuses the same schema through the
 * GraphIOUtil delimited helpers.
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

public final class Subject
  implements Message<Subject>, Schema<Subject>, Externalizable
{
  /**
   * One shared instance serves as both schema and default message, so fields set on it are seen by
   * every caller of getSchema and getDefaultInstance.
   */
  static final Subject DEFAULT_INSTANCE = new Subject();
  private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
  private SubjectInfo subjectInfo;

  public static Schema<Subject> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static Subject getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public SubjectInfo getSubjectInfo()
  {
    return this.subjectInfo;
  }

  public void setSubjectInfo(SubjectInfo subjectInfo)
  {
    this.subjectInfo = subjectInfo;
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

  public Schema<Subject> cachedSchema()
  {
    return this;
  }

  public Subject newMessage()
  {
    return new Subject();
  }

  public Class<Subject> typeClass()
  {
    return Subject.class;
  }

  public String messageName()
  {
    return Subject.class.getSimpleName();
  }

  public String messageFullName()
  {
    return Subject.class.getName();
  }

  public boolean isInitialized(Subject message)
  {
    return true;
  }

  public void mergeFrom(Input input, Subject message)
    throws IOException
  {
    int number = input.readFieldNumber(this);
    while (true)
    {
      switch (number) {
      case 0:
        return;
      case 1:
        // The current value is passed in, so a second field 1 in the stream merges into the same
        // SubjectInfo rather than replacing it.
        message.subjectInfo = input.mergeObject(
          message.subjectInfo, SubjectInfo.getSchema());
        break;
      default:
        input.handleUnknownField(number, this);
      }

      number = input.readFieldNumber(this);
    }
  }

  public void writeTo(Output output, Subject message)
    throws IOException
  {
    if (message.subjectInfo != null)
      output.writeObject(1, message.subjectInfo, SubjectInfo.getSchema(), false);
  }

  public String getFieldName(int number)
  {
    switch (number) {
    case 1:
      return "subjectInfo";
    }
    return null;
  }

  public int getFieldNumber(String name) {
    Integer number = __fieldMap.get(name);
    // Unknown names map to 0, the same number readFieldNumber uses to mark the end of a message;
    // getFieldNumber("subjectInfo") gives 1.
    return number == null ? 0 : number.intValue();
  }

  static
  {
    __fieldMap.put("subjectInfo", 1);
  }
}
