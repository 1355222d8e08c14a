// Replacement for an operator's captive portal, written from the connector that parses it
// (wificonnect connector.client.CMCC_DefaultApConnector): an HTTP server on 127.0.0.1.
// Until a client has logged in, the probe URL is redirected to a login page holding the
// "loginform" form; a POST of the right USER/PWD logs the device in (reply marked
// "cmcccs|login_res|0|" with a logout form), a wrong one gets "cmcccs|login_res|1|". Once logged
// in, the probe answers 204; the logout form logs the device out again.
// start() takes a free port and sets the system property portal.probeUrl to its probe URL; the
// code reads that URL once, so one server runs for the life of the process and later start()
// calls reset it to the account they name.
package portal.replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PortalServer {

    public static final String PROBE_URL_PROPERTY = "portal.probeUrl";

    private final HttpServer server;
    private final String base;
    private static PortalServer shared;

    private volatile String user;
    private volatile String password;
    private volatile boolean loggedIn;

    private PortalServer(String user, String password) throws IOException {
        this.user = user;
        this.password = password;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** A portal that takes the given account, nobody logged in; the probe setting points at it. */
    public static synchronized PortalServer start(String user, String password) throws IOException {
        if (shared == null) {
            shared = new PortalServer(user, password);
        }
        shared.user = user;
        shared.password = password;
        shared.loggedIn = false;
        System.setProperty(PROBE_URL_PROPERTY, shared.base + "/");
        return shared;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = parse(ex.getRequestURI().getRawQuery());
        form.putAll(parse(read(ex.getRequestBody())));
        if ("/login".equals(path)) {
            if (user.equals(form.get("USER")) && password.equals(form.get("PWD"))) {
                loggedIn = true;
                send(ex, 200, "<html><body><!-- cmcccs|login_res|0| -->"
                        + "<form name=\"logoutform\" action=\"" + base + "/logout\" method=\"post\">"
                        + "<input type=\"hidden\" name=\"wlanacname\" value=\"replacement-ac\"/></form></body></html>");
            } else {
                send(ex, 200, "<html><body><!-- cmcccs|login_res|1| -->用户名或密码错误</body></html>");
            }
        } else if ("/logout".equals(path)) {
            loggedIn = false;
            send(ex, 200, "<html><body>logout ok</body></html>");
        } else if ("/portal".equals(path)) {
            send(ex, 200, "<html><body><!-- cmcccs|login_req -->"
                    + "<form name=\"loginform\" action=\"" + base + "/login\" method=\"post\">"
                    + "<input type=\"hidden\" name=\"wlanacname\" value=\"replacement-ac\"/>"
                    + "<input type=\"text\" name=\"USER\" value=\"\"/><input type=\"password\" name=\"PWD\" value=\"\"/>"
                    + "</form></body></html>");
        } else if (loggedIn) {
            send(ex, 204, null);
        } else {
            ex.getResponseHeaders().add("Location", base + "/portal?wlanacname=replacement-ac&wlanuserip=127.0.0.1");
            send(ex, 302, null);
        }
    }

    private static void send(HttpExchange ex, int code, String html) throws IOException {
        byte[] body = html == null ? new byte[0] : html.getBytes("UTF-8");
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        byte[] buf = new byte[8192];
        StringBuilder sb = new StringBuilder();
        for (int n; (n = in.read(buf)) > 0; ) {
            sb.append(new String(buf, 0, n, "UTF-8"));
        }
        return sb.toString();
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return map;
    }
}
