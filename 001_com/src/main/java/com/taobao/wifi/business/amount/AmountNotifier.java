/*
 * Takes a traffic response from any of three request kinds (sum, exchange, consume) and turns its
 * balance into UI feedback. Each updateAmount overload pulls the same four numbers and hands them
 * to dispatchAmount. That method adds paid and free amounts, saves the total in LoginPrefs, and
 * reports it at most once per threshold (zero, or under 15). It then sends a local broadcast, or a
 * system notification when the app is not in front. The once-only behaviour depends on two flags
 * kept in LoginPrefs across calls.
 */
package com.taobao.wifi.business.amount;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.broadcast.PackBroadcastReceiver;
import com.taobao.wifi.business.login.LoginPrefs;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficSumResponseData;
import com.taobao.wifi.utils.AppLaunchUtils;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.common.NotificationUtil;

public class AmountNotifier {
    private static final String TAG = AmountNotifier.class.getSimpleName();
    

    /**
     * A null bean does nothing. Otherwise the free and paid balances are logged before dispatch,
     * and the other two overloads repeat this exactly.
     */
    public static void updateAmount(MtopAlicomTaowifiTrafficSumResponseData bean, boolean showNotification) {
		if (bean != null) {
			TaoWifiSdkLog.d(TAG, "updateAmount free " + bean.getFreeAmount() + " amount " + bean.getAmount());

			int amount = bean.getAmount();
			int freeAmount = bean.getFreeAmount();
			int amountTotal = bean.getTotalAmount();
			int amountRefund = bean.getRetractAmount();
			AmountNotifier.dispatchAmount(amount, freeAmount, amountTotal, amountRefund, showNotification);
		}
    }
	
	public static void updateAmount(MtopAlicomTaowifiTrafficExchangeResponseData bean, boolean showNotification) {
		if (bean != null) {
			TaoWifiSdkLog.d(TAG, "updateAmount free " + bean.getFreeAmount() + " amount " + bean.getAmount());

			int amount = bean.getAmount();
			int freeAmount = bean.getFreeAmount();
			int amountTotal = bean.getTotalAmount();
			int amountRefund = bean.getRetractAmount();
			AmountNotifier.dispatchAmount(amount, freeAmount, amountTotal, amountRefund, showNotification);
		}
	}
	
	public static void updateAmount(MtopAlicomTaowifiTrafficConsumeResponseData bean, boolean showNotification) {
		if (bean != null) {
			TaoWifiSdkLog.d(TAG, "updateAmount free " + bean.getFreeAmount() + " amount " + bean.getAmount());

			int amount = bean.getAmount();
			int freeAmount = bean.getFreeAmount();
			int amountTotal = bean.getTotalAmount();
			int amountRefund = bean.getRetractAmount();
			AmountNotifier.dispatchAmount(amount, freeAmount, amountTotal, amountRefund, showNotification);
		}
	}

	private static void dispatchAmount(int amount, int freeAmount, int amountTotal, int amountRefund, boolean showNotification) {

		// The reported balance is paid plus free. For example, amount 10 and free 3 give 13, and
		// that total is what gets stored and broadcast.
		amount = amount + freeAmount;
		LoginPrefs.setLoginStorageTime(amount);

		// A zero balance is reported only the first time the flag is unset. Later zero results
		// return early, skipping both the broadcast and the notification.
		if (amount == 0) {
            if (LoginPrefs.isIsNoticed0()) {
                return;
            } else {
                LoginPrefs.setIsNoticed0(true);
            }
        }

        // Balances 1 to 14 use a separate once-only flag. With the example total of 13, the first
        // call sets the flag and continues, and a repeat call returns here. Negative totals and
        // totals of 15 or more pass both guards and are always reported.
        if (amount > 0 && amount < 15) {
            if (LoginPrefs.isIsNoticedLess15()) {
                return;
            } else {
                LoginPrefs.setIsNoticedLess15(true);
            }
        }

        // The app counts as in front only when the top running activity belongs to this package. A
        // null result counts as background.
        ComponentName componentName = AppLaunchUtils.getRunningTopActivity(WifiAssistApplication.mContext);
        boolean isFront = false;
        if (componentName != null && WifiAssistApplication.mContext.getPackageName().equals(componentName.getPackageName())) {
            isFront = true;
        }

        // When a notification is requested and the app is in front, a broadcast is sent instead.
        // When in background, only the notification path runs and no broadcast is sent.
        if (showNotification) {
            if (!isFront) {
                showAmountNotification(amount);
            } else {
                LocalBroadcasts.notifyAmountUpdate(amount);
            }
        } else {
            LocalBroadcasts.notifyAmountUpdate(amount);
		}
    }

    /**
     * 时长小于15时记录日志;时长为0时弹出通知,点击通知由PackBroadcastReceiver处理
     *
     * @param amount 服务端告知的用户当前时长
     */
    private static void showAmountNotification(int amount) {
        if (amount == 0) {
            AppLogUtils.appendLog("用户时长 == 0");
        }
        if (amount < 15) {
            AppLogUtils.appendLog("用户时长 < 15");
            AppLogUtils.appendLog("通知提示,淘金币兑换");
            NotificationManager notificationManager = (NotificationManager) WifiAssistApplication.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            String ns = WifiAssistApplication.mContext.getString(R.string.app_name);
            // Balances 1 to 14 only produce log lines here. A system notification is built only at
            // exactly zero.
            if (amount == 0) {
                String tickerText = WifiAssistApplication.mContext.getString(R.string.time_over);
                Intent pushIntent = new Intent();
                pushIntent.setClass(WifiAssistApplication.mContext, PackBroadcastReceiver.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pushIntent.setAction("com.taobao.wifi.app.notification.packlist");
                // Request code 0 with FLAG_UPDATE_CURRENT reuses any earlier pending broadcast and
                // replaces its extras, rather than adding a new one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(WifiAssistApplication.mContext, 0, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notification = NotificationUtil.makeNotification(WifiAssistApplication.mContext, ns, tickerText, pendingIntent);

                if (notificationManager != null && notification != null) {
                    // The fixed id 1 means a later zero-balance notification replaces the earlier
                    // one instead of stacking.
                    notificationManager.notify(1, notification);
                }
            }
        }
    }

}
