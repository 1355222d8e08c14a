/*
 * Runs one HTTP or HTTPS exchange over HttpURLConnection and packs the outcome into a Result.
 * connect picks the URL and calls getConnection, which opens the connection with an optional
 * proxy, applies TLS settings through supportHttps and request properties through
 * setConnectionProp. connect then sends a POST body through postData, reads the headers with
 * readResponseHeads, and either records a redirect target or streams the body with
 * readResponseContent. Progress goes to the Statistics and Repeater callbacks along the way. No
 * retry or redirect is carried out here: connect only sets needRetry, forceRetry or needRedirect
 * on the Result for the caller to act on.
 */
package anetwork.channel.http;

import android.os.Build;

import anetwork.channel.anet.ResponseHelper;
import anetwork.channel.entity.Repeater;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.entity.Result;
import anetwork.channel.https.SSLTunnelSocketFactory;
import anetwork.channel.ssl.ANetX509TrustManager;
import anetwork.channel.statist.Statistics;
import anetwork.channel.util.ByteArray;
import anetwork.channel.util.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import mtopsdk.common.util.TBSdkLog;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.conn.ssl.StrictHostnameVerifier;

public class ConnectionHelper {
    private static final String TAG = "ANet.ConnectionHelper";

    private final static String POST = "POST";

    /**
     * Used by supportHttps whenever NetworkSdkSetting supplies no hostname verifier of its own.
     */
    public final static HostnameVerifier STRICT_HOST_NAME_VERIFIER = new StrictHostnameVerifier();

    /**
     * Built lazily on the first HTTPS request that has no configured factory, then reused by later
     * calls through this static field.
     */
    private static SSLSocketFactory defaultSSLSocketFactory = null;

