package com.taobao.wifi.app.login.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.taobao.login4android.session.ISession;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录会话：sid、ecode、用户信息、自动登录token，保存在SharedPreferences里，进程重启后仍在。
 * Times are in seconds, as the login servers send them; the session is valid while it has a sid
 * and its expiry time lies ahead.
 */
public class SessionManager implements ISession {

    public static final String ACTION_CLEAR_SESSION = "com.taobao.wifi.CLEAR_SESSION";

    private static final String PREFS = "login_session";
    private static final String SEP = "\n";

    private static SessionManager instance;

    private final Context context;
    private final SharedPreferences prefs;

    private SessionManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One store per application (a new application, as in each test run, gets its own). */
    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null || (context != null && instance.context != context.getApplicationContext())) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    private String get(String key) {
        return prefs.getString(key, null);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    @Override
    public String getOldNick() {
        return get("oldNick");
    }

    @Override
    public String getOldSid() {
        return get("oldSid");
    }

    @Override
    public String getOldUserId() {
        return get("oldUserId");
    }

    @Override
    public String getSid() {
        return get("sid");
    }

    @Override
    public void setSid(String sid) {
        put("sid", sid);
    }

    @Override
    public void setLoginTime(String loginTime) {
        put("loginTime", loginTime);
    }

    @Override
    public String getLoginTime() {
        return get("loginTime");
    }

    @Override
    public void setUserName(String userName) {
        put("userName", userName);
    }

    @Override
    public String getUserName() {
        return get("userName");
    }

    @Override
    public void setUserId(String userId) {
        put("userId", userId);
    }

    @Override
    public String getUserId() {
        return get("userId");
    }

    @Override
    public void setNick(String nick) {
        put("nick", nick);
    }

    @Override
    public String getNick() {
        return get("nick");
    }

    @Override
    public void setHeadPicLink(String headPicLink) {
        put("headPicLink", headPicLink);
    }

    @Override
    public String getHeadPicLink() {
        return get("headPicLink");
    }

    @Override
    public void setEcode(String ecode) {
        put("ecode", ecode);
    }

    @Override
    public String getEcode() {
        return get("ecode");
    }

    @Override
    public String getSsoToken() {
        return get("ssoToken");
    }

    @Override
    public void setSsoToken(String ssoToken) {
        put("ssoToken", ssoToken);
    }

    @Override
    public void setLoginToken(String loginToken) {
        put("loginToken", loginToken);
    }

    @Override
    public String getLoginToken() {
        return get("loginToken");
    }

    @Override
    public void setCommentTokenUsed(boolean isused) {
        prefs.edit().putBoolean("commentTokenUsed", isused).commit();
    }

    @Override
    public boolean isCommentTokenUsed() {
        return prefs.getBoolean("commentTokenUsed", false);
    }

    @Override
    public void setSessionExpiredTime(long time) {
        prefs.edit().putLong("sessionExpiredTime", time).commit();
    }

    @Override
    public long getSessionExpiredTime() {
        return prefs.getLong("sessionExpiredTime", 0L);
    }

    /**
     * Valid while there is a sid and the expiry (seconds) is still ahead of the device clock.
     */
    @Override
    public boolean checkSessionValid() {
        return !TextUtils.isEmpty(getSid()) && getSessionExpiredTime() > System.currentTimeMillis() / 1000;
    }

    /**
     * The SSO domains the last login named; empty before any.
     */
    public String[] getSsoDomainList() {
        return split(get("ssoDomains"));
    }

    /**
     * Sets each cookie (a Set-Cookie string) for every domain given; with no domains, for the
     * domain the cookie names itself. The cookies and domains are kept, so they can be cleared.
     */
    @Override
    public void injectCookie(String[] cookies, String[] domains) {
        if (domains != null && domains.length > 0) {
            put("ssoDomains", TextUtils.join(SEP, domains));
        }
        if (cookies == null || cookies.length == 0) {
            return;
        }
        put("cookies", TextUtils.join(SEP, cookies));
        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            for (String domain : cookieDomains(cookie, domains)) {
                cookieManager.setCookie(domain, cookie);
            }
        }
        cookieManager.flush();
    }

    /**
     * Expires the injected cookies in the cookie store and forgets them; the rest of the session
     * stays.
     */
    @Override
    public void clearSessionOnlyCookie() {
        String[] cookies = split(get("cookies"));
        String[] domains = getSsoDomainList();
        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            int eq = cookie.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            // Same name, domain and path as the injected one, so it replaces it.
            StringBuilder expired = new StringBuilder(cookie.substring(0, eq).trim()).append('=');
            String[] parts = cookie.split(";");
            for (int i = 1; i < parts.length; i++) {
                String attr = parts[i].trim().toLowerCase();
                if (!attr.startsWith("expires") && !attr.startsWith("max-age")) {
                    expired.append("; ").append(parts[i].trim());
                }
            }
            expired.append("; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
            for (String domain : cookieDomains(cookie, domains)) {
                cookieManager.setCookie(domain, expired.toString());
            }
        }
        cookieManager.flush();
        prefs.edit().remove("cookies").commit();
    }

    /**
     * 自动登录信息：the stored auto-login token.
     */
    @Override
    public void clearAutoLoginInfo() {
        prefs.edit().remove("loginToken").commit();
    }

    /**
     * The current nick, sid and user id become the old ones; the session itself is dropped.
     */
    @Override
    public void clearSessionInfo() {
        clearSessionOnlyCookie();
        SharedPreferences.Editor editor = prefs.edit();
        if (!TextUtils.isEmpty(getNick())) {
            editor.putString("oldNick", getNick());
        }
        if (!TextUtils.isEmpty(getSid())) {
            editor.putString("oldSid", getSid());
        }
        if (!TextUtils.isEmpty(getUserId())) {
            editor.putString("oldUserId", getUserId());
        }
        editor.remove("sid").remove("ecode").remove("userId").remove("nick").remove("userName")
                .remove("headPicLink").remove("loginTime").remove("sessionExpiredTime")
                .remove("commentTokenUsed").commit();
    }

    /**
     * Tells the app's other components that the session they hold is stale.
     */
    @Override
    public boolean sendClearSessionBroadcast() {
        Intent intent = new Intent(ACTION_CLEAR_SESSION);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return true;
    }

    @Override
    public void appendEventTrace(String eventTrace) {
        String trace = getEventTrace();
        put("eventTrace", TextUtils.isEmpty(trace) ? eventTrace : trace + "," + eventTrace);
    }

    @Override
    public String getEventTrace() {
        return get("eventTrace");
    }

    @Override
    public void removeEventTrace() {
        prefs.edit().remove("eventTrace").commit();
    }

    private static String[] split(String joined) {
        return TextUtils.isEmpty(joined) ? new String[0] : joined.split(SEP);
    }

    /** The URLs a cookie is set for: the given domains, else its own Domain attribute. */
    private static List<String> cookieDomains(String cookie, String[] domains) {
        List<String> urls = new ArrayList<String>();
        if (domains != null && domains.length > 0) {
            for (String domain : domains) {
                urls.add(toUrl(domain));
            }
            return urls;
        }
        for (String part : cookie.split(";")) {
            String attr = part.trim();
            if (attr.regionMatches(true, 0, "domain=", 0, 7)) {
                urls.add(toUrl(attr.substring(7).trim()));
            }
        }
        return urls;
    }

    private static String toUrl(String domain) {
        String host = domain.startsWith(".") ? domain.substring(1) : domain;
        return host.startsWith("http") ? host : "http://" + host;
    }
}
