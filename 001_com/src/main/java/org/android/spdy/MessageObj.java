/*
 * Carries one session event's arguments to MessageCallback, which reads only the fields its
 * message code needs; fields a constructor leaves unset keep Java defaults.
 */
package org.android.spdy;

import java.util.List;
import java.util.Map;

final class MessageObj {
    Object userData;
    long uniqueId;
    int extraData;

    Map<String, List<String>> head;

    long streamId;
    byte[] data;
    int length;
    boolean fin;
    SpdySession session;
    int streamdata;
    Object superviseData;
    SpdyStatusCode statusCode;

    MessageObj() {

    }

    MessageObj(SpdySession sn, int ud) {
        this.session = sn;
        this.streamdata = ud;
    }

    MessageObj(SpdySession sn, Object ud) {
        this.session = sn;
        this.userData = ud;
        this.extraData = 0;
    }

    /**
     * extraData is forwarded as the last argument of the ping callback.
     */
    MessageObj(SpdySession sn, Object ud, int ed) {
        this.session = sn;
        this.userData = ud;
        this.extraData = ed;
    }
}
