package com.dalnenor.utils;

import android.text.TextUtils;

import com.dalnenor.model.VideoDetailBean;

/**
 * 播放地址工具
 */
public class PlayerDataUtils {

    /**
     * The first non-empty url from standard definition up (sd, hd, fhd); null when there is none,
     * which the player reports as an error. Nothing here knows the user's membership, so the free
     * definition comes first.
     */
    public static String getPlayerUrl(VideoDetailBean videoDetailBean) {
        if (!TextUtils.isEmpty(videoDetailBean.getSdUrl())) return videoDetailBean.getSdUrl();
        if (!TextUtils.isEmpty(videoDetailBean.getHdUrl())) return videoDetailBean.getHdUrl();
        if (!TextUtils.isEmpty(videoDetailBean.getFhdUrl())) return videoDetailBean.getFhdUrl();
        return null;
    }
}
