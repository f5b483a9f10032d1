/*
 * Each token comes wrapped in an object holding a single value field, so the access token string
 * is getAccess_token().getValue(). If the reply omits a wrapper, its getter returns null.
 */
package com.example.pigcoresupportlibrary.bean;

/**
 * The token pair a login returns.
 */
public class RnTokenBean {

    private AccessTokenBean access_token;
    private RefreshTokenBean refresh_token;

    public AccessTokenBean getAccess_token() {
        return access_token;
    }

    public RefreshTokenBean getRefresh_token() {
        return refresh_token;
    }

    public static class AccessTokenBean {

        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class RefreshTokenBean {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
