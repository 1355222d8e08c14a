/*
 * Carries a user's daily check-in summary and serializes it with protostuff, with the class acting
 * as its own schema. writeTo emits every non-null field under a fixed number from 1 to 11, using
 * the wire type that matches its Java type: int64 for Long, int32 for Integer, bool for Boolean
 * and string for String. mergeFrom reads the fields back by number until the input reports 0. Java
 * serialization runs through the same schema via GraphIOUtil. Each field's number and wire type
 * must match across mergeFrom, writeTo, getFieldName and the name map.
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

/**
 * 用户今日签到信息
 */
@SuppressWarnings("all")
public final class UserJFBInfo
implements Message<UserJFBInfo>, Schema<UserJFBInfo>, Externalizable
{

    public static Schema<UserJFBInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static UserJFBInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance that also serves as the schema. The schema methods act only on the message
     * they are passed.
     */
    static final UserJFBInfo DEFAULT_INSTANCE = new UserJFBInfo();

    
    /**
     * Every field is boxed so that null can mean absent from the message. Getters return null, not
     * zero or false, for anything unset.
     */
    private Long userId;
    // 用户名称
    private String userNick;
    // 用户的头像
    private String userHeadIcon;
    // 用户今天领取的集分宝数量
    private Integer todayJFB;
    // 用户处总集分宝数量
    private Integer totalJFB;
    // 用户当日可领取的任务数量
    private Integer remainTaskNum;
    // 规则内容
    private String rules;
    // 用户目前连续签到的日数
    private Integer numDaysCheckInContinued;
    // 用户最后签到的日期
    private Long lastCheckDate;
    // 用户若再签到X日则达到集分宝领取上限
    private Integer numCheckInToGetToday;
    // 用户今日是否签到
    private Boolean isCheckedInToday;

    public UserJFBInfo()
    {
        
    }

    // getters and setters

    // userId

    public Long getUserId()
    {
        return userId;
    }

    
    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    // userNick

    public String getUserNick()
    {
        return userNick;
    }

    public void setUserNick(String userNick)
    {
        this.userNick = userNick;
    }

    // userHeadIcon

    public String getUserHeadIcon()
    {
        return userHeadIcon;
    }

    public void setUserHeadIcon(String userHeadIcon)
    {
        this.userHeadIcon = userHeadIcon;
    }

    // todayJFB

    public Integer getTodayJFB()
    {
        return todayJFB;
    }

    public void setTodayJFB(Integer todayJFB)
    {
        this.todayJFB = todayJFB;
    }

    // totalJFB

    public Integer getTotalJFB()
    {
        return totalJFB;
    }

    
    public void setTotalJFB(Integer totalJFB)
    {
        this.totalJFB = totalJFB;
    }

    // remainTaskNum

    public Integer getRemainTaskNum()
    {
        return remainTaskNum;
    }

    
    public void setRemainTaskNum(Integer remainTaskNum)
    {
        this.remainTaskNum = remainTaskNum;
    }

    // rules

    public String getRules()
    {
        return rules;
    }

    
    public void setRules(String rules)
    {
        this.rules = rules;
    }

    // numDaysCheckInContinued

    public Integer getNumDaysCheckInContinued()
    {
        return numDaysCheckInContinued;
    }

    
    public void setNumDaysCheckInContinued(Integer numDaysCheckInContinued)
    {
        this.numDaysCheckInContinued = numDaysCheckInContinued;
    }

    // lastCheckDate

    public Long getLastCheckDate()
    {
        return lastCheckDate;
    }

    
    public void setLastCheckDate(Long lastCheckDate)
    {
        this.lastCheckDate = lastCheckDate;
    }

    // numCheckInToGetToday

    public Integer getNumCheckInToGetToday()
    {
        return numCheckInToGetToday;
    }

    
    public void setNumCheckInToGetToday(Integer numCheckInToGetToday)
    {
        this.numCheckInToGetToday = numCheckInToGetToday;
    }

    // isCheckedInToday

    public Boolean getIsCheckedInToday()
    {
        // Returns null when unset, so unboxing the result straight into a boolean throws
        // NullPointerException.
        return isCheckedInToday;
    }

    
    public void setIsCheckedInToday(Boolean isCheckedInToday)
    {
        this.isCheckedInToday = isCheckedInToday;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited protostuff stream into this object, so fields missing from the
        // stream are left unchanged.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<UserJFBInfo> cachedSchema()
    {
        return this;
    }

    public UserJFBInfo newMessage()
    {
        return new UserJFBInfo();
    }

    public Class<UserJFBInfo> typeClass()
    {
        return UserJFBInfo.class;
    }

    public String messageName()
    {
        return UserJFBInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return UserJFBInfo.class.getName();
    }

    public boolean isInitialized(UserJFBInfo message)
    {
        return true;
    }

    /**
     * Merges rather than replaces: only numbers present in the input are assigned, and a number
     * that appears twice keeps its last value.
     */
    public void mergeFrom(Input input, UserJFBInfo message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // readFieldNumber yields 0 at the end of the message, which is the only exit from
                // the loop.
                case 0:
                    return;
                case 1:
                    message.userId = input.readInt64();
                    break;
                case 2:
                    message.userNick = input.readString();
                    break;
                case 3:
                    message.userHeadIcon = input.readString();
                    break;
                case 4:
                    // The int read here is autoboxed into the Integer field. The same happens for
                    // the other int32 and int64 cases.
                    message.todayJFB = input.readInt32();
                    break;
                case 5:
                    message.totalJFB = input.readInt32();
                    break;
                case 6:
                    message.remainTaskNum = input.readInt32();
                    break;
                case 7:
                    message.rules = input.readString();
                    break;
                case 8:
                    message.numDaysCheckInContinued = input.readInt32();
                    break;
                case 9:
                    // Read as a plain int64 with no conversion, so its unit is whatever the sender
                    // wrote.
                    message.lastCheckDate = input.readInt64();
                    break;
                case 10:
                    message.numCheckInToGetToday = input.readInt32();
                    break;
                case 11:
                    message.isCheckedInToday = input.readBool();
                    break;
                default:
                    // Numbers outside 1 to 11 are passed to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Only null fields are skipped, so zero and false are still written. For example, an info with
     * userId set and isCheckedInToday set to false writes tags 1 and 11, and reading it back gives
     * false rather than null. The false argument marks each field as not repeated.
     */
    public void writeTo(Output output, UserJFBInfo message) throws IOException
    {
        if(message.userId != null)
             output.writeInt64(1, message.userId, false);

        if(message.userNick != null)
             output.writeString(2, message.userNick, false);

        if(message.userHeadIcon != null)
             output.writeString(3, message.userHeadIcon, false);

        if(message.todayJFB != null)
             output.writeInt32(4, message.todayJFB, false);

        if(message.totalJFB != null)
             output.writeInt32(5, message.totalJFB, false);

        if(message.remainTaskNum != null)
             output.writeInt32(6, message.remainTaskNum, false);

        if(message.rules != null)
             output.writeString(7, message.rules, false);

        if(message.numDaysCheckInContinued != null)
             output.writeInt32(8, message.numDaysCheckInContinued, false);

        if(message.lastCheckDate != null)
             output.writeInt64(9, message.lastCheckDate, false);

        if(message.numCheckInToGetToday != null)
             output.writeInt32(10, message.numCheckInToGetToday, false);

        // The Boolean is unboxed here, which is why the null check must come first.
        if(message.isCheckedInToday != null)
             output.writeBool(11, message.isCheckedInToday, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "userId";
            case 2: return "userNick";
            case 3: return "userHeadIcon";
            case 4: return "todayJFB";
            case 5: return "totalJFB";
            case 6: return "remainTaskNum";
            case 7: return "rules";
            case 8: return "numDaysCheckInContinued";
            case 9: return "lastCheckDate";
            case 10: return "numCheckInToGetToday";
            case 11: return "isCheckedInToday";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the end-of-message number. For example, "rules" gives 7 and
        // "rule" gives 0.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-number table built once in the static block; it must stay in step with getFieldName.
     */
    private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
    static
    {
        __fieldMap.put("userId", 1);
        __fieldMap.put("userNick", 2);
        __fieldMap.put("userHeadIcon", 3);
        __fieldMap.put("todayJFB", 4);
        __fieldMap.put("totalJFB", 5);
        __fieldMap.put("remainTaskNum", 6);
        __fieldMap.put("rules", 7);
        __fieldMap.put("numDaysCheckInContinued", 8);
        __fieldMap.put("lastCheckDate", 9);
        __fieldMap.put("numCheckInToGetToday", 10);
        __fieldMap.put("isCheckedInToday", 11);
    }

}
