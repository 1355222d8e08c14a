/*
 * Defines the network layer's result codes: 200 for success and -1 to -17 for kinds of failure
 * such as no network, SSL, SPDY and ACCS errors. Each code is paired with a Chinese description
 * that getErrMsg looks up.
 */
package anetwork.channel;

import android.util.SparseArray;

public class NetworkErrorConstant {

	public final static int HTTP_SC_OK = 200;// OK, success

	public final static int API_NETWORK_ERROR = -1; //网络错误

	public final static int API_SSL_CERTIFICATE_ERROR = -2;//证书验证失败

	public final static int API_NO_NETWORK_ERROR = -3;//无网络

	public final static int API_READ_RESPONSE_ERROR = -4;//请求读取内容失败

	public final static int API_CONN_CANCEL = -5;////请求被取消

	public final static int API_URL_ERROR = -6;//URL错误

	public final static int API_SPDY_RETRY_ERROR = -7;//尝试多次失败,降级

	public final static int API_SPDY_PROTOCOL_ERROR = -8;//SPDY请求失败,降级

	public final static int API_SPDY_STREAM_CLOASE_ERROR = -9;//SPDY请求失败

	public final static int API_SPDY_TIMEOUT_ERROR = -10;//SPDY 请求超时

	public final static int API_SPDY_SERRION_FAILED = -11;//SPDY SESSION请求失败

	public final static int API_REMOTE_CALL_FAILED = -12;//远程方法调用错误

	public final static int API_SPDY_SSL_FAILED = -13;//SSL失败

	public final static int API_ACCS_CONNECT_FAILED = -14;//ACCS建连失败

	public final static int API_ACCS_REQUEST_FAILED = -15;//ACCS请求失败

	public final static int API_ACCS_TIMEOUT_ERROR = -16;//ACCS请求超时

	public final static int API_ACCS_COMMON_FAILED = -17;//ACCS其他失败

	/**
	 * Keyed by the int codes above, it is filled once in the static block when the class loads.
	 */
	static SparseArray<String> errDesc = new SparseArray<String>();

	static {
		// Every constant needs an entry here, or getErrMsg returns null for it.
		errDesc.put(HTTP_SC_OK, "调用成功");
		errDesc.put(API_NETWORK_ERROR, "网络错误");
		errDesc.put(API_SSL_CERTIFICATE_ERROR, "证书验证失败");
		errDesc.put(API_NO_NETWORK_ERROR, "无网络");
		errDesc.put(API_READ_RESPONSE_ERROR, "请求读取内容失败");
		errDesc.put(API_CONN_CANCEL, "请求被取消");
		errDesc.put(API_URL_ERROR, "URL错误");
		errDesc.put(API_SPDY_RETRY_ERROR, "尝试多次失败,降级");
		errDesc.put(API_SPDY_PROTOCOL_ERROR, "SPDY请求失败,降级");
		errDesc.put(API_SPDY_STREAM_CLOASE_ERROR, "SPDY请求失败");
		errDesc.put(API_SPDY_TIMEOUT_ERROR, "SPDY 请求超时");
		errDesc.put(API_SPDY_SERRION_FAILED, "SPDY SESSION请求失败");
		errDesc.put(API_REMOTE_CALL_FAILED, "远程方法调用错误");
		errDesc.put(API_SPDY_SSL_FAILED, "SSL失败");
		errDesc.put(API_ACCS_CONNECT_FAILED, "ACCS建连失败");
		errDesc.put(API_ACCS_REQUEST_FAILED, "ACCS请求失败");
		errDesc.put(API_ACCS_TIMEOUT_ERROR, "ACCS请求超时");
		errDesc.put(API_ACCS_COMMON_FAILED, "ACCS其他失败");
	}

	/**
	 * Returns null for any code without an entry, such as 404 or -18, since SparseArray.get yields
	 * null when the key is absent.
	 */
	public static String getErrMsg(int errCode) {
		return errDesc.get(errCode);
	}
}
