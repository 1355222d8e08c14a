/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.intf;

import android.content.Context;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.security.SignImpl;
import mtopsdk.xstate.XState;

/** Entry point: one per process; holds the session values and makes request builders. */
public class Mtop {
    private static Mtop instance;

    private final Context context;

    private Mtop(Context context) {
        this.context = context;
        SignImpl sign = new SignImpl();
        sign.init(context, 0);
        SDKConfig.getInstance().setGlobalSign(sign);
    }

    public static Mtop instance(Context context) {
        return instance(context, null);
    }

    /** The ttid, when given, becomes the default "ttid" parameter. */
    public static synchronized Mtop instance(Context context, String ttid) {
        if (instance == null) {
            instance = new Mtop(context);
        }
        if (ttid != null) {
            XState.setValue("ttid", ttid);
        }
        return instance;
    }

    /** One app key is used here, so the index choice has no effect. */
    public static void setAppKeyIndex(int onlineIndex, int dailyIndex) {
    }

    /** The session sent with every NEED_SESSION request, and the user it belongs to. */
    public Mtop registerSessionInfo(String sid, String ecode, String userId) {
        XState.setValue("sid", sid);
        XState.setValue("ecode", ecode);
        XState.setValue("uid", userId);
        return this;
    }

    public MtopBuilder build(IMTOPDataObject request, String ttid) {
        return new MtopBuilder(request, ttid);
    }

    public Mtop switchEnvMode(EnvModeEnum envMode) {
        SDKConfig.getInstance().setGlobalEnvMode(envMode);
        return this;
    }

    public Mtop logSwitch(boolean on) {
        TBSdkLog.setPrintLog(on);
        return this;
    }
}
