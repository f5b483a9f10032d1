/*
 * Pairs a server URL and name with an H5 URL and name. The constructor fills all four fields, and
 * setters can change any of them later. toString quotes each value for logging.
 */
package com.dalnenor.model;

public class ServerAddress {
    private String new_url ;
    private String Name ;
    private String h5_url ;
    private String h5_Name ;

    /**
     * The arguments run new_url, name, h5_url, h5_Name; all four are strings, so passing two of
     * them in swapped order still compiles.
     */
    public ServerAddress(String new_url, String name, String h5_url, String h5_Name) {
        this.new_url = new_url;
        this.Name = name;
        this.h5_url = h5_url;
        this.h5_Name = h5_Name;
    }

    public String getNew_url() {
        return new_url;
    }

    public void setNew_url(String new_url) {
        this.new_url = new_url;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getH5_Name() {
        return h5_Name;
    }

    public void setH5_Name(String h5_Name) {
        this.h5_Name = h5_Name;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside quotes, for example Name='null'.
        return "ServerAddress{" +
                "new_url='" + new_url + '\'' +
                ", Name='" + Name + '\'' +
                ", h5_url='" + h5_url + '\'' +
                ", h5_Name='" + h5_Name + '\'' +
                '}';
    }
}
