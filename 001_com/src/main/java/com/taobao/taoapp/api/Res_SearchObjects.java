/*
 * Holds a paged, mixed search response and acts as its own protostuff schema. The response is a
 * nested SearchResult, an overall found count, three paging numbers and four per-group found
 * counts. All nine fields are optional. writeTo emits each non-null field under a fixed tag from 1
 * to 9, and mergeFrom reads tags into the matching fields until the input returns 0, skipping tags
 * it does not know. The tag numbers appear in mergeFrom, writeTo, getFieldName and the static name
 * table, and all four must agree. Java serialization goes through GraphIOUtil, with this object
 * serving as both message and schema.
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

public final class Res_SearchObjects implements Message<Res_SearchObjects>, Schema<Res_SearchObjects>, Externalizable {

    public static Schema<Res_SearchObjects> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_SearchObjects getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema and getDefaultInstance both return this one object. Schema methods act only on
     * their message argument, so its own fields are never read while it serves as a schema; any
     * setter call on it is visible to every caller that holds it.
     */
    static final Res_SearchObjects DEFAULT_INSTANCE = new Res_SearchObjects();

    /**
     * Each field is a nullable wrapper where null means absent. Tags 1 to 5 match
     * Res_SearchAppByTag in number and wire type.
     */
    private SearchResult searchResult;
    private Long numberFound;
    private Integer currentPage;
    private Integer totalPage;
    private Integer pageSize;
    /**
     * The four group counts are 64-bit (int64 on the wire), like numberFound, while the paging
     * numbers are 32-bit. So a count above Integer.MAX_VALUE fits here but not in currentPage,
     * totalPage or pageSize.
     */
    private Long groupFoundAppCount;
    private Long groupFoundEbookCount;
    private Long groupFoundMusicCount;
    private Long groupFoundWPPicCount;

    public Res_SearchObjects() {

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

    // groupFoundAppCount

    public Long getGroupFoundAppCount() {
        return groupFoundAppCount;
    }


    public void setGroupFoundAppCount(Long groupFoundAppCount) {
        this.groupFoundAppCount = groupFoundAppCount;
    }

    // groupFoundEbookCount

    public Long getGroupFoundEbookCount() {
        return groupFoundEbookCount;
    }


    public void setGroupFoundEbookCount(Long groupFoundEbookCount) {
        this.groupFoundEbookCount = groupFoundEbookCount;
    }

    // groupFoundMusicCount

    public Long getGroupFoundMusicCount() {
        return groupFoundMusicCount;
    }


    public void setGroupFoundMusicCount(Long groupFoundMusicCount) {
        this.groupFoundMusicCount = groupFoundMusicCount;
    }

    // groupFoundWPPicCount

    public Long getGroupFoundWPPicCount() {
        return groupFoundWPPicCount;
    }


    public void setGroupFoundWPPicCount(Long groupFoundWPPicCount) {
        this.groupFoundWPPicCount = groupFoundWPPicCount;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Reads one length-delimited message and merges it into this object, so fields absent from
        // the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_SearchObjects> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_SearchObjects newMessage() {
        return new Res_SearchObjects();
    }

    public Class<Res_SearchObjects> typeClass() {
        return Res_SearchObjects.class;
    }

    public String messageName() {
        return Res_SearchObjects.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_SearchObjects.class.getName();
    }

    public boolean isInitialized(Res_SearchObjects message) {
        // No field is required, so writeTo never throws for missing data and an all-null instance
        // writes nothing.
        return true;
    }

    public void mergeFrom(Input input, Res_SearchObjects message) throws IOException {
        // The loop runs until readFieldNumber returns 0. Example: a stream with tag 2 (value 120),
        // tag 6 (value 80), then 0 sets numberFound=120 and groupFoundAppCount=80 and leaves the
        // other seven fields untouched.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
            case 0:
                return;
            case 1:
                // Passing the existing SearchResult merges a repeated tag 1 into it; when the
                // field is null, a new instance comes from SearchResult's schema.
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

            case 6:
                message.groupFoundAppCount = input.readInt64();
                break;

            case 7:
                message.groupFoundEbookCount = input.readInt64();
                break;

            case 8:
                message.groupFoundMusicCount = input.readInt64();
                break;

            case 9:
                message.groupFoundWPPicCount = input.readInt64();
                break;

            default:
                // A tag outside 1..9 goes to the input to be skipped, and parsing continues with
                // the next tag.
                input.handleUnknownField(number, this);
            }
        }
    }


    /**
     * Fields are written in ascending tag order. Each null check leaves a missing field out of the
     * output instead of writing it as 0. The false flag marks every value as non-repeated.
     */
    public void writeTo(Output output, Res_SearchObjects message) throws IOException {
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


        if (message.groupFoundAppCount != null)
            output.writeInt64(6, message.groupFoundAppCount, false);


        if (message.groupFoundEbookCount != null)
            output.writeInt64(7, message.groupFoundEbookCount, false);


        if (message.groupFoundMusicCount != null)
            output.writeInt64(8, message.groupFoundMusicCount, false);


        if (message.groupFoundWPPicCount != null)
            output.writeInt64(9, message.groupFoundWPPicCount, false);

    }

    /**
     * This is the inverse of the name table; a number outside 1..9 returns null.
     */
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


        case 6:
            return "groupFoundAppCount";


        case 7:
            return "groupFoundEbookCount";


        case 8:
            return "groupFoundMusicCount";


        case 9:
            return "groupFoundWPPicCount";

        default:
            return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // A name not in the table maps to 0, which is never a valid tag.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once at class load with the nine name-to-tag pairs, which must match the case labels
     * in getFieldName, mergeFrom and writeTo.
     */
    private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
    static {
        __fieldMap.put("searchResult", 1);
        __fieldMap.put("numberFound", 2);
        __fieldMap.put("currentPage", 3);
        __fieldMap.put("totalPage", 4);
        __fieldMap.put("pageSize", 5);
        __fieldMap.put("groupFoundAppCount", 6);
        __fieldMap.put("groupFoundEbookCount", 7);
        __fieldMap.put("groupFoundMusicCount", 8);
        __fieldMap.put("groupFoundWPPicCount", 9);
    }


}
