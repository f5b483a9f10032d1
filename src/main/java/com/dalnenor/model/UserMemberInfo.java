/*
 * Holds a user's membership state: a member flag, per-feature permission codes, silver and gold
 * counts, two cash amounts, two prize flags, a download limit and count, and a lifetime-membership
 * code. It can be built empty and filled through setters, or filled at once through a
 * sixteen-argument constructor. Each of the three boolean fields has two getters, one prefixed is
 * and one prefixed get, and both return the same field.
 */
package com.dalnenor.model;

public class UserMemberInfo {

    private int id;
    /**
     * Kept apart from the int member field below, and nothing in this class keeps the two
     * consistent.
     */
    private boolean is_member;

    private int member;//vip enabled 1 0关闭
    private int member_fhd;//蓝光

    private int member_download;//下载权限 0停用
    private int member_barrage;//弹幕权限 0停用 没有
    private int member_share_screen;//分享权限 0停用 没有
    private int silver;//白银
    private int gold;//黄金
    /**
     * A double, so sums of amounts can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double cash;//可提现金额
    private double cash_withdrawal;//提现中金额
    private boolean luck_turntable_at;
    private boolean new_user_prized;

    /**
     * This class never compares the count with the limit. Remaining downloads, such as a limit of
     * 10 minus a count of 7 giving 3, must be worked out by whoever reads the two values.
     */
    private int member_download_limit;//下载数限制
    private int member_download_count;//下载数统计

    /**
     * An int code rather than a boolean, so it can hold values other than 0 and 1.
     */
    private int is_forever_member;//永久会员

    /**
     * The parameters follow the field declaration order exactly. Many neighbouring parameters
     * share the int type, so passing a pair such as silver and gold in swapped order still
     * compiles.
     */
    public UserMemberInfo(int id, boolean is_member, int member, int member_fhd, int member_download, int member_barrage, int member_share_screen, int silver, int gold, double cash, double cash_withdrawal, boolean luck_turntable_at, boolean new_user_prized, int member_download_limit, int member_download_count, int is_forever_member) {
        this.id = id;
        this.is_member = is_member;
        this.member = member;
        this.member_fhd = member_fhd;
        this.member_download = member_download;
        this.member_barrage = member_barrage;
        this.member_share_screen = member_share_screen;
        this.silver = silver;
        this.gold = gold;
        this.cash = cash;
        this.cash_withdrawal = cash_withdrawal;
        this.luck_turntable_at = luck_turntable_at;
        this.new_user_prized = new_user_prized;
        this.member_download_limit = member_download_limit;
        this.member_download_count = member_download_count;
        this.is_forever_member = is_forever_member;
    }

    /**
     * Leaves every int at 0, both doubles at 0.0 and every boolean false, ready to be filled
     * through setters.
     */
    public UserMemberInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getMember_fhd() {
        return member_fhd;
    }

    public void setMember_fhd(int member_fhd) {
        this.member_fhd = member_fhd;
    }

    public int getMember_download() {
        return member_download;
    }

    public void setMember_download(int member_download) {
        this.member_download = member_download;
    }

    public int getMember_barrage() {
        return member_barrage;
    }

    public void setMember_barrage(int member_barrage) {
        this.member_barrage = member_barrage;
    }

    public int getMember_share_screen() {
        return member_share_screen;
    }

    public void setMember_share_screen(int member_share_screen) {
        this.member_share_screen = member_share_screen;
    }

    public int getSilver() {
        return silver;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public double getCash_withdrawal() {
        return cash_withdrawal;
    }

    public void setCash_withdrawal(double cash_withdrawal) {
        this.cash_withdrawal = cash_withdrawal;
    }

    public boolean isLuck_turntable_at() {
        return luck_turntable_at;
    }

    public void setLuck_turntable_at(boolean luck_turntable_at) {
        this.luck_turntable_at = luck_turntable_at;
    }

    public boolean isNew_user_prized() {
        return new_user_prized;
    }

    public void setNew_user_prized(boolean new_user_prized) {
        this.new_user_prized = new_user_prized;
    }

    public int getMember_download_limit() {
        return member_download_limit;
    }

    public void setMember_download_limit(int member_download_limit) {
        this.member_download_limit = member_download_limit;
    }

    public int getMember_download_count() {
        return member_download_count;
    }

    public void setMember_download_count(int member_download_count) {
        this.member_download_count = member_download_count;
    }

    public int getIs_forever_member() {
        return is_forever_member;
    }

    public void setIs_forever_member(int is_forever_member) {
        this.is_forever_member = is_forever_member;
    }

    /**
     * Returns the same field as isIs_member; removing either getter would break any caller that
     * uses that name.
     */
    public boolean getIs_member() {
        return is_member;
    }

    /**
     * Returns the same field as isLuck_turntable_at.
     */
    public boolean getLuck_turntable_at() {
        return luck_turntable_at;
    }

    /**
     * Returns the same field as isNew_user_prized.
     */
    public boolean getNew_user_prized() {
        return new_user_prized;
    }


}
