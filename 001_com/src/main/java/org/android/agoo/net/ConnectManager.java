/*
 * Classifies the device's active network, once, when an instance is built, into a type string
 * (wifi, 2g, 3g, 4g or none). On non-wifi links it also reads the APN to decide whether traffic
 * must go through a fixed gateway proxy. The constructor runs checkNetworkType, which calls
 * checkApn and then checkMoblieType for mobile links. The results stay in fields behind getters,
 * so they describe the network only as it was at construction. The IMSI is stored so its prefix
 * can be mapped to a short provider code, and static helpers check connectivity or read a wifi
 * HTTP proxy without an instance.
 */
package org.android.agoo.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import org.android.agoo.util.PhoneUtil;
import org.android.agoo.util.StringUtils;
import org.apache.http.HttpHost;

public class ConnectManager {
    private static final String TAG = "ConnectManager";

    static final String TYPE_WIFI = "wifi";
    static final String TYPE_2G = "2g";
    static final String TYPE_3G = "3g";
    static final String TYPE_4G = "4g";
    static final String TYPE_NONE = "none";
    static final String TYPE_UNKNOWN = "unknown";
    /**
     * mProxy and mPort are set only when checkApn finds a WAP marker; otherwise they stay null and
     * 0.
     */
    private String mProxy;
    private int mPort;
    /**
     * Stays null when there is no active network, when the check throws, or when a mobile subtype
     * matches none of the known names.
     */
    private String mNetType;
    private String mApn;

    static final String CDMA = "cdma";
    static final String GSM = "gsm";
    static final String UMTS = "umts";
    static final String HSUPA = "hsupa";
    static final String HSDPA = "hsdpa";
    static final String HSPA = "hspa";
    static final String HSPA_PLUS = "hspa+";
    static final String EDGE = "edge";
    static final String GPRS = "gprs";
    static final String EVDO0 = "evdo0";
    static final String EVDOA = "evdoa";
    static final String EVDOB = "evdob";
    static final String ONEXRTT = "1xrtt";
    static final String EHRPD = "ehrpd";

    static final String LTE = "lte";
    static final String UMB = "umb";

    static final String WIMAX = "wimax";
    static final String WIFI = "wifi";
    static final String MOBILE = "mobile";

    private boolean mUseWap = false;

    private String imsi;

    /**
     * Network state is read only here, so a later change of network is not seen unless a new
     * instance is built.
     */
    public ConnectManager(Context context){
    	checkNetworkType(context);
    	imsi = PhoneUtil.getImsi(context);
    }

