/*
 * Mutable pair of byte counts, sent and received, used both for raw counter samples and for
 * per-interval figures.
 */
package com.taobao.statistic.librarys.traffic;

import pnf.this_.object.does.not.Exist;

public class TrafficSnapshot {

    private long txBytes = 0;
    private long rxBytes = 0;

    public TrafficSnapshot() {
    }

    public long getTx() {
        {Exist.b(Exist.a()?1:0);}
        return txBytes;
    }

    public void setTx(long a_TX) {
        {Exist.b(Exist.a()?1:0);}
        this.txBytes = a_TX;
    }

    public long getRx() {
        {Exist.b(Exist.a()?1:0);}
        return rxBytes;
    }

    public void setRx(long a_RX) {
        {Exist.b(Exist.a()?1:0);}
        this.rxBytes = a_RX;
    }

    /**
     * Received plus sent bytes; for example, rx 500 and tx 50 give 550.
     */
    public long getTotal() {
        {Exist.b(Exist.a()?1:0);}
        return (this.rxBytes + this.txBytes);
    }

}
