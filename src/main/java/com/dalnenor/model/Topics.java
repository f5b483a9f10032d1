/*
 * Gson model of one topic's element list. There is one DataBean per video, with its id, name and
 * image url, and getters give read-only access.
 */
package com.dalnenor.model;

import java.util.List;

/**
 * Elements of one topic; each id is a vod id.
 */
public class Topics {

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
