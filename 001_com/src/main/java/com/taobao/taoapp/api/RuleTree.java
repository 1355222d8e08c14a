/*
 * Holds a PATTERN_RELATION value, one required SinglePattern and one optional SinglePattern, and
 * encodes them with protostuff. The class is its own Schema via DEFAULT_INSTANCE. mergeFrom
 * decodes the nested patterns through SinglePattern's schema, and writeTo encodes them the same
 * way.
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
import java.util.HashMap;

public final class RuleTree
implements Message<RuleTree>, Schema<RuleTree>, Externalizable
{

    public static Schema<RuleTree> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static RuleTree getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final RuleTree DEFAULT_INSTANCE = new RuleTree();


    /**
     * getRelation returns the field as it is, so this constant is not applied to a null relation.
     */
    static final PATTERN_RELATION DEFAULT_RELATION = PATTERN_RELATION.PATTERN_RELATION_AND;
    /**
     * relation and rule1 must be non-null for writeTo and isInitialized; rule2 may be null and is
     * then left out.
     */
    private PATTERN_RELATION relation;
    private SinglePattern rule1;
    private SinglePattern rule2;

    public RuleTree()
    {
        
    }

    /**
     * Sets the two required fields; rule2 stays null.
     */
    public RuleTree(
        PATTERN_RELATION relation,
        SinglePattern rule1
    )
    {
        this.relation = relation;
        this.rule1 = rule1;
    }

    // getters and setters

    // required .com.taobao.taoapp.api.PATTERN_RELATION relation = 1;

    public PATTERN_RELATION getRelation()
    {
        return relation;
    }

    public void setRelation(PATTERN_RELATION relation)
    {
        this.relation = relation;
    }

    // required .com.taobao.taoapp.api.SinglePattern rule1 = 2;

    public SinglePattern getRule1()
    {
        return rule1;
    }

    public void setRule1(SinglePattern rule1)
    {
        this.rule1 = rule1;
    }

    // optional .com.taobao.taoapp.api.SinglePattern rule2 = 3;

    public SinglePattern getRule2()
    {
        return rule2;
    }

    public void setRule2(SinglePattern rule2)
    {
        this.rule2 = rule2;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object, so existing rule1 and rule2 objects are merged with incoming
        // data rather than replaced.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<RuleTree> cachedSchema()
    {
        return this;
    }

    // schema methods

    public RuleTree newMessage()
    {
        return new RuleTree();
    }

    public Class<RuleTree> typeClass()
    {
        return RuleTree.class;
    }

    public String messageName()
    {
        return RuleTree.class.getSimpleName();
    }

    public String messageFullName()
    {
        return RuleTree.class.getName();
    }

    public boolean isInitialized(RuleTree message)
    {
        return 
            message.relation != null
            && message.rule1 != null;
    }

    public void mergeFrom(Input input, RuleTree message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Decodes the enum number that writeTo writes from relation.number.
                    message.relation = PATTERN_RELATION.valueOf(input.readEnum());
                    break;
                case 2:
                    // Handing the current rule1 to mergeObject merges a repeated field-2
                    // occurrence into the same SinglePattern instead of replacing it; rule2 below
                    // works the same way.
                    message.rule1 = input.mergeObject(message.rule1, SinglePattern.getSchema());
                    break;

                case 3:
                    message.rule2 = input.mergeObject(message.rule2, SinglePattern.getSchema());
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, RuleTree message) throws IOException
    {
        // relation is checked and written first, so a null rule1 is found only after field 1 is
        // already in the output.
        if(message.relation == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(1, message.relation.number, false);

        if(message.rule1 == null)
            throw new UninitializedMessageException(message);
        // The nested pattern is written with SinglePattern's schema; the false flag marks it as a
        // single, non-repeated field.
        output.writeObject(2, message.rule1, SinglePattern.getSchema(), false);


        if(message.rule2 != null)
             output.writeObject(3, message.rule2, SinglePattern.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "relation";
            case 2: return "rule1";
            case 3: return "rule2";
            default: return null;
        }
    }

    /**
     * Returns 0 for any name not in __fieldMap, that is, anything other than relation, rule1 or
     * rule2.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("relation", 1);
        __fieldMap.put("rule1", 2);
        __fieldMap.put("rule2", 3);
    }

}
