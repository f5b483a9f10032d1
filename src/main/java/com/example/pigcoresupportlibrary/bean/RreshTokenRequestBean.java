package com.example.pigcoresupportlibrary.bean;

/**
 * Token refresh request. Only its device part is in use, sent with the login requests.
 */
public class RreshTokenRequestBean {

    public static class DeviceBean {

        private String id;
        private String os;
        private String version;
        private String imei;
        private String mac;

        public void setId(String id) {
            this.id = id;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}