    /**
     * Negative codes are local outcomes rather than HTTP statuses: -6 means no usable URL, -3
     * means no network, -2 means a TLS handshake failure, and -1 means a timeout or any other
     * exception. The connection is always disconnected in the finally block, and the trace hooks
     * run even when no request was attempted.
     */
    public static Result connect(RequestConfig config, Repeater forward, Statistics statistcs) {
        String seqNum = statistcs.getSeqNo();
        int code = 0;
        Map<String, List<String>> List = null;
        byte[] out = null;
        boolean isNeedRetry = false;
        boolean isForceRetry = false;
        Result result = new Result();
        URL url = null;
        // The IP form of the URL is used only when both the request config and the current network
        // state allow it.
        if (config.isIpRequest() && NetworkStatusHelper.isIpRequest()) {
            url = config.getIpUrl();
        }
        if (url == null) {
            url = config.getOrigUrl();
            // The flag is cleared on fallback so that a later 500 response is not treated as an IP
            // failure that forces a retry.
            config.setIpRequest(false);
        }
        TBSdkLog.i(TAG, seqNum, "REQUEST_URL:" + url);
        if (url == null) {
            code = -6;
        } else if (!NetworkStatusHelper.isNetworkAvailable()) {
            code = -3;
            statistcs.onException("NO_NET");

        } else {
            HttpURLConnection conn = null;
            try {

                statistcs.onStarted();
                conn = (HttpURLConnection) getConnection(config, url, seqNum);
                if (conn != null) {
                    if (statistcs.isNeedTrace()) {
                        statistcs.onTraceRequest(conn, config.getHost());
                    }
                    statistcs.onDnsed();
                    // connect is called explicitly so that the DNS, connect and post timings
                    // reported to Statistics fall at separate points.
                    conn.connect();
                    statistcs.onConnected();
                    postData(conn, config, seqNum);
                    statistcs.onPosted();
                    statistcs.onTraceRequestBody(config.getClonedRequestBody());
                    // getResponseCode is where the request is actually completed and the status is
                    // read; any exception after this keeps the real status because the catch
                    // blocks overwrite only a code of 0.
                    code = conn.getResponseCode();
                    TBSdkLog.i(TAG, seqNum, "[connect]responseCode=" + code);

                    // a server error on an IP-addressed request falls back to the original host
                    if (code == 500 && config.isIpRequest()) {
                        config.setIpRequest(false);
                        isForceRetry = true;
                    } else {
                        // Headers are read for every non-forced-retry response, so redirects and
                        // errors also reach readResponseHeads and its cookie handling.
                        List = readResponseHeads(conn, seqNum);
                        statistcs.onResponseCode(code, List);
                        // Redirects are handled by hand because setConnectionProp disables
                        // automatic following on the connection.
                        if (checkNeedRedirect(code) && config.getFollowRedirects()) {

                            String location = conn.getHeaderField("Location");
                            TBSdkLog.i(TAG, seqNum, "[connect] 302 redirect location: " + location);
                            if (location != null) {
                                URL nextUrl = null;
                                // This covers absolute http and https locations.
                                if (location.startsWith("http")) {
                                    nextUrl = new URL(location);
                                } else if (location.startsWith("//")) {
                                    nextUrl = new URL(url.getProtocol() + ":" + location);
                                } else {
                                    nextUrl = new URL(url, location);
                                }
                                config.updateRequest(nextUrl);
                                // Only the config is updated here; the caller must call connect
                                // again to follow the redirect, and no body is read for this
                                // response.
                                result.needRedirect = true;
                            } else {
                                // A redirect status without a Location header is passed on as a
                                // plain response, but its body is not read.
                                forward.onResponseCode(code, List);
                            }

                        } else {
                            forward.onResponseCode(code, List);
                            // The body is read only on the non-redirect path, so out stays null
                            // for redirects and forced retries.
                            out = readResponseContent(conn, forward, statistcs, config);
                        }
                    }
                }
            } catch (SocketTimeoutException e) {
                // Timeouts are the only failures marked for retry; an SSL error or any other
                // exception leaves needRetry false.
                isNeedRetry = true;
                if (code == 0) {
                    code = -1;
                }
                statistcs.onSocketTimeout(url);
                TBSdkLog.w(TAG, seqNum, "[connect]SocketTimeout url=" + url + NetworkStatusHelper.getNetworkDetail(), e);
            } catch (org.apache.http.conn.ConnectTimeoutException e) {
                isNeedRetry = true;
                if (code == 0) {
                    code = -1;
                }
                statistcs.onConnectTimeout(url);
                TBSdkLog.w(TAG, seqNum, "[connect]ConnectTimeout url=" + url + NetworkStatusHelper.getNetworkDetail(), e);
            } catch (SSLHandshakeException e) {
                if (code == 0) {
                    code = -2;
                }
                statistcs.onException(e.getMessage());
                TBSdkLog.w(TAG, seqNum, "[connect]SSL certificate error.", e);
            } catch (Throwable e) {
                if (code == 0) {
                    code = -1;
                }
                statistcs.onException(e.getMessage());
                TBSdkLog.w(TAG, seqNum, "[connect]Exception occur url=" + url + NetworkStatusHelper.getNetworkDetail(), e);
            } finally {
                try {
                    if (conn != null)
                        conn.disconnect();
                } catch (Throwable e) {
                    TBSdkLog.w(TAG, seqNum, "[connect]http disconnect Exception.", e);
                }
            }
        }

        // header stays null when the request failed before headers were read or when a 500
        // response forced a retry.
        result.httpCode = code;
        result.out = out;
        result.needRetry = isNeedRetry;
        result.header = List;
        result.forceRetry = isForceRetry;
        statistcs.onTraceResponse(code, List);
        statistcs.onTraceResponseBody(out);
        statistcs.onTrace();
        return result;
    }

    /**
     * The range 300 to 399 counts as a redirect except 304, which carries no new location; for
     * example 302 returns true, while 304 and 400 return false.
     */
    public static boolean checkNeedRedirect(int code) {
        return (code >= 300 && code < 400 && code != 304);
    }

