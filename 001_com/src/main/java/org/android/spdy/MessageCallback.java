/*
 * Dispatches Handler messages carrying a MessageObj to the matching method on the session's
 * intenalcb, choosing the callback by msg.what. Each case reads only the MessageObj fields that
 * its callback takes, so whoever posts a message must fill those fields for its code. Returning
 * true marks the message handled; a null obj or an unlisted code returns false, so the Handler
 * falls back to its own handleMessage.
 */
package org.android.spdy;

import android.os.Handler;
import android.os.Message;

import pnf.this_.object.does.not.Exist;

final class MessageCallback implements Handler.Callback {

    @Override
    public boolean handleMessage(Message msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (msg.obj != null) {
            // The cast assumes every non-null obj is a MessageObj; an object of any other type
            // throws ClassCastException here.
            MessageObj msgobj = (MessageObj) msg.obj;
            switch (msg.what) {
            case 4104:
                msgobj.session.intenalcb.spdyOnStreamResponse(msgobj.session, msgobj.streamId, msgobj.head,
                        msgobj.streamdata);
                break;

            case 4101:
                msgobj.session.intenalcb.spdyPingRecvCallback(msgobj.session, msgobj.uniqueId, msgobj.userData,
                        msgobj.extraData);
                break;

            case 4098:
                msgobj.session.intenalcb.spdyDataRecvCallback(msgobj.session, msgobj.fin, msgobj.streamId, msgobj.length,
                        msgobj.streamdata);
                break;

            case 4099:
                msgobj.session.intenalcb.spdyDataSendCallback(msgobj.session, msgobj.fin, msgobj.streamId, msgobj.length,
                        msgobj.streamdata);
                break;

            case 4100:
                msgobj.session.intenalcb.spdyStreamCloseCallback(msgobj.session, msgobj.streamId, msgobj.statusCode,
                        msgobj.streamdata, (SuperviseData) msgobj.superviseData);
                break;

            case 4103:

                break;

            case 4097:
                msgobj.session.intenalcb.spdyDataChunkRecvCB(msgobj.session, msgobj.fin, msgobj.streamId, msgobj.data,
                        msgobj.length, msgobj.streamdata);
                break;

            case 4096:
                msgobj.session.intenalcb.spdySessionConnectCB(msgobj.session,
                        (SuperviseConnectInfo) msgobj.superviseData);
                break;

            case 4102:
                msgobj.session.intenalcb.spdyRequestRecvCallback(msgobj.session, msgobj.streamId, msgobj.streamdata);
                break;

            case 4105:
                // The length field is passed as this callback's second argument.
                msgobj.session.intenalcb.spdySessionFailedError(msgobj.session, msgobj.length, msgobj.userData);
                break;

            default:
                return false;
            }
            return true;
        }
        return false;
    }
}
