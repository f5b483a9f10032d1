/*
 * Gson model of the trending topic list. Each DataBean holds a topic id and a name. toString on
 * both levels prints the contents, giving for example TopTrending{data=[DataBean{id=5,
 * name='News'}]}.
 */
package com.dalnenor.model;

import java.util.List;

/**
 * Trending topics; each id is a topic id whose elements are loaded on focus.
 */
public class TopTrending {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TopTrending{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // The name is quoted so that an empty name or one with spaces stays visible in the
            // text.
            return "DataBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
