/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.global;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.security.ISign;
import mtopsdk.xstate.XState;

/**
 * Global settings. The gateway's base URL is the system property {@value #BASE_URL_PROPERTY}: when
 * set it wins over every URL the callers pass, so runs and tests point all calls at one gateway.
 */
public class SDKConfig {
    public static final String BASE_URL_PROPERTY = "mtop.baseUrl";

    private static final SDKConfig INSTANCE = new SDKConfig();

    private volatile EnvModeEnum globalEnvMode = EnvModeEnum.ONLINE;
    private volatile ISign globalSign;

    public static SDKConfig getInstance() {
        return INSTANCE;
    }

    public EnvModeEnum getGlobalEnvMode() {
        return globalEnvMode;
    }

    public SDKConfig setGlobalEnvMode(EnvModeEnum envMode) {
        if (envMode != null) {
            this.globalEnvMode = envMode;
        }
        return this;
    }

    public String getGlobalDeviceId() {
        return XState.getDeviceId();
    }

    public ISign getGlobalSign() {
        return globalSign;
    }

    public SDKConfig setGlobalSign(ISign sign) {
        this.globalSign = sign;
        return this;
    }

    /** The configured gateway URL, or null. */
    public String getGlobalBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        return url == null || url.trim().length() == 0 ? null : url.trim();
    }
}
