package com.ali.user.mobile.rpc.exception;

/**
 * Stand-in for the login SDK's remote-call failure, written from LoginBusiness, which catches it
 * around the login service calls.
 */
public class RpcException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RpcException(String msg) {
        super(msg);
    }
}
