package com.taobao.statistic;

/**
 * Stand-in for the user-track SDK's control types (analytics service, not rebuilt): only the
 * constant the app passes.
 */
public enum CT {
    Button
}
