package com.dalnenor.model;

/**
 * Response of the user info request.
 */
public class UserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private String nickname;
        private String icon;
        /**
         * Encoded; the key sits in the decoded text between index 11 and the marker "1olry".
         */
        private String vuk;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getVuk() {
            return vuk;
        }
    }
}
