/*
 * Gson maps the details JSON onto nested static classes. data holds the video's text fields, an
 * optional me block and the serial_vod list. SerialBean keeps a separate url holder for each of
 * sd, hd and fhd. Any field missing from the JSON keeps its Java default: null for objects, 0 for
 * ints and false for booleans.
 */
package com.rentezo.tvplayer.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Details of one video; SerialBean is also the shape of an episode in the episode requests.
 */
public class SeriesDetailBean {

    /**
     * Null when the reply has no data object, so callers reach the fields through getData() only
     * after checking it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String pic;
        private String score;
        private String year;
        private String area;
        /**
         * "class" is a Java keyword, so this field carries another name and the annotation binds
         * it to the JSON key.
         */
        @SerializedName("class")
        private String classX;
        private String actors;
        private String director;
        private String content;
        private String remarks;
        /**
         * Null when the server sends no "me" block, which counts as not followed.
         */
        private MeBean me;
        /**
         * Null rather than empty when the reply has no serial_vod array.
         */
        private List<SerialVodBean> serial_vod;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getScore() {
            return score;
        }

        public String getYear() {
            return year;
        }

        public String getArea() {
            return area;
        }

        public String getClassX() {
            return classX;
        }

        public String getActors() {
            return actors;
        }

        public String getContent() {
            return content;
        }

        public String getRemarks() {
            return remarks;
        }

        public MeBean getMe() {
            return me;
        }

        public List<SerialVodBean> getSerial_vod() {
            return serial_vod;
        }

        public static class MeBean {

            private boolean is_followed;

            /**
             * False both when the server sends false and when me arrives without the flag.
             */
            public boolean isIs_followed() {
                return is_followed;
            }
        }

        /**
         * A related video; id is its vod id.
         */
        public static class SerialVodBean {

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

        /**
         * One episode with its three stream sources.
         */
        public static class SerialBean {

            private int id;
            private int vod_id;
            /**
             * Kept as the server's string. Callers that need an integer, such as VideoTimeBean's
             * number, must parse it.
             */
            private String number;
            private SdBean sd;
            private HdBean hd;
            /**
             * Any of the three holders can be null when the episode lacks that quality, so callers
             * check each one before calling getUrl.
             */
            private FhdBean fhd;

            public int getId() {
                return id;
            }

            public int getVod_id() {
                return vod_id;
            }

            public String getNumber() {
                return number;
            }

            public SdBean getSd() {
                return sd;
            }

            /**
             * With the other two setters, these are the only mutators in the class. Each replaces
             * one quality's holder without touching the rest of the episode.
             */
            public void setSd(SdBean sd) {
                this.sd = sd;
            }

            public HdBean getHd() {
                return hd;
            }

            public void setHd(HdBean hd) {
                this.hd = hd;
            }

            public FhdBean getFhd() {
                return fhd;
            }

            public void setFhd(FhdBean fhd) {
                this.fhd = fhd;
            }

            /**
             * The three holders share one shape but are distinct types, so the JSON keys sd, hd
             * and fhd each map to their own class.
             */
            public static class SdBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }

            public static class HdBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }

            public static class FhdBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
