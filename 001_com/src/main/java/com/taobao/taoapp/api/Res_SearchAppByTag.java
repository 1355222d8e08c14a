/*
 * Holds a paged search response and acts as its own protostuff schema. The response is a nested
 * SearchResult plus a found count and three paging numbers. writeTo emits each non-null field
 * under a fixed tag from 1 to 5. mergeFrom reads tags back into the same fields until the input
 * returns 0. mergeFrom, writeTo, getFieldName and the name table must all keep the same tag
 * assignments. Java serialization goes through GraphIOUtil, with this object serving as both
 * message and schema.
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

public final class Res_SearchAppByTag implements Message<Res_SearchAppByTag>, Schema<Res_SearchAppByTag>, Externalizable {

    public static Schema<Res_SearchAppByTag> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_SearchAppByTag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema and getDefaultInstance both return this one object. Schema methods act only on
     * their message argument, so it works as a schema while its own fields stay unset. If a caller
     * does set them, every holder of the default instance sees the change.
     */
    static final Res_SearchAppByTag DEFAULT_INSTANCE = new Res_SearchAppByTag();

    /**
     * Each field is a nullable wrapper where null means absent; writeTo skips an absent field
     * rather than writing 0.
     */
    private SearchResult searchResult;
    private Long numberFound;
    private Integer currentPage;
    private Integer totalPage;
    private Integer pageSize;

    public Res_SearchAppByTag() {

    }


    // getters and setters

    // searchResult

    public SearchResult getSearchResult() {
        return searchResult;
    }


    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    // numberFound

    public Long getNumberFound() {
        return numberFound;
    }


    public void setNumberFound(Long numberFound) {
        this.numberFound = numberFound;
    }

    // currentPage

    public Integer getCurrentPage() {
        return currentPage;
    }


    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    // totalPage

    public Integer getTotalPage() {
        return totalPage;
    }


    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    // pageSize

    public Integer getPageSize() {
        return pageSize;
    }


    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Reads one length-delimited message and merges it into this object, so a field missing
        // from the stream keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_SearchAppByTag> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_SearchAppByTag newMessage() {
        return new Res_SearchAppByTag();
    }

    public Class<Res_SearchAppByTag> typeClass() {
        return Res_SearchAppByTag.class;
    }

    public String messageName() {
        return Res_SearchAppByTag.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_SearchAppByTag.class.getName();
    }

    public boolean isInitialized(Res_SearchAppByTag message) {
        // No field is required, so an all-null instance is valid and writes no fields.
        return true;
    }

    public void mergeFrom(Input input, Res_SearchAppByTag message) throws IOException {
        // readFieldNumber returns 0 at the end of the message, which ends the loop. A scalar tag
        // read twice keeps the later value.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
            case 0:
                return;
            case 1:
                // Passing the current value makes a second tag 1 merge into the existing
                // SearchResult; when the value is null, a new one is built from SearchResult's
                // schema.
                message.searchResult = input.mergeObject(message.searchResult, SearchResult.getSchema());
                break;

            case 2:
                message.numberFound = input.readInt64();
                break;

            case 3:
                message.currentPage = input.readInt32();
                break;

            case 4:
                message.totalPage = input.readInt32();
                break;

            case 5:
                message.pageSize = input.readInt32();
                break;

            default:
                // Any tag outside 1..5, such as 6, goes to the input to be skipped, and the loop
                // moves on to the next tag.
                input.handleUnknownField(number, this);
            }
        }
    }


    /**
     * Example: with only numberFound=42 and pageSize=20 set, the output holds tag 2 with 42 and
     * tag 5 with 20. The false flag marks each value as non-repeated.
     */
    public void writeTo(Output output, Res_SearchAppByTag message) throws IOException {
        if (message.searchResult != null)
            output.writeObject(1, message.searchResult, SearchResult.getSchema(), false);


        if (message.numberFound != null)
            output.writeInt64(2, message.numberFound, false);


        if (message.currentPage != null)
            output.writeInt32(3, message.currentPage, false);


        if (message.totalPage != null)
            output.writeInt32(4, message.totalPage, false);


        if (message.pageSize != null)
            output.writeInt32(5, message.pageSize, false);

    }

    public String getFieldName(int number) {
        switch (number) {
        case 1:
            return "searchResult";


        case 2:
            return "numberFound";


        case 3:
            return "currentPage";


        case 4:
            return "totalPage";


        case 5:
            return "pageSize";

        default:
            return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // 0 is never a valid tag, so it stands for an unknown name.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once at class load; each entry must match getFieldName and the case labels in
     * mergeFrom and writeTo.
     */
    private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
    static {
        __fieldMap.put("searchResult", 1);
        __fieldMap.put("numberFound", 2);
        __fieldMap.put("currentPage", 3);
        __fieldMap.put("totalPage", 4);
        __fieldMap.put("pageSize", 5);
    }


}
