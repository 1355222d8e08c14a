// Stand-in written from its callers in the tree (wificonnect BaseConnect): the network SDK's
// network-status refresh. The app only tells it that the network changed; here that is a no-op.
package anetwork.channel.http;

import android.content.Context;

public class NetworkStatusHelper {

    public static void checkNetworkStatus(Context context) {
    }
}
