package com.rentezo.tvplayer.mvp.model.bean;

/**
 * Watch progress posted as the history body.
 */
public class VideoTimeBean {

    /**
     * Play position in ms.
     */
    private int progress_at;
    /**
     * One-based episode number.
     */
    private int number;
    private int serial_id;
    private int v_id;
    private int type;

    public void setProgress_at(int progress_at) {
        this.progress_at = progress_at;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSerial_id(int serial_id) {
        this.serial_id = serial_id;
    }

    public void setV_id(int v_id) {
        this.v_id = v_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
