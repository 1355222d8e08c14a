// Stand-in for a message of the app-centre API that the tree lacks, written from the messages that nest it; nothing reads its fields, so it has none.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class PhysicalAward extends FieldListMessage<PhysicalAward> {

    static final PhysicalAward DEFAULT_INSTANCE = new PhysicalAward();

    public static Schema<PhysicalAward> getSchema() {
        return DEFAULT_INSTANCE;
    }
}
