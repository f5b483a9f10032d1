/*
 * Holds a locally stored version record, the type VersionInfoManger inserts and reads back. It
 * carries an id, an int version, a description, a device, a download URL, an update type, a
 * download link and a TV verification flag. The constructor sets eight fields but leaves
 * config_ext null. download_href exists both as a direct field and inside ConfigExtBean, and
 * nothing here keeps the two equal.
 */
package com.dalnenor.model;

public class VersionInfoData {

    private int id;
    /**
     * An int here, while UpdateInfoBean.version is a String; for example, the text 12 must be
     * parsed to the number 12 before it is stored.
     */
    private int version;
    private String desc;
    private String device;
    private ConfigExtBean config_ext;
    private String download_url;
    private int update_type;
    /**
     * Holds a link separately from config_ext.download_href; setting one does not update the
     * other.
     */
    private String download_href;
    private int is_tv_verify;

    /**
     * config_ext is not among the parameters, so a record built here keeps config_ext null until
     * setConfig_ext is called.
     */
    public VersionInfoData(int id, int version, String desc, String device,
            String download_url, int update_type, String download_href,
            int is_tv_verify) {
        this.id = id;
        this.version = version;
        this.desc = desc;
        this.device = device;
        this.download_url = download_url;
        this.update_type = update_type;
        this.download_href = download_href;
        this.is_tv_verify = is_tv_verify;
    }



    /**
     * Leaves all ints at 0 and all references null.
     */
    public VersionInfoData() {
    }


    public int getIs_tv_verify() {
        return is_tv_verify;
    }

    public void setIs_tv_verify(int is_tv_verify) {
        this.is_tv_verify = is_tv_verify;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public ConfigExtBean getConfig_ext() {
        return config_ext;
    }

    public void setConfig_ext(ConfigExtBean config_ext) {
        this.config_ext = config_ext;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    public String getDownload_href() {
        return download_href;
    }

    public void setDownload_href(String download_href) {
        this.download_href = download_href;
    }

    @Override
    public String toString() {
        // config_ext prints through ConfigExtBean.toString, or as null when unset.
        return "VersionInfoData{" +
                "id=" + id +
                ", version=" + version +
                ", desc='" + desc + '\'' +
                ", device='" + device + '\'' +
                ", config_ext=" + config_ext +
                ", download_url='" + download_url + '\'' +
                ", update_type=" + update_type +
                ", download_href='" + download_href + '\'' +
                ", is_tv_verify=" + is_tv_verify +
                '}';
    }

    /**
     * Mirrors UpdateInfoBean.ConfigExtBean field for field but is a distinct type, so values must
     * be copied across by hand.
     */
    public static class ConfigExtBean {

        private String download_href;

        public String getDownload_href() {
            return download_href;
        }

        public void setDownload_href(String download_href) {
            this.download_href = download_href;
        }

        @Override
        public String toString() {
            return "ConfigExtBean{" +
                    "download_href='" + download_href + '\'' +
                    '}';
        }
    }
}
