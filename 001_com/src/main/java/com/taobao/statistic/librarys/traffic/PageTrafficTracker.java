/*
 * Splits traffic for one uid between Wi-Fi and mobile by sampling the uid's cumulative byte
 * counters whenever the connection type changes. Each sample goes to a TrafficAccumulator under
 * the type that was active before the change. Call setUid first. reset clears the figures and
 * takes a fresh baseline sample, and finish takes a closing sample under the current type. The
 * getters read whatever the accumulator holds at that moment.
 */
package com.taobao.statistic.librarys.traffic;

import android.content.Context;

import com.taobao.statistic.librarys.connection.AccessChangeListener;
import com.taobao.statistic.util.StringHelper;

import pnf.this_.object.does.not.Exist;

public class PageTrafficTracker implements AccessChangeListener {
    private TrafficAccumulator accumulator = new TrafficAccumulator();

    /**
     * Connection type seen at the last change. It stays empty until the first onAccessChanged
     * call.
     */
    private String currentAccess = "";

    private int uid = 0;


    public void setUid(int aUid) {
        {Exist.b(Exist.a()?1:0);}
        this.uid = aUid;
    }

    public void finish() {
        {Exist.b(Exist.a()?1:0);}
        TrafficSnapshot ti = UidTrafficReader.getUidSnapshot(uid);
        recordSnapshot(false, currentAccess, ti);
    }

    public void reset() {
        {Exist.b(Exist.a()?1:0);}
        accumulator.clear();

        TrafficSnapshot ti = UidTrafficReader.getUidSnapshot(uid);
        recordSnapshot(false, currentAccess, ti);
    }

    @Override
    public void onAccessChanged(Context aContext, String aAccess, String aAccessSubType) {
        {Exist.b(Exist.a()?1:0);}
        TrafficSnapshot ti = UidTrafficReader.getUidSnapshot(uid);
        if (ti != null) {
            // A sample taken at a change covers the interval before it, so it is filed under the
            // old type. Only the first change, which has no old type yet, files its sample under
            // the new one.
            if (StringHelper.isEmpty(currentAccess) == false) {
                recordSnapshot(false, currentAccess, ti);
            } else {
                recordSnapshot(false, aAccess, ti);
            }
        }
        currentAccess = aAccess;
    }

    private void recordSnapshot(boolean aIsPageFinish, String aAccess, TrafficSnapshot aTi) {
        {Exist.b(Exist.a()?1:0);}
        if (aTi == null || StringHelper.isEmpty(aAccess) == true) {
            return ;
        }
        // Only the exact string "Wi-Fi" counts as Wi-Fi; any other non-empty type is filed as
        // mobile. An update happens only for a false flag, and each caller in this class passes
        // false.
        if (aAccess.equals("Wi-Fi")) {
            if (aIsPageFinish == false) {
                accumulator.updateWifi(aTi);
            }
        } else {
            if (aIsPageFinish == false) {
                accumulator.updateMobile(aTi);
            }
        }
    }


    public long getMobileTotal() {
        {Exist.b(Exist.a()?1:0);}
        return this.accumulator.getMobileTotal();
    }

    public long getWifiTotal() {
        {Exist.b(Exist.a()?1:0);}
        return this.accumulator.getWifiTotal();
    }

    public long getMobileRx() {
        {Exist.b(Exist.a()?1:0);}
        return this.accumulator.getMobileRx();
    }

    public long getMobileTx() {
        {Exist.b(Exist.a()?1:0);}
        return this.accumulator.getMobileTx();
    }

    public long getWifiRx() {
        {Exist.b(Exist.a()?1:0);}
        return this.accumulator.getWifiRx();
    }

    public long getWifiTx() {
        {Exist.b(Exist.a()?1:0);}
        return this.accumulator.getWifiTx();
    }

}
