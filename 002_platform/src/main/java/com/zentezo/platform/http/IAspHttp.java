package com.zentezo.platform.http;

import java.util.Hashtable;

/**
 * aspHttp interface.<br>
 * 
 */
public interface IAspHttp {

    /**
     * http get.<br>
     *@param url url URL
     * @param requestHeaders requestHeaders
     * @param callback callback
     * @return int requestID
     */
    public int get(String url, Hashtable requestHeaders, IAspHttpCallback callback);

    /**
     * http post.<br>
     *@param url url URL
     * @param requestHeaders request Headers
     * @param bodyString bodyString
     * @param bodylength http body length
     * @param callback callback
     * @return int requestID
     */
    public int post(String url, Hashtable requestHeaders, String bodyString, int bodylength,
            IAspHttpCallback callback);

    /**
     * cancel http request.<br>
     *@param requestID requestID
     */
    public void cancel(int requestID);

    /**
     * set request header.<br>
     * @param field field
     * @param value value
     */
    public boolean setHeader(String field, String value);

    /**
     * remove request header.<br>
     */
    public void removeHeader(String name);

}
