/*
 * Describes one video by name, with up to three stream URLs for SD, HD and FHD quality. The
 * accessors use camelCase names such as getSdUrl while the fields keep underscore names, and
 * toString prints the camelCase labels.
 */
package com.dalnenor.model;

public class VideoDetailBean {

    private String name;
    /**
     * Each URL may stay null until set, and no fallback from one quality to another is chosen
     * here.
     */
    private String sd_url;
    private String hd_url;
    private String fhd_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSdUrl() {
        return sd_url;
    }

    public void setSdUrl(String sdUrl) {
        this.sd_url = sdUrl;
    }

    public String getHdUrl() {
        return hd_url;
    }

    public void setHdUrl(String hdUrl) {
        this.hd_url = hdUrl;
    }

    public String getFhdUrl() {
        return fhd_url;
    }

    public void setFhdUrl(String fhdUrl) {
        this.fhd_url = fhdUrl;
    }

    @Override
    public String toString() {
        return "VideoDetailBean{" +
                "name='" + name + '\'' +
                ", sdUrl='" + sd_url + '\'' +
                ", hdUrl='" + hd_url + '\'' +
                ", fhdUrl='" + fhd_url + '\'' +
                '}';
    }
}
