/*
 * Builds the parameters of a Wi-Fi access login request and parses the JSON reply into a
 * LoginResult. fillRequest adds the login fields on top of the base helper's parameters. syncPaser
 * returns null whenever the reply is empty or cannot be parsed.
 */
package com.taobao.wifi.business.login.helper.alibackend;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiAccessConnectorHelper extends BaseConnectorHelper {

    public enum ReqType {
        MOBILE, TAOBAO
    }

    public enum ReqCmd {
        CONNECT, CLOSE
    }

    private String userName;

    private String code;

    private ReqType reqType;

    private ReqCmd reqCmd;

    private String eCode;

    @Override
    protected void fillRequest(AdiRequest request) {
        super.fillRequest(request);
        // The base helper's parameters are added first, so a later addParam with the same key
        // would overwrite them.
        request.addParam("a", "login");

        // Enum names are lower-cased, for example MOBILE becomes "mobile" and CONNECT becomes
        // "connect". reqType and reqCmd must be set before this runs.
        request.addParam("type", reqType.name().toLowerCase());
        request.addParam("cmd", reqCmd.name().toLowerCase());
        // A null user or code is sent as an empty value, because addParam stores null as "".
        request.addParam("user", userName);
        request.addParam("code", code);

        // ecode is sent only when it is set.
        if (eCode != null) {
            request.addParam("ecode", eCode);
        }

    }

    @Override
    public Object syncPaser(byte[] all) {
        LoginResult loginResult = null;
        // Null or empty input returns null without any parsing.
        if (all != null && all.length > 0) {
            try {
                String jsonStr = new String(all, "UTF-8");
                JSONObject json = new JSONObject(jsonStr);
                // status is required, and a missing one throws JSONException, which yields null.
                // msg falls back to an empty string when absent.
                int status = json.getInt("status");
                loginResult = new LoginResult();
                loginResult.status = status;
                loginResult.msg = json.optString("msg");
                // session_id is read only on status 0, where it is required. On any other status
                // it stays unset.
                if (status == 0) {
                    String sessionId = json.getString("session_id");
                    loginResult.sessionId = sessionId;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                loginResult = null;
            } catch (JSONException e) {
                e.printStackTrace();
                loginResult = null;
            }

        }

        return loginResult;
    }

}
