package com.alibaba.wireless.security.open;

/**
 * Stand-in for the security guard SDK's (open API) error, written from the tree's components and
 * adapters, which throw it with an error code and catch it.
 */
public class SecException extends Exception {
    private static final long serialVersionUID = 1L;
    private final int errorCode;

    public SecException(int errorCode) {
        super("security error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
