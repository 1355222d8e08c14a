/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.util;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/** Reads a reply body into the caller's response class, field by field (Gson). */
public class MtopConvert {
    private static final String TAG = "mtopsdk.MtopConvert";

    /** The converted object, or null when there is no body or it does not fit the class. */
    public static BaseOutDo mtopResponseToOutputDO(MtopResponse response, Class outClass) {
        return response == null ? null : jsonToOutputDO(response.getBytedata(), outClass);
    }

    /** The same, from a reply body. */
    public static BaseOutDo jsonToOutputDO(byte[] bytedata, Class outClass) {
        if (bytedata == null || outClass == null) {
            return null;
        }
        try {
            Object out = new Gson().fromJson(new String(bytedata, StandardCharsets.UTF_8), outClass);
            return (BaseOutDo) out;
        } catch (RuntimeException e) {
            TBSdkLog.e(TAG, "convert to " + outClass.getName() + " failed: " + e);
            return null;
        }
    }
}
