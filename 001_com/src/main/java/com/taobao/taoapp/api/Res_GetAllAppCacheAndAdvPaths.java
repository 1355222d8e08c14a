/*
 * Holds a response made of an optional 64-bit cache version and two lists of nested path messages,
 * and is its own protostuff schema, so one class both carries the data and encodes it. writeTo
 * emits each set field under tag 1, 2 or 3, and mergeFrom reads those tags back, adding each list
 * element to a list it creates only when needed. Java serialization goes through the same pair via
 * GraphIOUtil. The name map, getFieldName and the two codec methods must all agree on the same tag
 * numbers.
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
import java.util.HashMap;
import java.util.List;

public final class Res_GetAllAppCacheAndAdvPaths
        implements
        Message<Res_GetAllAppCacheAndAdvPaths>,
        Schema<Res_GetAllAppCacheAndAdvPaths>, Externalizable {

    public static Schema<Res_GetAllAppCacheAndAdvPaths> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAllAppCacheAndAdvPaths getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema and getDefaultInstance both hand out this one object, so every caller that encodes
     * through getSchema shares it as the schema.
     */
    static final Res_GetAllAppCacheAndAdvPaths DEFAULT_INSTANCE = new Res_GetAllAppCacheAndAdvPaths();

    /**
     * Reverse of getFieldName, read by getFieldNumber; for example "advPaths" maps to 3.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

    static {
        __fieldMap.put("cacheVersion", 1);
        __fieldMap.put("subCachePaths", 2);
        __fieldMap.put("advPaths", 3);
    }

    private Long cacheVersion;
    private List<SoftwareSubCachePath> subCachePaths;
    private List<SoftwareAdvPath> advPaths;

    public Res_GetAllAppCacheAndAdvPaths() {

    }

    // getters and setters

    // cacheVersion

    public Long getCacheVersion() {
        return cacheVersion;
    }

    public void setCacheVersion(Long cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    // subCachePaths

    public List<SoftwareSubCachePath> getSubCachePathsList() {
        // Returns the stored list itself, not a copy, so edits by the caller appear in the next
        // writeTo; it stays null until it is set or a tag-2 element is decoded.
        return subCachePaths;
    }

    public void setSubCachePathsList(List<SoftwareSubCachePath> subCachePaths) {
        this.subCachePaths = subCachePaths;
    }

    // advPaths

    public List<SoftwareAdvPath> getAdvPathsList() {
        return advPaths;
    }

    public void setAdvPathsList(List<SoftwareAdvPath> advPaths) {
        this.advPaths = advPaths;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Merges into this object rather than resetting it, so decoded elements are added after
        // any that the lists already hold.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetAllAppCacheAndAdvPaths> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_GetAllAppCacheAndAdvPaths newMessage() {
        return new Res_GetAllAppCacheAndAdvPaths();
    }

    public Class<Res_GetAllAppCacheAndAdvPaths> typeClass() {
        return Res_GetAllAppCacheAndAdvPaths.class;
    }

    public String messageName() {
        return Res_GetAllAppCacheAndAdvPaths.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_GetAllAppCacheAndAdvPaths.class.getName();
    }

    public boolean isInitialized(Res_GetAllAppCacheAndAdvPaths message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAllAppCacheAndAdvPaths message) throws IOException {
        // readFieldNumber returns 0 at the end of the message, and case 0 stops the loop there;
        // every other tag is handled once for each time it appears.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    // A second tag 1 overwrites the first, so the last version read wins.
                    message.cacheVersion = input.readInt64();
                    break;
                case 2:
                    // A response with no tag-2 entries decodes with a null list, not an empty one.
                    if (message.subCachePaths == null)
                        message.subCachePaths = new ArrayList<SoftwareSubCachePath>();
                    // A null target makes mergeObject build a fresh element, and elements keep the
                    // order they had on the wire.
                    message.subCachePaths.add(input.mergeObject(null, SoftwareSubCachePath.getSchema()));
                    break;

                case 3:
                    if (message.advPaths == null)
                        message.advPaths = new ArrayList<SoftwareAdvPath>();
                    message.advPaths.add(input.mergeObject(null, SoftwareAdvPath.getSchema()));
                    break;

                default:
                    // The input skips tags this schema does not know, so the read goes on instead
                    // of failing.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetAllAppCacheAndAdvPaths message) throws IOException {
        if (message.cacheVersion != null)
            output.writeInt64(1, message.cacheVersion, false);

        if (message.subCachePaths != null) {
            for (SoftwareSubCachePath subCachePaths : message.subCachePaths) {
                // Null elements are dropped, so [a, null, b] is written as two tag-2 entries and
                // reads back as [a, b]; the true flag marks each entry as one value of a repeated
                // field.
                if (subCachePaths != null)
                    output.writeObject(2, subCachePaths, SoftwareSubCachePath.getSchema(), true);
            }
        }

        if (message.advPaths != null) {
            for (SoftwareAdvPath advPaths : message.advPaths) {
                if (advPaths != null)
                    output.writeObject(3, advPaths, SoftwareAdvPath.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "cacheVersion";
            case 2:
                return "subCachePaths";
            case 3:
                return "advPaths";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // 0 stands for an unknown name, the same number that mergeFrom treats as no field.
        return number == null ? 0 : number.intValue();
    }
}
