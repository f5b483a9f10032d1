/*
 * Gson model of the home topic rows. Each row has a name, a config whose category says what kind
 * of row it is, and its elements, which are the videos shown in the row. Gson fills the fields and
 * getters read them.
 */
package com.dalnenor.model;

import java.util.List;

/**
 * Home topic rows; a row is shown when config.category is "video".
 */
public class Topic {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Null when the row has no config object, so check it before calling getCategory.
         */
        private ConfigBean config;
        private List<ElementsBean> elements;

        public String getName() {
            return name;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public List<ElementsBean> getElements() {
            return elements;
        }

        public static class ConfigBean {

            /**
             * Compare it as "video".equals(category), which also gives false when category is
             * null.
             */
            private String category;

            public String getCategory() {
                return category;
            }
        }

        /**
         * A video of the row; id is its vod id.
         */
        public static class ElementsBean {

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
