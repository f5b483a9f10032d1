package com.dalnenor.model;

import java.util.List;

/**
 * Server navigation tabs.
 */
public class MainNavigation {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private int type_mid;
        /**
         * Local only; the server does not send it.
         */
        private boolean select;

        public DataBean() {
        }

        /**
         * For the local tabs, which have no type_mid.
         */
        public DataBean(int id, String name, boolean select) {
            this.id = id;
            this.name = name;
            this.select = select;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType_mid() {
            return type_mid;
        }
    }
}
