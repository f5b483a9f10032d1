/*
 * Gson model of the viewing guide list. There is one DataBean per entry, with a topic id, a name
 * and an image url, and getters give read-only access.
 */
package com.dalnenor.model;

import java.util.List;

/**
 * Viewing guide entries; each id is a topic id.
 */
public class Guide {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
