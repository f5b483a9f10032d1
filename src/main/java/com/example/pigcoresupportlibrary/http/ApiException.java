/*
 * Runtime exception pairing a cause with an int code; the message-only form leaves code at 0.
 */
package com.example.pigcoresupportlibrary.http;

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
