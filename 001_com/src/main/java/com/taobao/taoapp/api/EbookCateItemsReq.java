/*
 * Holds a request for the books of one category: a category id, a rank type, a start index and a
 * count. It acts as its own protostuff schema. writeTo encodes the non-null fields as numbers 1 to
 * 4, with the rank sent as its enum number. mergeFrom reads them back until the input reports 0.
 * Java serialization runs through the same pair via GraphIOUtil.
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

public final class EbookCateItemsReq implements Message<EbookCateItemsReq>, Schema<EbookCateItemsReq>, Externalizable {

    /**
     * Shared instance also handed out by getSchema as the schema; callers should not set fields on
     * it, since every holder shares it.
     */
    static final EbookCateItemsReq DEFAULT_INSTANCE = new EbookCateItemsReq();
    /**
     * The same rank that getRank reports when none is set.
     */
    static final EbookRankType DEFAULT_RANK = EbookRankType.EbookRankType_WK_DL;
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("cateid", 1);
        __fieldMap.put("rank", 2);
        __fieldMap.put("startIdx", 3);
        __fieldMap.put("num", 4);
    }

    public static Schema<EbookCateItemsReq> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static EbookCateItemsReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Integer cateid;
    private EbookRankType rank;
    private Integer startIdx;
    private Integer num;

    /**
     * Externalizable requires this public no-argument constructor.
     */
    public EbookCateItemsReq() {
        
    }

    public Integer getCateid() {
        return cateid;
    }

    public void setCateid(Integer cateid) {
        this.cateid = cateid;
    }

    /**
     * <pre>
     * 排序(未设置时默认为 EbookRankType_WK_DL)
     * </pre>
     */
    public EbookRankType getRank() {
        // Falls back to EbookRankType_WK_DL only on read; the field itself stays null, so writeTo
        // still leaves field 2 out. This getter cannot tell an explicit WK_DL apart from an unset
        // rank.
        return rank == null ? EbookRankType.EbookRankType_WK_DL : rank;
    }

    /**
     * <pre>
     * 排序(未设置时默认为 EbookRankType_WK_DL)
     * </pre>
     */
    public void setRank(EbookRankType rank) {
        this.rank = rank;
    }

    /**
     * <pre>
     * 书籍从第几条开始
     * </pre>
     */
    public Integer getStartIdx() {
        return startIdx;
    }

    /**
     * <pre>
     * 书籍从第几条开始
     * </pre>
     */
    public void setStartIdx(Integer startIdx) {
        this.startIdx = startIdx;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Reads a length-prefixed protostuff graph message into this object, which also serves as
        // the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<EbookCateItemsReq> cachedSchema() {
        return this;
    }

    // schema methods

    public EbookCateItemsReq newMessage() {
        return new EbookCateItemsReq();
    }

    public Class<EbookCateItemsReq> typeClass() {
        return EbookCateItemsReq.class;
    }

    public String messageName() {
        return EbookCateItemsReq.class.getSimpleName();
    }

    public String messageFullName() {
        return EbookCateItemsReq.class.getName();
    }

    public boolean isInitialized(EbookCateItemsReq message) {
        return true;
    }

    public void mergeFrom(Input input, EbookCateItemsReq message) throws IOException {
        // The loop ends only when readFieldNumber returns 0. Repeated numbers overwrite earlier
        // values, and fields absent from the input leave the message unchanged.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
                case 0:
                    return;
                case 1:
                    message.cateid = input.readInt32();
                    break;
                case 2:
                    // The wire carries the rank as an integer, which EbookRankType.valueOf turns
                    // back into the enum constant.
                    message.rank = EbookRankType.valueOf(input.readEnum());
                    break;
                case 3:
                    message.startIdx = input.readInt32();
                    break;
                case 4:
                    message.num = input.readInt32();
                    break;
                default:
                    // Numbers other than 1 to 4 go to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, EbookCateItemsReq message) throws IOException {
        if(message.cateid != null)
             output.writeInt32(1, message.cateid, false);

        // Sends the rank's number field, which mergeFrom passes back through
        // EbookRankType.valueOf, so the two must match for each constant.
        if(message.rank != null)
             output.writeEnum(2, message.rank.number, false);

        if(message.startIdx != null)
             output.writeInt32(3, message.startIdx, false);

        if(message.num != null)
             output.writeInt32(4, message.num, false);
    }

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "cateid";
            case 2: return "rank";
            case 3: return "startIdx";
            case 4: return "num";
            default: return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for unknown or null names; "startIdx" gives 3.
        return number == null ? 0 : number.intValue();
    }

}
