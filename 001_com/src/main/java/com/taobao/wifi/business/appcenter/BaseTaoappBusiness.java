/*
 * Builds, signs and sends binary protobuf requests to a remote API, and serves as the base for
 * concrete business classes. sendRequest posts the request asynchronously and passes the reply
 * through ResponseCallback to the listener. sendRequestSync blocks and returns the decoded packet,
 * or null. Both paths go through buildRequest, which attaches either the stored session id (ltsid)
 * or a handshake packet of device data. It then fills a process-wide common header, signs the
 * packet and serializes it with the shared SchemaSerializer. The ltsid is kept in a static field
 * and in SharedPreferences, and is saved on the first successful asynchronous reply.
 */
package com.taobao.wifi.business.appcenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.taobao.deviceid.DeviceIDManager;
import android.taobao.windvane.util.PhoneInfo;
import android.text.TextUtils;

import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.ProtobufIOUtil;
import com.dyuproject.protostuff.Schema;
import com.taobao.securityjni.SecretUtil;
import com.taobao.securityjni.tools.DataContext;
import com.taobao.software.api.ApiErrorCodes;
import com.taobao.software.api.ApiException;
import com.taobao.software.api.builder.ApiRequestBuilder;
import com.taobao.software.api.message.ApiRequestPacket;
import com.taobao.software.api.message.ApiRequestSignData;
import com.taobao.software.api.message.ApiResponsePacket;
import com.taobao.software.api.message.HandShakePacket;
import com.taobao.software.api.message.RequestHeaderPacket;
import com.taobao.software.api.serializer.Serializer;
import com.taobao.wifi.R;
import com.taobao.wifi.app.ApiEnvironment;
import com.taobao.wifi.app.Constants;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.appcenter.network.NetworkCall;
import com.taobao.wifi.business.appcenter.network.NetworkCallback;
import com.taobao.wifi.business.appcenter.network.NetworkManager;
import com.taobao.wifi.business.appcenter.network.NetworkResponse;
import com.taobao.wifi.business.appcenter.network.RequestProperty;
import com.taobao.wifi.business.login.LoginManager;
import com.taobao.statistic.util.PrefsCompat;
import com.taobao.wifi.utils.common.ConfigReader;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 对接淘营业厅所有接口的业务基类， 完成统一的签名认证，统一的ltsid管理
 * 
 */
public abstract class BaseTaoappBusiness {
    // 序列化生成器
    protected static Serializer serializer = new SchemaSerializer();

    /**
     * Receives the outcome of asynchronous requests only; when it is null, ResponseCallback logs
     * the result and drops it.
     */
    private BaseTaoappListener listener;

    /**
     * Defaults to false, so a request built without a stored ltsid carries neither an ltsid nor a
     * handshake unless this is true.
     */
    private boolean needHandshake; // 是否需要握手包

    /**
     * Shared by every business instance; getLtsid loads it lazily from preferences and saveLtsid
     * updates it.
     */
    private static String cachedLtsid = null; // 缓存的ltsid

    /**
     * Built once per process under the class lock, then reused as the header object of every
     * request, with the login fields and location overwritten each time.
     */
    private static RequestHeaderPacket cachedHeader; // 缓存的http请求公共头信息

    /** 是否启用短延时，适用于界面互动性类的请求如登陆验证码、登陆、注册、监测等等 **/
    private boolean extendedTimeout = false;

    /** 是否gzip压缩，默认不压缩 **/

    private boolean useGzip = false;

    /** 是否使用网络缓存，默认使用 **/
    private boolean useCache = true;

    /**
     * 服务器地址：Server_BJ 华北，Server_HZ 华东
     * 
     * 默认华北服务器
     **/
    private Server server = Server.Server_BJ;

    /**
     * Handle of the most recent asynchronous call; each sendRequest overwrites it.
     */
    private NetworkCall activeCall;

    public void setListener(BaseTaoappListener listener) {
        this.listener = listener;
    }

