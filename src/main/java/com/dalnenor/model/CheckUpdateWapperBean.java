package com.dalnenor.model;

/**
 * Response of the upgrade check; data stays null when the body has none.
 */
public class CheckUpdateWapperBean {

    private CheckUpdateBean data;

    public CheckUpdateBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CheckUpdateWapperBean{" +
                "data=" + data +
                '}';
    }
}
