package com.zentezo.platform.http;

import java.util.Hashtable;

/**
 * aspireHttpCallbackEx interface.<br>
 * 
 */
public interface IAspHttpCallbackEx extends IAspHttpCallback {
    /**
     * http request handleRequestHeaders.<br>
     *@param requestID requestID
     * @param responseCode responseCode
     * @param responseHeaders responseHeaders
     */
    public void handleRequestHeaders(int requestID, int responseCode, Hashtable responseHeaders);

    /**
     * http request handleProgressChanged.<br>
     *@param requestID requestID
     * @param Current Current
     * @param Total Total
     */
    public void handleProgressChanged(int requestID, int Current, int Total);

    /**
     * http request handleDownloadFileFinish.<br>
     *@param requestID requestID
     * @param cacheFileName cacheFileName
     */
    public void handleDownloadFileFinish(int requestID, String cacheFileName);

}
