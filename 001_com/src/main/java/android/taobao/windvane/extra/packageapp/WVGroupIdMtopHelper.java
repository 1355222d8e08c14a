/*
 * Fetches a group ID through an MTOP request and stores it for the package-app zip utilities.
 * startRequest builds the request with a fixed wvversion, attaches the global ttid and a listener,
 * and starts it. The listener is called back later and saves the response's "result" string
 * through ZipAppUtils.setPackageAppgroupID, using GlobalConfig.context. Failures are only logged,
 * so nothing is stored when the request fails.
 */
package android.taobao.windvane.extra.packageapp;

import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.util.Log;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class WVGroupIdMtopHelper {
    private static String TAG = "WVGroupIdMtopHelper";

    /**
     * Returns right after starting the request; all handling of the result happens in the
     * MyMtopListener callbacks.
     */
    public static void startRequest() {
        Exist.b(Exist.a() ? 1 : 0);
        MtopTaobaoWindvaneGetGroupRequest mtopTaobaoWindvaneGetGroupRequest = new MtopTaobaoWindvaneGetGroupRequest();
        mtopTaobaoWindvaneGetGroupRequest.setWvversion("6.4.1");
        RemoteBusiness remoteBusiness = RemoteBusiness.build(mtopTaobaoWindvaneGetGroupRequest, GlobalConfig.getInstance().getTtid());
        // The listener is registered before the request starts so the response is delivered to it.
        remoteBusiness.registeListener(new MyMtopListener());
        remoteBusiness.startRequest();
    }

    static class MyMtopListener implements IRemoteBaseListener {
        @Override
        public void onSystemError(int reqtype, MtopResponse mopresponse, Object param) {
            Exist.b(Exist.a() ? 1 : 0);
            Log.d(WVGroupIdMtopHelper.TAG, "onSystemError");
        }

        @Override
        public void onSuccess(int reqtype, MtopResponse mopresponse, BaseOutDo outdatamode, Object param) {
            Exist.b(Exist.a() ? 1 : 0);
            Log.d(WVGroupIdMtopHelper.TAG, "onSuccess");
            if (mopresponse == null) {
                Log.d(WVGroupIdMtopHelper.TAG, "onSuccess  response==null");
                return;
            }
            // A response whose data JSON is null is skipped without saving anything.
            JSONObject jsonstr = mopresponse.getDataJsonObject();
            if (jsonstr != null) {
                try {
                    // If the "result" key is missing, getString throws a JSONException, which is
                    // caught below, so the stored group ID is left unchanged.
                    String groupID = jsonstr.getString("result");
                    if (groupID != null) {
                        ZipAppUtils.setPackageAppgroupID(GlobalConfig.context, groupID);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int reqtype, MtopResponse mtopresponse, Object param) {
            Exist.b(Exist.a() ? 1 : 0);
            Log.d(WVGroupIdMtopHelper.TAG, "onError");
        }
    }
}
