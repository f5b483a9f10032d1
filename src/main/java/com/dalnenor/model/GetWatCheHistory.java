/*
 * Gson model of the watch history reply. It is a list of records, each naming the video by v_id,
 * with a number, where playback stopped and when the record was last updated. Gson fills the
 * fields and getters read them.
 */
package com.dalnenor.model;

import java.util.List;

/**
 * Watch history records. id is the record id, v_id the vod id.
 */
public class GetWatCheHistory {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int v_id;
        /**
         * Play position in ms.
         */
        private int progress_at;
        private int number;
        /**
         * Epoch seconds.
         */
        private long updated_at;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public int getV_id() {
            return v_id;
        }

        /**
         * As an int count of ms, this holds at most 2147483647 ms, about 24.8 days.
         */
        public int getProgress_at() {
            return progress_at;
        }

        public int getNumber() {
            return number;
        }

        /**
         * This is in seconds while DateUtils.longToDate takes ms, so multiply by 1000 first.
         */
        public long getUpdated_at() {
            return updated_at;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
