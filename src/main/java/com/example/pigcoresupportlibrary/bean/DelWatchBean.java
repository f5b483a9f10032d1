/*
 * Gson maps the reply's data object onto DataBean. Each toString nests the inner one, e.g.
 * DelWatchBean{data=DataBean{affected_rows=1}}.
 */
package com.example.pigcoresupportlibrary.bean;

/**
 * Response of an un-follow delete.
 */
public class DelWatchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DelWatchBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Stays 0 when the reply omits it.
         */
        private int affected_rows;

        public int getAffected_rows() {
            return affected_rows;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "affected_rows=" + affected_rows +
                    '}';
        }
    }
}
