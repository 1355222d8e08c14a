package com.ali.user.mobile.core.info;

<<<<<<< HEAD
import com.ali.user.mobile.core.dataprovider.DataProviderFactory;

/**
 * Stand-in for the login SDK's app identity holder, written from SsoRequestParams,
 * LogoutBusiness and the tree's LoginFragment/LoginBusiness: the device-risk ids (umid, apdid,
 * tid) that the SDK's security parts would fill. No such part runs here, so they are derived from
 * the provider's device id (empty before init).
 */
public final class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    private String deviceId() {
        String id = DataProviderFactory.getDataProvider() == null ? null : DataProviderFactory.getDataProvider().getDeviceId();
        return id == null ? "" : id;
    }

    public String getUmid() {
        return deviceId();
    }

    public String getApdid() {
        return deviceId();
    }

    public String getTid() {
        return deviceId();
=======
/**
 * Stand-in for the login SDK's app info, written from its callers in this tree: the device-risk
 * tokens it would get from the security services, which are not rebuilt (none here: "").
 */
public class AppInfo {

    private static final AppInfo instance = new AppInfo();

    public static AppInfo getInstance() {
        return instance;
    }

    public String getUmid() {
        return "";
    }

    public String getApdid() {
        return "";
>>>>>>> issue5
    }
}
