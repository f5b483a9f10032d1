/*
 * Gson model of the delete reply. data.affected_rows is the number of history rows the server
 * reports as removed.
 */
package com.dalnenor.model;

/**
 * Response of a history delete.
 */
public class DelWatCheHistory {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int affected_rows;

        public int getAffected_rows() {
            return affected_rows;
        }
    }
}
