/*
 * Declares inserting, fetching and clearing VersionInfoData records held by an implementing store.
 */
package com.dalnenor.greendb.versioninfo;

import com.dalnenor.model.VersionInfoData;

public interface VersionInfoDataBase {

    public void insertVersionInfo(VersionInfoData versionInfoData);

    public VersionInfoData getVersionInfo();

    void deleteAll();

}
