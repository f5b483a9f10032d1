/*
 * Mutable record of one user's profile and settings, with a plain getter and setter per field and
 * no validation or derived values. UserDao_Impl copies it field by field into the `user` table and
 * back. Adding, renaming or retyping a field here therefore needs matching edits to that class's
 * column list, bind positions and cursor reads. Object-typed fields may hold null, which the DAO
 * stores as NULL.
 */
package com.example.pigcoresupportlibrary.db.bean;

import java.util.List;

public class UserBean {

    /**
     * Stored in and read from the table's `id` column, not a column named uid; a null value is
     * bound as NULL.
     */
    private String uid;

    private String icon;

    private String nickname;

    /**
     * Primitive ints here default to 0, so a bean whose setters were never called is saved with 0
     * in each of these columns rather than NULL.
     */
    private int points;

    private String description;

    private int gender;

    private int allow_mn_play;

    private int allow_mn_download;

    private int accept_sys_push;

    private int follow_video;

    private int login_num;

    private int last_login_time;

    /**
     * Held as text rather than a number, and printed unquoted by toString, unlike the other String
     * fields.
     */
    private String screen_bullet_opacity;

    private String screen_bullet_height;

    /**
     * Persisted as one comma-joined string through StringConverter. A null or empty list is stored
     * as NULL and read back as null. A list loaded from the table is fixed-size, so add or remove
     * on it throws UnsupportedOperationException.
     */
    private List<String> follow_vod_preview;

    /**
     * Stored and loaded the same way as follow_vod_preview.
     */
    private List<String> follow_sheet_preview;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAllow_mn_play() {
        return allow_mn_play;
    }

    public void setAllow_mn_play(int allow_mn_play) {
        this.allow_mn_play = allow_mn_play;
    }

    public int getAllow_mn_download() {
        return allow_mn_download;
    }

    public void setAllow_mn_download(int allow_mn_download) {
        this.allow_mn_download = allow_mn_download;
    }

    public int getAccept_sys_push() {
        return accept_sys_push;
    }

    public void setAccept_sys_push(int accept_sys_push) {
        this.accept_sys_push = accept_sys_push;
    }

    public int getFollow_video() {
        return follow_video;
    }

    public void setFollow_video(int follow_video) {
        this.follow_video = follow_video;
    }

    public int getLogin_num() {
        return login_num;
    }

    public void setLogin_num(int login_num) {
        this.login_num = login_num;
    }

    public int getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(int last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getScreen_bullet_opacity() {
        return screen_bullet_opacity;
    }

    public void setScreen_bullet_opacity(String screen_bullet_opacity) {
        this.screen_bullet_opacity = screen_bullet_opacity;
    }

    public String getScreen_bullet_height() {
        return screen_bullet_height;
    }

    public void setScreen_bullet_height(String screen_bullet_height) {
        this.screen_bullet_height = screen_bullet_height;
    }

    /**
     * Hands out the held list itself, so changes made through the returned list alter this bean.
     */
    public List<String> getFollow_vod_preview() {
        return follow_vod_preview;
    }

    /**
     * Keeps the caller's reference, so later edits the caller makes to that list show up here and
     * in the next insert.
     */
    public void setFollow_vod_preview(List<String> follow_vod_preview) {
        this.follow_vod_preview = follow_vod_preview;
    }

    public List<String> getFollow_sheet_preview() {
        return follow_sheet_preview;
    }

    public void setFollow_sheet_preview(List<String> follow_sheet_preview) {
        this.follow_sheet_preview = follow_sheet_preview;
    }

    @Override
    public String toString() {
        // Concatenates every field into one line. Null strings and lists print as the text null,
        // and the list fields use their own toString, so [a, b] prints as such.
        return "UserBean{" +
                "uid='" + uid + '\'' +
                ", icon='" + icon + '\'' +
                ", nickname='" + nickname + '\'' +
                ", points=" + points +
                ", description='" + description + '\'' +
                ", gender=" + gender +
                ", allow_mn_play=" + allow_mn_play +
                ", allow_mn_download=" + allow_mn_download +
                ", accept_sys_push=" + accept_sys_push +
                ", follow_video=" + follow_video +
                ", login_num=" + login_num +
                ", last_login_time=" + last_login_time +
                ", screen_bullet_opacity=" + screen_bullet_opacity +
                ", screen_bullet_height=" + screen_bullet_height +
                ", follow_vod_preview=" + follow_vod_preview +
                ", follow_sheet_preview=" + follow_sheet_preview +
                '}';
    }
}