    /**
     * 服务器地址：Server_BJ 华北，Server_HZ 华东
     * 
     * 默认华北服务器
     */
    public void setServer(Server server) {
        this.server = server;
    }

    /**
     * 切换服务器
     * 
     */
    public static enum Server {
        Server_BJ, // 北京

        Server_HZ // 杭州
    }

    /**
     * 业务模块的监听器
     */
    public interface BaseTaoappListener {

        /**
         * 请求成功时回调
         * 
         * @param response 回复包
         */
        public void onSuccess(ApiResponsePacket response);

        /**
         * 请求失败时回调
         */
        public void onError(int errorCode);
    }

    /**
     * Builds the request, picks the server URL and hands it to the NetworkManager asynchronously;
     * the result arrives later through ResponseCallback, not as a return value.
     */
    protected void sendRequest(ApiRequestBuilder builder, RequestProperty prop) {
        RequestProperty property = buildRequest(builder, prop);
        String server = null;
        // Server_BJ maps to the Beijing URL and Server_HZ to the Hangzhou URL; the default branch
        // also falls back to Beijing.
        switch (this.server) {
            case Server_BJ:
                server = ApiEnvironment.getBjServerUrl();
                break;
            case Server_HZ:
                server = ApiEnvironment.getHzServerUrl();
                break;
            default:
                server = ApiEnvironment.getBjServerUrl();
        }
        // The callback holds this instance so it can reach the listener when the reply arrives.
        activeCall = NetworkManager.getInstance().requestAsync(server, new ResponseCallback(this), property, true);
    }

    protected void sendRequest(ApiRequestBuilder builder) {
        sendRequest(builder, null);
    }

    /**
     * Blocking variant: it runs on the calling thread and returns the decoded packet or null, and
     * it never calls the listener.
     */
    protected ApiResponsePacket sendRequestSync(ApiRequestBuilder builder, RequestProperty prop) {

        RequestProperty property = buildRequest(builder, prop);
        // Uses the same server choice as the asynchronous path.
        NetworkResponse response = executeRequest(property);
        return parseResponse(response);
    }

    protected ApiResponsePacket sendRequestSync(ApiRequestBuilder builder) {
        return sendRequestSync(builder, null);
    }

    /**
     * Repeats the Server-to-URL mapping of sendRequest and performs a blocking request.
     */
    private NetworkResponse executeRequest(RequestProperty property) {

        String server = null;
        switch (this.server) {
            case Server_BJ:
                server = ApiEnvironment.getBjServerUrl();
                break;
            case Server_HZ:
                server = ApiEnvironment.getHzServerUrl();
                break;
            default:
                server = ApiEnvironment.getBjServerUrl();
        }

        NetworkResponse response = NetworkManager.getInstance().requestSync(server, property);
        return response;
    }

    /**
     * Returns null on network failure, on missing data, on a decode failure, on any error code
     * other than SUCCESS or ILLEGAL_SESSION, and on an empty result list. Unlike the asynchronous
     * path, it never stores the ltsid from the reply.
     */
    private ApiResponsePacket parseResponse(NetworkResponse response) {

        if (!response.isSuccess() || response.getData() == null) {
            return null;
        }
        ApiResponsePacket apiResponse = null;

        try {
            // The serializer wraps decode errors in ApiException; catching it here leaves
            // apiResponse null, so the method returns null.
            apiResponse = serializer.deserialize(ApiResponsePacket.class, response.getData());
        } catch (Exception e) {
            TaoWifiSdkLog.printStackTrace(e);
        }
        // An ILLEGAL_SESSION reply that still carries results is returned just as a SUCCESS reply
        // would be.
        if (apiResponse != null && apiResponse.getErrorCode() != null) {
            if (apiResponse.getErrorCode().intValue() == ApiErrorCodes.SUCCESS.getValue()
                    || apiResponse.getErrorCode().intValue() == ApiErrorCodes.ILLEGAL_SESSION.getValue()) {

                if (apiResponse.getApiResultsList() != null && apiResponse.getApiResultsList().size() > 0) {
                    return apiResponse;
                }
            }
        }
        return null;
    }

