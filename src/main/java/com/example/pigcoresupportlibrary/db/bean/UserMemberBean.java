/*
 * Mutable holder for one user's membership flags, counters and balances, with a getter and setter
 * per field and no validation or derived logic. Primitive fields mean an unset bean reports 0, 0.0
 * or false, never null.
 */
package com.example.pigcoresupportlibrary.db.bean;

public class UserMemberBean {

    /**
     * Primitive int, so a bean built without calling setId reports 0.
     */
    private int id;

    /**
     * Boolean getters are named is plus the field name as written, which gives isIs_member;
     * serializers that infer property names from getters see that name.
     */
    private boolean is_member;

    private int member;

    private int member_fhd;

    private int member_download;

    private int member_barrage;

    private int member_share_screen;

    /**
     * Whole-number counts kept as int; nothing here bounds them or stops them going negative.
     */
    private int silver;

    private int gold;

    /**
     * Both money amounts are doubles, so a value such as 0.1 is held as the nearest binary
     * fraction, and sums of them can carry small rounding differences.
     */
    private double cash;

    private double cash_withdrawal;

    /**
     * Primitive boolean, so an unset bean reports false.
     */
    private boolean luck_turntable_at;

    private boolean new_user_prized;

    /**
     * Limit and count are independent ints; nothing in this class compares one with the other or
     * keeps the count at or under the limit.
     */
    private int member_download_limit;

    private int member_download_count;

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

    @Override
    public String toString() {
        // Lists every field as name=value on one line; doubles print in Java's default form, so
        // 2.5 prints as 2.5 and 3 as 3.0.
        return "UserMemberBean{" +
                "id=" + id +
                ", is_member=" + is_member +
                ", member=" + member +
                ", member_fhd=" + member_fhd +
                ", member_download=" + member_download +
                ", member_barrage=" + member_barrage +
                ", member_share_screen=" + member_share_screen +
                ", silver=" + silver +
                ", gold=" + gold +
                ", cash=" + cash +
                ", cash_withdrawal=" + cash_withdrawal +
                ", luck_turntable_at=" + luck_turntable_at +
                ", new_user_prized=" + new_user_prized +
                ", member_download_limit=" + member_download_limit +
                ", member_download_count=" + member_download_count +
                '}';
    }
}
