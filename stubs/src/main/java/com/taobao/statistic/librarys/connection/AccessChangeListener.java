// Written from its implementer in the tree (statistic librarys.traffic PageTrafficTracker): what the
// user-track SDK tells when the network access (e.g. "Wi-Fi") changes.
package com.taobao.statistic.librarys.connection;

import android.content.Context;

public interface AccessChangeListener {

    void onAccessChanged(Context context, String access, String accessSubType);
}
