/*
 * Holds the reply of an update check: the offered release's details, kept as the UpdateInfoBean
 * info, and an integer flag saying whether an upgrade is needed, with a toString for logging.
 */
package com.dalnenor.model;

public class CheckUpdateBean {

    private UpdateInfoBean info;
    /**
     * A plain int, so it reads 0 until set.
     */
    private int is_need_upgrade;

    public UpdateInfoBean getInfo() {
        return info;
    }

    public void setInfo(UpdateInfoBean info) {
        this.info = info;
    }

    public int getIs_need_upgrade() {
        return is_need_upgrade;
    }

    public void setIs_need_upgrade(int is_need_upgrade) {
        this.is_need_upgrade = is_need_upgrade;
    }

    @Override
    public String toString() {
        return "CheckUpdateBean{" +
                "info=" + info +
                ", is_need_upgrade=" + is_need_upgrade +
                '}';
    }

}
