/*
 * Runtime exception pairing a cause with an int code; built from a message, code stays 0.
 */
package com.example.pigcoresupportlibrary.http.exception;

public class ApiException extends RuntimeException {

    private int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public ApiException(String detailMessage) {
        super(new Throwable(detailMessage));
    }
}
