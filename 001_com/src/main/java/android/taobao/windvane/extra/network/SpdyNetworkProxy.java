/*
 * Connects the web container's network proxy interface to a caching network client. A resource
 * request has its URL rewritten by the image URL strategy's convergenceUrl. It is then fetched
 * through CacheNetwork, with the headers, redirect, refresh and retry settings passed straight
 * through. The resulting Response is copied into an IResponse along with its network statistics.
 * The SPDY check and the stat reset hand the URL or host to CacheNetwork's static methods.
 */
package android.taobao.windvane.extra.network;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.connect.IResponse;
import android.taobao.windvane.connect.WVNetWorkProxyInterface;

import anetwork.channel.Response;
import anetwork.channel.statist.StatisticData;

import com.taobao.tao.util.TBImageUrlStrategy;

import java.util.Map;

import mtopsdk.ncache.CacheNetwork;

import pnf.this_.object.does.not.Exist;

public class SpdyNetworkProxy implements WVNetWorkProxyInterface {
    @Override // android.taobao.windvane.connect.WVNetWorkProxyInterface
    public IResponse getWebResourceResponse(Context cxt, String url, Map<String, String> map, boolean redirect, boolean forceRefresh, int retryCount) {
        Exist.b(Exist.a() ? 1 : 0);
        CacheNetwork cacheNetwork = new CacheNetwork(cxt);
        TBImageUrlStrategy tBImageUrlStrategy = TBImageUrlStrategy.getInstance();
        return toIResponse(cacheNetwork.get(tBImageUrlStrategy.convergenceUrl(url), map, redirect, forceRefresh, retryCount));
    }

    /**
     * Returns null for a null response, a null body or a zero-length body, so callers see an empty
     * body the same as a failed fetch.
     */
    private IResponse toIResponse(Response response) {
        IResponse clone = null;
        if (!(response == null || response.getBytedata() == null || response.getBytedata().length <= 0)) {
            clone = new IResponse();
            clone.setData(response.getBytedata());
            clone.setDesc(response.getDesc());
            clone.setStatusCode(response.getStatusCode());
            clone.setHeadMap(response.getConnHeadFields());
            StatisticData networkStatisticData = response.getStatisticData();
            // Statistics are copied only when the response carries them and the new IResponse has
            // an mNetstat to receive them; otherwise the response is returned without timing data.
            if (!(networkStatisticData == null || clone.mNetstat == null)) {
                clone.mNetstat.dnsTime = networkStatisticData.dnsTime;
                clone.mNetstat.firstDataTime = networkStatisticData.firstDataTime;
                // The DNS timeout flag is narrowed to short to fit the target field.
                clone.mNetstat.isDNSTimeout = (short) networkStatisticData.isDNSTimeout;
                clone.mNetstat.oneWayTime = networkStatisticData.oneWayTime_ANet;
                clone.mNetstat.postBodyTime = networkStatisticData.postBodyTime;
                clone.mNetstat.recDataTime = networkStatisticData.recDataTime;
                clone.mNetstat.serverRT = networkStatisticData.serverRT;
                clone.mNetstat.tcpLinkDate = networkStatisticData.tcpLinkDate;
                clone.mNetstat.totalSize = networkStatisticData.totalSize;
                clone.mNetstat.isSSL = networkStatisticData.isSSL;
                clone.mNetstat.dataSpeed = networkStatisticData.dataSpeed;
                clone.mNetstat.spdy = networkStatisticData.connType.getConnType();
            }
        }
        return clone;
    }

    @Override // android.taobao.windvane.connect.WVNetWorkProxyInterface
    public boolean isSupportSpdy(Context cxt, String url) {
        Exist.b(Exist.a() ? 1 : 0);
        Uri parse = Uri.parse(url);
        return !parse.isHierarchical() ? false : !"http".equals(parse.getScheme()) && !"https".equals(parse.getScheme()) ? false : parse.getHost() != null && CacheNetwork.isSupportSpdy(parse.getHost());
    }

    @Override // android.taobao.windvane.connect.WVNetWorkProxyInterface
    public void resetStat(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        // Passes the full URL, not just its host, to CacheNetwork.
        CacheNetwork.resetStat(url);
    }
}
