package com.dalnenor.model;

/**
 * Response of a protocol request; content is plain text.
 */
public class AgreementBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
