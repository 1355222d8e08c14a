/*
 * Turns incoming push intents into system notifications and handles the commands those
 * notifications send back. onMessage reads an id and a notify flag; when notify is set and is not
 * "-1", it parses the JSON body and calls showNotification, and otherwise it passes the intent to
 * onUserMessage. showNotification attaches "message_readed" and "message_deleted" command intents
 * that carry the same bundle, the command names that onUserCommand matches. There, each command
 * reports a status through reportMessageStatus and broadcasts a click or dismiss event inside the
 * app, and a read also opens an activity. Most failures are caught and ignored or only logged.
 */
package com.taobao.agoo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.Random;

import org.android.agoo.client.MtopProxyRequest;
import org.android.agoo.intent.IntentUtil;
import org.json.JSONObject;

public abstract class TaobaoNotificationBaseIntentService extends TaobaoBaseIntentService {
	/**
	 * Unseeded, so each process start gives a different sequence of notification ids.
	 */
	private static Random random = new Random();

	/**
	 * Messages without an id are dropped with no callback; a missing or empty notify, or "-1",
	 * marks a plain message that goes to onUserMessage.
	 */
	@Override
	protected final void onMessage(Context context, Intent intent) {
		try {
			String id = intent.getStringExtra("id");
			if (!TextUtils.isEmpty(id)) {
				String notify = intent.getStringExtra("notify");
				if (!TextUtils.isEmpty(notify) && !TextUtils.equals(notify, "-1")) {
					Bundle bundle = new Bundle();
					bundle.putString("id", id);
					String body = intent.getStringExtra("body");
					String taskId = intent.getStringExtra("task_id");
					if (!TextUtils.isEmpty(taskId)) {
						bundle.putString("task_id", taskId);
					}
					// When the body is empty, or its JSON has no non-empty title, nothing is shown
					// and onUserMessage is not called either, so the message is dropped.
					if (!TextUtils.isEmpty(body)) {
						bundle.putString("body", body);
						JSONObject jsonObject = null;
						String title = null;
						String text = null;
						String ticker = null;
						// A body that is not valid JSON leaves jsonObject and title null, so the
						// later getString calls on jsonObject are never reached.
						try {
							jsonObject = new JSONObject(body);
							title = jsonObject.getString("title");
						} catch (Throwable e) {
						}
						if (!TextUtils.isEmpty(title)) {

							// ticker值
							try {
								ticker = jsonObject.getString("ticker");
							} catch (Throwable e) {
							}
							// Ticker and text each fall back to the title: the body
							// {"title":"Sale"} gives ticker "Sale", title "Sale" and text "Sale".
							if (TextUtils.isEmpty(ticker)) {
								ticker = title;
							}
							try {
								text = jsonObject.getString("text");
								if (TextUtils.isEmpty(text)) {
									text = title;
								}
							} catch (Throwable e) {
							}
							// This check is needed as well as the one inside the try, because a
							// missing "text" key throws before that check runs.
							if (TextUtils.isEmpty(text)) {
								text = title;
							}
							// The url is stored as message_uri so the read command can open it
							// later.
							try {
								String url = jsonObject.getString("url");
								if (!TextUtils.isEmpty(url)) {
									bundle.putString("message_uri", url);
								}
							} catch (Throwable e) {
							}
							// -1 means no sound value was found; any integer in "sound", even 0,
							// lets the sound default apply if the preference allows it.
							int sound = -1;
							try {
								sound = jsonObject.getInt("sound");
							} catch (Throwable e) {
							}
							showNotification(context, bundle, ticker, title, text, sound);
						}
					}
				} else {
					onUserMessage(context, intent);
				}
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Receives only messages that have an id and no notify flag, or a notify of "-1"; notification
	 * messages never reach it.
	 */
	protected abstract void onUserMessage(Context context, Intent intent);

	/**
	 * Commands other than message_deleted and message_readed are ignored.
	 */
	@Override
	protected final void onUserCommand(Context context, Intent intent) {
		try {
			// message_deleted message_readed
			String command = intent.getStringExtra("command");
			if (!TextUtils.isEmpty(command)) {
				if (TextUtils.equals(command, "message_deleted")) {
					String id = intent.getStringExtra("id");
					String taskId = intent.getStringExtra("task_id");
					// A dismissal reports status "9" and broadcasts "dismiss"; with an empty id
					// the report is skipped, but the broadcast is still sent.
					reportMessageStatus(context, id, taskId, "9");
					sendClickBroadcast(context, intent.getExtras(), "dismiss");
				}
				if (TextUtils.equals(command, "message_readed")) {

					String id = intent.getStringExtra("id");
					String taskId = intent.getStringExtra("task_id");
					Log.d("NotificationBaseIntentService", "notification--read[messageId:" + id + "]");
					reportMessageStatus(context, id, taskId, "8");
					sendClickBroadcast(context, intent.getExtras(), "click");
					Intent i = new Intent();
					// NEW_TASK is required because the activity is started from the application
					// context, not from an activity.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					String url = intent.getStringExtra("message_uri");
					if (!TextUtils.isEmpty(url)) {
						Log.d("NotificationBaseIntentService", "notification--[url:" + url + "]");
						try {
							Uri uri = Uri.parse(url);
							i.setData(uri);
							i.setAction("android.intent.action.VIEW");
							// 开始查找类
							String packName = context.getPackageName();
							// Setting the package limits the VIEW intent to activities of this
							// app, and a match is then pinned to its concrete class.
							i.setPackage(packName);
							ResolveInfo info = getPackageManager().resolveActivity(i,
									PackageManager.MATCH_DEFAULT_ONLY);
							// If no activity matches, the intent keeps its data and package but
							// gets no class, and startActivity below is still tried.
							if (info != null && info.activityInfo != null) {
								String clsName = info.activityInfo.name;
								if (!TextUtils.isEmpty(clsName)) {
									i.setClassName(packName, clsName);
									Log.d("NotificationBaseIntentService", "activityInfo.name--[" + info.activityInfo.name + "]");
								}
							}
						} catch (Throwable e) {
							Log.v("NotificationBaseIntentService", "onUserCommand Uri.parse",
									e);
							// If building the view intent fails, or there is no url, the app's
							// launch intent is used instead. It is null when the app has no
							// launcher entry, and the startActivity try below then catches the
							// failure.
							i = getPackageManager().getLaunchIntentForPackage(context.getPackageName());
						}
					} else {
						i = getPackageManager().getLaunchIntentForPackage(context.getPackageName());
					}
					try {
						getApplicationContext().startActivity(i);
					} catch (Throwable e) {
						Log.v("NotificationBaseIntentService", "onUserCommand.startActivity", e);
					}
				}
			}
		} catch (Throwable e) {
			Log.v("NotificationBaseIntentService", "onUserCommand", e);
		}
	}

	/**<br>
	 * @description: 发送广播<br>
	 * @param context
	 * @param bundle
	 * @param messageType 
	 */
	private void sendClickBroadcast(Context context, Bundle bundle, String messageType) {
		// setPackage keeps delivery inside this app; receivers read click_message_type ("click" or
		// "dismiss") together with the original notification extras.
		Intent i = new Intent();
		i.setAction(context.getPackageName() + ".intent.action.NOTFIY_MESSAGE");
		i.setPackage(context.getPackageName());
		i.putExtra("click_message_type", messageType);
		i.putExtras(bundle);
		context.sendBroadcast(i);
	}

	@Override
	protected abstract void onRegistered(Context context, String registrationId);

	@Override
	protected abstract void onError(Context context, String errorId);

	@Override
	protected abstract void onUnregistered(Context context, String registrationId);

	/**<br>
	 * @description:发送通知<br>
	 * @param context 上下文
	 * @param bundle
	 * @param ticker
	 * @param title
	 * @param text
	 * @param sound 是否要声音
	 */
	private final void showNotification(Context context, Bundle bundle, String ticker, String title, String text,
			int sound) {
		try {
			PendingIntent contentIntent = null, deleteIntent = null;
			// One random value serves each notification: it is the notification id, and hashcode+1
			// and hashcode+2 are the request codes. The two PendingIntents therefore differ from
			// each other, and with FLAG_UPDATE_CURRENT they do not overwrite those of other
			// notifications unless the random values collide.
			int hashcode = random.nextInt();
			SharedPreferences msgPrf = context
					.getSharedPreferences("taobao_app_store", Context.MODE_MULTI_PROCESS);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
			// 点击消息
			Intent msgIntent = IntentUtil.createComandIntent(context, "message_readed");
			if (msgIntent != null) {
				msgIntent.putExtras(bundle);
				contentIntent = PendingIntent.getBroadcast(context, hashcode + 1, msgIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				mBuilder.setContentIntent(contentIntent);
			}
			// 清除消息
			Intent deleteMsgIntent = IntentUtil.createComandIntent(context, "message_deleted");
			if (deleteMsgIntent != null) {
				deleteMsgIntent.putExtras(bundle);
				deleteIntent = PendingIntent.getBroadcast(context, hashcode + 2, deleteMsgIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				mBuilder.setDeleteIntent(deleteIntent);
			}
			// An icon id stored in shared preferences takes priority; when none is stored (-1),
			// the application icon is used.
			int smallIcon = msgPrf.getInt("app_notification_icon", -1);
			// 小图标
			try {
				if (smallIcon < 0) {
					PackageInfo packageInfo = context
							.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					smallIcon = packageInfo.applicationInfo.icon;
				}
				mBuilder.setSmallIcon(smallIcon);
			} catch (Throwable e) {
			}

			// If the icon is still negative, nothing is posted, because a notification needs a
			// small icon.
			if (smallIcon < 0) {
				Log.e("NotificationBaseIntentService",
						"cann't find icon ic_launcher which is also used for notification.");
			} else {
				// The content and delete intents are set again here, and either one is null if its
				// command intent could not be created.
				mBuilder.setContentIntent(contentIntent).setDeleteIntent(deleteIntent).setContentTitle(title)
						.setContentText(text).setTicker(ticker).setSmallIcon(smallIcon).setAutoCancel(true);
				int defaults = 0;
				// Vibration and sound both default to on when the preferences hold no value. Sound
				// also needs a "sound" field in the payload, so with no "sound" key only vibration
				// applies.
				boolean vibrate = msgPrf.getBoolean("app_notification_vibrate", true);
				if (vibrate) {
					defaults |= Notification.DEFAULT_VIBRATE;
				}	
				boolean env = msgPrf.getBoolean("app_notification_sound", true);
				if (env && sound != -1) {
					defaults |= Notification.DEFAULT_SOUND;
				}
				mBuilder.setDefaults(defaults);
				Notification notification = mBuilder.build();
				// 获取通知管理器
				NotificationManager mNotificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Posting under the random id gives each message its own notification instead of
				// replacing an earlier one.
				mNotificationManager.notify(hashcode, notification);
			}

		} catch (Throwable e) {
		}
	}

	/**<br>
	 * @description:上报消息状态<br>
	 * @param context
	 * @param messageId
	 * @param taskId
	 * @param messageStatus
	 */
	private void reportMessageStatus(Context context, String messageId, String taskId, String messageStatus) {
		try {
			// An empty message id sends nothing; taskId is optional and is added only when
			// present.
			if (TextUtils.isEmpty(messageId)) {
				Log.d("NotificationBaseIntentService", "messageId == null");
				return;
			}
			MtopProxyRequest request = new MtopProxyRequest();
			request.setApi("mtop.push.msg.report");
			request.setV("1.0");
			if (!TextUtils.isEmpty(taskId)) {
				request.putParams("taskId", taskId);
			}
			request.putParams("messageId", messageId);
			request.putParams("mesgStatus", messageStatus);
			// Any exception from the request is swallowed, so the broadcast and activity start
			// that follow in onUserCommand still run.
			TaobaoRegister.sendSynMtop(context, request);
		} catch (Throwable e) {
		}
	}
}
