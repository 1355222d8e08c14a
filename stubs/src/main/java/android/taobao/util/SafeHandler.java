// Stand-in written from its callers in this tree (SecondPageActivity, AppFragment): the Taobao
// Android utilities' handler that hands each message to a Handler.Callback on the main thread.
package android.taobao.util;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
