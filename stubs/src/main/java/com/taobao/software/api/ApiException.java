// Stand-in for the app-centre API SDK's exception, written from BaseTaoappBusiness: an error
// code from ApiErrorCodes and a message.
package com.taobao.software.api;

public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ApiException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
