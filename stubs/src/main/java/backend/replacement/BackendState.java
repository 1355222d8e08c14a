/*
 * Replacement of the app's backend (the gateway behind its mtop request classes), written from the
 * request and response classes in this tree: its state. Seeded from seed.json next to this class;
 * nobody starts with coins, minutes or a valid activation code: only the credit/register calls
 * below (for tests) give them.
 */
package backend.replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Users, sessions, balances and the lists the gateway serves. Callers synchronize on it. */
public class BackendState {

    /** One account: balances in minutes, coins, activation, records. */
    public static class User {
        public final long userId;
        public final String nick;
        public int coins;
        public int amount;
        public int freeAmount;
        public int lastConsumed;
        public boolean activated;
        public String autoLoginToken = UUID.randomUUID().toString();
        public String shareCode;
        public boolean shareCommitted;
        public String lastTakeDay;
        public final List<JsonObject> exchangeRecords = new ArrayList<JsonObject>();
        public final List<JsonObject> onlineRecords = new ArrayList<JsonObject>();
        /** equipId -> {ssid, ip, start (ms), charged (ms)} while online */
        public final Map<String, JsonObject> online = new LinkedHashMap<String, JsonObject>();
        public final List<JsonObject> messages = new ArrayList<JsonObject>();

        User(long userId, String nick) {
            this.userId = userId;
            this.nick = nick;
        }
    }

    static class Session {
        final long userId;
        final long expiresAt;

        Session(long userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    final JsonObject seed;
    final Map<Long, User> users = new LinkedHashMap<Long, User>();
    final Map<String, Session> sessions = new HashMap<String, Session>();
    final Set<String> activationCodes = new HashSet<String>();
    final List<JsonObject> pois = new ArrayList<JsonObject>();
    /** successful connections by BackendServer.hotspotKey (BSSID + SSID); seeded from the POIs' connSuc */
    final Map<String, Integer> connSuccess = new HashMap<String, Integer>();
    final Map<String, String> deviceIds = new HashMap<String, String>();
    final List<String> clientLogs = new ArrayList<String>();
    final List<JsonObject> feedback = new ArrayList<JsonObject>();
    long nextId = 1;

    public BackendState() {
        this(loadSeed());
    }

    public BackendState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            addUser(u.get("userId").getAsLong(), u.get("nick").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("pois")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            pois.add(p);
            if (p.has("connSuc")) {
                connSuccess.put(BackendServer.hotspotKey(p.get("bssid").getAsString(), p.get("ssid").getAsString()),
                        p.get("connSuc").getAsInt());
            }
        }
    }

    static JsonObject loadSeed() {
        try (InputStreamReader in = new InputStreamReader(
                BackendState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend seed.json not readable", e);
        }
    }

    User addUser(long userId, String nick) {
        User user = new User(userId, nick);
        user.shareCode = "S" + userId;
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            deliver(user, m.getAsJsonObject().deepCopy());
        }
        users.put(userId, user);
        return user;
    }

    /** Adds a message to the user's box with the next id (ids grow: a higher id is newer). */
    private JsonObject deliver(User user, JsonObject msg) {
        msg.addProperty("id", nextId++);
        msg.addProperty("isRead", "false");
        msg.addProperty("time", now());
        user.messages.add(msg);
        return msg;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    User userByNick(String nick) {
        for (User u : users.values()) {
            if (u.nick.equals(nick)) {
                return u;
            }
        }
        return null;
    }

    /** Opens a session for the user; returns its sid. */
    String openSession(User user) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        long minutes = seed.get("sessionMinutes").getAsLong();
        sessions.put(sid, new Session(user.userId, System.currentTimeMillis() + minutes * 60000L));
        return sid;
    }

    /** The user of a live session, or null for an unknown or expired one. */
    User sessionUser(String sid) {
        Session s = sid == null ? null : sessions.get(sid);
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return users.get(s.userId);
    }

    // ---- calls for tests (and only these give anything away) ----

    /** Publishes a client version (updateType 2 = forced) that common.client.version then answers. */
    public synchronized void publishVersion(String clientCode, int updateType) {
        JsonObject v = seed.getAsJsonObject("clientVersion");
        v.addProperty("clientCode", clientCode);
        v.addProperty("updateType", updateType);
    }

    /** The bytes of the update package the server hands out for download. */
    public byte[] updatePackage() {
        return ("update package, version " + seed.getAsJsonObject("clientVersion").get("clientCode").getAsString())
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Feedback received (com.taobao.client.user.feedback), oldest first. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<JsonObject>(feedback);
    }

    public synchronized void creditCoins(long userId, int coins) {
        users.get(userId).coins += coins;
    }

    public synchronized void creditMinutes(long userId, int minutes) {
        users.get(userId).amount += minutes;
    }

    /** Sends the user a message of the app's message type; returns its id. */
    public synchronized long sendMessage(long userId, String title, String text, String url) {
        JsonObject templet = new JsonObject();
        templet.addProperty("listTitle", title);
        templet.addProperty("mainTitle", title);
        templet.addProperty("text", text);
        templet.addProperty("url", url);
        JsonObject content = new JsonObject();
        content.addProperty("messageType", 1);
        content.addProperty("level", 0);
        JsonObject msg = new JsonObject();
        msg.addProperty("messageTypeId", "20150130114603");
        msg.addProperty("title", title);
        msg.addProperty("summary", text);
        msg.addProperty("content", content.toString());
        msg.addProperty("contentTemplet", templet.toString());
        return deliver(users.get(userId), msg).get("id").getAsLong();
    }

    public synchronized void registerActivationCode(String code) {
        activationCodes.add(code);
    }

    /** Ends every open session (the next call with one gets FAIL_SYS_SESSION_EXPIRED). */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    public synchronized User user(long userId) {
        return users.get(userId);
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }
}
