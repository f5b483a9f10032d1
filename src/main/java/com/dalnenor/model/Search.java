/*
 * Gson model of the search reply. The video list sits one level down inside data, so callers read
 * getData().getVideo().
 */
package com.dalnenor.model;

import java.util.List;

/**
 * Search response; data.video holds the matching videos.
 */
public class Search {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SearchVideo> video;

        public List<SearchVideo> getVideo() {
            return video;
        }
    }
}
