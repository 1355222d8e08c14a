// Stand-in for a message of the app-centre API that the tree lacks, written from the messages that nest it; nothing reads its fields, so it has none.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class MusicFromInfo extends FieldListMessage<MusicFromInfo> {

    static final MusicFromInfo DEFAULT_INSTANCE = new MusicFromInfo();

    public static Schema<MusicFromInfo> getSchema() {
        return DEFAULT_INSTANCE;
    }
}
