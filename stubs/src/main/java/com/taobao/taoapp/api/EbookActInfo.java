// Stand-in for a message of the app-centre API that the tree lacks, written from the messages that nest it; nothing reads its fields, so it has none.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class EbookActInfo extends FieldListMessage<EbookActInfo> {

    static final EbookActInfo DEFAULT_INSTANCE = new EbookActInfo();

    public static Schema<EbookActInfo> getSchema() {
        return DEFAULT_INSTANCE;
    }
}
