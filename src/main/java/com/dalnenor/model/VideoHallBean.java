/*
 * Groups VideoDetailBean items under a type name. The list is stored and returned as given,
 * without a copy, so a change made through either reference shows in both.
 */
package com.dalnenor.model;

import java.util.List;

public class VideoHallBean {

    private String typeName;
    private List<VideoDetailBean> resource;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<VideoDetailBean> getResource() {
        return resource;
    }

    public void setResource(List<VideoDetailBean> resource) {
        this.resource = resource;
    }


    @Override
    public String toString() {
        // resource prints through each VideoDetailBean's toString, or as null when unset.
        return "VideoHallBean{" +
                "typeName='" + typeName + '\'' +
                ", resource=" + resource +
                '}';
    }
}
