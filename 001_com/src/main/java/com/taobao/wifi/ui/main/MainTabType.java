/*
 * Lists the main screen's four tabs, each carrying an identical string id.
 */
package com.taobao.wifi.ui.main;

public enum MainTabType {

  CONNECT("CONNECT"), DISCOVERY("DISCOVERY"), MINE("MINE"), LOGIN("LOGIN");
  public final String tabId;
  private MainTabType(String tabId) {
    this.tabId = tabId;
  }
}
