/*
 * Carries the details of one offered release: version strings, a description, device, platform,
 * download locations, timestamps and several integer flags. It is the type held in
 * CheckUpdateBean's info field. A nested ConfigExtBean holds a second download link, apart from
 * download_url. No getter or setter checks its value, so nulls and any int values pass through
 * unchanged.
 */
package com.dalnenor.model;

public class UpdateInfoBean {

    /**
     * Kept as a String, whereas VersionInfoData keeps its version as an int. Copying one into the
     * other needs a parse: Integer.parseInt turns the text 12 into 12, but throws
     * NumberFormatException on text such as 1.2.0.
     */
    private String version;
    private String version_name;
    private String desc;
    private String device;
    private String platform;
    /**
     * Null until set, so read download_href through getConfig_ext() only after a null check.
     */
    private ConfigExtBean config_ext;
    private String download_url;
    private String third_party;
    /**
     * This and the other int flags below read 0 until set, which cannot be told apart from an
     * explicit 0.
     */
    private int update_type;
    private String create_time;
    private String date;
    private String dypns_ios;
    private String dypns_android;
    private int is_tv_verify;
    private int download_type;


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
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

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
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

    public String getThird_party() {
        return third_party;
    }

    public void setThird_party(String third_party) {
        this.third_party = third_party;
    }

    public int getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDypns_ios() {
        return dypns_ios;
    }

    public void setDypns_ios(String dypns_ios) {
        this.dypns_ios = dypns_ios;
    }

    public String getDypns_android() {
        return dypns_android;
    }

    public void setDypns_android(String dypns_android) {
        this.dypns_android = dypns_android;
    }

    public int getIs_tv_verify() {
        return is_tv_verify;
    }

    public void setIs_tv_verify(int is_tv_verify) {
        this.is_tv_verify = is_tv_verify;
    }

    public int getDownload_type() {
        return download_type;
    }

    public void setDownload_type(int download_type) {
        this.download_type = download_type;
    }

    @Override
    public String toString() {
        // Strings print quoted, and config_ext prints through its own toString, or as null when
        // unset.
        return "UpdateInfoBean{" +
                "version='" + version + '\'' +
                ", version_name='" + version_name + '\'' +
                ", desc='" + desc + '\'' +
                ", device='" + device + '\'' +
                ", platform='" + platform + '\'' +
                ", config_ext=" + config_ext +
                ", download_url='" + download_url + '\'' +
                ", third_party='" + third_party + '\'' +
                ", update_type=" + update_type +
                ", create_time='" + create_time + '\'' +
                ", date='" + date + '\'' +
                ", dypns_ios='" + dypns_ios + '\'' +
                ", dypns_android='" + dypns_android + '\'' +
                ", is_tv_verify=" + is_tv_verify +
                '}';
    }

    /**
     * Has the same shape as VersionInfoData.ConfigExtBean but is a separate class, so an instance
     * of one cannot be assigned to the other.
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
