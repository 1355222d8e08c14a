// Stand-in for a message of the app-centre API that the tree lacks, written from the messages that nest it; nothing reads its fields, so it has none.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class ZuimeiApp extends FieldListMessage<ZuimeiApp> {

    static final ZuimeiApp DEFAULT_INSTANCE = new ZuimeiApp();

    public static Schema<ZuimeiApp> getSchema() {
        return DEFAULT_INSTANCE;
    }
}
