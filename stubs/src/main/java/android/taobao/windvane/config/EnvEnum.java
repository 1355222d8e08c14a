package android.taobao.windvane.config;

/**
 * Stand-in for the web container SDK's environment constants, written from ApiEnvironment.
 */
public enum EnvEnum {
    ONLINE, PRE, DAILY
}
