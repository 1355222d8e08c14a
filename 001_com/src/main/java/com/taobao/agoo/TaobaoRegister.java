/*
 * Static entry point through which an app registers the device for push, sets how notifications
 * look, binds or unbinds a user token, reads and updates message-type subscriptions, and reports
 * message clicks and dismissals. Notification settings go into a shared multi-process preferences
 * file. Server operations build an MtopProxyRequest with an API name and version and pass it to
 * the inherited asynchronous sender. Registration has to happen first: tag updates, subscription
 * calls, status reports and message fetches check isRegistered, and until then they either drop
 * the request or return a "504" failure. Results come back through IBindUser, ISubscribe and
 * IMessageHandler callbacks, with error codes prefixed "504.x".
 */
package com.taobao.agoo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.gcm.GCMRegistrar;
import com.taobao.yunos.CMNSRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.android.Config;
import org.android.agoo.client.BaseRegistrar;
import org.android.agoo.client.MtopProxyRequest;
import org.android.agoo.client.MtopProxyResponseHandler;
import org.android.agoo.client.UT;
import org.android.agoo.common.ReceiverUtil;
import org.android.agoo.intent.IntentUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaobaoRegister extends BaseRegistrar {
	protected static final String TAG = "TaobaoRegister";

	/**
	 * The throw runs even for calls from inside the class, so no instance can exist and every
	 * member is used statically.
	 */
	private TaobaoRegister() {
		super();
		throw new UnsupportedOperationException();
	}

	/**
	 * 设置消息通知栏图标icon
	 * 
	 * @param context
	 *            the Context
	 * @param icon
	 *            icon资源
	 */
	public static void setNotificationIcon(Context context, int icon) {
		// MODE_MULTI_PROCESS lets other processes of the app read what is written here. The three
		// notification setters share this file and each writes one key; commit writes
		// synchronously, and its success result is ignored.
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"taobao_app_store", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("app_notification_icon", icon);// 设置通知栏图标
		editor.commit();
	}

	/**
	 * 通知栏消息是否有声音
	 * 
	 * @param context
	 *            the Context
	 * @param isSound
	 *            是否有声音
	 */
	public static void setNotificationSound(Context context, boolean isSound) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"taobao_app_store", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("app_notification_sound", isSound);// 设置通知栏声音
		editor.commit();
	}

	/**
	 * 通知栏消息是否有震动
	 * 
	 * @param context
	 *            the Context
	 * @param isVibrate
	 *            是否有震动
	 */
	public static void setNotificationVibrate(Context context, boolean isVibrate) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"taobao_app_store", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("app_notification_vibrate", isVibrate);// 设置通知栏震动
		editor.commit();
	}

	/**
	 * register google gcm push
	 * 
	 * @param context
	 * @param senderIds
	 *            googler gcm senderIds
	 */
	public static void registerGCM(Context context, String... senderIds) {
		// Registration happens only when the device passes the check and is not already
		// registered, so calling this again does not register a second time.
		if (GCMRegistrar.checkDevice(context)
				&& !GCMRegistrar.isRegistered(context)) {
			GCMRegistrar.register(context, senderIds);
		}
	}

	public static void registerCMNS(Context context) {
		// There is no already-registered check here, unlike registerGCM, so each call that passes
		// checkDevice registers again.
		if (CMNSRegistrar.checkDevice(context)) {
			CMNSRegistrar.register(context);
		}
	}

	/**
	 * 更新Tag <br>
	 * 
	 * @param context
	 * @param tags
	 *            Set<String>
	 */
	public static void updateTag(Context context, final Set<String> tags) {
		// A null or empty set returns before any request is built.
		if (tags == null || tags.isEmpty()) {
			return;
		}

		// Each tag is wrapped in double quotes, and List.toString renders the result, so tags a
		// and b become ["a", "b"], a JSON-array-like string with ", " separators.
		final List<String> tagsT = new ArrayList<String>(tags.size());
		for (final String tag : tags) {
			tagsT.add("\"" + tag + "\"");
		}

		final MtopProxyRequest request = new MtopProxyRequest();
		request.setApi("mtop.push.device.updateTag");
		request.setV("4.0");
		request.putParams("tags", tagsT.toString());
		// When the device is not registered, the request is built and then dropped without any
		// callback.
		if (isRegistered(context)) {
			sendAsynMtop(context, request);
		}
	}

	/**
	 * 注册推送<br>
	 * 
	 * @param context
	 * @param appkey
	 * @param ttid
	 */
	public static void register(final Context context, final String appkey, final String ttid) {
		// TextUtils.isEmpty rejects empty strings as well as null, and both cases are reported as
		// NullPointerException.
		if (context == null) {
			throw new NullPointerException("Context==null");
		}

		if (TextUtils.isEmpty(appkey)) {
			throw new NullPointerException("appkey==null");
		}

		if (TextUtils.isEmpty(ttid)) {
			throw new NullPointerException("ttId==null");
		}
		// Receivers are re-enabled and the group and UT version are set before baseRegister runs;
		// this variant passes a null app secret.
		ReceiverUtil.rebootReceiver(context, SystemReceiver.class, RegistrationReceiver.class, MessageReceiver.class);
		setAgooGroup(context, "taobao");
		setUTVersion(context, UT.USERTRUCE);
		baseRegister(context, appkey, null, ttid, false);
	}

	/**
	 * Same steps as the three-argument register, except that a non-empty appSecret is also
	 * required and passed on to baseRegister.
	 */
	public static void register(final Context context, final String appkey, final String appSecret, final String ttid) {
		if (context == null) {
			throw new NullPointerException("context==null");
		}

		if (TextUtils.isEmpty(appkey)) {
			throw new NullPointerException("appkey==null");
		}

		if (TextUtils.isEmpty(appSecret)) {
			throw new NullPointerException("appSecret==null");
		}

		if (TextUtils.isEmpty(ttid)) {
			throw new NullPointerException("ttId==null");
		}
		ReceiverUtil.rebootReceiver(context, SystemReceiver.class, RegistrationReceiver.class, MessageReceiver.class);
		setAgooGroup(context, "taobao");
		setUTVersion(context, UT.USERTRUCE);
		baseRegister(context, appkey, appSecret, ttid, false);
	}

	/**
	 * 绑定usertoken，绑定操作在异步操作中执行<br>
	 * 
	 * @param context
	 * @param sToken
	 */
	public static void bindUser(final Context context, final String sToken) {
		// With a null callback, any failure simply returns without notice.
		bindUser(context, sToken, null);
	}

	/**
	 * 解除绑定，忽略解绑结果<br>
	 * 
	 * @param context
	 */
	public static void unBindUser(final Context context) {
		unBindUser(context, null);
	}

	/**
	 * 绑定usertoken，处理绑定结果<br>
	 * 
	 * @param context
	 * @param sToken
	 * @param ibindUser
	 */
	public static void bindUser(final Context context, final String sToken, final IBindUser ibindUser) {
		// Both failures use code "504.1" and return before any token is stored or anything is
		// broadcast.
		if (context == null) {
			if (ibindUser != null) {
				ibindUser.onFailure("504.1", "context == null");
			}
			return;
		}

		if (TextUtils.isEmpty(sToken)) {
			if (ibindUser != null) {
				ibindUser.onFailure("504.1", "push_user_token == null");
			}
			return;
		}

		// The token is saved through Config before the command intent is broadcast.
		Config.setXToken(context, sToken);
		final Intent intent = IntentUtil.createComandIntent(context, "command_bind_user");
		if (intent != null) {
			context.sendBroadcast(intent);
		}
		// onSuccess fires as soon as the broadcast is sent, not when the server confirms the bind.
		// It also fires when createComandIntent returned null and nothing was sent.
		if (ibindUser != null) {
			ibindUser.onSuccess();
		}
	}

	/**
	 * 解除绑定，处理绑定结果<br>
	 * 
	 * @param context
	 * @param ibindUser
	 */
	public static void unBindUser(final Context context, final IBindUser ibindUser) {
		if (context == null) {
			if (ibindUser != null) {
				ibindUser.onFailure("504.1", "context == null");
			}
			return;
		}
		// Unbinding needs a push user token already stored in Config; without one the call fails
		// with "504.1" and nothing is broadcast.
		String usetToken = Config.getPushUserToken(context);
		if (TextUtils.isEmpty(usetToken)) {
			if (ibindUser != null) {
				ibindUser.onFailure("504.1", "push_user_token == null");
			}
			return;
		}
		final Intent intent = IntentUtil.createComandIntent(context, "command_unbind_user");
		if (intent != null) {
			context.sendBroadcast(intent);
		}
		if (ibindUser != null) {
			ibindUser.onSuccess();
		}
	}

	// Whether the error code says the device is unknown or does not match on the server
	private static boolean isDeviceErrorCode(Context context, String code) {
		// The context is not used. Only these four exact strings match, and a null code gives
		// false because TextUtils.equals handles null.
		return TextUtils.equals(code, "ER_DEVICE_NOT_FOUND") || TextUtils.equals(code, "ER_PARAM_DEVICE_ID")
				|| TextUtils.equals(code, "ER_DEVICE_DEV_ID_NOT_MATCH")
				|| TextUtils.equals(code, "ER_DEVICE_APP_NOT_MATCH");
	}

	/**
	 * 获取订阅列表<br>
	 * 
	 * @param context
	 * @param subscribeListType
	 * @param subscribe
	 */
	public static void getSubscribe(final Context context, final String subscribeListType, final ISubscribe subscribe) {
		// Passing a null token means no session id is set on the request.
		getSubscribe(context, null, subscribeListType, subscribe);
	}

	public static void getSubscribe(final Context context, final String sToken, final String subscribeListType,
			final ISubscribe subscribe) {
		MtopProxyRequest request = new MtopProxyRequest();
		request.setApi("mtop.push.subscribe.get");
		request.setV("4.0");

		if (!TextUtils.isEmpty(sToken)) {
			request.setSId(sToken);
		}

		if (!TextUtils.isEmpty(subscribeListType)) {
			request.putParams("subscribe_list_type", subscribeListType);
		}

		sendMtopRequest(context, request, new MtopProxyResponseHandler() {

			@Override
			public void onFailure(String code, String desc) {
				// Failures with device error codes are dropped and the caller is never called
				// back. Other codes get a prefix, so "X" becomes "504.2:X". The not-registered
				// failure from sendMtopRequest therefore arrives as "504.2:504".
				if (!isDeviceErrorCode(context, code)) {
					subscribe.onFailure("504.2:" + code, desc);
				}
			}

			@Override
			public void onSuccess(String data) {
				try {
					List<MsgType> msgTypes = new ArrayList<MsgType>();
					JSONObject json = new JSONObject(data);
					// org.json getString throws when the key is missing, which lands in the catch
					// as a parse error. The isEmpty branch only catches a status that is present
					// but empty.
					String status = json.getString("status");
					if (TextUtils.isEmpty(status)) {
						subscribe.onFailure("504.2", "status == null");
					} else {
						JSONArray jsonArray = json.getJSONArray("msg_types");
						if (jsonArray != null) {
							int len = jsonArray.length();
							for (int i = 0; i < len; i++) {
								JSONObject tmpjson = jsonArray.getJSONObject(i);
								if (tmpjson != null) {
									String regType = tmpjson.getString("regType");
									String name = tmpjson.getString("name");
									// Entries with an empty regType or name are skipped. A missing
									// key, however, throws and fails the whole response.
									if (!TextUtils.isEmpty(regType) && !TextUtils.isEmpty(name)) {
										MsgType msgType = new MsgType();
										msgType.setName(name);
										msgType.setRegType(regType);
										String tmpSubscribe = tmpjson.getString("subscribe");
										// Only the exact string "true" sets the flag; any other
										// value leaves subscribe unset.
										if (TextUtils.equals("true", tmpSubscribe)) {
											msgType.setSubscribe(true);
										}
										msgTypes.add(msgType);
									}
								}
							}
						}
						subscribe.onSuccess(status, msgTypes);
					}
				} catch (Throwable e) {
					subscribe.onFailure("504.2", "parse data error--->[" + data + "]");
				}
			}
		});
	}

	/**
	 * 更新订阅列表<br>
	 * 
	 * @param context
	 * @param status
	 * @param msgTypes
	 * @param subscribe
	 */
	public static void updateSubscribe(final Context context, final String status, final List<MsgType> msgTypes,
			final ISubscribe subscribe) {
		updateSubscribe(context, null, status, msgTypes, subscribe);
	}

	public static void updateSubscribe(final Context context, final String sToken, final String status,
			final List<MsgType> msgTypes, final ISubscribe subscribe) {
		MtopProxyRequest request = new MtopProxyRequest();
		request.setApi("mtop.push.subscribe.update");
		request.setV("4.0");

		// An empty status fails locally with "504.2" and no request is sent.
		if (TextUtils.isEmpty(status)) {
			subscribe.onFailure("504.2", "status==null");
		} else {
			request.putParams("status", status);
			if (!TextUtils.isEmpty(sToken)) {
				request.setSId(sToken);
			}

			// Builds a single-quoted array with commas only between items. For example, a(true)
			// and b(false) give
			// [{'regType':'a','subscribe':true},{'regType':'b','subscribe':false}]. A null or
			// empty list leaves out msg_types entirely.
			if (msgTypes != null && msgTypes.size() > 0) {
				StringBuilder sb = new StringBuilder();
				sb.append("[");
				for (int i = 0; i < msgTypes.size(); i++) {
					MsgType msgType = msgTypes.get(i);
					sb.append("{'regType':'" + msgType.getRegType() + "'");
					sb.append(",");
					sb.append("'subscribe':" + msgType.isSubscribe() + "}");
					if (i < msgTypes.size() - 1) {
						sb.append(",");
					}
				}
				sb.append("]");
				request.putParams("msg_types", sb.toString());
			}

			sendMtopRequest(context, request, new MtopProxyResponseHandler() {

				@Override
				public void onFailure(String code, String desc) {
					if (!isDeviceErrorCode(context, code)) {
						subscribe.onFailure("504.2:" + code, desc);
					}
				}

				@Override
				public void onSuccess(String data) {
					try {
						List<MsgType> msgTypes = new ArrayList<MsgType>();
						JSONObject json = new JSONObject(data);
						String status = json.getString("status");
						if (TextUtils.isEmpty(status)) {
							subscribe.onFailure("504.2", "status == null");
						} else {
							JSONArray jsonArray = json.getJSONArray("msg_types");
							if (jsonArray != null) {
								int len = jsonArray.length();
								for (int i = 0; i < len; i++) {
									JSONObject tmpjson = jsonArray.getJSONObject(i);
									if (tmpjson != null) {
										String regType = tmpjson.getString("regType");
										String tmpSubscribe = tmpjson.getString("subscribe");
										String resultCode = tmpjson.getString("resultCode");
										// All three fields must be non-empty. The name is not read
										// here, so returned MsgType objects carry the regType,
										// resultCode and flag only.
										if (!TextUtils.isEmpty(regType) && !TextUtils.isEmpty(tmpSubscribe)
												&& !TextUtils.isEmpty(resultCode)) {
											MsgType msgType = new MsgType();
											msgType.setRegType(regType);
											msgType.setResultCode(resultCode);
											if (TextUtils.equals("true", tmpSubscribe)) {
												msgType.setSubscribe(true);
											}
											msgTypes.add(msgType);
										}
									}
								}
							}
							subscribe.onSuccess(status, msgTypes);
						}
					} catch (Throwable e) {
						subscribe.onFailure("504.2", "parse data error--->[" + data + "]");
					}
				}
			});
		}
	}

	/**
	 * This gate is shared by both subscription calls. When the device is not registered, the
	 * handler receives "504" synchronously and nothing is sent.
	 */
	private static void sendMtopRequest(Context context, MtopProxyRequest request, MtopProxyResponseHandler handler) {
		if (!isRegistered(context)) {
			handler.onFailure("504", "deviceToken == null");
		} else {
			// Every request passing through this helper carries this fixed literal as push_token.
			request.putParams("push_token", "ajflajdflajflajflajlfajldfjalfdj");
			sendAsynMtop(context, request, handler);
		}
	}

	/**
	 * 设置系统每天的通知时间段
	 * 
	 * @param context
	 * @param startHour
	 * @param startMin
	 * @param endHour
	 * @param endMin
	 */
	public static void setAvailableTime(Context context, int startHour, int startMin, int endHour, int endMin) {
		// Hours must be 0–23 and minutes 0–59, and any bad value throws before anything is stored.
		// Start is not compared with end, so a window such as 22:00–07:00 is stored as given.
		if (startHour < 0 || startHour >= 24) {
			throw new RuntimeException("startHourt<0 or startHourt >=4");
		}
		if (endHour < 0 || endHour >= 24) {
			throw new RuntimeException("endHourt<0 or endHourt >=24");
		}
		if (startMin < 0 || startMin >= 60) {
			throw new RuntimeException("startMin<0 or startMin >=60");
		}
		if (endMin < 0 || endMin >= 60) {
			throw new RuntimeException("endMin<0 or endMin >=60");
		}
		Config.setAvailableTime(context, startHour, startMin, endHour, endMin);
	}

	/**
	 * dismiss通知
	 * 
	 * @param context
	 * @param messageId
	 * @param taskId
	 */
	public static void dismissMessage(Context context, String messageId, String taskId) {
		// dismissMessage and clickMessage differ only in the status string passed to
		// reportMessageStatus.
		reportMessageStatus(context, messageId, taskId, "9");
	}

	/**
	 * 点击通知
	 * 
	 * @param context
	 * @param messageId
	 * @param taskId
	 */
	public static void clickMessage(Context context, String messageId, String taskId) {
		reportMessageStatus(context, messageId, taskId, "8");
	}

	private static void reportMessageStatus(Context context, String messageId, String taskId, String notify) {
		// An empty messageId or an unregistered device means nothing is sent and no one is told.
		// The task id is added only when present.
		if (!TextUtils.isEmpty(messageId) && isRegistered(context)) {
			final MtopProxyRequest request = new MtopProxyRequest();
			request.setApi("mtop.push.msg.report");
			request.setV("1.0");
			if (!TextUtils.isEmpty(taskId)) {
				request.putParams("task_id", taskId);
			}
			request.putParams("messageId", messageId);
			request.putParams("mesgStatus", notify);
			// Both handler methods are empty, so the report result is ignored.
			sendAsynMtop(context, request, new MtopProxyResponseHandler() {
				@Override
				public void onFailure(String code, String desc) {
				}

				@Override
				public void onSuccess(String data) {
				}
			});
		}
	}

	/**
	 * 获取消息内容 (不建议使用该方法)<br>
	 * 
	 * @param context
	 * @param messageIds
	 * @param handler
	 */
	@Deprecated
	public static void getMessageContent(Context context, String[] messageIds, final IMessageHandler handler) {
		// A null or empty array fails with "504.6" before registration is checked.
		StringBuffer sb = new StringBuffer();
		if (messageIds == null) {
			handler.onFailure("504.6", "messageIds == null");
		} else {
			int msgIdLen = messageIds.length;
			if (msgIdLen == 0) {
				handler.onFailure("504.6", "messageIds.length == 0");
			} else {
				// Non-empty IDs are joined with commas. For example, ["1","","3"] gives "1", then
				// a comma at i=0, skips i=1, and appends "3" at i=2 with no comma after, producing
				// "1,3".
				for (int i = 0; i < msgIdLen; i++) {
					if (!TextUtils.isEmpty(messageIds[i])) {
						sb.append(messageIds[i]);
						if (i <= msgIdLen - 2) {
							sb.append(",");
						}
					}
				}

				if (!isRegistered(context)) {
					handler.onFailure("504", "deviceToken == null");
				} else {
					MtopProxyRequest request = new MtopProxyRequest();
					request.setApi("mtop.push.msg.get");
					request.setV("4.0");
					request.putParams("message_ids", sb.toString());
					sendAsynMtop(context, request, new MtopProxyResponseHandler() {

						@Override
						public void onFailure(String code, String desc) {
							// Unlike the subscription calls, device error codes are not filtered
							// out here, so every failure reaches the handler.
							handler.onFailure("504.2:" + code, desc);
						}

						@Override
						public void onSuccess(String data) {
							try {
								// Each message object is passed on as its raw JSON text. Only
								// JSONException is caught, so a missing message_list becomes a
								// "504.5" failure.
								JSONArray jsonArray = new JSONObject(data).getJSONArray("message_list");
								int len = jsonArray.length();
								List<String> msgList = new ArrayList<String>();
								for (int i = 0; i < len; i++) {
									JSONObject tmpjson = jsonArray.getJSONObject(i);
									if (tmpjson != null) {
										String msg = tmpjson.toString();
										if (!TextUtils.isEmpty(msg)) {
											msgList.add(msg);
										}
									}
								}
								handler.onSuccess(msgList);
							} catch (JSONException e) {
								handler.onFailure("504.5", "parse data error--->[" + data + "]");
							}
						}
					});
				}
			}
		}
	}

	public static void unregister(Context context) {
		// CMNS is unregistered before the base registrar. GCM registration is not undone here.
		CMNSRegistrar.unregister(context);
		BaseRegistrar.unregister(context);
	}
}
