/*
 * Carries a single optional long value under field number 1 and acts as its own protostuff schema,
 * so one object both holds the value and writes and reads it. writeTo emits the value only when it
 * is non-null. mergeFrom reads field numbers until the end marker 0. readExternal and
 * writeExternal route Java serialization through the same length-delimited form.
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

/**
 * 历史的备份数据
 */
public final class BackupAppHistoryInfo implements Message<BackupAppHistoryInfo>, Schema<BackupAppHistoryInfo>, Externalizable
{

    /**
     * A shared static instance that both static getters return and that serves as the schema. A
     * value set on it is seen by every holder.
     */
    static final BackupAppHistoryInfo DEFAULT_INSTANCE = new BackupAppHistoryInfo();
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("backupDate",1);
    }

    public static Schema<BackupAppHistoryInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static BackupAppHistoryInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Null means no value was set. In that case writeTo writes nothing, and the encoded message
     * has no fields.
     */
    private Long backupDate;

    /**
**备份的日期
     */
    public Long getBackupDate()
    {
        return backupDate;
    }
    
    /**
**备份的日期
     */
    public void setBackupDate(Long backupDate)
    {
        this.backupDate = backupDate;  
    }


    /**
     * Merges a length-prefixed message from the stream into this object. If field 1 is absent from
     * the stream, the current backupDate is kept.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<BackupAppHistoryInfo> cachedSchema()
    {
        return this;
    }
    
    public BackupAppHistoryInfo newMessage()
    {
        return new BackupAppHistoryInfo();
    }
    
    public Class<BackupAppHistoryInfo> typeClass()
    {
        return BackupAppHistoryInfo.class;
    }
    
    public String messageName()
    {
        return BackupAppHistoryInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return BackupAppHistoryInfo.class.getName();
    }

    public boolean isInitialized(BackupAppHistoryInfo message)
    {
        return true;
    }

    /**
     * Stores field 1 into the message argument. If field 1 appears more than once, the last value
     * wins. Any other number goes to handleUnknownField, so it does not stop the loop.
     */
    public void mergeFrom(Input input, BackupAppHistoryInfo message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.backupDate = input.readInt64();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, BackupAppHistoryInfo message) throws IOException
    {
        if(message.backupDate != null)
             output.writeInt64(1, message.backupDate, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "backupDate";
            default: return null;
        }
    }

    /**
     * Only "backupDate" maps to 1, and every other name returns 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
}
