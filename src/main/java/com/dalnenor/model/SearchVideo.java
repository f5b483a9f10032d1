/*
 * Holds one video's details, both as a JSON search result and as a stored search record. Gson
 * fills the fields by name. The JSON key "class" lands in classX through @SerializedName, since
 * class can't be a Java field name. Gson builds an instance through the no-argument constructor
 * and then sets its fields. The full constructor fills every field in one call.
 */
package com.dalnenor.model;

import com.google.gson.annotations.SerializedName;

/**
 * A search result, also stored as a search record by SearchVideoDao; id is the vod id and the
 * primary key.
 */
public class SearchVideo {

    /**
     * This is an int key. Because it is the primary key, a second record with the same vod id
     * collides with the first rather than adding a new row.
     */
    private int id;
    private String name;
    private String season;
    /**
     * A double, so a score such as 8.5 keeps its fraction.
     */
    private double score;
    private String year;
    private String director;
    private String actors;
    private String area;
    @SerializedName("class")
    private String classX;
    private String pic;
    private String remarks;

    /**
     * Argument order is the column order SearchVideoDao.readEntity uses.
     */
    public SearchVideo(int id, String name, String season, double score, String year, String director, String actors, String area, String classX, String pic, String remarks) {
        this.id = id;
        this.name = name;
        this.season = season;
        this.score = score;
        this.year = year;
        this.director = director;
        this.actors = actors;
        this.area = area;
        this.classX = classX;
        this.pic = pic;
        this.remarks = remarks;
    }

    /**
     * Left empty on purpose: every field keeps its default of 0, 0.0 or null until Gson or a
     * setter fills it.
     */
    public SearchVideo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
