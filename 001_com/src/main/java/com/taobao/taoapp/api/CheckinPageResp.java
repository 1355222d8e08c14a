/*
 * Holds a page reply of thirteen optional fields and serializes it with protostuff through a
 * schema that is the class itself. The fields are status and error numbers, date and info strings,
 * a day count, two flags, two lists of day strings, a list of nested HisRecItemCard records and an
 * icon string. writeTo emits each set field under its number from 1 to 13 and writes every list
 * element as its own entry. mergeFrom reads those entries back in a loop that appends list
 * elements and overwrites scalars until it reaches number 0. readExternal and writeExternal wrap
 * the same methods for Java serialization.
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
import java.util.List;

public final class CheckinPageResp implements Externalizable, Message<CheckinPageResp>, Schema<CheckinPageResp>
{

    public static Schema<CheckinPageResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static CheckinPageResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by every caller of getSchema and getDefaultInstance. The schema methods only use the
     * message they are given, so this instance carries no decoding state.
     */
    static final CheckinPageResp DEFAULT_INSTANCE = new CheckinPageResp();

    
    private Integer status;
    private String msg;
    private Integer errno;
    private String curDate;
    private String beatInfo;
    private String improveInfo;
    private Integer continuedDays;
    private Boolean isTodayCheckin;
    /**
     * The three list fields start null and are created by mergeFrom on their first element. Their
     * getters return the stored list itself, so editing a returned list edits the message.
     */
    private List<String> checkinDays;
    private List<String> activityDays;
    private List<HisRecItemCard> recItems;
    private String showIcon;
    /**
     * Like the other boxed fields, null here means the flag is left out of the output. An explicit
     * false is still written as field 13.
     */
    private Boolean isRewardJFB;

    public CheckinPageResp()
    {
        
    }

    // getters and setters

    // status

    public Integer getStatus()
    {
        return status;
    }


    public void setStatus(Integer status)
    {
        this.status = status;
    }

    // msg

    public String getMsg()
    {
        return msg;
    }


    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    // errno

    public Integer getErrno()
    {
        return errno;
    }


    public void setErrno(Integer errno)
    {
        this.errno = errno;
    }

    // curDate

    public String getCurDate()
    {
        return curDate;
    }


    public void setCurDate(String curDate)
    {
        this.curDate = curDate;
    }

    // beatInfo

    public String getBeatInfo()
    {
        return beatInfo;
    }


    public void setBeatInfo(String beatInfo)
    {
        this.beatInfo = beatInfo;
    }

    // improveInfo

    public String getImproveInfo()
    {
        return improveInfo;
    }


    public void setImproveInfo(String improveInfo)
    {
        this.improveInfo = improveInfo;
    }

    // continuedDays

    public Integer getContinuedDays()
    {
        return continuedDays;
    }


    public void setContinuedDays(Integer continuedDays)
    {
        this.continuedDays = continuedDays;
    }

    // isTodayCheckin

    public Boolean getIsTodayCheckin()
    {
        return isTodayCheckin;
    }


    public void setIsTodayCheckin(Boolean isTodayCheckin)
    {
        this.isTodayCheckin = isTodayCheckin;
    }

    // checkinDays

    public List<String> getCheckinDaysList()
    {
        return checkinDays;
    }


    public void setCheckinDaysList(List<String> checkinDays)
    {
        this.checkinDays = checkinDays;
    }

    // activityDays

    public List<String> getActivityDaysList()
    {
        return activityDays;
    }


    public void setActivityDaysList(List<String> activityDays)
    {
        this.activityDays = activityDays;
    }

    // recItems

    public List<HisRecItemCard> getRecItemsList()
    {
        return recItems;
    }


    public void setRecItemsList(List<HisRecItemCard> recItems)
    {
        this.recItems = recItems;
    }

    // showIcon

    public String getShowIcon()
    {
        return showIcon;
    }


    public void setShowIcon(String showIcon)
    {
        this.showIcon = showIcon;
    }

    // isRewardJFB

    public Boolean getIsRewardJFB()
    {
        return isRewardJFB;
    }


    public void setIsRewardJFB(Boolean isRewardJFB)
    {
        this.isRewardJFB = isRewardJFB;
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

    public Schema<CheckinPageResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public CheckinPageResp newMessage()
    {
        return new CheckinPageResp();
    }

    public Class<CheckinPageResp> typeClass()
    {
        return CheckinPageResp.class;
    }

    public String messageName()
    {
        return CheckinPageResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return CheckinPageResp.class.getName();
    }

    /**
     * Always true: none of the thirteen fields is required, so partially filled replies can be
     * written and read.
     */
    public boolean isInitialized(CheckinPageResp message)
    {
        return true;
    }

    public void mergeFrom(Input input, CheckinPageResp message) throws IOException
    {
        // Entries may arrive interleaved. For example, entries 9, 10, 9 carrying x, y, z give
        // checkinDays [x, z] and activityDays [y]. A repeated scalar such as two field 7 entries
        // keeps only the last.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.status = input.readInt32();
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                case 3:
                    message.errno = input.readInt32();
                    break;
                case 4:
                    message.curDate = input.readString();
                    break;
                case 5:
                    message.beatInfo = input.readString();
                    break;
                case 6:
                    message.improveInfo = input.readString();
                    break;
                case 7:
                    message.continuedDays = input.readInt32();
                    break;
                case 8:
                    message.isTodayCheckin = input.readBool();
                    break;
                case 9:
                    // Lists are created only when an element arrives, so an empty list that was
                    // written out reads back as null, not as an empty list.
                    if(message.checkinDays == null)
                        message.checkinDays = new ArrayList<String>();
                    message.checkinDays.add(input.readString());
                    break;
                case 10:
                    if(message.activityDays == null)
                        message.activityDays = new ArrayList<String>();
                    message.activityDays.add(input.readString());
                    break;
                case 11:
                    if(message.recItems == null)
                        message.recItems = new ArrayList<HisRecItemCard>();
                    // Passing null as the existing value lets the input build a new card from
                    // HisRecItemCard's schema. Each field 11 entry therefore becomes its own
                    // object instead of merging into an earlier one.
                    message.recItems.add(input.mergeObject(null, HisRecItemCard.getSchema()));
                    break;
                case 12:
                    message.showIcon = input.readString();
                    break;
                case 13:
                    message.isRewardJFB = input.readBool();
                    break;
                default:
                    // Numbers above 13 or otherwise unknown are handed to the input to skip, and
                    // the loop then continues with the next field.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, CheckinPageResp message) throws IOException
    {
        if(message.status != null)
             output.writeInt32(1, message.status, false);

        if(message.msg != null)
             output.writeString(2, message.msg, false);

        if(message.errno != null)
             output.writeInt32(3, message.errno, false);

        if(message.curDate != null)
             output.writeString(4, message.curDate, false);

        if(message.beatInfo != null)
             output.writeString(5, message.beatInfo, false);

        if(message.improveInfo != null)
             output.writeString(6, message.improveInfo, false);

        if(message.continuedDays != null)
             output.writeInt32(7, message.continuedDays, false);

        if(message.isTodayCheckin != null)
             output.writeBool(8, message.isTodayCheckin, false);

        // Each non-null element goes out as its own field 9 entry with the repeated flag set. Null
        // elements are dropped, so a list of size n writes at most n entries.
        if(message.checkinDays != null)
        {
            for(String checkinDays : message.checkinDays)
            {
                if(checkinDays != null)
                    output.writeString(9, checkinDays, true);
            }
        }

        if(message.activityDays != null)
        {
            for(String activityDays : message.activityDays)
            {
                if(activityDays != null)
                    output.writeString(10, activityDays, true);
            }
        }

        // Cards are written as nested messages with HisRecItemCard's schema, the same one
        // mergeFrom reads them with. A null card is skipped and leaves no gap in the list that is
        // read back.
        if(message.recItems != null)
        {
            for(HisRecItemCard recItems : message.recItems)
            {
                if(recItems != null)
                    output.writeObject(11, recItems, HisRecItemCard.getSchema(), true);
            }
        }

        if(message.showIcon != null)
             output.writeString(12, message.showIcon, false);

        if(message.isRewardJFB != null)
             output.writeBool(13, message.isRewardJFB, false);
    }

    /**
     * Numbers outside 1 to 13 give null. This table, writeTo, mergeFrom and __fieldMap must all
     * give each field the same number, or names and wire data will disagree.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "errno";
            case 4: return "curDate";
            case 5: return "beatInfo";
            case 6: return "improveInfo";
            case 7: return "continuedDays";
            case 8: return "isTodayCheckin";
            case 9: return "checkinDays";
            case 10: return "activityDays";
            case 11: return "recItems";
            case 12: return "showIcon";
            case 13: return "isRewardJFB";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // A name not in the map gives 0, which mergeFrom treats as the end of a message and never
        // as a field.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block below with the inverse of getFieldName. Class initialization
     * completes before any outside call to getFieldNumber can read it.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("errno", 3);
        __fieldMap.put("curDate", 4);
        __fieldMap.put("beatInfo", 5);
        __fieldMap.put("improveInfo", 6);
        __fieldMap.put("continuedDays", 7);
        __fieldMap.put("isTodayCheckin", 8);
        __fieldMap.put("checkinDays", 9);
        __fieldMap.put("activityDays", 10);
        __fieldMap.put("recItems", 11);
        __fieldMap.put("showIcon", 12);
        __fieldMap.put("isRewardJFB", 13);
    }

}
