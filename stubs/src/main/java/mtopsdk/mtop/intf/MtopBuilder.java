/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.intf;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import anetwork.channel.IBodyHandler;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.common.MtopNetworkProp;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.protocol.ApiNameParamReader;
import mtopsdk.mtop.protocol.ApiVersionParamReader;
import mtopsdk.mtop.protocol.AppKeyParamReader;
import mtopsdk.mtop.protocol.DataParamReader;
import mtopsdk.mtop.protocol.DeviceIdParamReader;
import mtopsdk.mtop.protocol.EcodeParamReader;
import mtopsdk.mtop.protocol.ImeiParamReader;
import mtopsdk.mtop.protocol.ImsiParamReader;
import mtopsdk.mtop.protocol.LatitudeParamReader;
import mtopsdk.mtop.protocol.LongtitudeParamReader;
import mtopsdk.mtop.protocol.ParamReader;
import mtopsdk.mtop.protocol.SidParamReader;
import mtopsdk.mtop.protocol.SignParamReader;
import mtopsdk.mtop.protocol.TimeStampParamReader;
import mtopsdk.mtop.protocol.TtidParamReader;
import mtopsdk.security.ISign;
import mtopsdk.xstate.XState;

/**
 * One request: sends the request object's API_NAME/VERSION and its other fields (as the JSON
 * "data") to the gateway over HTTP, GET query or POST form, signed with the tree's SignImpl, and
 * returns the reply as an MtopResponse.
 */
