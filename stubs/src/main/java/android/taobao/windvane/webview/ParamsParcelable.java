package android.taobao.windvane.webview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the web container SDK's page options, written from WebViewActivity, which puts one
 * in the "PARAMS" extra: JS bridge and loading-indicator switches.
 */
public class ParamsParcelable implements Parcelable {
    private boolean jsbridgeEnabled = true;
    private boolean showLoading = true;

    public ParamsParcelable() {
    }

    protected ParamsParcelable(Parcel in) {
        jsbridgeEnabled = in.readInt() != 0;
        showLoading = in.readInt() != 0;
    }

    public boolean isJsbridgeEnabled() {
        return jsbridgeEnabled;
    }

    public void setJsbridgeEnabled(boolean jsbridgeEnabled) {
        this.jsbridgeEnabled = jsbridgeEnabled;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jsbridgeEnabled ? 1 : 0);
        dest.writeInt(showLoading ? 1 : 0);
    }

    public static final Creator<ParamsParcelable> CREATOR = new Creator<ParamsParcelable>() {
        @Override
        public ParamsParcelable createFromParcel(Parcel in) {
            return new ParamsParcelable(in);
        }

        @Override
        public ParamsParcelable[] newArray(int size) {
            return new ParamsParcelable[size];
        }
    };
}