    /**
     * Only POST writes a body, matching setConnectionProp, which enables output only for POST. A
     * failure while writing is logged and not rethrown, so connect continues and reads whatever
     * response the server sends.
     */
    private static void postData(HttpURLConnection conn, RequestConfig config, String seqNum) {
        if (POST.equalsIgnoreCase(config.getMethod())) {
            TBSdkLog.i(TAG, seqNum, "[postData]");
            OutputStream out = null;
            try {
                out = conn.getOutputStream();
                config.postData(out);
            } catch (Exception e) {
                TBSdkLog.w(TAG, seqNum, "[postData] post data error");
            } finally {
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    TBSdkLog.w(TAG, seqNum, "[postData]close outputstream error");
                }
            }
        }
    }

    private static byte[] readResponseContent(HttpURLConnection conn, Repeater forward, Statistics statistcs, RequestConfig requestConfig) throws IOException {

        TBSdkLog.i(TAG, statistcs.getSeqNo(), "[readResponseContent]");
        String seqNum = statistcs.getSeqNo();
        byte[] out = null;
        InputStream tmp = null;
        try {
            // HttpURLConnection throws FileNotFoundException here for some error statuses, so the
            // error stream is tried so that the error body can still be read.
            tmp = conn.getInputStream();
        } catch (java.io.FileNotFoundException e) {
            try {
                tmp = conn.getErrorStream();
            } catch (Exception e2) {
                TBSdkLog.w(TAG, seqNum, "[readResponseContent]getErrorStream error origin url:" + requestConfig.getOrigUrl(), e2);
            }
            TBSdkLog.w(TAG, seqNum, "[readResponseContent]getInputStream error origin url:" + requestConfig.getOrigUrl(), e);
        }
        if (tmp == null)
            return null;

        String contentEncode = conn.getContentEncoding();

        DataInputStream in = null;
        GZIPInputStream gZipinstream = null;
        // The match is exact and case-sensitive, so only a Content-Encoding of exactly "gzip" is
        // unzipped.
        if ((contentEncode != null) && ("gzip".compareTo(contentEncode) == 0)) {
            gZipinstream = new GZIPInputStream(tmp);
            in = new DataInputStream(gZipinstream);
        } else {
            in = new DataInputStream(tmp);
        }
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        // This is -1 when the server sent no Content-Length, and that value is passed to the
        // Repeater unchanged.
        long total = conn.getContentLength();
        boolean isFirst = true;
        int index = 0;
        byte[] b = new byte[2048];

        try {
            int ch;
            while ((ch = in.read(b, 0, 2048)) != -1) {

                // Each chunk of up to 2048 bytes is copied into a pooled ByteArray sized to the
                // chunk and handed to the Repeater with a 1-based chunk index, while the whole
                // body collects in bytestream.
                ByteArray byteArray = ByteArrayPool.getInstance().retrieve(ch);
                System.arraycopy(b, 0, byteArray.getByteArray(), 0, ch);
                bytestream.write(b, 0, ch);
                if (isFirst) {
                    statistcs.onDataFirstReceived();
                    isFirst = false;
                }
                index++;
                TBSdkLog.d(TAG, seqNum, "[readResponseContent] index:" + index + " dataLength:" + ch);
                forward.onDataReceiveSize(index, (int) total, byteArray);
            }
            // out is set only after the stream ends cleanly; a read error leaves it null, and
            // onDataFinished then reports 0 bytes.
            out = bytestream.toByteArray();
        } catch (Exception e) {
            TBSdkLog.w(TAG, seqNum, "[readResponseContent]readResponseContent error", e);
        } finally {
            if (tmp != null) {
                try {
                    tmp.close();
                } catch (IOException e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (gZipinstream != null) {
                try {
                    gZipinstream.close();
                } catch (IOException e) {
                }
            }
        }
        statistcs.onDataFinished(out == null ? 0L : out.length);
        return out;
    }

    /**
     * The URL and all headers are passed to ResponseHelper.storeCookies before the header map is
     * returned unchanged.
     */
    public static Map<String, List<String>> readResponseHeads(HttpURLConnection conn, String seqNum) throws URISyntaxException {

        Map<String, List<String>> headers = conn.getHeaderFields();
        TBSdkLog.d(TAG, seqNum, "[readResponseHeads] header" + headers);
        ResponseHelper.storeCookies(conn.getURL().toString(), headers, seqNum);
        return headers;
    }

    public static URLConnection getConnection(RequestConfig config, URL url, String seqNum) throws IOException {

        HttpURLConnection conn = null;
        Proxy p = null;
        // The system default proxy is used only on the first attempt; any retry, where
        // getCurrentRetryTimes is not 0, opens a direct connection.
        if (android.net.Proxy.getDefaultHost() != null) {
            p = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));
        }
        if (p != null && config.getCurrentRetryTimes() == 0) {
            conn = (HttpURLConnection) url.openConnection(p);
        } else {
            conn = (HttpURLConnection) url.openConnection();
        }

        if ("https".equalsIgnoreCase(url.getProtocol())) {
            supportHttps(conn, config, seqNum);
        }
        setConnectionProp(conn, config, seqNum);
        return conn;
    }

    /**
     * Below SDK level 8 nothing is set up and the connection uses platform defaults. When an HTTPS
     * proxy is configured, the tunnel factory is installed and the configured or default factory
     * is built but not set. The hostname verifier is set in both cases.
     */
    private static void supportHttps(HttpURLConnection conn, RequestConfig config, String seqNum) {
        if (Integer.parseInt(Build.VERSION.SDK) < 8) {
            TBSdkLog.i(TAG, seqNum, "[supportHttps]Froyo 以下版本不支持https");
        } else {
            HttpsURLConnection connection = (HttpsURLConnection) conn;
            SSLSocketFactory sslSocketFactory = null;
            HttpHost proxy = NetworkStatusHelper.getHttpsProxyInfo();
            if (proxy != null) {
                SSLTunnelSocketFactory tunnelFactory = new SSLTunnelSocketFactory(proxy.getHostName(), proxy.getPort(), null, config.getUserAgent());
                connection.setSSLSocketFactory(tunnelFactory);
            }
            try {
                sslSocketFactory = NetworkSdkSetting.getSSLSocketFactory();
                if (sslSocketFactory == null) {
                    if (defaultSSLSocketFactory == null) {
                        SSLContext context = SSLContext.getInstance("TLS");
                        // The default context uses ANetX509TrustManager as its only trust manager;
                        // if building it throws, the error is logged and the connection keeps
                        // whatever factory it already had.
                        context.init(null, new TrustManager[]{new ANetX509TrustManager()}, null);
                        defaultSSLSocketFactory = context.getSocketFactory();
                    }
                    sslSocketFactory = defaultSSLSocketFactory;
                }

                if (proxy == null) {
                    connection.setSSLSocketFactory(sslSocketFactory);
                }
            } catch (Exception e) {
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                    TBSdkLog.e(TAG, seqNum, "[supportHttps]set CA verify error.", e);
                }
            }
            connection.setHostnameVerifier(NetworkSdkSetting.getHostnameVerifier() == null ? STRICT_HOST_NAME_VERIFIER : NetworkSdkSetting.getHostnameVerifier());
        }
    }

    private static void setConnectionProp(HttpURLConnection conn, RequestConfig config, String seqNum) {
        if (conn != null) {
            conn.setConnectTimeout(config.getConnectTimeout());
            conn.setReadTimeout(config.getReadTimeout());
            conn.setRequestProperty("User-Agent", config.getUserAgent());
            conn.setRequestProperty("TB-UA", config.getTbUa());
            conn.setRequestProperty("Accept-Encoding", config.getAcceptencoding());
            conn.setRequestProperty("Connection", "keep-alive");

            // addRequestProperty adds to the fixed properties set above instead of replacing them,
            // and the list is locked so it is not changed while being read.
            List<Header> headers = config.getHeaders();
            if (null != headers && headers.size() > 0) {
                synchronized (headers) {
                    for (int j = 0; j < headers.size(); j++) {
                        Header header = headers.get(j);
                        if (header != null) {
                            conn.addRequestProperty(header.getName(), header.getValue());
                        }
                    }
                }
            }

            TBSdkLog.i(TAG, seqNum, "[setConnectionProp] props:" + conn.getRequestProperties());
            // connect depends on this to see 3xx responses itself and apply checkNeedRedirect.
            conn.setInstanceFollowRedirects(false);
            try {
                // An unsupported method name is only logged, so the connection keeps its previous
                // method, which is GET unless it was changed.
                conn.setRequestMethod(config.getMethod());
                TBSdkLog.i(TAG, seqNum, "REQUEST_METHOD:" + config.getMethod());
            } catch (java.net.ProtocolException e) {
                TBSdkLog.w(TAG, seqNum, "conn.setRequestMethod error.", e);
            }
            if (POST.equalsIgnoreCase(config.getMethod())) {
                conn.setDoOutput(true);
                conn.setDoInput(true);
            }

            if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                // This is a process-wide system property, so once set it turns off keep-alive for
                // every later connection in the process, not just this one.
                System.setProperty("http.keepAlive", "false");
            }
        }
    }

}
