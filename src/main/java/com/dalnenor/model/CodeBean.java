package com.dalnenor.model;

/**
 * Response of the send-code step; service_id goes with the code in the next step.
 */
public class CodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String service_id;

        public String getService_id() {
            return service_id;
        }
    }
}
