/*
 * Holds shared settings for the statistics code: endpoint URL pairs for the test and online
 * environments, a cache size limit, and the current environment mode. It also stores a per-app
 * nick in private preferences. setNick encrypts the nick with CryptoHelper and getNick decrypts
 * it.
 */
package com.taobao.infsword.statistic;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.infsword.crypto.CryptoHelper;

public class KGB {

	public static final String NAMESPACE = "kgb";
	public static final String NICK_KEY = "nick";
	public static final String APP_ID_KEY = "appid";

	/**
	 * 10 * 1024 * 1024 = 10485760 bytes.
	 */
	public static final long MAX_CACHE_BYTES = 10 * 1024 * 1024;  // 10MB

	public static final int MODE_ON = 1;
	public static final int MODE_OFF = 0;
    /**
     * Each array holds two endpoints, and ONLINE_URLS lists its endpoints in the same order.
     */
    public static final String[] TEST_URLS = new String[]{"http://203.0.113.10:8080/kgb/report", "http://203.0.113.10:8080/kgb/mquery"};
	public static final String[] ONLINE_URLS = new String[]{"http://api.example/kgb/report", "http://api.example/kgb/mquery"};

	/**
	 * A mutable static shared by every caller. Logger2 reads it when Logger2 is initialized.
	 */
	public static EnvModeEnum envMode = EnvModeEnum.ONLINE;

	public static enum EnvModeEnum {
		TEST(0), PRE(1), ONLINE(2);

		private int envMode;

		EnvModeEnum(int envMode) {
			this.envMode = envMode;
		}

		public int getEnvMode() {
			return envMode;
		}

		public void setEnvMode(int envMode) {
			this.envMode = envMode;
		}
	}

	public static String getNick(Context context, String appId) {
		if (appId != null) {
			// Preferences file name is NAMESPACE + NICK_KEY, i.e. "kgbnick", keyed by appId.
			String result = context.getSharedPreferences(NAMESPACE + NICK_KEY,
					Context.MODE_PRIVATE).getString(appId, "");
			// A null appId or an absent entry returns "" without calling CryptoHelper.
			if (result != null && !"".equals(result)) {
				return CryptoHelper.decrypt(result, context);
			}
		}
		return "";
	}

	public static void setNick(Context context, String appId, String nick) {
		if (appId != null && nick != null) {
			SharedPreferences sp = context.getSharedPreferences(NAMESPACE
					+ NICK_KEY, Context.MODE_PRIVATE);
			String newNick = CryptoHelper.encrypt(nick, context);
			// apply writes asynchronously. The call is skipped entirely if appId or nick is null.
			sp.edit().putString(appId, newNick).apply();
		}
	}

	public static void setEnvMode(EnvModeEnum envMode) {
		KGB.envMode = envMode;
	}
}