    /**
     * Completes the packet from the builder and returns the RequestProperty to post: a binary POST
     * body plus the timeout, cache and gzip settings. When prop is supplied, that same object is
     * filled in and returned.
     */
    private RequestProperty buildRequest(ApiRequestBuilder builder, RequestProperty prop) {

        // 构造请求包
        ApiRequestPacket request = builder.toPacket(serializer);
        // May read SharedPreferences the first time it is called, or while no ltsid has been
        // stored yet.
        String ltsid = getLtsid();
        {
            // Logs only whether an ltsid exists, not its value.
            TaoWifiSdkLog.d("TaoappBusiness", "LTSID:" + (TextUtils.isEmpty(ltsid) ? "empty" : "present"));
            if (TextUtils.isEmpty(ltsid)) { // 没有ltsid,发出handshake请求，从服务器端获取ltsid
                // 设置请求的公共数据包
                if (needHandshake) {
                    // Each device field is read in its own try block, so a failure on one (for
                    // example a missing permission) leaves only that field unset and the request
                    // still goes out.
                    HandShakePacket handshake = new HandShakePacket();
                    handshake.setDensity("" + Constants.getDensity());
                    try {
                        handshake.setImei(PhoneInfo.getImei(WifiAssistApplication.mContext));
                    } catch (Exception e) {
                    } catch (Throwable t) {
                    }
                    try {
                        handshake.setImsi(PhoneInfo.getImsi(WifiAssistApplication.mContext));
                    } catch (Exception e) {
                    } catch (Throwable t) {
                    }
                    try {
                        handshake.setMac(PhoneInfo.getLocalMacAddress(WifiAssistApplication.mContext));
                    } catch (Exception e) {
                    } catch (Throwable t) {
                    }
                    try {
                        handshake.setSerialNo(PhoneInfo.getSerialNum());
                    } catch (Exception e) {
                    } catch (Throwable t) {
                    }
                    handshake.setScreenWidth(Constants.getScreenWidth());
                    handshake.setScreenHeight(Constants.getScreenHeight());

                    request.setHandshake(handshake);
                }
            } else {
                // 设置请求的ltsid
                request.setLtsid(ltsid);
            }
        }

        // Assigned inside the synchronized block below, because serialization has to happen while
        // the shared header is locked.
        byte[] content;
        // 公共http头
        synchronized (BaseTaoappBusiness.class) {

            // The static device fields do not change during the process, so they are filled only
            // on the first request.
            if (cachedHeader == null) {
                cachedHeader = new RequestHeaderPacket();

                cachedHeader.setClientVer(Constants.getVersionName());
                cachedHeader.setAppKey(Constants.getAppKey());
                cachedHeader.setDeviceId(DeviceIDManager.getInstance().getLocalDeviceID(WifiAssistApplication.mContext,
                        Constants.getAppKey()));
                cachedHeader.setFirmware(android.os.Build.VERSION.RELEASE);
                cachedHeader.setModel(Build.MODEL);
                cachedHeader.setProducer(android.os.Build.MANUFACTURER);
                cachedHeader.setTtid(Constants.getTtid());
                cachedHeader.setUdid(PhoneInfo.getAndroidId(WifiAssistApplication.mContext));
                cachedHeader.setOsType("android");
                cachedHeader.setOsVer("" + android.os.Build.VERSION.SDK_INT);
                cachedHeader.setFirstActivatedAt(Constants.getStartupTime());

                try {
                    WifiAssistApplication.mContext.getPackageManager().getPackageInfo(
                            WifiAssistApplication.mContext.getPackageName(), 0);

                } catch (Exception e) {
                } catch (Throwable e) {
                }
            }
            // The login values are read again on every request, so a login or logout takes effect
            // on the next call.
            cachedHeader.setTaoEcode(LoginManager.getEcode());
            cachedHeader.setTaoSid(LoginManager.getSid());
            String location = getLocation();
            cachedHeader.setLocation(location);
            // Every request points to this one header object; serializing inside the lock stops
            // another thread from changing ecode, sid or location before this request's bytes are
            // written.
            request.setHeader(cachedHeader);

        // 设置请求的签名
        request.setAppKey(ConfigReader.getString(R.string.appkey));

        // The API version and timestamp must be set before signing, because signRequest copies the
        // version, timestamp, ltsid, header, handshake and call list into the signed data.
        request.setApiVer(2);
        request.setTimestamp(System.currentTimeMillis());
        // The sign is null if signing threw an exception; the request is still sent.
        request.setSign(signRequest(request));

        // http请求头
        if (prop == null) {
            // A caller passing null gets a fresh property object; otherwise the caller's object is
            // modified in place.
            prop = new RequestProperty();
        }

        // 交互类请求使用较短的重试与超时设置
        if (extendedTimeout) {
            // Interactive requests get one retry and a timeout value of 10000, instead of whatever
            // defaults RequestProperty holds.
            prop.setRetryTimes(1);
            prop.setTimeout(10000);
        }

        // 设置是否用缓存
        if (useCache){
            prop.enableCache();
        }
        
        // 设置是否用gzip压缩
        if (useGzip) {
            prop.enableGzip();
        }

        // The serializer returns null on failure, in which case the body below is set to null and
        // no length is logged.
        content = serializer.serialize(request);
        }

        // Every request is a POST carrying the protobuf bytes, labelled with the binary content
        // type below.
        prop.setPost(true);
        if (content != null) {
            TaoWifiSdkLog.d("TaoappBusiness", "request content-length:" + content.length);
        }
        prop.setBody(content);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "binary");
        prop.setHeaders(headers);
        return prop;
    }

    /**
     * 
     * @param request 请求包
     * @return 请求签名，出错时为null
     */
    private String signRequest(ApiRequestPacket request) {
        // Serializes a sign-data packet that mirrors the request's signed fields, then passes it
        // to the security library's top-sign routine with the app key as extra data; it returns
        // null on any exception.
        String result = null;
        try {
            ApiRequestSignData signData = new ApiRequestSignData();

            signData.setApiVer(request.getApiVer());
            signData.setTimestamp(request.getTimestamp());
            signData.setLtsid(request.getLtsid());
            signData.setHeader(request.getHeader());
            signData.setHandshake(request.getHandshake());

            signData.setApiCallsList(request.getApiCallsList());
            byte[] signDataBytes = serializer.serialize(signData);
            // ISO-8859-1 maps each byte to exactly one char, so the serialized bytes pass through
            // the String one-to-one.
            String value = new String(signDataBytes, "ISO-8859-1");
            TreeMap<String, String> maps = new TreeMap<String, String>();
            // The whole payload goes in as a single map entry under an empty key.
            maps.put("", value);
            DataContext dctx = new DataContext();
            // getBytes uses the platform default charset to turn the app key into bytes.
            dctx.extData = request.getAppKey().getBytes();
            SecretUtil secretUtil = new SecretUtil(WifiAssistApplication.mContext);
            result = secretUtil.getTopSign(maps, dctx);
        } catch (Exception e) {
            TaoWifiSdkLog.printStackTrace(e);
        }
        return result;
    }

    /**
     * Static nested class that reaches the business through an explicit reference, not an implicit
     * outer instance, and turns each network reply into exactly one onSuccess or onError call on
     * that business's listener.
     */
    private static class ResponseCallback implements NetworkCallback {
        private BaseTaoappBusiness business = null;

        ResponseCallback(BaseTaoappBusiness business) {
            this.business = business;
        }

        @Override
        public void onProgress(String type, long progress, long total, long startPos) {

        }

        /**
         * 拦截请求结果，解码并分发成功或失败，首次成功时保存ltsid
         */
        @Override
        public void onResponse(NetworkResponse response) {
            // UNKNOWN stays as the reported code when the network call failed, returned no data,
            // or could not be decoded.
            int errorCode = ApiErrorCodes.UNKNOWN.getValue();
            TaoWifiSdkLog.d("samtest", "result code:" + response.resultCode);
            if (response.isSuccess() && response.getData() != null) {
                ApiResponsePacket apiResponse = null;
                try {
                    apiResponse = serializer.deserialize(ApiResponsePacket.class, response.getData());
                } catch (Exception e) {
                    TaoWifiSdkLog.printStackTrace(e);
                }

                if (apiResponse != null && apiResponse.getErrorCode() != null) {
                    if (business != null) {
                        TaoWifiSdkLog.i("TaoappBusiness", business.getClass().getSimpleName()
                                + " doRequest response.getErrorCode() =" + apiResponse.getErrorCode());
                        TaoWifiSdkLog.i("TaoappBusiness", business.getClass().getSimpleName()
                                + " doRequest response.getErrorMessage() =" + apiResponse.getErrorMessage());
                    }
                    // SUCCESS and ILLEGAL_SESSION are both treated as usable replies, provided
                    // they carry results.
                    if (apiResponse.getErrorCode().intValue() == ApiErrorCodes.SUCCESS.getValue()
                            || apiResponse.getErrorCode().intValue() == ApiErrorCodes.ILLEGAL_SESSION.getValue()) {

                        // 第一次访问若无ltsid则保存ltsid
                        if (apiResponse.getErrorCode().intValue() == ApiErrorCodes.SUCCESS.getValue()
                                && TextUtils.isEmpty(getLtsid())) {
                            String ltsid = apiResponse.getLtsid();
                            saveLtsid(ltsid);
                            if (!TextUtils.isEmpty(ltsid)) {
                                HashMap<String, String> astatKVs = new HashMap<String, String>();
                                astatKVs.put("ltsid", ltsid);
                            }

                        }

                        // A non-empty result list is the sole condition for onSuccess; exceptions
                        // thrown by the listener are logged so they do not reach the network
                        // layer.
                        if (apiResponse.getApiResultsList() != null && apiResponse.getApiResultsList().size() > 0) {
                            TaoWifiSdkLog.d("TaoappBusiness", "success");
                            if (business.listener != null) {
                                try {
                                    business.listener.onSuccess(apiResponse);
                                } catch (Exception e) {
                                    TaoWifiSdkLog.printStackTrace(e);
                                } catch (Throwable t) {
                                    TaoWifiSdkLog.printStackTrace(t);
                                }
                            }
                            TaoWifiSdkLog.d("TaoappBusiness", "onSuccess");
                            return;
                        }
                    }

                    // Reached for any other code, and also for SUCCESS or ILLEGAL_SESSION replies
                    // with no results, so onError then receives that code.
                    errorCode = apiResponse.getErrorCode();
                }
            }
            // Unlike onSuccess, onError is not wrapped, so an exception thrown from it reaches the
            // network layer.
            if (business.listener != null) {
                business.listener.onError(errorCode);
            }
            TaoWifiSdkLog.d("TaoappBusiness", "onError");
        }

        @Override
        public void onStat(Object arg0) {
        }

    }

    /**
     * 公共http请求头的ltsid
     */
    private static synchronized String getLtsid() {
        // While nothing has been stored, every call reads SharedPreferences again; once a value is
        // found, the static cache answers.
        if (TextUtils.isEmpty(cachedLtsid)) {
            SharedPreferences sp = WifiAssistApplication.mContext.getSharedPreferences("basetaoappbusiness_ltsid_key",
                    Context.MODE_PRIVATE);
            String ltsid = sp.getString("ltsid", null);
            cachedLtsid = ltsid;
        }
        return cachedLtsid;
    }

    private static void saveLtsid(String ltsid) {
        // Empty values are ignored, and a value equal to the stored one skips the preference
        // write.
        if (TextUtils.isEmpty(ltsid) || (!TextUtils.isEmpty(getLtsid()) && ltsid.equals(getLtsid()))) {
            return;
        } else {
            // The cache is updated first, so getLtsid returns the new value at once, while
            // PrefsCompat.apply writes it to the preferences.
            cachedLtsid = ltsid;
            SharedPreferences sp = WifiAssistApplication.mContext.getSharedPreferences("basetaoappbusiness_ltsid_key",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("ltsid", ltsid);
            PrefsCompat.apply(editor);
        }
    }

    /**
     * 暂时无法获取位置 不管了
     */
    private static String getLocation() {
        // Always returns null, so the header's location field is set to null on every request.
        return null;
    }

    /**
     * Schema序列化和非序列化
     * 
     */
    private static class SchemaSerializer implements Serializer {
        /**
         * Maps each message class to its Schema. The message class must itself implement Schema,
         * because getSchema creates the schema by instantiating that class.
         */
        private Map<Class, Schema> schemaCache = new HashMap<Class, Schema>();
        /**
         * One 128 KB protostuff buffer shared by all serialize and deserialize calls; they lock on
         * it and clear it first, so only one runs at a time.
         */
        private LinkedBuffer buffer = LinkedBuffer.allocate(128 * 1024);

        @Override
        public byte[] serialize(Object message) {
            // Any failure, including the ApiException thrown by the stream overload, is logged and
            // turns into a null result.
            byte[] result = null;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                serialize(message, outputStream);
                result = outputStream.toByteArray();
            } catch (Exception e) {
                TaoWifiSdkLog.printStackTrace(e);
            } finally {
                try {
                    outputStream.close();
                } catch (IOException ioe) {
                }
            }
            return result;
        }

        @Override
        public <T> T deserialize(Class<T> clazz, byte[] bytes) {
            // Unlike serialize, this overload lets the ApiException from the stream overload reach
            // the caller; both callers in this class catch it.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            try {
                return deserialize(clazz, inputStream);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                }
            }
        }

        /**
         * Only called while the buffer lock is held, so the unsynchronized HashMap is never
         * accessed by two threads at once.
         */
        private Schema getSchema(Class clazz) {
            Schema schema = schemaCache.get(clazz);
            if (schema == null) {
                // A class that does not implement Schema fails with SYSTEM_ERROR instead of
                // causing a ClassCastException.
                if (!Schema.class.isAssignableFrom(clazz)) {
                    throw new ApiException(ApiErrorCodes.SYSTEM_ERROR.getValue(), "bad class:" + clazz
                            .getCanonicalName());
                }
                try {
                    schema = (Schema) clazz.newInstance();
                } catch (Exception e) {
                    throw new ApiException(ApiErrorCodes.SYSTEM_ERROR.getValue(), "instantiate class failed:"
                            + e.getMessage(), e);
                }
                schemaCache.put(clazz, schema);
            }
            return schema;
        }

        @Override
        public int serialize(Object message, OutputStream outputStream) {
            synchronized (buffer) {
                // Clears leftover state from the previous operation before this message is
                // written.
                buffer.clear();
                Schema schema = getSchema(message.getClass());
                try {
                    int size = ProtobufIOUtil.writeTo(outputStream, message, schema, buffer);
                    return size;
                } catch (Exception e) {
                    throw new ApiException(ApiErrorCodes.SYSTEM_ERROR.getValue(), "serialize error:"
                            + e.getMessage(), e);
                }
            }
        }

        @Override
        public <T> T deserialize(Class<T> clazz, InputStream inputStream) {
            synchronized (buffer) {
                buffer.clear();
                Schema schema = getSchema(clazz);
                try {
                    // The target needs a public no-argument constructor; mergeFrom then fills the
                    // new object from the stream.
                    T object = clazz.newInstance();

                    ProtobufIOUtil.mergeFrom(inputStream, object, schema, buffer);
                    return object;
                } catch (Exception e) {
                    throw new ApiException(ApiErrorCodes.SYSTEM_ERROR.getValue(), "deserialize error:"
                            + e.getMessage(), e);
                }
            }
        }
    }

}
