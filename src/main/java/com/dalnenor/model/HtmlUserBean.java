/*
 * Groups app settings and user credentials into one nested object: a dev flag, app identity
 * strings, an edition, a platform and a host, plus a token pair and a user id held in nested
 * beans. Each token is wrapped in its own bean with a single value string, so reading the access
 * token takes getNativeToken().getAccess_token().getValue(). Any link in that chain may be null
 * until its setter runs. There is no logic beyond getters and setters.
 */
package com.dalnenor.model;

public class HtmlUserBean {

    /**
     * A primitive boolean, so it reads false until set; its getter is isDEV, not getDEV.
     */
    private boolean DEV;
    private String APPID;
    private String Appsecret;
    private String Edition;
    private String PlatForm;
    /**
     * Null until set, so callers must check it before reaching into the access or refresh token.
     */
    private NativeTokenBean NativeToken;
    private UserInfoBean userInfo;
    private String Host;

    public boolean isDEV() {
        return DEV;
    }

    public void setDEV(boolean DEV) {
        this.DEV = DEV;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public String getAppsecret() {
        return Appsecret;
    }

    public void setAppsecret(String Appsecret) {
        this.Appsecret = Appsecret;
    }

    public String getEdition() {
        return Edition;
    }

    public void setEdition(String Edition) {
        this.Edition = Edition;
    }

    public String getPlatForm() {
        return PlatForm;
    }

    public void setPlatForm(String PlatForm) {
        this.PlatForm = PlatForm;
    }

    public NativeTokenBean getNativeToken() {
        return NativeToken;
    }

    public void setNativeToken(NativeTokenBean NativeToken) {
        this.NativeToken = NativeToken;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getHost() {
        return Host;
    }

    public void setHost(String Host) {
        this.Host = Host;
    }

    /**
     * Pairs the access and refresh tokens; both start null.
     */
    public static class NativeTokenBean {

        private AccessTokenBean access_token;
        private RefreshTokenBean refresh_token;


        public AccessTokenBean getAccess_token() {
            return access_token;
        }

        public void setAccess_token(AccessTokenBean access_token) {
            this.access_token = access_token;
        }

        public RefreshTokenBean getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(RefreshTokenBean refresh_token) {
            this.refresh_token = refresh_token;
        }


        /**
         * Wraps a single token string; the refresh token uses an identical but separate class, so
         * the two types are not interchangeable.
         */
        public static class AccessTokenBean {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class RefreshTokenBean {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Holds only the user id, and keeps it as a string.
     */
    public static class UserInfoBean {

        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }


    }
}
