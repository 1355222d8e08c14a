/*
 * Drives client activation in two steps, each run as an AsyncTask: step1 asks the server whether
 * activation is needed, and step2 submits a code. setState dispatches to the step at once;
 * submitCode stores the code in pendingCode before it starts step2. Results come back on the main
 * thread, where they set the activated flag, broadcast the outcome, show a toast, or open the
 * activation or login screen.
 */
package com.taobao.wifi.business.client;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.BizErrorCodes;
import com.taobao.wifi.business.login.LoginManager;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateNeedResponseData;
import com.taobao.wifi.business.request.MtopActivationHelper;
import com.taobao.wifi.ui.ActivationActivity;
import com.taobao.wifi.ui.login.MtopLoginActivity;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

public class ClientActivate {
    private static final String TAG = ClientActivate.class.getSimpleName();
    /**
     * Lazily created singleton. The context passed by the first getInstance call is kept, and
     * later context arguments are ignored.
     */
    private static ClientActivate instance = null;
    /**
     * Written by submitCode and read when step2 launches its task, so it must be set before step2
     * runs.
     */
    private String pendingCode = null; // 临时code

    /**
     * 客户端流程
     */
    public enum ClientState {
        /**
         * 检查是否需要激活
         */
        step1,
        /**
         * 用激活码激活
         */
        step2
    }

    private ClientState state;

    private MtopActivationHelper helper;
    private Context context;

    public ClientActivate(Context context) {
        this.context = context;
        helper = new MtopActivationHelper(context);
    }

    public static ClientActivate getInstance(Context context) {
        // Double-checked creation, with a second null test inside the lock. Two threads that both
        // see null still construct only one instance.
        if (instance == null) {
            synchronized (ClientActivate.class) {
                if (instance == null) {
                    instance = new ClientActivate(context);
                }
            }
        }
        return instance;
    }

    /**
     * 控制流程
     */
    private void handleState(ClientState state) {
        // Each call starts a new background task. Calling setState twice starts two requests at
        // the same time.
        switch (state) {
            case step1:
                checkActivationNeeded();
                break;

            case step2:
                activateWithCode();
                break;
        }
    }

    private void activateWithCode() {
        // The code becomes the task's single argument and is read back as params[0].
        new ActivateTask().execute(pendingCode);
    }

    class ActivateTask extends AsyncTask<String, Integer, MtopResult> {

        @Override
        protected MtopResult doInBackground(String... params) {
            return doActivate(params);
        }

        @Override
        protected void onPostExecute(MtopResult result) {
            onActivateResult(result);
        }

        protected MtopResult doActivate(String... params) {
            return helper.activate(params[0]);
        }

        /**
         * Runs on the main thread after the request. On success the activated flag is set before
         * the broadcast goes out, so listeners read the new flag.
         */
        protected void onActivateResult(MtopResult result) {
            super.onPostExecute(result);
            if (result.isSuccess()) {
                TaoWifiSdkLog.d(TAG, "激活成功~");
                LoginManager.setActivated(true);
                showToast("激活成功");
                LocalBroadcasts.notifyActivated();
            } else { // 激活失败
                TaoWifiSdkLog.d(TAG, "激活失败~");
                showError(result.getErrCode());
            }
        }
    }

    private void checkActivationNeeded() {
        new CheckActivationTask().execute();
    }

    class CheckActivationTask extends
            AsyncTask<Void, Integer, MtopResult<MtopAlicomTaowifiActivateNeedResponseData>> {

        @Override
        protected MtopResult<MtopAlicomTaowifiActivateNeedResponseData> doInBackground(
                Void... params) {
            return fetchActivationNeed(params);
        }

        @Override
        protected void onPostExecute(MtopResult<MtopAlicomTaowifiActivateNeedResponseData> result) {
            onCheckResult(result);
        }

        protected MtopResult<MtopAlicomTaowifiActivateNeedResponseData> fetchActivationNeed(
                Void... params) {
            return helper.checkActivationNeed();
        }

        protected void onCheckResult(MtopResult<MtopAlicomTaowifiActivateNeedResponseData> result) {
            super.onPostExecute(result);
            if (result.isSuccess()) {
                // The server's result "true" means activation is still required, so the activation
                // screen opens. Any other value is treated as already activated.
                if ("true".equals(result.getData().getResult())) {
                    Intent intent = new Intent(WifiAssistApplication.mContext, ActivationActivity.class);
                    // Required because the application context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WifiAssistApplication.mContext.startActivity(intent);
                } else {
                    LoginManager.setActivated(true);
                    LocalBroadcasts.notifyActivated();
                }
            } else { // 请求失败
                // An expired session sends the user to login, using scene 6, instead of showing an
                // error toast.
                if (result.isSessionInvalid()) {
                    openLogin();
                } else {
                    showError(result.getErrCode());
                }
            }
        }
    }

    public void submitCode(String code) {
        pendingCode = code;
        setState(ClientState.step2);
    }

    public void setState(ClientState state) {
        this.state = state;
        handleState(this.state);
    }

    private void showError(String errMsg) {
        // The error code is looked up in BizErrorCodes.mErrMap for the toast text. Listeners are
        // then told that activation failed.
        UiHelper.showToast(context, BizErrorCodes.mErrMap.get(errMsg));
        LocalBroadcasts.notifyActivateFailed();
    }

    private void showToast(String msg) {
        UiHelper.showToast(context, msg);
    }

    public void openLogin() {
        Intent intent = new Intent(context, MtopLoginActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("scene", 6);
        context.startActivity(intent);

    }
}
