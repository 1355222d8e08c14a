/*
 * Replacement of the app's backend (the gateway behind its mtop request classes), written from the
 * request and response classes in this tree: an HTTP server on 127.0.0.1 that routes on the "api"
 * and "v" parameters, reads the JSON "data" and answers {"api","v","ret":["CODE::msg"],"data":{}}
 * after doing the call's work on BackendState. Sign-in (com.taobao.mtop.login.*) is a plain
 * stand-in: mockLogin opens a session for the nick it names (no password), autoLogin for a user
 * id with the auto-login token its sign-in handed out, logout ends the session and that token.
 */
package backend.replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import backend.replacement.BackendState.User;

public class BackendServer {

    /** The setting the mtop stand-in reads for the gateway URL (mtopsdk SDKConfig). */
    public static final String BASE_URL_PROPERTY = "mtop.baseUrl";

    private static final String API_PREFIX = "mtop.alicom.taowifi.";

    /** A refused call: its ret code and message. */
    static class Refusal extends Exception {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One received call. */
    static class Call {
        final Map<String, String> params;
        final JsonObject data;
        User user;

        Call(Map<String, String> params, JsonObject data) {
            this.params = params;
            this.data = data;
        }

        String str(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        long num(String key, long dflt) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? dflt : e.getAsLong();
        }

        double dbl(String key, double dflt) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? dflt : e.getAsDouble();
        }
    }

    interface Api {
        JsonObject call(Call c) throws Refusal;
    }

    private final BackendState state;
    private final Map<String, Api> routes = new HashMap<String, Api>();
    private final Map<String, Boolean> needSession = new HashMap<String, Boolean>();
    private HttpServer http;
    /** Set by startAndUse: stop then takes the setting back. */
    private boolean inUse;

    public BackendServer() {
        this(new BackendState());
    }

    public BackendServer(BackendState state) {
        this.state = state;
        routes();
    }

    public BackendState state() {
        return state;
    }

    /** Starts on a free port of 127.0.0.1. */
    public BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** Starts, and points the mtop stand-in at this server (the system property). */
    public BackendServer startAndUse() throws IOException {
        start();
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        inUse = true;
        return this;
    }

    /** Standalone: starts on a free loopback port and prints the setting that points the app at it. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start();
        System.out.println("-D" + BASE_URL_PROPERTY + "=" + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/gw";
    }

    /** The setting that overrides the update package's URL handed out by common.client.version. */
    public static final String DOWNLOAD_URL_PROPERTY = "update.downloadUrl";

