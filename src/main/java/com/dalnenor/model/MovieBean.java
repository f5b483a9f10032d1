/*
 * Gson model of the topics of one type. data lists the topics, and each topic carries its exposed
 * videos in exposure. Callers read that list through getExposure.
 */
package com.dalnenor.model;

import java.util.List;

/**
 * Topics of one type, each with its exposed videos.
 */
public class MovieBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Null when the topic comes without an exposure array, so check it before iterating.
         */
        private List<ExposureBean> exposure;

        public List<ExposureBean> getExposure() {
            return exposure;
        }

        /**
         * A video; id is its vod id.
         */
        public static class ExposureBean {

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
}
