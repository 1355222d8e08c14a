package mtopsdk.mtop.transform.bodyhandler;

import anetwork.channel.IBodyHandler;

import java.util.Map;

import mtopsdk.common.util.GzipUtil;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.network.DefaultBodyHandlerImpl;

/**
 * Creates a body handler for the request body, gzipping it when it reaches the threshold.
 */
public class MtopGzipBodyHandlerFactory extends BodyHandlerFactory {

    private static final String TAG = "mtopsdk.MtopGzipBodyHandlerFactory";

    /** mtop body data  */
    private byte[] bodydata   = null;

    /** gzip threshold */
    private int gzipThreshold = 0;

    /**
      * request headers, updated with content-encoding and content-length when the body is gzipped
      */
    private Map<String, String> headers;

    /**
     * Instantiates a new Mtop gzip body handler factory.
     *
     * @param bodydata      the mtopsdk request body data
     * @param gzipThreshold the gzip threshold
     * @param headers       the headers
     */
    public MtopGzipBodyHandlerFactory(byte[] bodydata, int gzipThreshold, Map<String, String> headers) {
        this.bodydata = bodydata;
        this.gzipThreshold = gzipThreshold;
        this.headers = headers;
    }

    @Override
    public IBodyHandler createBodyHandler() {
        // Stays null when the body is null or empty, so callers must handle a missing handler.
        IBodyHandler bodyHandler = null;
        if (bodydata != null && bodydata.length != 0) {
            int bodylength = bodydata.length;
            // Gzip only when the threshold is positive, headers exist and the length reaches it.
            // For example, with a threshold of 1024, a 1024-byte body is compressed but a
            // 1023-byte body is not. A threshold of 0 or less disables gzip.
            if(gzipThreshold > 0 && headers!= null && bodylength >= gzipThreshold) {
                byte[]  gzipedBody = GzipUtil.gzip(bodydata);
                if(gzipedBody!=null){
                    // The headers map is changed in place; content-length must be the compressed
                    // size, not the original.
                    headers.put("content-length",String.valueOf(gzipedBody.length));
                    headers.put("content-encoding","gzip");
                    bodyHandler = new DefaultBodyHandlerImpl(gzipedBody);
                    if (TBSdkLog.isPrintLog()) {
                        TBSdkLog.d(TAG, "[createBodyHandler]bodydata length=" + bodylength + ";gziped bodylength=" + gzipedBody.length);
                    }
                }else{
                    // If gzip returns null, the original body is sent and the headers are left
                    // unchanged.
                    bodyHandler = new DefaultBodyHandlerImpl(bodydata);
                    if (TBSdkLog.isPrintLog()) {
                        TBSdkLog.d(TAG, "[createBodyHandler] gzip bodydata failed. ");
                    }
                }
            }else{
                bodyHandler = new DefaultBodyHandlerImpl(bodydata);
            }
        }
        return bodyHandler;
    }
}
