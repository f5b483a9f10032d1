/*
 * Parcelable user profile holding settings flags, counters, display text and two preview lists, so
 * it can be passed between Android components. The Parcel constructor and writeToParcel must
 * handle the fields in the same order and with the same types, because a parcel carries no field
 * names. CREATOR rebuilds beans from a parcel through that constructor.
 */
package com.example.pigcoresupportlibrary.greendb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserBean implements Parcelable {

    private int accept_sys_push;//是否接收系统推送 1(接收)，2(不接收)
    private int allow_mn_download;//是否允许下载 1(是)，2(否)
    private int allow_mn_play;//是否允许播放 1(是)，2(否)
    private String description;//个人简述
    private int follow_video;//关注的视频数量
    private int gender;//性别 1(男)，2(女)，3(保密)
    private String icon;//用户头像
    private int last_login_time;//最后一次登陆时间
    private int login_num;//登录次数
    private String mobile;//用户手机号码
    private String nickname;//昵称
    private int points;//乐米
    private String screen_bullet_height;//百分比 1.0(表示占100%高度)
    private String screen_bullet_opacity;//百分比 1.0(表示不透明)
    private String uid;//用户id

    /**
     * Either list may be null: writeStringList writes null as a -1 length and
     * createStringArrayList reads that back as null, not as an empty list; a non-null list always
     * comes back as an ArrayList.
     */
    private List<String> follow_sheet_preview;//收藏的歌单
    private List<String> follow_vod_preview;//收藏的视频


    /**
     * No public constructor is declared, so instances come from a parcel via CREATOR. Values are
     * read in exactly the order writeToParcel writes them; for example, the third int read is
     * allow_mn_play because it is the third int written. A new field needs a read and a write at
     * the same position in both methods.
     */
    protected UserBean(Parcel in) {
        accept_sys_push = in.readInt();
        allow_mn_download = in.readInt();
        allow_mn_play = in.readInt();
        description = in.readString();
        follow_video = in.readInt();
        gender = in.readInt();
        icon = in.readString();
        last_login_time = in.readInt();
        login_num = in.readInt();
        mobile = in.readString();
        nickname = in.readString();
        points = in.readInt();
        screen_bullet_height = in.readString();
        screen_bullet_opacity = in.readString();
        uid = in.readString();
        // The lists come last in both methods, after all the scalar fields.
        follow_sheet_preview = in.createStringArrayList();
        follow_vod_preview = in.createStringArrayList();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild beans from a parcel; newArray
     * lets the framework create typed arrays of a given size.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    public int getAccept_sys_push() {
        return accept_sys_push;
    }

    public void setAccept_sys_push(int accept_sys_push) {
        this.accept_sys_push = accept_sys_push;
    }

    public int getAllow_mn_download() {
        return allow_mn_download;
    }

    public void setAllow_mn_download(int allow_mn_download) {
        this.allow_mn_download = allow_mn_download;
    }

    public int getAllow_mn_play() {
        return allow_mn_play;
    }

    public void setAllow_mn_play(int allow_mn_play) {
        this.allow_mn_play = allow_mn_play;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFollow_video() {
        return follow_video;
    }

    public void setFollow_video(int follow_video) {
        this.follow_video = follow_video;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(int last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getLogin_num() {
        return login_num;
    }

    public void setLogin_num(int login_num) {
        this.login_num = login_num;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getScreen_bullet_height() {
        return screen_bullet_height;
    }

    public void setScreen_bullet_height(String screen_bullet_height) {
        this.screen_bullet_height = screen_bullet_height;
    }

    public String getScreen_bullet_opacity() {
        return screen_bullet_opacity;
    }

    public void setScreen_bullet_opacity(String screen_bullet_opacity) {
        this.screen_bullet_opacity = screen_bullet_opacity;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it also change this bean.
     */
    public List<String> getFollow_sheet_preview() {
        return follow_sheet_preview;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public void setFollow_sheet_preview(List<String> follow_sheet_preview) {
        this.follow_sheet_preview = follow_sheet_preview;
    }

    public List<String> getFollow_vod_preview() {
        return follow_vod_preview;
    }

    public void setFollow_vod_preview(List<String> follow_vod_preview) {
        this.follow_vod_preview = follow_vod_preview;
    }

    /**
     * Returns 0 because the bean holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, since the bean holds only ints, strings and string lists. Any change in
     * order or type here must be mirrored in the Parcel constructor, or every later field reads
     * misaligned values.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(accept_sys_push);
        dest.writeInt(allow_mn_download);
        dest.writeInt(allow_mn_play);
        dest.writeString(description);
        dest.writeInt(follow_video);
        dest.writeInt(gender);
        dest.writeString(icon);
        dest.writeInt(last_login_time);
        dest.writeInt(login_num);
        dest.writeString(mobile);
        dest.writeString(nickname);
        dest.writeInt(points);
        dest.writeString(screen_bullet_height);
        dest.writeString(screen_bullet_opacity);
        dest.writeString(uid);
        dest.writeStringList(follow_sheet_preview);
        dest.writeStringList(follow_vod_preview);
    }
}
