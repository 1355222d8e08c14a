/*
 * Replacement of the app-centre server, written from the app's request path (BaseTaoappBusiness,
 * ApiRequestPacket) and the taoapp.api messages: an HTTP server on 127.0.0.1 that reads the
 * protostuff ApiRequestPacket a POST carries, checks its signature (HMAC-MD5 of the serialized
 * ApiRequestSignData keyed with the packet's app key, as the security stand-in signs it), hands out
 * an ltsid to a request that has none, and answers each call from its own catalogue
 * (catalogue.json): "amuseRec" (the entertainment page's cards), "getAppDetail",
 * "getItemsOfSubject" (a topic and its apps), "querySoftwareRemarkList" (an app's remarks) and
 * "downloadApp" (where the package is: GET /download/{apkId}.apk on this server serves a package
 * file made of the app's name). Any other API answers API_NOT_EXIST.
 */
package appcenter.replacement;

import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.ProtobufIOUtil;
import com.dyuproject.protostuff.Schema;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taobao.software.api.ApiErrorCodes;
import com.taobao.software.api.message.ApiCallPacket;
import com.taobao.software.api.message.ApiRequestPacket;
import com.taobao.software.api.message.ApiRequestSignData;
import com.taobao.software.api.message.ApiResponsePacket;
import com.taobao.software.api.message.ApiResultPacket;
import com.taobao.taoapp.api.AmuseRecReq;
import com.taobao.taoapp.api.AmuseRecResp;
import com.taobao.taoapp.api.AppDetail;
import com.taobao.taoapp.api.AppInfo;
import com.taobao.taoapp.api.Card;
import com.taobao.taoapp.api.CardItem;
import com.taobao.taoapp.api.CardItemType;
import com.taobao.taoapp.api.Category;
import com.taobao.taoapp.api.Req_GetAppDetail;
import com.taobao.taoapp.api.Req_DownloadApp;
import com.taobao.taoapp.api.Req_GetItemsOfSubject;
import com.taobao.taoapp.api.Req_QuerySoftwareRemarkList;
import com.taobao.taoapp.api.Res_GetAppDetail;
import com.taobao.taoapp.api.Res_DownloadApp;
import com.taobao.taoapp.api.Res_GetItemsOfSubject;
import com.taobao.taoapp.api.Res_QuerySoftwareRemarkList;
import com.taobao.taoapp.api.SoftwareItem;
import com.taobao.taoapp.api.SoftwareRemark;
import com.taobao.taoapp.api.SoftwareVersion;
import com.taobao.taoapp.api.SubjectInfo;
import com.taobao.taoapp.api.SubjectItem;
import com.taobao.taoapp.api.SubjectItemType;
import com.taobao.taoapp.api.SubjectType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AppCenterServer {

    /** The setting ApiEnvironment reads for the app-centre server URL. */
    public static final String BASE_URL_PROPERTY = "appcenter.baseUrl";

    private final JsonObject catalogue;

    private final Set<String> ltsids = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private HttpServer http;
    /** Set by startAndUse: stop then takes the setting back. */
    private boolean inUse;

    public AppCenterServer() {
        InputStream in = AppCenterServer.class.getResourceAsStream("catalogue.json");
        catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on a free port of 127.0.0.1. */
    public AppCenterServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.createContext("/download/", this::download);
        http.start();
        return this;
    }

    /** Starts, and points the app's ApiEnvironment at this server (the system property). */
    public AppCenterServer startAndUse() throws IOException {
        start();
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        inUse = true;
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (inUse) {
            System.clearProperty(BASE_URL_PROPERTY);
            inUse = false;
        }
    }

    /** Standalone: starts on a free loopback port and prints the setting that points the app at it. */
    public static void main(String[] args) throws IOException {
        AppCenterServer server = new AppCenterServer().start();
        System.out.println("-D" + BASE_URL_PROPERTY + "=" + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        try {
            ApiRequestPacket request = read(exchange.getRequestBody(), new ApiRequestPacket());
            answer = write(answer(request));
        } catch (Exception e) {
            ApiResponsePacket error = new ApiResponsePacket();
            error.setErrorCode(ApiErrorCodes.SYSTEM_ERROR.getValue());
            error.setErrorMessage(String.valueOf(e.getMessage()));
            answer = write(error);
        }
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    ApiResponsePacket answer(ApiRequestPacket request) throws IOException {
        ApiResponsePacket response = new ApiResponsePacket();
        if (request.getSign() == null || !request.getSign().equals(sign(request))) {
            response.setErrorCode(ApiErrorCodes.ILLEGAL_SIGN.getValue());
            response.setErrorMessage("bad sign");
            return response;
        }
        // a request without an ltsid opens a session; one with an ltsid this server did not give
        // out is answered all the same, flagged ILLEGAL_SESSION
        String ltsid = request.getLtsid();
        int code = ApiErrorCodes.SUCCESS.getValue();
        if (ltsid == null) {
            ltsid = UUID.randomUUID().toString();
            ltsids.add(ltsid);
        } else if (!ltsids.contains(ltsid)) {
            code = ApiErrorCodes.ILLEGAL_SESSION.getValue();
        }
        response.setLtsid(ltsid);
        List<ApiResultPacket> results = new ArrayList<ApiResultPacket>();
        if (request.getApiCallsList() != null) {
            for (ApiCallPacket call : request.getApiCallsList()) {
                results.add(call(call));
            }
        }
        response.setApiResultsList(results);
        response.setErrorCode(code);
        return response;
    }

    private ApiResultPacket call(ApiCallPacket call) throws IOException {
        byte[] parameter = call.getParameter() == null ? new byte[0] : call.getParameter().toByteArray();
        Object value;
        if ("amuseRec".equals(call.getApiName())) {
            value = amuseRec(read(parameter, new AmuseRecReq()));
        } else if ("getAppDetail".equals(call.getApiName())) {
            value = appDetail(read(parameter, new Req_GetAppDetail()));
        } else if ("getItemsOfSubject".equals(call.getApiName())) {
            value = itemsOfSubject(read(parameter, new Req_GetItemsOfSubject()));
        } else if ("querySoftwareRemarkList".equals(call.getApiName())) {
            value = remarks(read(parameter, new Req_QuerySoftwareRemarkList()));
        } else if ("downloadApp".equals(call.getApiName())) {
            value = downloadApp(read(parameter, new Req_DownloadApp()));
        } else {
            ApiResultPacket result = new ApiResultPacket(call.getRequestNo(), ApiErrorCodes.API_NOT_EXIST.getValue());
            result.setErrorMessage("no api " + call.getApiName());
            return result;
        }
        ApiResultPacket result = new ApiResultPacket(call.getRequestNo(), ApiErrorCodes.SUCCESS.getValue());
        result.setValue(ByteString.copyFrom(write(value)));
        return result;
    }

    /** The entertainment page's cards, a page of them from startIdx. */
    private AmuseRecResp amuseRec(AmuseRecReq req) {
        JsonArray all = catalogue.getAsJsonArray("recommend");
        int from = req.getStartIdx() == null ? 0 : req.getStartIdx();
        int num = req.getNum() == null ? all.size() : req.getNum();
        List<Card> cards = new ArrayList<Card>();
        for (int i = from; i < Math.min(all.size(), from + num); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            Card card = new Card();
            card.setType(c.get("type").getAsInt());
            card.setTitle(c.get("title").getAsString());
            List<CardItem> items = new ArrayList<CardItem>();
            for (JsonElement id : array(c, "apps")) {
                CardItem item = new CardItem();
                item.setType(CardItemType.CARD_ITEM_APP);
                item.setApp(appInfo(app(id.getAsLong())));
                items.add(item);
            }
            for (JsonElement id : array(c, "topics")) {
                CardItem item = new CardItem();
                item.setType(CardItemType.CARD_ITEM_TOPIC);
                item.setSubject(subjectInfo(topic(id.getAsLong())));
                items.add(item);
            }
            card.setItemsList(items);
            cards.add(card);
        }
        AmuseRecResp resp = new AmuseRecResp();
        resp.setStatus(0);
        resp.setTotalCount(all.size());
        resp.setCardsList(cards);
        return resp;
    }

    private Res_GetAppDetail appDetail(Req_GetAppDetail req) {
        Res_GetAppDetail res = new Res_GetAppDetail();
        JsonObject a = req.getAppId() == null ? null : app(req.getAppId());
        if (a == null) {
            return res;
        }
        SoftwareItem item = new SoftwareItem();
        item.setAppId(a.get("appId").getAsLong());
        item.setAppName(a.get("appName").getAsString());
        item.setPackageName(a.get("packageName").getAsString());
        item.setDownloadTimes(a.get("downloadTimes").getAsInt());
        item.setGeneralScore(a.get("score").getAsFloat());
        item.setRemark(a.get("desc").getAsString());
        item.setCategory(category(a));
        SoftwareVersion version = new SoftwareVersion();
        version.setId(a.get("apkId").getAsLong());
        version.setAppId(item.getAppId());
        version.setVersionName(a.get("versionName").getAsString());
        version.setVersionCode(a.get("versionCode").getAsInt());
        version.setAppSize(a.get("appSize").getAsInt());
        version.setBigLogoSrc("");
        AppDetail detail = new AppDetail();
        detail.setSoftwareItem(item);
        detail.setSoftwareVersion(version);
        detail.setAppSizeFormat(String.format("%.1fM", a.get("appSize").getAsLong() / 1024f / 1024f));
        detail.setGoodRemarkScore(a.get("score").getAsFloat());
        List<AppInfo> recommend = new ArrayList<AppInfo>();
        int num = req.getRecommendNum() == null ? 0 : req.getRecommendNum();
        for (JsonElement other : catalogue.getAsJsonArray("apps")) {
            if (recommend.size() < num && other.getAsJsonObject().get("appId").getAsLong() != item.getAppId()) {
                recommend.add(appInfo(other.getAsJsonObject()));
            }
        }
        detail.setRecommendAppsList(recommend);
        res.setAppDetail(detail);
        return res;
    }

    /** A topic: the topic itself first, then a page of its apps from startIdx. */
    private Res_GetItemsOfSubject itemsOfSubject(Req_GetItemsOfSubject req) {
        Res_GetItemsOfSubject res = new Res_GetItemsOfSubject();
        JsonObject t = req.getSubjectId() == null ? null : topic(req.getSubjectId());
        res.setSubjectId(req.getSubjectId());
        List<SubjectItem> items = new ArrayList<SubjectItem>();
        if (t != null) {
            JsonArray apps = t.getAsJsonArray("apps");
            int from = req.getStartIdx() == null ? 0 : req.getStartIdx();
            int num = req.getNum() == null ? apps.size() : req.getNum();
            if (from == 0) {
                SubjectItem head = new SubjectItem();
                head.setType(SubjectItemType.SUBJECT_ITEM_SUBJECT);
                head.setSubject(subjectInfo(t));
                items.add(head);
            }
            for (int i = from; i < Math.min(apps.size(), from + num); i++) {
                SubjectItem item = new SubjectItem();
                item.setType(SubjectItemType.SUBJECT_ITEM_APP);
                item.setApp(appInfo(app(apps.get(i).getAsLong())));
                items.add(item);
            }
            res.setTotalCount(apps.size());
        }
        res.setItemsList(items);
        return res;
    }

    /** An app's remarks, a page of them from startIdx. */
    private Res_QuerySoftwareRemarkList remarks(Req_QuerySoftwareRemarkList req) {
        List<SoftwareRemark> all = new ArrayList<SoftwareRemark>();
        for (JsonElement e : array(catalogue, "remarks")) {
            JsonObject r = e.getAsJsonObject();
            if (req.getAppId() != null && r.get("appId").getAsLong() == req.getAppId()) {
                SoftwareRemark remark = new SoftwareRemark();
                remark.setUserNick(r.get("nick").getAsString());
                remark.setContent(r.get("content").getAsString());
                remark.setScore(r.get("score").getAsInt());
                remark.setGmtCreate(r.get("time").getAsLong());
                all.add(remark);
            }
        }
        int from = req.getStartIdx() == null ? 0 : req.getStartIdx();
        int num = req.getNum() == null ? all.size() : req.getNum();
        Res_QuerySoftwareRemarkList res = new Res_QuerySoftwareRemarkList();
        res.setTotalCount(all.size());
        res.setRemarks(new ArrayList<SoftwareRemark>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + num))));
        return res;
    }

    private Res_DownloadApp downloadApp(Req_DownloadApp req) {
        Res_DownloadApp res = new Res_DownloadApp();
        for (JsonElement e : catalogue.getAsJsonArray("apps")) {
            if (req.getApkId() != null && e.getAsJsonObject().get("apkId").getAsLong() == req.getApkId()) {
                res.setDownloadUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/download/" + req.getApkId() + ".apk");
            }
        }
        return res;
    }

    /** GET /download/{apkId}.apk: the package file of a catalogue app. */
    private void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".apk", "");
        JsonObject app = null;
        for (JsonElement e : catalogue.getAsJsonArray("apps")) {
            if (String.valueOf(e.getAsJsonObject().get("apkId").getAsLong()).equals(name)) {
                app = e.getAsJsonObject();
            }
        }
        if (app == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = ("package " + app.get("packageName").getAsString() + " " + app.get("versionName").getAsString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private AppInfo appInfo(JsonObject a) {
        AppInfo info = new AppInfo();
        info.setAppId(a.get("appId").getAsLong());
        info.setVersionId(a.get("apkId").getAsLong());
        info.setAppName(a.get("appName").getAsString());
        info.setPackageName(a.get("packageName").getAsString());
        info.setAppSize(a.get("appSize").getAsInt());
        info.setDownloadTimes(a.get("downloadTimes").getAsInt());
        info.setGoodRemarkScore(a.get("score").getAsFloat());
        info.setShortDesc(a.get("shortDesc").getAsString());
        info.setDesc(a.get("desc").getAsString());
        info.setVersionName(a.get("versionName").getAsString());
        info.setVersionCode(a.get("versionCode").getAsInt());
        info.setCategory(category(a));
        return info;
    }

    private static Category category(JsonObject a) {
        Category category = new Category();
        category.setName(a.get("category").getAsString());
        return category;
    }

    private static SubjectInfo subjectInfo(JsonObject t) {
        SubjectInfo info = new SubjectInfo();
        info.setId(t.get("id").getAsLong());
        info.setTitle(t.get("title").getAsString());
        info.setDescription(t.get("description").getAsString());
        info.setIconUrl(t.get("iconUrl").getAsString());
        info.setType(SubjectType.valueOf(t.get("type").getAsString()));
        info.setBeginDate(t.get("beginDate").getAsLong());
        return info;
    }

    private JsonObject app(long appId) {
        return find("apps", "appId", appId);
    }

    private JsonObject topic(long id) {
        return find("topics", "id", id);
    }

    private JsonObject find(String list, String key, long id) {
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** What the app signs: the sign data of the packet, keyed with its app key. */
    private static String sign(ApiRequestPacket request) throws IOException {
        if (request.getAppKey() == null) {
            return null;
        }
        ApiRequestSignData data = new ApiRequestSignData();
        data.setApiVer(request.getApiVer());
        data.setTimestamp(request.getTimestamp());
        data.setLtsid(request.getLtsid());
        data.setHeader(request.getHeader());
        data.setHandshake(request.getHandshake());
        data.setApiCallsList(request.getApiCallsList());
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(request.getAppKey().getBytes(), "HmacMD5"));
            mac.update(write(data));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(InputStream in, T message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return read(bytes.toByteArray(), message);
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(byte[] bytes, T message) {
        ProtobufIOUtil.mergeFrom(bytes, message, (Schema<T>) message);
        return message;
    }

    @SuppressWarnings("unchecked")
    private static byte[] write(Object message) {
        return ProtobufIOUtil.toByteArray(message, (Schema<Object>) message, LinkedBuffer.allocate(4096));
    }
}
