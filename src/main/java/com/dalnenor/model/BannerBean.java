/*
 * Gson model of the home banner list. data holds one DataBean per banner, with its title, image
 * url, link type and link target id. Getters give read-only access.
 */
package com.dalnenor.model;

import java.util.List;

/**
 * Home banners. A banner with link_type 3 links to the video link_id.
 */
public class BannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String pic;
        private int link_type;
        private int link_id;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public int getLink_type() {
            return link_type;
        }

        public int getLink_id() {
            return link_id;
        }
    }
}
