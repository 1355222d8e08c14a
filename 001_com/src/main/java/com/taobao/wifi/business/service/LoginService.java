package com.taobao.wifi.business.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.login4android.session.ISession;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.biz.auth.LoginData;
import com.taobao.wifi.app.login.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginResponseData;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.message.SystemService;
import com.taobao.wifi.business.datebase.dao.UserDao;
import com.taobao.wifi.business.datebase.entity.User;
import com.taobao.wifi.business.mtop.MtopResult;

import mtopsdk.mtop.intf.Mtop;
import mtopsdk.xstate.XState;

/**
 * 登录服务：会话失效后的重新登录，以及登录后本地用户的初始化
 */
public class LoginService extends BaseBusinessService {

    public LoginService(Context context) {
        super(context);
    }

    /**
     * 登录成功或会话有效时：把会话中的用户存入本地用户表（首次登录时新建），并设为当前用户
     */
    public void initAliUser() {
        SessionManager session = SessionManager.getInstance(context);
        String nick = session.getNick();
        if (TextUtils.isEmpty(nick) || TextUtils.isEmpty(session.getUserId()) || TextUtils.isEmpty(session.getSid())) {
            return;
        }
        long now = System.currentTimeMillis();
        UserDao userDao = getDatabaseHelper().getUserDao();
        User user = userDao.getUserByNick(nick);
        if (user == null) {
            user = new User();
            user.setFirstLoginTime(now);
        }
        user.setNick(nick);
        user.setUid(session.getUserId());
        user.setSid(session.getSid());
        user.setEcode(session.getEcode());
        user.setSsoToken(session.getSsoToken());
        user.setAutoToken(session.getLoginToken());
        user.setLastLoginTime(now);
        userDao.createOrUpdate(user);
        WifiAssistApplication.setUser(user);
    }

    /**
     * Logs the current user (the uid registered with mtop, 0 when none) in again with the stored
     * auto-login token and registers the new session with mtop. The gateway refuses a user without
     * a valid token. The data of a success is the LoginData of the new session.
     */
    public MtopResult autoLogin() {
        String userId = XState.getUserId();
        long uid;
        try {
            uid = TextUtils.isEmpty(userId) ? 0 : Long.parseLong(userId);
        } catch (NumberFormatException e) {
            return MtopResult.errorResult("用户ID错误", userId);
        }
        ISession session = SessionManager.getInstance(context);
        MtopResult<ComTaobaoMtopLoginMockLoginResponseData> result =
                new SystemService(context).mtopAutoLogin(session.getLoginToken(), uid);
        if (!result.isSuccess()) {
            return result;
        }
        LoginData model = result.getData() == null ? null : result.getData().model;
        if (model == null || TextUtils.isEmpty(model.sid)) {
            return MtopResult.errorResult("登录返回错误");
        }
        Mtop.instance(context).registerSessionInfo(model.sid, model.ecode, model.userId);
        // The new session is kept, so a restart does not send the expired sid again.
        session.setSid(model.sid);
        session.setEcode(model.ecode);
        session.setUserId(model.userId);
        session.setSessionExpiredTime(model.expires);
        if (!TextUtils.isEmpty(model.autoLoginToken)) {
            session.setLoginToken(model.autoLoginToken);
        }
        return MtopResult.successResult(model);
    }
}
