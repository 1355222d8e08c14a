/*
 * Represents a response that pairs an optional 32-bit status with a repeated list of backup
 * snapshot messages, and implements its own protostuff schema. writeTo puts status under tag 1 and
 * each snapshot under tag 2; mergeFrom reverses this by setting status and appending each snapshot
 * in the order it arrives. Externalizable support sends both directions through GraphIOUtil, so
 * Java serialization produces the same encoding. Tag numbers in the map, in getFieldName and in
 * the codec methods must match.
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

public final class Res_GetAppBackupSnapshots implements Message<Res_GetAppBackupSnapshots>,
        Schema<Res_GetAppBackupSnapshots>, Externalizable {

    public static Schema<Res_GetAppBackupSnapshots> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppBackupSnapshots getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema and getDefaultInstance both return this single object.
     */
    static final Res_GetAppBackupSnapshots DEFAULT_INSTANCE = new Res_GetAppBackupSnapshots();

    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

    static {
        __fieldMap.put("status", 1);
        __fieldMap.put("snapshot", 2);
    }

    private Integer status;
    private List<AppBackupSnapshot> snapshot;

    public Res_GetAppBackupSnapshots() {

    }

    // getters and setters

    // status

    public Integer getStatus() {
        // Null means no status was set or decoded, and writeTo then leaves tag 1 out.
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    // snapshot

    public List<AppBackupSnapshot> getSnapshotList() {
        // The returned list is the stored one, so the caller can change what will be encoded.
        return snapshot;
    }

    public void setSnapshotList(List<AppBackupSnapshot> snapshot) {
        this.snapshot = snapshot;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Because this merges, a second read into the same object keeps the earlier snapshots and
        // adds the new ones after them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetAppBackupSnapshots> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_GetAppBackupSnapshots newMessage() {
        return new Res_GetAppBackupSnapshots();
    }

    public Class<Res_GetAppBackupSnapshots> typeClass() {
        return Res_GetAppBackupSnapshots.class;
    }

    public String messageName() {
        return Res_GetAppBackupSnapshots.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_GetAppBackupSnapshots.class.getName();
    }

    public boolean isInitialized(Res_GetAppBackupSnapshots message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppBackupSnapshots message) throws IOException {
        // Each loop turn handles one tag; a tag of 0 marks the end of the message and returns.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    // If status appears twice, the later value replaces the earlier one.
                    message.status = input.readInt32();
                    break;
                case 2:
                    // With no tag-2 entries the list is never created, so an empty snapshot list
                    // decodes as null.
                    if (message.snapshot == null)
                        message.snapshot = new ArrayList<AppBackupSnapshot>();
                    message.snapshot.add(input.mergeObject(null, AppBackupSnapshot.getSchema()));
                    break;

                default:
                    // Tags other than 1 and 2 are handed back to the input, which skips them.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetAppBackupSnapshots message) throws IOException {
        if (message.status != null)
            output.writeInt32(1, message.status, false);

        if (message.snapshot != null) {
            for (AppBackupSnapshot snapshot : message.snapshot) {
                // A null snapshot is skipped, so it is not written and is lost on the next decode.
                if (snapshot != null)
                    output.writeObject(2, snapshot, AppBackupSnapshot.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "status";
            case 2:
                return "snapshot";
            default:
                return null;
        }
    }

    /**
     * Looks up the static map; for example "snapshot" gives 2, and an unmapped name gives 0.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
}
