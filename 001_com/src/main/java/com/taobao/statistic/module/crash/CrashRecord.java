/*
 * Holds one deduplicated caught exception: its short type summary, its full message and the
 * operator history from its first occurrence, plus a count that starts at 1 and is raised for each
 * repeat.
 */
package com.taobao.statistic.module.crash;

/**
 * Crash cache.<br>
 */
class CrashRecord {
    String exception = null;
    String history = null;
    String message = null;
    int count = 0;

    public CrashRecord(String exception, String message, String history) {
        this.exception = exception;
        this.message = message;
        this.history = history;
        this.count = 1;
    }

    public String getException() {
        return exception;
    }

    public String getHistory() {
        return history;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