public class MtopBuilder {
    private static final String TAG = "mtopsdk.MtopBuilder";
    /** POST bodies from this size on are sent gzipped. */
    private static final int GZIP_THRESHOLD = 4096;
    /** Stands in for the device ids in the api3 sign when the device gave none. */
    private static final String NO_DEVICE_ID = "000000000000000";
    private static final String[] META = {"API_NAME", "VERSION", "NEED_ECODE", "NEED_SESSION"};
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "mtop-async");
        t.setDaemon(true);
        return t;
    });

    public MtopNetworkProp mtopProp = new MtopNetworkProp();

    private final IMTOPDataObject request;
    private final String ttid;
    private String fullBaseUrl;
    private MethodEnum method = MethodEnum.GET;
    private int retryTime = 0;
    private int connectionTimeout = 10000;
    private int socketTimeout = 15000;
    private int bizId;

    MtopBuilder(IMTOPDataObject request, String ttid) {
        this.request = request;
        this.ttid = ttid;
    }

    public MtopBuilder fullBaseUrl(String url) {
        this.fullBaseUrl = url;
        return this;
    }

    public MtopBuilder reqMethod(MethodEnum method) {
        if (method != null) {
            this.method = method;
        }
        return this;
    }

    public MtopBuilder retryTime(int retryTime) {
        this.retryTime = Math.max(0, retryTime);
        return this;
    }

    public MtopBuilder setConnectionTimeoutMilliSecond(int ms) {
        this.connectionTimeout = ms;
        return this;
    }

    public MtopBuilder setSocketTimeoutMilliSecond(int ms) {
        this.socketTimeout = ms;
        return this;
    }

    public MtopBuilder setBizId(int bizId) {
        this.bizId = bizId;
        return this;
    }

    /** Runs syncRequest on a background thread. */
    public Future<MtopResponse> asyncRequest() {
        return ASYNC.submit(this::syncRequest);
    }

    public MtopResponse syncRequest() {
        String api = (String) meta("API_NAME");
        String v = (String) meta("VERSION");
        if (api == null || v == null) {
            return new MtopResponse(api, v, "ANDROID_SYS_API_NOT_FOUND", "request has no API_NAME/VERSION");
        }
        String base = SDKConfig.getInstance().getGlobalBaseUrl();
        if (base == null) {
            base = fullBaseUrl;
        }
        if (base == null || base.length() == 0) {
            return new MtopResponse(api, v, "ANDROID_SYS_NO_BASE_URL",
                    "no gateway URL: set the system property " + SDKConfig.BASE_URL_PROPERTY);
        }
        Map<String, String> params;
        try {
            params = params(api, v);
        } catch (RuntimeException e) {
            return new MtopResponse(api, v, "ANDROID_SYS_BUILD_REQUEST_ERROR", String.valueOf(e));
        }
        IOException last = null;
        for (int attempt = 0; attempt <= retryTime; attempt++) {
            try {
                return send(base, api, v, params);
            } catch (IOException e) {
                last = e;
                TBSdkLog.w(TAG, api + " attempt " + (attempt + 1) + " failed: " + e);
            }
        }
        MtopResponse failed = new MtopResponse(api, v, MtopResponse.NETWORK_ERROR, String.valueOf(last));
        failed.setResponseCode(-1);
        return failed;
    }

    private Map<String, String> params(String api, String v) {
        String data = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                for (String m : META) {
                    if (m.equals(f.getName())) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(request);
        boolean needSession = Boolean.TRUE.equals(meta("NEED_SESSION"));
        boolean needEcode = Boolean.TRUE.equals(meta("NEED_ECODE"));

        List<ParamReader> readers = new ArrayList<ParamReader>();
        readers.add(new ApiNameParamReader(api));
        readers.add(new ApiVersionParamReader(v));
        readers.add(new DataParamReader(data));
        TimeStampParamReader t = new TimeStampParamReader();
        readers.add(t);
        readers.add(new AppKeyParamReader());
        readers.add(ttid != null ? new TtidParamReader(ttid) : new TtidParamReader());
        readers.add(new DeviceIdParamReader());
        ImeiParamReader imei = new ImeiParamReader();
        ImsiParamReader imsi = new ImsiParamReader();
        readers.add(imei);
        readers.add(imsi);
        readers.add(new LatitudeParamReader());
        readers.add(new LongtitudeParamReader());
        if (needSession) {
            readers.add(new SidParamReader());
        }
        ISign sign = SDKConfig.getInstance().getGlobalSign();
        if (sign != null) {
            String ecode = needEcode ? new EcodeParamReader().getValue() : null;
            ISign.SignCtx ctx = new ISign.SignCtx();
            ctx.index = 0;
            String signature = sign.getMtopSignApi3(api, v, orNone(imei.getValue()), orNone(imsi.getValue()),
                    data, t.getValue(), ecode, ctx);
            readers.add(new SignParamReader(signature));
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (ParamReader r : readers) {
            String value = r.getValue();
            if (value != null) {
                params.put(r.getKey(), value);
            }
        }
        return params;
    }

    private static String orNone(String deviceValue) {
        return deviceValue == null ? NO_DEVICE_ID : deviceValue;
    }

    private MtopResponse send(String base, String api, String v, Map<String, String> params) throws IOException {
        String form = form(params);
        boolean get = method == MethodEnum.GET;
        URL url = new URL(get ? base + (base.indexOf('?') < 0 ? "?" : "&") + form : base);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(connectionTimeout);
            conn.setReadTimeout(socketTimeout);
            conn.setInstanceFollowRedirects(mtopProp.isAutoRedirect());
            conn.setUseCaches(false);
            if (!get) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("content-type", "application/x-www-form-urlencoded;charset=UTF-8");
                IBodyHandler body = new mtopsdk.mtop.transform.bodyhandler.MtopGzipBodyHandlerFactory(
                        form.getBytes(StandardCharsets.UTF_8), GZIP_THRESHOLD, headers).createBodyHandler();
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
                OutputStream out = conn.getOutputStream();
                byte[] buf = new byte[4096];
                while (body != null && !body.isCompleted()) {
                    out.write(buf, 0, body.read(buf));
                }
                out.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] bytes = in == null ? new byte[0] : readAll(in);
            return parse(api, v, status, bytes);
        } finally {
            conn.disconnect();
        }
    }

    private static MtopResponse parse(String api, String v, int status, byte[] bytes) {
        String code;
        String msg = "";
        try {
            JsonElement root = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            JsonArray ret = root.getAsJsonObject().getAsJsonArray("ret");
            String first = ret.get(0).getAsString();
            int sep = first.indexOf("::");
            code = sep < 0 ? first : first.substring(0, sep);
            msg = sep < 0 ? "" : first.substring(sep + 2);
        } catch (RuntimeException e) {
            code = status == 200 ? "ANDROID_SYS_JSONDATA_PARSE_ERROR" : MtopResponse.NETWORK_ERROR;
            msg = "HTTP " + status;
        }
        MtopResponse response = new MtopResponse(api, v, code, msg);
        response.setResponseCode(status);
        response.setBytedata(bytes);
        return response;
    }

    private static String form(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** A request field by name (any visibility, searched up the class chain), or null. */
    private Object meta(String name) {
        if (request == null) {
            return null;
        }
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(request);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
