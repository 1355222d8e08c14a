/*
 * Carries a response made of one repeated list of sub-cache path messages, and is its own
 * protostuff schema. Each non-null list element is written under tag 1, and decoding adds each
 * tag-1 entry to a list that is created when the first entry arrives. Java serialization uses the
 * same writeTo and mergeFrom through GraphIOUtil, so both formats encode the fields the same way.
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

public final class Res_GetAppCachePathsByPkgName implements Message<Res_GetAppCachePathsByPkgName>,
        Schema<Res_GetAppCachePathsByPkgName>, Externalizable {

    public static Schema<Res_GetAppCachePathsByPkgName> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppCachePathsByPkgName getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared object returned by getSchema and getDefaultInstance; it acts as the schema for every
     * encode that goes through getSchema.
     */
    static final Res_GetAppCachePathsByPkgName DEFAULT_INSTANCE = new Res_GetAppCachePathsByPkgName();

    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

    static {
        __fieldMap.put("subCachePaths", 1);
    }

    private List<SoftwareSubCachePath> subCachePaths;

    public Res_GetAppCachePathsByPkgName() {

    }

    // getters and setters

    // subCachePaths

    public List<SoftwareSubCachePath> getSubCachePathsList() {
        // The live field is returned, not a copy; it is null until it is set or an element is
        // decoded.
        return subCachePaths;
    }

    public void setSubCachePathsList(List<SoftwareSubCachePath> subCachePaths) {
        this.subCachePaths = subCachePaths;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Merges the decoded entries into this instance, so a list that already has items keeps
        // them and gains the new ones after them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetAppCachePathsByPkgName> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_GetAppCachePathsByPkgName newMessage() {
        return new Res_GetAppCachePathsByPkgName();
    }

    public Class<Res_GetAppCachePathsByPkgName> typeClass() {
        return Res_GetAppCachePathsByPkgName.class;
    }

    public String messageName() {
        return Res_GetAppCachePathsByPkgName.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_GetAppCachePathsByPkgName.class.getName();
    }

    public boolean isInitialized(Res_GetAppCachePathsByPkgName message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppCachePathsByPkgName message) throws IOException {
        // Reads tags until readFieldNumber gives 0, the end-of-message marker.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    // The list is made lazily, so a response with no entries decodes with a null
                    // list rather than an empty one.
                    if (message.subCachePaths == null)
                        message.subCachePaths = new ArrayList<SoftwareSubCachePath>();
                    // A null target lets mergeObject create each element, and elements stay in
                    // wire order.
                    message.subCachePaths.add(input.mergeObject(null, SoftwareSubCachePath.getSchema()));
                    break;

                default:
                    // Tags this schema does not define are skipped by the input instead of
                    // stopping decoding.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetAppCachePathsByPkgName message) throws IOException {
        if (message.subCachePaths != null) {
            for (SoftwareSubCachePath subCachePaths : message.subCachePaths) {
                // Null elements are not written, so [p, null] goes out as a single entry; true
                // flags each entry as a repeated value.
                if (subCachePaths != null)
                    output.writeObject(1, subCachePaths, SoftwareSubCachePath.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "subCachePaths";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for any name other than "subCachePaths", which maps to 1.
        return number == null ? 0 : number.intValue();
    }
}
