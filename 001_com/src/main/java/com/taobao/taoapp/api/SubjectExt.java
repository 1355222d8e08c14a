/*
 * Bundles a Subject with an ordered list of SubjectItem as a protostuff message that is its own
 * schema. Field 1 holds the Subject and is merged into any existing one. Field 2 is repeated, and
 * each occurrence on the wire becomes one new element appended in stream order. writeTo walks the
 * list in order and writes each non-null item under field 2, so null entries drop out on a round
 * trip.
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

public final class SubjectExt
  implements Message<SubjectExt>, Schema<SubjectExt>, Externalizable
{
  static final SubjectExt DEFAULT_INSTANCE = new SubjectExt();
  private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
  private Subject subject;
  /**
   * Stays null until set or until the first field 2 is read; a null list and an empty one both
   * write no field 2.
   */
  private List<SubjectItem> items;

  public static Schema<SubjectExt> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static SubjectExt getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public Subject getSubject()
  {
    return this.subject;
  }

  public void setSubject(Subject subject)
  {
    this.subject = subject;
  }

  public List<SubjectItem> getItemsList()
  {
    return this.items;
  }

  public void setItemsList(List<SubjectItem> items)
  {
    this.items = items;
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

  public Schema<SubjectExt> cachedSchema()
  {
    return this;
  }

  public SubjectExt newMessage()
  {
    return new SubjectExt();
  }

  public Class<SubjectExt> typeClass()
  {
    return SubjectExt.class;
  }

  public String messageName()
  {
    return SubjectExt.class.getSimpleName();
  }

  public String messageFullName()
  {
    return SubjectExt.class.getName();
  }

  public boolean isInitialized(SubjectExt message)
  {
    return true;
  }

  public void mergeFrom(Input input, SubjectExt message)
    throws IOException
  {
    int number = input.readFieldNumber(this);
    while (true)
    {
      SubjectItem item;
      switch (number) {
      case 0:
        return;
      case 1:
        message.subject = input.mergeObject(
          message.subject, Subject.getSchema());
        break;
      case 2:
        // Created lazily on the first item; reading into a message that already has items appends
        // to them instead of clearing them.
        if (message.items == null){
        	message.items = new ArrayList<>();
        }
          // Passing null makes each field 2 a fresh SubjectItem; for example, three field 2
          // entries yield a list of three.
          item = input.mergeObject(null, SubjectItem.getSchema());
          message.items.add(item);
        break;
      default:
        input.handleUnknownField(number, this);
      }

      number = input.readFieldNumber(this);
    }
  }

  public void writeTo(Output output, SubjectExt message)
    throws IOException
  {
    if (message.subject != null){
      output.writeObject(1, message.subject, Subject.getSchema(), false);
    }

    if (message.items != null)
    {
      Iterator<SubjectItem> localIterator = message.items.iterator();
    	  SubjectItem items;
    	  
    	while (localIterator.hasNext()){
    		items = localIterator.next();
    		   if (items != null){
    			   // The final true flags field 2 as repeated, so every item goes out under the
    			   // same number.
    			   output.writeObject(2, items, SubjectItem.getSchema(), true);
    		   }
    		   
    	}
    }
  }

  public String getFieldName(int number)
  {
    switch (number) {
    case 1:
      return "subject";
    case 2:
      return "items";
    }
    return null;
  }

  public int getFieldNumber(String name) {
    Integer number = __fieldMap.get(name);
    // getFieldNumber("items") gives 2; any unlisted name gives 0, which also ends the read loop.
    return number == null ? 0 : number.intValue();
  }

  static
  {
    __fieldMap.put("subject", 1);
    __fieldMap.put("items", 2);
  }
}
