// Stand-in for a message of the app-centre API that the tree lacks, written from the messages that nest it; nothing reads its fields, so it has none.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class CardPasswordKey extends FieldListMessage<CardPasswordKey> {

    static final CardPasswordKey DEFAULT_INSTANCE = new CardPasswordKey();

    public static Schema<CardPasswordKey> getSchema() {
        return DEFAULT_INSTANCE;
    }
}
