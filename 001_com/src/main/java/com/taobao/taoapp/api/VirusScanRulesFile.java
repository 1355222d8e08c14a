/*
 * Holds a set of virus scan rules: a publish time, a version and a base version, plus lists of
 * RiskInfo and CharacterRule entries. Unlike the optional-only messages, its first three fields
 * are required: isInitialized reports whether they are all set, and writeTo refuses to encode
 * without them. The class is its own protostuff Schema, decoding fields 1, 2, 3, 20 and 21 in
 * mergeFrom and encoding them in writeTo, and Java serialization reaches both through GraphIOUtil.
 * The list field numbers start at 20, so 4 to 19 are unused and treated as unknown.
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
import java.util.List;

public final class VirusScanRulesFile
        implements Message<VirusScanRulesFile>, Schema<VirusScanRulesFile>, Externalizable
{

    public static Schema<VirusScanRulesFile> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VirusScanRulesFile getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance used as the schema for every VirusScanRulesFile; getSchema and
     * getDefaultInstance both return it.
     */
    static final VirusScanRulesFile DEFAULT_INSTANCE = new VirusScanRulesFile();

    private Long publishedAt;
    private Integer version;
    private Integer baseVersion;
    private List<RiskInfo> riskInfos;
    private List<CharacterRule> characterRules;

    public VirusScanRulesFile()
    {
    }

    /**
     * Sets the three required fields at once, so an instance built this way with non-null
     * arguments passes isInitialized even before any list is added.
     */
    public VirusScanRulesFile(Long publishedAt, Integer version, Integer baseVersion)
    {
        this.publishedAt = publishedAt;
        this.version = version;
        this.baseVersion = baseVersion;
    }

    // getters and setters

    // publishedAt

    public Long getPublishedAt()
    {
        return publishedAt;
    }

    public void setPublishedAt(Long publishedAt)
    {
        this.publishedAt = publishedAt;
    }

    // version

    public Integer getVersion()
    {
        return version;
    }

    public void setVersion(Integer version)
    {
        this.version = version;
    }

    // baseVersion

    public Integer getBaseVersion()
    {
        return baseVersion;
    }

    public void setBaseVersion(Integer baseVersion)
    {
        this.baseVersion = baseVersion;
    }

    // riskInfos

    public List<RiskInfo> getRiskInfosList()
    {
        return riskInfos;
    }

    public void setRiskInfosList(List<RiskInfo> riskInfos)
    {
        this.riskInfos = riskInfos;
    }

    // characterRules

    public List<CharacterRule> getCharacterRulesList()
    {
        return characterRules;
    }

    public void setCharacterRulesList(List<CharacterRule> characterRules)
    {
        this.characterRules = characterRules;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited graph stream into this object using its own mergeFrom.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VirusScanRulesFile> cachedSchema()
    {
        return this;
    }

    // schema methods

    public VirusScanRulesFile newMessage()
    {
        return new VirusScanRulesFile();
    }

    public Class<VirusScanRulesFile> typeClass()
    {
        return VirusScanRulesFile.class;
    }

    public String messageName()
    {
        return VirusScanRulesFile.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VirusScanRulesFile.class.getName();
    }

    public boolean isInitialized(VirusScanRulesFile message)
    {
        // True only when publishedAt, version and baseVersion are all non-null; the two lists may
        // stay null.
        return message.publishedAt != null && message.version != null
                && message.baseVersion != null;
    }

    public void mergeFrom(Input input, VirusScanRulesFile message) throws IOException
    {
        // Keeps reading field numbers until 0 signals the end of the message; mergeFrom does not
        // check required fields itself.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 1:
                    // publishedAt is the only 64-bit field; version and baseVersion use 32-bit
                    // reads.
                    message.publishedAt = input.readInt64();
                    break;
                case 2:
                    message.version = input.readInt32();
                    break;
                case 3:
                    message.baseVersion = input.readInt32();
                    break;
                case 20:
                    // Repeated field numbered 20: the list is created on its first element and
                    // each later entry is appended, so merging adds to any list already present.
                    if (message.riskInfos == null)
                        message.riskInfos = new ArrayList<RiskInfo>();
                    // The null target lets the input create each RiskInfo from its schema before
                    // filling it.
                    message.riskInfos.add(input.mergeObject(null, RiskInfo.getSchema()));
                    break;
                case 21:
                    // CharacterRule entries use field 21 with the same lazy create-and-append
                    // handling.
                    if (message.characterRules == null)
                        message.characterRules = new ArrayList<CharacterRule>();
                    message.characterRules.add(input.mergeObject(null, CharacterRule
                            .getSchema()));
                    break;
                default:
                    // Any number not listed, including 4 to 19, is handed to the input's
                    // unknown-field handling.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, VirusScanRulesFile message) throws IOException
    {
        // Required fields are checked one by one in order, each just before it is written; if
        // version is null, publishedAt has already gone to the output when
        // UninitializedMessageException is thrown.
        if (message.publishedAt == null)
            throw new UninitializedMessageException(message);
        output.writeInt64(1, message.publishedAt, false);

        if (message.version == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(2, message.version, false);

        if (message.baseVersion == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(3, message.baseVersion, false);

        // The lists are optional: a null list writes nothing, and null elements are skipped, so
        // [r1, null, r2] encodes as two field-20 objects.
        if (message.riskInfos != null)
        {
            for (RiskInfo riskInfos : message.riskInfos)
            {
                if (riskInfos != null)
                    output.writeObject(20, riskInfos, RiskInfo.getSchema(), true);
            }
        }

        if (message.characterRules != null)
        {
            for (CharacterRule characterRules : message.characterRules)
            {
                if (characterRules != null)
                    output.writeObject(21, characterRules, CharacterRule.getSchema(), true);
            }
        }
    }

    /**
     * Numbers 1, 2, 3, 20 and 21 map to names; anything else, including the unused gap 4 to 19,
     * gives null.
     */
    public String getFieldName(int number)
    {
        switch (number)
        {
            case 1:
                return "publishedAt";
            case 2:
                return "version";
            case 3:
                return "baseVersion";
            case 20:
                return "riskInfos";
            case 21:
                return "characterRules";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0; "riskInfos" gives 20, not 4, because the list numbers do not
        // follow the scalar ones.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Reverse lookup of getFieldName, filled in the static block; its numbers, including 20 and
     * 21, must match both switches and writeTo.
     */
    private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
    static
    {
        __fieldMap.put("publishedAt", 1);
        __fieldMap.put("version", 2);
        __fieldMap.put("baseVersion", 3);
        __fieldMap.put("riskInfos", 20);
        __fieldMap.put("characterRules", 21);
    }

}