    /** Where this server serves the update package. */
    public String downloadUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/download/update.apk";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (inUse) {
            System.clearProperty(BASE_URL_PROPERTY);
            inUse = false;
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/download/")) {
            byte[] apk = state.updatePackage();
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.length);
            OutputStream out = ex.getResponseBody();
            out.write(apk);
            out.close();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("content-encoding"))) {
                in = new GZIPInputStream(in);
            }
            parseForm(new String(readAll(in), StandardCharsets.UTF_8), params);
        }
        String api = params.get("api");
        String v = params.get("v");
        JsonObject reply = new JsonObject();
        reply.addProperty("api", api);
        reply.addProperty("v", v);
        String ret;
        try {
            reply.add("data", dispatch(api, v, params));
            ret = "SUCCESS::调用成功";
        } catch (Refusal r) {
            ret = r.code + "::" + r.getMessage();
        } catch (RuntimeException e) {
            ret = "FAIL_SYS_SERVICE_INNER_FAULT::" + e;
        }
        JsonArray retArray = new JsonArray();
        retArray.add(ret);
        reply.add("ret", retArray);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonObject dispatch(String api, String v, Map<String, String> params) throws Refusal {
        Api route = api == null ? null : routes.get(api + "@" + v);
        if (route == null && api != null) {
            route = routes.get(api + "@*");
        }
        if (route == null) {
            throw new Refusal("FAIL_SYS_API_NOT_FOUNDED", "api not found: " + api + " " + v);
        }
        JsonObject data;
        try {
            String raw = params.get("data");
            data = raw == null || raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal("FAIL_SYS_PARAMINVALID_ERROR", "data is not a JSON object");
        }
        Call call = new Call(params, data);
        synchronized (state) {
            if (needSession.get(api) != null) {
                call.user = state.sessionUser(params.get("sid"));
                if (call.user == null) {
                    throw new Refusal("FAIL_SYS_SESSION_EXPIRED", "Session过期");
                }
            }
            JsonObject out = route.call(call);
            return out == null ? new JsonObject() : out;
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String val = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, val);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- the API table ----

    private void route(String api, String v, boolean session, Api handler) {
        routes.put(api + "@" + v, handler);
        if (session) {
            needSession.put(api, Boolean.TRUE);
        }
    }

    private void routes() {
        // sign-in stand-in: opens a session for the named user
        route("com.taobao.mtop.login.mockLogin", "1.0", false, c -> {
            String nick = c.str("nick");
            if (nick == null || nick.isEmpty()) {
                throw new Refusal("FAIL_BIZ_ERROR_PARAM_ILLEGAL", "nick missing");
            }
            User u = state.userByNick(nick);
            if (u == null) {
                long id = 1000;
                for (Long k : state.users.keySet()) {
                    id = Math.max(id, k);
                }
                u = state.addUser(id + 1, nick);
            }
            return login(u);
        });
        // auto-login takes only the token that the user's last sign-in handed out
        route("com.taobao.mtop.login.autoLogin", "1.0", false, c -> {
            User u = state.users.get(c.num("userId", -1));
            if (u == null) {
                throw new Refusal("FAIL_BIZ_USER_NOT_EXIST", "用户不存在");
            }
            if (u.autoLoginToken == null || !u.autoLoginToken.equals(c.str("autoLoginToken"))) {
                throw new Refusal("FAIL_BIZ_AUTOLOGIN_TOKEN_INVALID", "自动登录已失效，请重新登录");
            }
            return login(u);
        });
        // logout ends the session and the user's auto-login token
        route("com.taobao.mtop.login.logout", "2.1", false, c -> {
            User u = state.sessionUser(c.params.get("sid"));
            state.sessions.remove(c.params.get("sid"));
            if (u != null) {
                u.autoLoginToken = null;
            }
            return null;
        });

        // activation and sharing
        route(API_PREFIX + "activate.need", "1.0", true, c -> obj("result", c.user.activated ? "false" : "true"));
        route(API_PREFIX + "activate", "1.0", true, c -> {
            String code = c.str("code");
            if (code == null || !state.activationCodes.remove(code)) {
                throw new Refusal("FAIL_BIZ_ERROR_ACTIVATION_CODE_NOT_EXIST", "激活码不存在");
            }
            c.user.activated = true;
            return null;
        });
        route(API_PREFIX + "share.get", "1.0", true, c -> {
            JsonObject out = state.seed.getAsJsonObject("share").deepCopy();
            out.addProperty("code", c.user.shareCode);
            out.addProperty("userId", c.user.userId);
            out.addProperty("status", c.user.shareCommitted ? 1 : 0);
            out.addProperty("flowAmount", state.seed.get("shareRewardMinutes").getAsLong());
            return out;
        });
        route(API_PREFIX + "share.check", "1.0", true, c -> {
            if (c.user.shareCommitted) {
                throw new Refusal("FAIL_BIZ_SHARE_CODE_USED", "已经使用过分享码");
            }
            return null;
        });
        route(API_PREFIX + "share.commit", "1.0", true, c -> {
            String code = c.str("code");
            User owner = null;
            for (User u : state.users.values()) {
                if (u.shareCode.equals(code)) {
                    owner = u;
                }
            }
            if (owner == null || owner == c.user) {
                throw new Refusal("FAIL_BIZ_SHARE_CODE_INVALID", "分享码无效");
            }
            if (c.user.shareCommitted) {
                throw new Refusal("FAIL_BIZ_SHARE_CODE_USED", "已经使用过分享码");
            }
            c.user.shareCommitted = true;
            int reward = state.seed.get("shareRewardMinutes").getAsInt();
            c.user.freeAmount += reward;
            owner.freeAmount += reward;
            return null;
        });

        // coins, minutes, packages
        route(API_PREFIX + "banner", "1.0", false, c -> result(state.seed.getAsJsonArray("banners").deepCopy()));
        route(API_PREFIX + "user.coin", "1.0", true, c -> {
            JsonObject out = obj("coin", String.valueOf(c.user.coins));
            // coinAmount: the minutes bought with coins (the screens show it as such)
            out.addProperty("coinAmount", c.user.amount);
            return out;
        });
        route(API_PREFIX + "packages", "1.0", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : state.seed.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("packageId", p.get("packageId").getAsInt());
                item.addProperty("packageName", p.get("packageName").getAsString());
                item.addProperty("packageType", p.get("packageType").getAsString());
                item.addProperty("duration", p.get("duration").getAsString());
                item.addProperty("consumption", p.get("consumption").getAsString());
                list.add(item);
            }
            return result(list);
        });
        route(API_PREFIX + "traffic.sum", "1.0", true, c -> {
            JsonObject out = balance(c.user);
            out.addProperty("coinAmount", c.user.amount);
            out.addProperty("activeAmount", 0);
            out.addProperty("online", c.user.online.isEmpty() ? "false" : "true");
            out.addProperty("needActivate", c.user.activated ? "false" : "true");
            out.addProperty("activate", c.user.activated ? "true" : "false");
            out.addProperty("gmtTake", c.user.lastTakeDay);
            return out;
        });
        route(API_PREFIX + "traffic.consume", "1.0", true, c -> {
            User u = c.user;
            long now = System.currentTimeMillis();
            int charge = (int) c.num("amount", 0);
            JsonObject session = c.str("equipId") == null ? null : u.online.get(c.str("equipId"));
            if (charge <= 0 && session != null) {
                // the whole minutes online since the last charge
                long since = session.get("charged").getAsLong();
                charge = (int) ((now - since) / 60000L);
                session.addProperty("charged", since + charge * 60000L);
            }
            // nothing left (or not enough for this charge): the app stops the connection
            if (u.amount + u.freeAmount < Math.max(charge, 1)) {
                throw new Refusal("FAIL_BIZ_NOT_ENOUGH_TRAFFIC", "流量不足");
            }
            int fromFree = Math.min(charge, u.freeAmount);
            u.freeAmount -= fromFree;
            u.amount -= charge - fromFree;
            u.lastConsumed = charge;
            return balance(u);
        });
        route(API_PREFIX + "traffic.take", "1.0", true, c -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (today.equals(c.user.lastTakeDay)) {
                throw new Refusal("FAIL_BIZ_TRAFFIC_ALREADY_TAKEN", "今日赠送时长已领取");
            }
            c.user.lastTakeDay = today;
            c.user.freeAmount += state.seed.get("dailyFreeMinutes").getAsInt();
            return null;
        });
        route(API_PREFIX + "traffic.exchange", "1.0", true, c -> {
            JsonObject pkg = null;
            for (JsonElement e : state.seed.getAsJsonArray("packages")) {
                if (e.getAsJsonObject().get("packageId").getAsLong() == c.num("packageId", -1)) {
                    pkg = e.getAsJsonObject();
                }
            }
            if (pkg == null) {
                throw new Refusal("FAIL_BIZ_PACKAGE_NOT_EXIST", "套餐不存在");
            }
            int price = pkg.get("consumption").getAsInt();
            if (c.user.coins < price) {
                throw new Refusal("FAIL_BIZ_NOT_ENOUGH_COIN", "金币不足");
            }
            c.user.coins -= price;
            c.user.amount += pkg.get("duration").getAsInt();
            JsonObject record = new JsonObject();
            record.addProperty("packageId", pkg.get("packageId").getAsString());
            record.addProperty("packageName", pkg.get("packageName").getAsString());
            record.addProperty("duration", pkg.get("duration").getAsString());
            record.addProperty("consumption", pkg.get("consumption").getAsString());
            record.addProperty("exchangeTime", now());
            c.user.exchangeRecords.add(0, record);
            return balance(c.user);
        });
        route(API_PREFIX + "traffic.exchange.record", "1.0", true, c -> result(page(activated(c).exchangeRecords, c)));
        route(API_PREFIX + "traffic.exchange.record.delete", "1.0", true, c -> {
            c.user.exchangeRecords.clear();
            return null;
        });

        // connecting: portal accounts, online state and records
        route(API_PREFIX + "common.ssids", "1.0", false, c -> result(state.seed.getAsJsonArray("ssids").deepCopy()));
        route(API_PREFIX + "address.range", "1.0", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : state.seed.getAsJsonArray("addressRanges")) {
                list.add(obj("networkSegment", e.getAsString()));
            }
            return result(list);
        });
        Api portalLogin = c -> {
            activated(c);
            JsonObject account = portalAccount(c.str("ssid"));
            if (c.user.amount + c.user.freeAmount <= 0) {
                throw new Refusal("FAIL_BIZ_NOT_ENOUGH_TRAFFIC", "流量不足");
            }
            JsonObject out = account.deepCopy();
            out.addProperty("id", String.valueOf(state.nextId++));
            out.addProperty("take", "true");
            return out;
        };
        route(API_PREFIX + "clientLogin", "1.0", true, portalLogin);
        route(API_PREFIX + "login", "1.0", true, portalLogin);
        Api ack = c -> {
            String equipId = c.str("equipId");
            if (equipId == null) {
                throw new Refusal("FAIL_BIZ_ERROR_PARAM_ILLEGAL", "equipId missing");
            }
            long now = System.currentTimeMillis();
            JsonObject online = new JsonObject();
            online.addProperty("ssid", c.str("ssid"));
            online.addProperty("ip", c.str("ip"));
            online.addProperty("equipName", c.str("equipName") == null ? equipId : c.str("equipName"));
            online.addProperty("start", now);
            online.addProperty("charged", now);
            c.user.online.put(equipId, online);
            // a successful connection to this access point, counted for poi.wifi.state
            state.connSuccess.merge(hotspotKey(c.str("apMac"), c.str("ssid")), 1, Integer::sum);
            return obj("offlineTask", 0);
        };
        route(API_PREFIX + "clientLoginAck", "1.0", true, ack);
        route(API_PREFIX + "login.ack", "1.0", true, ack);
        route(API_PREFIX + "logout", "1.0", true, c -> {
            JsonObject online = c.user.online.remove(c.str("equipId"));
            if (online != null) {
                long minutes = (System.currentTimeMillis() - online.get("start").getAsLong()) / 60000L;
                JsonObject record = new JsonObject();
                record.addProperty("onlineTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(online.get("start").getAsLong())));
                record.addProperty("duration", String.valueOf(minutes));
                record.addProperty("equipName", online.get("equipName").getAsString());
                c.user.onlineRecords.add(0, record);
            }
            return new JsonObject();
        });
        route(API_PREFIX + "offline.get", "1.0", true, c -> {
            Iterator<JsonObject> it = c.user.online.values().iterator();
            if (!it.hasNext()) {
                throw new Refusal("FAIL_BIZ_NOT_ONLINE", "不在线");
            }
            JsonObject online = it.next();
            JsonObject out = new JsonObject();
            out.add("wlanAcSsid", online.get("ssid"));
            out.add("wlanUserIp", online.get("ip"));
            out.addProperty("wlanAcName", "ac-" + online.get("ssid").getAsString());
            return out;
        });
        route(API_PREFIX + "equip.online", "1.0", true, c -> {
            JsonArray list = new JsonArray();
            for (String equipId : c.user.online.keySet()) {
                list.add(equipId);
            }
            return result(list);
        });
        route(API_PREFIX + "equip.online.record", "1.0", true, c -> result(page(activated(c).onlineRecords, c)));
        route(API_PREFIX + "equip.online.clean", "1.0", true, c -> {
            c.user.onlineRecords.clear();
            return null;
        });
        route(API_PREFIX + "common.client.log", "1.0", true, c -> {
            state.clientLogs.add(c.user.userId + " " + c.str("equipId") + " " + c.str("text"));
            return null;
        });
        route(API_PREFIX + "common.client.ping", "1.0", false, c -> null);
        route(API_PREFIX + "common.client.version", "1.0", false, c -> {
            JsonObject out = state.seed.getAsJsonObject("clientVersion").deepCopy();
            // the package to update to is served by this server (setting update.downloadUrl overrides)
            out.addProperty("clientDownloadURL", System.getProperty(DOWNLOAD_URL_PROPERTY, downloadUrl()));
            return out;
        });
        route("mtop.sys.newDeviceId", "1.0", false, c -> {
            String global = c.str("device_global_id");
            String id = state.deviceIds.get(global);
            if (id == null) {
                id = "E" + (state.nextId++);
                state.deviceIds.put(global, id);
            }
            return obj("device_id", id);
        });

        // nearby Wi-Fi
        route(API_PREFIX + "poi.nearby.wifi", "1.0", false, c -> {
            JsonArray module = new JsonArray();
            for (JsonObject p : state.pois) {
                double lat = p.get("latitude").getAsDouble();
                double lng = p.get("longitude").getAsDouble();
                if (lat >= c.dbl("minLatitude", -90) && lat <= c.dbl("maxLatitude", 90)
                        && lng >= c.dbl("minLongitude", -180) && lng <= c.dbl("maxLongitude", 180)) {
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"bssid", "ssid", "latitude", "longitude", "type", "trust"}) {
                        item.add(k, p.get(k));
                    }
                    // distance from the centre sent (the user): 0 within 500 m, 1 within 2 km, 2 farther
                    double metres = distance(c.dbl("latitude", 0), c.dbl("longitude", 0), lat, lng);
                    item.addProperty("distanceValue", Math.round(metres));
                    item.addProperty("distianceType", metres <= 500 ? 0 : metres <= 2000 ? 1 : 2);
                    module.add(item);
                }
            }
            JsonObject out = new JsonObject();
            out.add("module", module);
            out.addProperty("total", module.size());
            out.addProperty("success", true);
            out.addProperty("currentPageNum", 1);
            return out;
        });
        route(API_PREFIX + "poi.wifi.add", "1.0", true, c -> {
            if (c.str("bssid") == null || c.str("ssid") == null) {
                throw new Refusal("FAIL_BIZ_ERROR_PARAM_ILLEGAL", "bssid/ssid missing");
            }
            JsonObject p = new JsonObject();
            p.addProperty("bssid", c.str("bssid"));
            p.addProperty("ssid", c.str("ssid"));
            p.addProperty("latitude", c.dbl("latitude", 0));
            p.addProperty("longitude", c.dbl("longitude", 0));
            p.addProperty("type", 3); // 0-2 are the three operators (WifiPOI.getTypeStr), 3 any other
            p.addProperty("trust", false);
            p.addProperty("password", c.str("password"));
            state.pois.add(p);
            return null;
        });
        route(API_PREFIX + "poi.wifi.state", "1.0", false, c -> {
            JsonArray list = new JsonArray();
            // each id is a BSSID (17 characters) followed by the SSID; connSuc is its count of
            // successful connections
            String ids = c.str("ids");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                String bssid = id.substring(0, Math.min(17, id.length()));
                String ssid = id.substring(bssid.length());
                JsonObject s = new JsonObject();
                s.addProperty("ssid", ssid);
                s.addProperty("bssid", bssid);
                s.addProperty("connSuc", String.valueOf(state.connSuccess.getOrDefault(hotspotKey(bssid, ssid), 0)));
                list.add(s);
            }
            return result(list);
        });

        // feedback and messages
        route("com.taobao.client.user.feedback", "*", true, c -> {
            JsonObject f = c.data.deepCopy();
            long id = state.nextId++;
            f.addProperty("id", id);
            f.addProperty("userId", c.user.userId);
            state.feedback.add(f);
            return obj("id", id);
        });
        String wmc = "mtop.wmc.use.queryMessageService.";
        route(wmc + "queryMessageListByMessageTypeId", "1.0", true, c -> {
            // newest first; a page of pageSize after fromId (older when isOld is "true", else newer)
            JsonArray list = new JsonArray();
            int unread = 0;
            long fromId = c.num("fromId", -1);
            boolean older = !"false".equals(c.str("isOld"));
            long pageSize = c.num("pageSize", 0) > 0 ? c.num("pageSize", 0) : Long.MAX_VALUE;
            for (int i = c.user.messages.size() - 1; i >= 0; i--) {
                JsonObject m = c.user.messages.get(i);
                long id = m.get("id").getAsLong();
                if ((c.str("messageTypeId") == null || c.str("messageTypeId").equals(m.get("messageTypeId").getAsString()))
                        && (fromId < 0 || (older ? id < fromId : id > fromId)) && list.size() < pageSize) {
                    list.add(m);
                }
                unread += "false".equals(m.get("isRead").getAsString()) ? 1 : 0;
            }
            JsonObject model = new JsonObject();
            model.addProperty("allMessageTypeUnReadMessageCount", unread);
            model.addProperty("serverTime", String.valueOf(System.currentTimeMillis()));
            model.add("list", list);
            return obj("model", model);
        });
        route(wmc + "queryUnReadMessageCount", "1.0", true, c -> {
            int unread = 0;
            for (JsonObject m : c.user.messages) {
                unread += "false".equals(m.get("isRead").getAsString()) ? 1 : 0;
            }
            JsonObject model = new JsonObject();
            model.addProperty("count", unread);
            model.addProperty("pullCount", unread);
            model.addProperty("pushCount", 0);
            return obj("model", model);
        });
        route(wmc + "deleteMessage", "1.0", true, c -> {
            List<String> ids = new ArrayList<String>();
            for (String id : String.valueOf(c.str("ids")).split(",")) {
                ids.add(id.trim());
            }
            c.user.messages.removeIf(m -> ids.contains(m.get("id").getAsString()));
            return null;
        });
        route(wmc + "querySingleMessageByUserNickWithCode", "1.0", true, c -> {
            for (JsonObject m : c.user.messages) {
                if (m.get("id").getAsString().equals(c.str("code"))) {
                    m.addProperty("isRead", "true");
                    return obj("model", obj("message", m));
                }
            }
            throw new Refusal("FAIL_BIZ_MESSAGE_NOT_EXIST", "消息不存在");
        });
    }

    private JsonObject login(User u) {
        if (u.autoLoginToken == null) {
            u.autoLoginToken = UUID.randomUUID().toString();
        }
        String sid = state.openSession(u);
        JsonObject model = new JsonObject();
        model.addProperty("sid", sid);
        model.addProperty("ecode", "ec" + sid.substring(0, 8));
        model.addProperty("nick", u.nick);
        model.addProperty("userId", String.valueOf(u.userId));
        model.addProperty("autoLoginToken", u.autoLoginToken);
        model.addProperty("logintime", System.currentTimeMillis() / 1000);
        model.addProperty("expires", System.currentTimeMillis() / 1000 + state.seed.get("sessionMinutes").getAsLong() * 60);
        return obj("model", model);
    }

    /** The caller's user, if it has been activated with a code (the client licence). */
    private static User activated(Call c) throws Refusal {
        if (!c.user.activated) {
            throw new Refusal("FAIL_BIZ_ERROR_USER_NEED_ACTIVATE", "账号尚未激活");
        }
        return c.user;
    }

    static String hotspotKey(String bssid, String ssid) {
        return String.valueOf(bssid).toLowerCase() + ssid;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private JsonObject portalAccount(String ssid) throws Refusal {
        JsonElement account = ssid == null ? null : state.seed.getAsJsonObject("portalAccounts").get(ssid);
        if (account == null) {
            throw new Refusal("FAIL_BIZ_NO_AVAILABLE_PHONE", "未找到可用的手机号码");
        }
        return account.getAsJsonObject();
    }

    private static JsonObject balance(User u) {
        JsonObject out = new JsonObject();
        out.addProperty("userId", String.valueOf(u.userId));
        out.addProperty("id", String.valueOf(u.userId));
        out.addProperty("amount", u.amount);
        out.addProperty("freeAmount", u.freeAmount);
        out.addProperty("totalAmount", u.amount + u.freeAmount);
        out.addProperty("retractAmount", u.lastConsumed);
        return out;
    }

    private static JsonArray page(List<JsonObject> items, Call c) {
        int offset = (int) Math.max(0, c.num("offset", 0));
        int limit = (int) c.num("limit", items.size());
        JsonArray out = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + Math.max(limit, 0); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static JsonObject result(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("result", list);
        return out;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject out = new JsonObject();
        if (value instanceof JsonElement) {
            out.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            out.addProperty(key, (Number) value);
        } else {
            out.addProperty(key, value == null ? null : String.valueOf(value));
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
