/*
 * Turns successive cumulative counter samples into per-interval deltas and stores them as mobile
 * or Wi-Fi figures. The mobile and Wi-Fi update paths share one lastSnapshot, so each update
 * measures from the previous sample, whichever type that sample was. clear zeroes the figures and
 * drops that baseline. Every public method locks on the instance.
 */
package com.taobao.statistic.librarys.traffic;

public class TrafficAccumulator {

    private TrafficSnapshot mobileTraffic = null;
    private TrafficSnapshot wifiTraffic = null;

    /**
     * Holds the previous sample. It is null after construction or clear, so the next update only
     * stores a baseline and leaves the figures unchanged.
     */
    private TrafficSnapshot lastSnapshot = null;

    public TrafficAccumulator() {
        this.mobileTraffic = new TrafficSnapshot();
        this.wifiTraffic = new TrafficSnapshot();
    }

    synchronized public long getMobileTotal() {
        long lReturn = 0;
        if (mobileTraffic != null) {
            lReturn = mobileTraffic.getTotal();
        }
        return lReturn;
    }

    synchronized public long getWifiTotal() {
        long lReturn = 0;
        if (wifiTraffic != null) {
            lReturn = wifiTraffic.getTotal();
        }
        return lReturn;
    }

    synchronized public long getMobileRx() {
        long lReturn = 0;
        if (mobileTraffic != null) {
            lReturn = mobileTraffic.getRx();
        }
        return lReturn;
    }

    synchronized public long getMobileTx() {
        long lReturn = 0;
        if (mobileTraffic != null) {
            lReturn = mobileTraffic.getTx();
        }
        return lReturn;
    }

    synchronized public long getWifiRx() {
        long lReturn = 0;
        if (wifiTraffic != null) {
            lReturn = wifiTraffic.getRx();
        }
        return lReturn;
    }

    synchronized public long getWifiTx() {
        long lReturn = 0;
        if (wifiTraffic != null) {
            lReturn = wifiTraffic.getTx();
        }
        return lReturn;
    }

    /**
     * Replaces the mobile figures with the delta since the previous sample rather than adding to
     * them. Example: a previous sample of rx 1000, tx 400 and a new one of rx 1500, tx 450 give rx
     * 500, tx 50, total 550. If either delta is zero or negative, the figures stay as they were,
     * but the new sample still becomes the baseline. A null sample changes nothing.
     */
    public void updateMobile(TrafficSnapshot pTrafficItem) {
        synchronized (this) {
            if (pTrafficItem != null) {
                if (lastSnapshot != null) {
                    long lRx = pTrafficItem.getRx() - lastSnapshot.getRx();
                    long lTx = pTrafficItem.getTx() - lastSnapshot.getTx();
                    if (lTx > 0 && lRx > 0) {
                        this.mobileTraffic.setRx(lRx);
                        this.mobileTraffic.setTx(lTx);
                    }
                }
                lastSnapshot = pTrafficItem;
            }
        }
    }

    /**
     * Works like updateMobile but writes the Wi-Fi figures.
     */
    public void updateWifi(TrafficSnapshot pTrafficItem) {
        synchronized (this) {
            if (pTrafficItem != null) {
                if (lastSnapshot != null) {
                    long lRx = pTrafficItem.getRx() - lastSnapshot.getRx();
                    long lTx = pTrafficItem.getTx() - lastSnapshot.getTx();
                    if (lTx > 0 && lRx > 0) {
                        this.wifiTraffic.setRx(lRx);
                        this.wifiTraffic.setTx(lTx);
                    }
                }
                lastSnapshot = pTrafficItem;
            }
        }
    }

    public void clear() {
        synchronized (this) {
            if (mobileTraffic != null) {
                this.mobileTraffic.setRx(0);
                this.mobileTraffic.setTx(0);
            }

            if (wifiTraffic != null) {
                this.wifiTraffic.setRx(0);
                this.wifiTraffic.setTx(0);
            }
            lastSnapshot = null;
        }
    }

}
