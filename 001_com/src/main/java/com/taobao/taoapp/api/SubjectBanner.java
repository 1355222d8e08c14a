/*
 * Pairs a SubjectInfo with a banner logo URL as a protostuff message that serves as its own
 * schema. Field 1 is the nested SubjectInfo and field 2 the URL string. mergeFrom dispatches on
 * each field number until it reads 0, and writeTo emits only the non-null fields, so an unset
 * value comes back as null after a round trip. getFieldName and the static name map give the same
 * two numbers in both directions.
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

public final class SubjectBanner
  implements Message<SubjectBanner>, Schema<SubjectBanner>, Externalizable
{
  /**
   * Shared instance returned by both getSchema and getDefaultInstance; setting fields on it
   * affects every caller.
   */
  static final SubjectBanner DEFAULT_INSTANCE = new SubjectBanner();
  private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
  private SubjectInfo subjectInfo;
  private String bannerLogoUrl;

  public static Schema<SubjectBanner> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static SubjectBanner getDefaultInstance()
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

  public String getBannerLogoUrl()
  {
    return this.bannerLogoUrl;
  }

  public void setBannerLogoUrl(String bannerLogoUrl)
  {
    this.bannerLogoUrl = bannerLogoUrl;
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

  public Schema<SubjectBanner> cachedSchema()
  {
    return this;
  }

  public SubjectBanner newMessage()
  {
    return new SubjectBanner();
  }

  public Class<SubjectBanner> typeClass()
  {
    return SubjectBanner.class;
  }

  public String messageName()
  {
    return SubjectBanner.class.getSimpleName();
  }

  public String messageFullName()
  {
    return SubjectBanner.class.getName();
  }

  public boolean isInitialized(SubjectBanner message)
  {
    return true;
  }

  public void mergeFrom(Input input, SubjectBanner message)
    throws IOException
  {
    int number = input.readFieldNumber(this);
    while (true)
    {
      switch (number) {
      case 0:
        return;
      case 1:
        message.subjectInfo = input.mergeObject(
          message.subjectInfo, SubjectInfo.getSchema());
        break;
      case 2:
        // A repeated field 2 overwrites the earlier string, while field 1 is merged into the
        // existing SubjectInfo.
        message.bannerLogoUrl = input.readString();
        break;
      default:
        // Other nonzero numbers are handed to the input, so a stream carrying extra fields still
        // parses.
        input.handleUnknownField(number, this);
      }

      number = input.readFieldNumber(this);
    }
  }

  public void writeTo(Output output, SubjectBanner message)
    throws IOException
  {
    if (message.subjectInfo != null)
      output.writeObject(1, message.subjectInfo, SubjectInfo.getSchema(), false);
    if (message.bannerLogoUrl != null)
      output.writeString(2, message.bannerLogoUrl, false);
  }

  public String getFieldName(int number)
  {
    switch (number) {
    case 1:
      return "subjectInfo";
    case 2:
      return "bannerLogoUrl";
    }
    return null;
  }

  public int getFieldNumber(String name) {
    Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Static initializers run in source order, so this block fills __fieldMap only after its
   * initializer above has created the map.
   */
  static
  {
    __fieldMap.put("subjectInfo", 1);
    __fieldMap.put("bannerLogoUrl", 2);
  }
}
