/*
 * Gson model of the followed-video list. There is one DataBean per video, with its id, name and
 * cover image url, and getters give read-only access.
 */
package com.dalnenor.model;

import java.util.List;

/**
 * Followed (collected) videos; each id is a vod id.
 */
public class FollowVideos {

    /**
     * Null when the body has no data field.
     */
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
