/*
 * Shuts down user tracking when the app exits, running its steps in a fixed order against the
 * shared TbsEngine: it stops the collector, flushes the monitor page, commits the uninit and
 * session-duration events, and unregisters the connectivity receiver. It then optionally commits
 * any page events left unfinished and calls the initializer's cleanup last. It reads the receiver
 * and registered flag that InitUsertrackAction stores in the system config.
 */
package com.taobao.statistic.core.shutdown;

import android.content.Context;

import com.taobao.statistic.StatisticConfig;
import com.taobao.statistic.core.Logger;
import com.taobao.statistic.core.TbsEngine;
import com.taobao.statistic.util.StringHelper;

/**
 * 
 * 程序退出需要执行的操作
 *
 */
public class UninitUsertrackAction {

    private TbsEngine runtime = null;

    public UninitUsertrackAction(TbsEngine runtime) {
        this.runtime = runtime;
    }

    public boolean execute() {
        // Nothing reassigns retVal, so execute always returns true.
        boolean retVal = true;
        // 停止采集
        this.runtime.getInitializer().stopCollector();

        this.runtime.getMonitor().flushPage("Page_UsertrackUninit");

        if (!this.runtime.getSysConfig().isLifecycleEventDisabled() && !this.runtime.getSysConfig().isUninitEventDisabled()) {
            this.runtime.getExecProxy().commitEvent("Page_UsertrackUninit", 1010,
                    "" + this.runtime.getSessionTracker().getSessionInfo());
        }

        long aliveTime = this.runtime.getSessionTracker().getResidentTime();
        // 得到本次Session录制的Page名称，如果为空白，那么使用默认名称
        String pageName = this.runtime.getSessionTracker().getSessionPageName();
        // A page name that is empty or the "-" placeholder falls back to "Page_Usertrack", so the
        // 1004 event carrying the resident time is always committed under some page name.
        if (StringHelper.isEmpty(pageName) || pageName.equals("-")) {
            pageName = "Page_Usertrack";
        }
        this.runtime.getExecProxy().commitEvent(pageName, 1004,
                Long.valueOf(aliveTime));

        unregisterConnectionReceiver(this.runtime.getContext());

        // 是否需要处理Page事件的异常处理
        if (this.runtime.getSysConfig().isPageEventFlushEnabled()) {
            // Each set bit marks a page event that was already committed, and every clear bit gets
            // a flush commit. For example, status 6 (bits 2 and 4) commits only the duration.
            // Status 0 skips all three commits and the log.
            int pageStatus = this.runtime.getSessionTracker().getPageEventStatus();
            if (pageStatus != 0) {
                String lastPageName = this.runtime.getSessionTracker().getLastPageKey();
                if (!StringHelper.isEmpty(lastPageName)) {
                    if ((pageStatus & 2) == 0) {
                        this.runtime.getExecProxy().commitPageEnter(lastPageName, StatisticConfig.PAGE_FLUSH_ARG);
                    }
                    if ((pageStatus & 4) == 0) {
                        this.runtime.getExecProxy().commitPageLeave(lastPageName, StatisticConfig.PAGE_FLUSH_ARG);
                    }
                    if ((pageStatus & 8) == 0) {
                        this.runtime.getExecProxy().commitPageDuration(lastPageName, StatisticConfig.PAGE_FLUSH_ARG);
                    }
                }
                Logger.i(2, "CommitUnCompletePageEvent", "Flush");
            }
        }

        this.runtime.getInitializer().cleanup();

        return retVal;
    }

    /**
     * 注销网络状态监控事件
     */
    private void unregisterConnectionReceiver(Context context) {
        // The flag is cleared only when unregistering succeeds. Because the exception is
        // swallowed, a failure here does not stop the remaining shutdown steps.
        if (this.runtime.getSysConfig().isReceiverRegistered() && this.runtime.getSysConfig().getConnectionReceiver() != null) {
            try {
                context.unregisterReceiver(this.runtime.getSysConfig().getConnectionReceiver());
                this.runtime.getSysConfig().setReceiverRegistered(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
