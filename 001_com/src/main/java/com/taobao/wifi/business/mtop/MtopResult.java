/*
 * Carries the outcome of one request, successful or not, back to the business layer. A result
 * counts as a success unless a factory or setSuccess marks it otherwise. The error factories fill
 * errCode, errMsg and detailMessage, with detailMessage falling back to errMsg, while the success
 * factories fill only data and whichever of response, responseCode or responseBody they take. When
 * the raw MtopResponse is kept, isSessionInvalid and isNetError read it. instence maps a
 * wifi-connection Result onto this type.
 */
package com.taobao.wifi.business.mtop;

import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopResult<T> {

	/**
	 * ERR_CODE_CANCEL and ERR_CODE_TOAST are set as error codes by instence. ALREADY_CONNECT is
	 * instead used as the data of a success result, and FAIL_SYS_SESSION_EXPIRED is matched
	 * against the response's ret code.
	 */
	public static final String ERR_CODE_CANCEL = "ERR_CODE_CANCEL";
	public static final String ALREADY_CONNECT = "ALREADY_CONNECT";
	public static final String FAIL_SYS_SESSION_EXPIRED = "FAIL_SYS_SESSION_EXPIRED";
	public static final String ERR_CODE_TOAST = "ERR_CODE_TOAST";

	/**
	 * Defaults to true, which is why the success factories never call setSuccess.
	 */
	private boolean success = true;

	private int responseCode;
	private String errCode;
	private String errMsg;
	private String detailMessage;

	/** 是否是会话过期 */
	private boolean sessionInvalid = false;

	private String responseBody;

	private T data;

	private boolean pending = false;

	private MtopResponse response;

	/**
	 * For local failures with no response: errMsg doubles as detailMessage, and the code is always
	 * the fixed "999".
	 */
	public static MtopResult errorResult(String errMsg) {
		return errorResult(errMsg, errMsg);
	}

	public static MtopResult errorResult(String errMsg, String detailMessage) {
		MtopResult mtopResult = new MtopResult();
		mtopResult.setErrCode("999");
		mtopResult.setErrMsg(errMsg);
		mtopResult.setDetailMessage(detailMessage);
		mtopResult.setSuccess(false);
		return mtopResult;
	}

	/**
	 * Copies success and data. On failure it first fills in a generic toast error, using
	 * Result.toString() as the detail. It then replaces the whole object for three known codes:
	 * CONNECT_CANCELED becomes an ERR_CODE_CANCEL failure, and NETWORK_CONNECTED or CONNECTED
	 * become a success whose data is ALREADY_CONNECT. That replacement drops the copied data and
	 * detail.
	 */
	public static MtopResult instence(Result result) {
		MtopResult mtopResult = new MtopResult();
		mtopResult.setSuccess(result.isSuccess());
		mtopResult.setData(result.getData());
		if (!result.isSuccess()) {
			String errCode = result.getErrCode();
			result.getErrMsg();
			String detailMessage = result.toString();
			mtopResult.setErrMsg("运营商网络异常");
			mtopResult.setErrCode(ERR_CODE_TOAST);
			mtopResult.setDetailMessage(detailMessage);
			// 当前已经连接
			if (ERROR.NETWORK_CONNECTED.getErrCode().equals(errCode)) {
				mtopResult = MtopResult.successResult(ALREADY_CONNECT);
			} else if (ERROR.CONNECTED.getErrCode().equals(errCode)) {
				mtopResult = MtopResult.successResult(ALREADY_CONNECT);
			} else if (ERROR.CONNECT_CANCELED.getErrCode().equals(errCode)) {
				// 被取消
				mtopResult = MtopResult.errorCodeResult(ERR_CODE_CANCEL, "连接被取消");
			}
		}
		return mtopResult;
	}

	/**
	 * Lets a caller mark a failure as session-expired even without a response. isSessionInvalid
	 * honours this flag before it looks at any response.
	 */
	public static MtopResult errorResultSession(String errCode, String errMsg, boolean sessionInvalid) {
		return errorResultSession(errCode, errMsg, errMsg, sessionInvalid);
	}

	public static MtopResult errorResultSession(String errCode, String errMsg, String detailMessage, boolean sessionInvalid) {
		MtopResult mtopResult = new MtopResult();
		mtopResult.setErrCode(errCode);
		mtopResult.setErrMsg(errMsg);
		mtopResult.setDetailMessage(detailMessage);
		mtopResult.setSuccess(false);
		mtopResult.setSessionInvalid(sessionInvalid);
		return mtopResult;
	}

	public static MtopResult errorCodeResult(String errCode, String errMsg) {
		return errorCodeResult(errCode, errMsg, errMsg);
	}

	public static MtopResult errorCodeResult(String errCode, String errMsg, String detailMessage) {
		MtopResult mtopResult = new MtopResult();
		mtopResult.setErrCode(errCode);
		mtopResult.setErrMsg(errMsg);
		mtopResult.setDetailMessage(detailMessage);
		mtopResult.setSuccess(false);
		return mtopResult;
	}

	/**
	 * Used for server-side API failures. Keeping the response lets isSessionInvalid and isNetError
	 * inspect it.
	 */
	public static MtopResult errorResult(MtopResponse response, int responseCode, String errCode, String errMsg) {
		return errorResult(response, responseCode, errCode, errMsg, errMsg);
	}

	public static MtopResult errorResult(MtopResponse response, int responseCode, String errCode, String errMsg, String detailMessage) {
		MtopResult mtopResult = new MtopResult();
		mtopResult.setResponse(response);
		mtopResult.setResponseCode(responseCode);
		mtopResult.setErrCode(errCode);
		mtopResult.setErrMsg(errMsg);
		mtopResult.setDetailMessage(detailMessage);
		mtopResult.setSuccess(false);
		return mtopResult;
	}

	/**
	 * success stays true from the field default, responseCode stays 0 and response stays null. So
	 * isNetError and isSessionInvalid return false unless fields are set later.
	 */
	public static MtopResult successResult(Object data) {
		MtopResult mtopResult = new MtopResult();
		mtopResult.setData(data);
		return mtopResult;
	}

	public static MtopResult successResult(int responseCode, Object data, String responseBody) {
		MtopResult mtopResult = new MtopResult();
		mtopResult.setResponseCode(responseCode);
		mtopResult.setData(data);
		mtopResult.setResponseBody(responseBody);
		return mtopResult;
	}

	public static MtopResult successResult(int responseCode, Object data) {
		MtopResult mtopResult = new MtopResult();
		mtopResult.setResponseCode(responseCode);
		mtopResult.setData(data);
		return mtopResult;
	}

	public static MtopResult successResult(MtopResponse response, Object data) {
		MtopResult mtopResult = new MtopResult();
		mtopResult.setResponse(response);
		mtopResult.setData(data);
		return mtopResult;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setDetailMessage(String detailMessage) {
		this.detailMessage = detailMessage;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setData(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public MtopResponse getResponse() {
		return response;
	}

	public void setResponse(MtopResponse response) {
		this.response = response;
	}

	public void setSessionInvalid(boolean sessionInvalid) {
		this.sessionInvalid = sessionInvalid;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("[");
		stringBuilder.append("success:");
		stringBuilder.append(success);
		stringBuilder.append(",errCode:");
		stringBuilder.append(errCode);
		stringBuilder.append(",errMsg:");
		// Prefers detailMessage, so an error factory that sets a separate detail shows it here
		// instead of the short message.
		stringBuilder.append(detailMessage == null ? errMsg : detailMessage);

		if (response != null) {
			// The response's own text is appended right after the message, with no separator.
			stringBuilder.append(response.toString());
		}
		stringBuilder.append(",responseCode:");
		stringBuilder.append(responseCode);
		stringBuilder.append("]");

		return stringBuilder.toString();
	}

	public boolean isSessionInvalid() {
		if (sessionInvalid) {// 强制指定为SessionInvalid
			return sessionInvalid;
		}
		// True when the kept response reports an invalid session itself, or when its ret code is
		// FAIL_SYS_SESSION_EXPIRED in any letter case. With no response, only the forced flag
		// above counts.
		if ((this.response != null) && (this.response.isSessionInvalid()||FAIL_SYS_SESSION_EXPIRED.equalsIgnoreCase(this.response.getRetCode()))) {
			return true;
		}
		return false;
	}
	
	public boolean isNetError() {
		// Only a kept response can signal a network error. Results built without one, such as
		// those from errorResult(String), always give false.
		if(response!=null && response.isNetworkError()) {
			return true;
		}else {
			return false;
		}
	}

	public void setResponseBody(String responseBody) {
		this.responseBody = responseBody;
	}

	public String getResponseBody() {
		return responseBody;
	}
}
