package com.dalnenor.model;

/**
 * The bare response envelope; error bodies are parsed with it to show msg.
 */
public class BaseBean {

    private int code;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
