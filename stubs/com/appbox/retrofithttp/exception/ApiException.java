package com.appbox.retrofithttp.exception;

/**
 * Stand-in for the appbox HTTP client's error: an HTTP status of 400 or more, or -1 when no answer came.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
