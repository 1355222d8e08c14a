/*
 * Carries the data of one subject as a protostuff message that is its own schema: text fields,
 * image URLs, a type, counts, status values and several Long values. Every field is boxed so null
 * means unset: writeTo skips nulls, and mergeFrom sets only the fields whose numbers appear,
 * leaving others as they were. Field numbers run from 1 to 17 with 6 unused, and the switch in
 * mergeFrom, the chain in writeTo, getFieldName and the static name map must agree on them. The
 * type reads as SUBJECT_MIX when unset, though that default is never written.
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

public final class SubjectInfo
  implements Message<SubjectInfo>, Schema<SubjectInfo>, Externalizable
{
  /**
   * Shared instance returned by getSchema and getDefaultInstance; fields set on it are seen by
   * every caller.
   */
  static final SubjectInfo DEFAULT_INSTANCE = new SubjectInfo();
  static final SubjectType DEFAULT_TYPE = SubjectType.SUBJECT_MIX;
  private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
  /**
   * Boxed types let null stand for absent; only getType supplies a fallback.
   */
  private Long id;
  private String title;
  private String description;
  private String logoUrl;
  private String iconUrl;
  private String pcIconUrl;
  private SubjectType type;
  private Long fansCount;
  private String setting;
  private Integer status;
  private Boolean resourceSubject;
  private Long beginDate;
  private Long endDate;
  private Long gmtCreated;
  private Long gmtModified;
  private Integer orderNum;

  public static Schema<SubjectInfo> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static SubjectInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public Long getId()
  {
    return this.id;
  }

  public void setId(Long id)
  {
    this.id = id;
  }

  public String getTitle()
  {
    return this.title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getDescription()
  {
    return this.description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getLogoUrl()
  {
    return this.logoUrl;
  }

  public void setLogoUrl(String logoUrl)
  {
    this.logoUrl = logoUrl;
  }

  public String getIconUrl()
  {
    return this.iconUrl;
  }

  public void setIconUrl(String iconUrl)
  {
    this.iconUrl = iconUrl;
  }

  public String getPcIconUrl()
  {
    return this.pcIconUrl;
  }

  public void setPcIconUrl(String pcIconUrl)
  {
    this.pcIconUrl = pcIconUrl;
  }

  /**
   * An unset type reads as SUBJECT_MIX, so callers cannot tell it from an explicit SUBJECT_MIX.
   * writeTo checks the raw field, so the unset case stays off the wire and reads back unset.
   */
  public SubjectType getType()
  {
    return this.type == null ? SubjectType.SUBJECT_MIX : this.type;
  }

  public void setType(SubjectType type)
  {
    this.type = type;
  }

  public Long getFansCount()
  {
    return this.fansCount;
  }

  public void setFansCount(Long fansCount)
  {
    this.fansCount = fansCount;
  }

  public String getSetting()
  {
    return this.setting;
  }

  public void setSetting(String setting)
  {
    this.setting = setting;
  }

  public Integer getStatus()
  {
    return this.status;
  }

  public void setStatus(Integer status)
  {
    this.status = status;
  }

  public Boolean getResourceSubject()
  {
    return this.resourceSubject;
  }

  public void setResourceSubject(Boolean resourceSubject)
  {
    this.resourceSubject = resourceSubject;
  }

  public Long getBeginDate()
  {
    return this.beginDate;
  }

  public void setBeginDate(Long beginDate)
  {
    this.beginDate = beginDate;
  }

  public Long getEndDate()
  {
    return this.endDate;
  }

  public void setEndDate(Long endDate)
  {
    this.endDate = endDate;
  }

  public Long getGmtCreated()
  {
    return this.gmtCreated;
  }

  public void setGmtCreated(Long gmtCreated)
  {
    this.gmtCreated = gmtCreated;
  }

  public Long getGmtModified()
  {
    return this.gmtModified;
  }

  public void setGmtModified(Long gmtModified)
  {
    this.gmtModified = gmtModified;
  }

  public Integer getOrderNum()
  {
    return this.orderNum;
  }

  public void setOrderNum(Integer orderNum)
  {
    this.orderNum = orderNum;
  }

  public void readExternal(ObjectInput in)
    throws IOException
  {
    // Merges into this object, so fields already set keep their values unless the stream carries
    // them.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out)
    throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  public Schema<SubjectInfo> cachedSchema()
  {
    return this;
  }

  public SubjectInfo newMessage()
  {
    return new SubjectInfo();
  }

  public Class<SubjectInfo> typeClass()
  {
    return SubjectInfo.class;
  }

  public String messageName()
  {
    return SubjectInfo.class.getSimpleName();
  }

  public String messageFullName()
  {
    return SubjectInfo.class.getName();
  }

  /**
   * No field is required, so a message with every field null still counts as complete.
   */
  public boolean isInitialized(SubjectInfo message)
  {
    return true;
  }

  public void mergeFrom(Input input, SubjectInfo message)
    throws IOException
  {
    // Fields may arrive in any order, and each number overwrites its field, so if id appears twice
    // the later value wins. readFieldNumber returning 0 ends the message.
    int number = input.readFieldNumber(this);
    while (true)
    {
      switch (number) {
      case 0:
        return;
      case 1:
        message.id = input.readInt64();
        break;
      case 2:
        message.title = input.readString();
        break;
      case 3:
        message.description = input.readString();
        break;
      case 4:
        message.logoUrl = input.readString();
        break;
      case 5:
        message.iconUrl = input.readString();
        break;
      // Number 6 has no case here, so a field 6 on the wire falls to the default branch and goes
      // to handleUnknownField.
      case 7:
        message.pcIconUrl = input.readString();
        break;
      case 8:
        // The enum comes in as its integer and is turned into a SubjectType by valueOf. writeTo
        // sends type.number, so the two must map the same values for a round trip to keep the
        // type.
        message.type = SubjectType.valueOf(input.readEnum());
        break;
      case 9:
        message.fansCount = input.readInt64();
        break;
      case 10:
        message.setting = input.readString();
        break;
      case 11:
        // status and orderNum are 32-bit, while id, fansCount and the four trailing Long fields
        // are 64-bit; each read here must use the same wire type that writeTo uses for that
        // number.
        message.status = input.readInt32();
        break;
      case 12:
        message.resourceSubject = input.readBool();
        break;
      case 13:
        message.beginDate = input.readInt64();
        break;
      case 14:
        message.endDate = input.readInt64();
        break;
      case 15:
        message.gmtCreated = input.readInt64();
        break;
      case 16:
        message.gmtModified = input.readInt64();
        break;
      case 17:
        message.orderNum = input.readInt32();
        break;
      default:
        input.handleUnknownField(number, this);
      }

      number = input.readFieldNumber(this);
    }
  }

  public void writeTo(Output output, SubjectInfo message)
    throws IOException
  {
    // Fields go out in ascending number order, each only when non-null; a SubjectInfo with only
    // title and status set writes just fields 2 and 11.
    if (message.id != null)
      output.writeInt64(1, message.id, false);
    if (message.title != null)
      output.writeString(2, message.title, false);
    if (message.description != null)
      output.writeString(3, message.description, false);
    if (message.logoUrl != null)
      output.writeString(4, message.logoUrl, false);
    if (message.iconUrl != null)
      output.writeString(5, message.iconUrl, false);
    if (message.pcIconUrl != null)
      output.writeString(7, message.pcIconUrl, false);
    // Only the enum's number is written, not its name.
    if (message.type != null)
      output.writeEnum(8, message.type.number, false);
    if (message.fansCount != null)
      output.writeInt64(9, message.fansCount, false);
    if (message.setting != null)
      output.writeString(10, message.setting, false);
    if (message.status != null)
      output.writeInt32(11, message.status, false);
    if (message.resourceSubject != null)
      output.writeBool(12, message.resourceSubject, false);
    if (message.beginDate != null)
      output.writeInt64(13, message.beginDate, false);
    if (message.endDate != null)
      output.writeInt64(14, message.endDate, false);
    if (message.gmtCreated != null)
      output.writeInt64(15, message.gmtCreated, false);
    if (message.gmtModified != null)
      output.writeInt64(16, message.gmtModified, false);
    if (message.orderNum != null)
      output.writeInt32(17, message.orderNum, false);
  }

  /**
   * Returns null for 6 and for any number outside 1 to 17.
   */
  public String getFieldName(int number)
  {
    switch (number) {
    case 1:
      return "id";
    case 2:
      return "title";
    case 3:
      return "description";
    case 4:
      return "logoUrl";
    case 5:
      return "iconUrl";
    case 7:
      return "pcIconUrl";
    case 8:
      return "type";
    case 9:
      return "fansCount";
    case 10:
      return "setting";
    case 11:
      return "status";
    case 12:
      return "resourceSubject";
    case 13:
      return "beginDate";
    case 14:
      return "endDate";
    case 15:
      return "gmtCreated";
    case 16:
      return "gmtModified";
    case 17:
      return "orderNum";
    }
    return null;
  }

  /**
   * For example, getFieldNumber("pcIconUrl") returns 7 and getFieldNumber("orderNum") returns 17;
   * a name not in the map returns 0, the end marker of the read loop.
   */
  public int getFieldNumber(String name) {
    Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Static initializers run in source order, so this fills __fieldMap after the map is created;
   * its entries must stay in step with getFieldName.
   */
  static
  {
    __fieldMap.put("id", 1);
    __fieldMap.put("title", 2);
    __fieldMap.put("description", 3);
    __fieldMap.put("logoUrl", 4);
    __fieldMap.put("iconUrl", 5);
    __fieldMap.put("pcIconUrl", 7);
    __fieldMap.put("type", 8);
    __fieldMap.put("fansCount", 9);
    __fieldMap.put("setting", 10);
    __fieldMap.put("status", 11);
    __fieldMap.put("resourceSubject", 12);
    __fieldMap.put("beginDate", 13);
    __fieldMap.put("endDate", 14);
    __fieldMap.put("gmtCreated", 15);
    __fieldMap.put("gmtModified", 16);
    __fieldMap.put("orderNum", 17);
  }
}
