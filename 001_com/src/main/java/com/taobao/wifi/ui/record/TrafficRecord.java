/*
 * Serializable record of one exchange: package id, duration, coin cost, name and exchange time,
 * all held as strings.
 */
package com.taobao.wifi.ui.record;

import java.io.Serializable;

public class TrafficRecord implements Serializable {
    public String packageId;
    public String duration;
    public String consumption;
    public String packageName;
    public String exchangeTime;

}