    private final void checkApn(Context context,NetworkInfo info){
        try {
            if(info.getExtraInfo() != null) {
            	// Uppercasing lets the markers below match any case, e.g. an APN of "cmwap"
            	// becomes "CMWAP" and takes the first proxy.
            	String extra = info.getExtraInfo().toUpperCase().trim();
            	if(extra != null){
            		mApn = extra;
                    // WAP APNs route traffic through the carrier's gateway proxy
                    if (extra.indexOf("CMWAP") != -1 || extra.indexOf("UNIWAP") != -1 || extra.indexOf("3GWAP") != -1) {
                        mUseWap = true;
                        mProxy = "10.0.0.172";
                        mPort = 80;
                        return;
                    }

                    // Checked after the first group, so an APN containing both kinds of marker
                    // gets the first address.
                    if (extra.indexOf("CTWAP") != -1) {
                        mUseWap = true;
                        mProxy = "10.0.0.200";
                        mPort = 80;
                        return;
                    }
            	}
            }

            // Reached when there is no extra info or no WAP marker; mApn still keeps the
            // uppercased name in the second case. If an exception is thrown, mUseWap keeps its
            // previous value.
            mUseWap = false;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private final void checkNetworkType(Context context) {
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();

            if (info != null) {
                // Lowercased so that "WIFI" or "Wifi" both equal TYPE_WIFI.
                String typeName = info.getTypeName().toLowerCase();
                if (TYPE_WIFI.equals(typeName)) {
                    mNetType = TYPE_WIFI;
                    mUseWap = false;
                } else {
                    checkApn(context, info);

                    // Lowercased to match the lowercase constants, e.g. "HSPA+" becomes "hspa+"
                    // and is classed as 4g by checkMoblieType.
                    String subTypeName = info.getSubtypeName().toLowerCase();
                    checkMoblieType(subTypeName);
                }
            }
        } catch (Throwable e) {}
    }

    /**
     * Returns true while the link is still connecting as well as when connected; any exception
     * yields false.
     */
    public static final boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkinfo = manager.getActiveNetworkInfo();

            if (networkinfo != null) {
                return networkinfo.isConnectedOrConnecting();
            }

            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    private final void checkMoblieType(String subTypeName) {
        // An empty name gives "none", while a non-empty name that matches no list leaves mNetType
        // as it was.
        if (TextUtils.isEmpty(subTypeName)) {
            mNetType = TYPE_NONE;
        } else {
            if (subTypeName.equals(GSM) || subTypeName.equals(GPRS) || subTypeName.equals(EDGE)) {
                mNetType = TYPE_2G;
            } else if (subTypeName.startsWith(CDMA) || subTypeName.equals(UMTS) || subTypeName.equals(ONEXRTT) || subTypeName.equals(EHRPD)
                || subTypeName.equals(EVDO0) || subTypeName.equals(EVDOA) || subTypeName.equals(EVDOB) || subTypeName.equals(HSUPA)
                || subTypeName.equals(HSDPA) || subTypeName.equals(HSPA)) {
                mNetType = TYPE_3G;
            } else if (subTypeName.equals(LTE) || subTypeName.equals(UMB) || subTypeName.equals(HSPA_PLUS)) {
                mNetType = TYPE_4G;
            }
        }
    }

    public final boolean isWapNetwork() {
        return mUseWap;
    }

    public final String getApn(){
    	return mApn;
    }

    public final String getNetType() {
        return mNetType;
    }

    public final String getProxy() {
        return mProxy;
    }

    public final int getProxyPort() {
        return mPort;
    }
    /**
     * Maps the IMSI's leading digits to a short code; two prefixes share "cm", and an empty IMSI
     * or unlisted prefix returns null.
     */
    public final String getProvidersName() {
    	if (!TextUtils.isEmpty(imsi)){
    		if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
    			return "cm";
    		}else if (imsi.startsWith("46001")) {
    			return "cu";
    		}else if (imsi.startsWith("46003")) {
    			return "ct";
    		}
    	}
    	return null;
    }


    /**
     * Returns a proxy only when the active network is wifi; on mobile or with no network the
     * result is null.
     */
    public static HttpHost getWifiProxy(Context context) {

        String netType = "";
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null){
            String typeName = info.getTypeName().toLowerCase();
            if (TYPE_WIFI.equals(typeName)) {
                netType = TYPE_WIFI;
            }
        }

        boolean isWifi = TextUtils.equals(netType, TYPE_WIFI);
        HttpHost proxy = null;
        if (isWifi) {
            // Below API 11 the defaults come from android.net.Proxy; from API 11 on they come from
            // the JVM system properties.
            if (Build.VERSION.SDK_INT < 11) {
                String proxyHost = Proxy.getDefaultHost();
                int port = Proxy.getDefaultPort();
                if (proxyHost != null) {
                    proxy = new HttpHost(proxyHost, port);
                }
            } else {
                try {
                    // If http.proxyPort is unset, parseInt receives null and throws
                    // NumberFormatException, which is caught so the result stays null.
                    int port = Integer.parseInt(System.getProperty("http.proxyPort"));
                    String proxyName = System.getProperty("http.proxyHost");

                    if (!StringUtils.isEmpty(proxyName)){
                        proxy = new HttpHost(proxyName, port);
                    }
                } catch (NumberFormatException e) {

                }
            }
        }

        return proxy;

    }
}
