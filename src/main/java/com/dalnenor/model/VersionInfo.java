package com.dalnenor.model;

/**
 * Response of the version info request.
 */
public class VersionInfo {

    private VersionInfoData data;

    public VersionInfoData getData() {
        return data;
    }
}
