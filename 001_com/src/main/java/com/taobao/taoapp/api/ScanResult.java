/*
 * Holds an ApkFileInfo together with an optional RISK_LEVEL, a list of RiskBrief entries and an
 * isOfficial flag, all encoded with protostuff. The outer class and the nested RiskBrief each act
 * as their own Schema through a DEFAULT_INSTANCE. The outer mergeFrom and writeTo call RiskBrief's
 * schema once for every list entry. Field numbers start at 2, so an incoming field 1 goes to
 * unknown-field handling. Java serialization passes through the same mergeFrom and writeTo via
 * GraphIOUtil's delimited form.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ScanResult
implements Message<ScanResult>, Schema<ScanResult>, Externalizable
{

    public static Schema<ScanResult> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ScanResult getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final ScanResult DEFAULT_INSTANCE = new ScanResult();


    /**
     * getLevel returns RISK_LEVEL_SAFE directly for a null level rather than reading this
     * constant; both give the same value.
     */
    static final RISK_LEVEL DEFAULT_LEVEL = RISK_LEVEL.RISK_LEVEL_SAFE;
    /**
     * A distinct Boolean object used as the starting value of isOfficial; writeTo compares against
     * it by reference.
     */
    static final Boolean DEFAULT_IS_OFFICIAL = new Boolean(true);
    private ApkFileInfo fileInfo;
    private RISK_LEVEL level;
    private List<RiskBrief> risks;
    /**
     * A message made with new starts with DEFAULT_IS_OFFICIAL, so it reports the default without
     * any setter call; setting null makes writeTo omit the field.
     */
    private Boolean isOfficial = DEFAULT_IS_OFFICIAL;

    public ScanResult()
    {
        
    }

    /**
     * Sets only the required fileInfo; level stays null and isOfficial keeps its starting value.
     */
    public ScanResult(
        ApkFileInfo fileInfo
    )
    {
        this.fileInfo = fileInfo;
    }

    // getters and setters

    // required .com.taobao.taoapp.api.ApkFileInfo fileInfo = 2;

    public ApkFileInfo getFileInfo()
    {
        return fileInfo;
    }

    public void setFileInfo(ApkFileInfo fileInfo)
    {
        this.fileInfo = fileInfo;
    }

    // optional .com.taobao.taoapp.api.RISK_LEVEL level = 3;

    public RISK_LEVEL getLevel()
    {
        // A null level reads as RISK_LEVEL_SAFE here while writeTo leaves field 3 out, so after a
        // round trip the getter still reports SAFE.
        return level == null ? RISK_LEVEL.RISK_LEVEL_SAFE : level;
    }

    public void setLevel(RISK_LEVEL level)
    {
        this.level = level;
    }

    // repeated .com.taobao.taoapp.api.ScanResult.RiskBrief risks = 4;

    public List<RiskBrief> getRisksList()
    {
        // Returns the stored list itself, or null when no entry has been read or set.
        return risks;
    }

    public void setRisksList(List<RiskBrief> risks)
    {
        this.risks = risks;
    }

    // optional bool isOfficial = 5 [default = true];

    public Boolean getIsOfficial()
    {
        return isOfficial;
    }

    public void setIsOfficial(Boolean isOfficial)
    {
        this.isOfficial = isOfficial;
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

    public Schema<ScanResult> cachedSchema()
    {
        return this;
    }

    // schema methods

    public ScanResult newMessage()
    {
        return new ScanResult();
    }

    public Class<ScanResult> typeClass()
    {
        return ScanResult.class;
    }

    public String messageName()
    {
        return ScanResult.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ScanResult.class.getName();
    }

    /**
     * Only fileInfo is required at this level; each RiskBrief's required fields are enforced by
     * RiskBrief.writeTo.
     */
    public boolean isInitialized(ScanResult message)
    {
        return 
            message.fileInfo != null;
    }

    public void mergeFrom(Input input, ScanResult message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                // Field 2 merges into any existing fileInfo, so data split over several
                // occurrences ends up in one object.
                case 2:
                    message.fileInfo = input.mergeObject(message.fileInfo, ApkFileInfo.getSchema());
                    break;
                case 3:
                    message.level = RISK_LEVEL.valueOf(input.readEnum());
                    break;
                case 4:
                    // Each field-4 occurrence appends one new RiskBrief, built from null, to a
                    // list created on first use.
                    if(message.risks == null)
                        message.risks = new ArrayList<RiskBrief>();
                    message.risks.add(input.mergeObject(null, RiskBrief.getSchema()));
                    break;
                case 5:
                    // readBool returns a primitive that is boxed here, so after decoding
                    // isOfficial is Boolean.TRUE or Boolean.FALSE, never the DEFAULT_IS_OFFICIAL
                    // object.
                    message.isOfficial = input.readBool();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ScanResult message) throws IOException
    {
        // fileInfo is the first field written, so a null fileInfo fails before anything reaches
        // the output.
        if(message.fileInfo == null)
            throw new UninitializedMessageException(message);
        output.writeObject(2, message.fileInfo, ApkFileInfo.getSchema(), false);

        // Only a level that was actually set is written; the SAFE fallback from getLevel is not.
        if(message.level != null)
            output.writeEnum(3, message.level.number, false);

        if(message.risks != null)
        {
            for(RiskBrief risks : message.risks)
            {
                // Null entries are skipped; each non-null one is written as a repeated field 4
                // using RiskBrief's schema.
                if(risks != null)
                    output.writeObject(4, risks, RiskBrief.getSchema(), true);
            }
        }


        // The != test compares references and skips only the DEFAULT_IS_OFFICIAL object itself. A
        // true value obtained from decoding or from setIsOfficial(true) is still written as field
        // 5, and false is written whenever it is set.
        if(message.isOfficial != null && message.isOfficial != DEFAULT_IS_OFFICIAL)
            output.writeBool(5, message.isOfficial, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 2: return "fileInfo";
            case 3: return "level";
            case 4: return "risks";
            case 5: return "isOfficial";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("fileInfo", 2);
        __fieldMap.put("level", 3);
        __fieldMap.put("risks", 4);
        __fieldMap.put("isOfficial", 5);
    }



    /**
     * Nested message for one entry of the risks list: a required risk id and level and an optional
     * short description. Like the outer class it is its own Schema via DEFAULT_INSTANCE, and
     * ScanResult reaches it through RiskBrief.getSchema().
     */
    public static final class RiskBrief
    implements Message<RiskBrief>, Schema<RiskBrief>, Externalizable
    {

        public static Schema<RiskBrief> getSchema()
        {
            return DEFAULT_INSTANCE;
        }

        public static RiskBrief getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        static final RiskBrief DEFAULT_INSTANCE = new RiskBrief();


        /**
         * getLevel here returns the raw field, so this constant is not used as a fallback for a
         * null level.
         */
        static final RISK_LEVEL DEFAULT_LEVEL = RISK_LEVEL.RISK_LEVEL_SAFE;
        /**
         * riskId and level must both be set before writeTo; shortDesc may be null and is then
         * omitted.
         */
        private Long riskId;
        private RISK_LEVEL level;
        private String shortDesc;

        public RiskBrief()
        {
            
        }

        public RiskBrief(
            Long riskId,
            RISK_LEVEL level
        )
        {
            this.riskId = riskId;
            this.level = level;
        }

        // getters and setters

        // required int64 riskId = 1;

        public Long getRiskId()
        {
            return riskId;
        }

        public void setRiskId(Long riskId)
        {
            this.riskId = riskId;
        }

        // required .com.taobao.taoapp.api.RISK_LEVEL level = 2;

        public RISK_LEVEL getLevel()
        {
            return level;
        }

        public void setLevel(RISK_LEVEL level)
        {
            this.level = level;
        }

        // optional string shortDesc = 3;

        public String getShortDesc()
        {
            return shortDesc;
        }

        public void setShortDesc(String shortDesc)
        {
            this.shortDesc = shortDesc;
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

        public Schema<RiskBrief> cachedSchema()
        {
            return this;
        }

        // schema methods

        public RiskBrief newMessage()
        {
            return new RiskBrief();
        }

        public Class<RiskBrief> typeClass()
        {
            return RiskBrief.class;
        }

        public String messageName()
        {
            return RiskBrief.class.getSimpleName();
        }

        public String messageFullName()
        {
            return RiskBrief.class.getName();
        }

        public boolean isInitialized(RiskBrief message)
        {
            return 
                message.riskId != null
                && message.level != null;
        }

        /**
         * Reads fields until readFieldNumber returns 0; unknown numbers go to the input's handler
         * and are not stored, and a repeated number overwrites the earlier value.
         */
        public void mergeFrom(Input input, RiskBrief message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.riskId = input.readInt64();
                        break;
                    case 2:
                        // The enum travels as its number: writeTo sends level.number and valueOf
                        // maps it back.
                        message.level = RISK_LEVEL.valueOf(input.readEnum());
                        break;
                    case 3:
                        message.shortDesc = input.readString();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, RiskBrief message) throws IOException
        {
            // A RiskBrief missing riskId or level also makes ScanResult.writeTo fail part-way
            // through the risks list, after the earlier fields and entries have been written.
            if(message.riskId == null)
                throw new UninitializedMessageException(message);
            output.writeInt64(1, message.riskId, false);

            if(message.level == null)
                throw new UninitializedMessageException(message);
            output.writeEnum(2, message.level.number, false);

            if(message.shortDesc != null)
                output.writeString(3, message.shortDesc, false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "riskId";
                case 2: return "level";
                case 3: return "shortDesc";
                default: return null;
            }
        }

        /**
         * Same lookup as the outer class but over this class's own __fieldMap, so "level" maps to
         * 2 here and to 3 in ScanResult.
         */
        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
        static
        {
            __fieldMap.put("riskId", 1);
            __fieldMap.put("level", 2);
            __fieldMap.put("shortDesc", 3);
        }

    }

}
