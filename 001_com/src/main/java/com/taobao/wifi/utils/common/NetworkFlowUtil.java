/*
 * Runs cat on /proc/net/dev and returns the first counter of the first line mentioning wlan0, eth0
 * or net0, which in that file's format is received bytes; gives 0 if nothing matches or the
 * command fails.
 */
package com.taobao.wifi.utils.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

/**
 * @description 从/proc/net/dev读取网卡流量数据
 */
public class NetworkFlowUtil {
  private static final String TAG=NetworkFlowUtil.class.getSimpleName();
  public static float getNetworkFlow() {
    BufferedReader rd = null;
    float data = 0;
    Process process = null;
    try {
      String[] args = {"/system/bin/cat", "/proc/net/dev"};
      ProcessBuilder cmd = new ProcessBuilder(args);
      process = cmd.start();
      rd = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line = null;
      int i = 0;
      while ((line = rd.readLine()) != null) {
        i++;
        if (line.contains("wlan0") || line.contains("eth0") || line.contains("net0")) {
          String[] delim = line.split(":");
          if (delim.length >= 2) {
            // Text after the colon is trimmed and cut at the first space, e.g. "wlan0: 52340 120
            // 0" yields 52340.
            data = Float.parseFloat(delim[1].trim().split(" ")[0].trim());
            break;
          }
        }
      }
      rd.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (rd != null) {
          rd.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
      // Destroying the process in finally frees it even when reading threw.
      if (process != null) {
        process.destroy();
      }
    }
    TaoWifiSdkLog.d(TAG,"current data :" + data);
    return data;
  }

}
