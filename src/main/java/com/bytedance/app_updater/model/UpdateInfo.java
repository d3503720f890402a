/*
 * Holds the metadata of an available update as plain get/set properties: the version name and
 * code, the download URL, the release title and notes, the expected MD5 in hex, and three int
 * switches for market update, pre-download and forced update. The setters store any value without
 * checks. The int switches default to 0, and the other fields start as null or 0 until set.
 */
package com.bytedance.app_updater.model;

public class UpdateInfo {

    private String mLatestVersionName;
    private int mLatestVersionCode;
    /**
     * FileDownloader issues its GET against this value. A null here makes the HttpRequest
     * constructor throw NullPointerException from url.toString().
     */
    private String mFileDownloadUrl;
    private String mReleaseTitle;
    private String mReleaseNotes;
    /**
     * FileMd5Utils.md5 produces uppercase hex, so a lowercase value here would not match it under
     * a case-sensitive comparison.
     */
    private String mHexMD5;
    private int mMarketUpdateEnable = 0;

    /**
     * An int rather than a boolean: any value can be stored, and 0 is the default.
     */
    private int mPreDownload = 0;

    private int mForceUpdate = 0;

    public String getFileDownloadUrl() {
        return mFileDownloadUrl;
    }

    public void setFileDownloadUrl(String mFileDownloadUrl) {
        this.mFileDownloadUrl = mFileDownloadUrl;
    }

    public int getLatestVersionCode() {
        return mLatestVersionCode;
    }

    public void setLatestVersionCode(int mLatestVersionCode) {
        this.mLatestVersionCode = mLatestVersionCode;
    }

    public String getLatestVersionName() {
        return mLatestVersionName;
    }

    public void setLatestVersionName(String mLatestVersionName) {
        this.mLatestVersionName = mLatestVersionName;
    }

    public String getReleaseTitle() {
        return mReleaseTitle;
    }

    public void setReleaseTitle(String mReleaseTitle) {
        this.mReleaseTitle = mReleaseTitle;
    }

    public String getReleaseNotes() {
        return mReleaseNotes;
    }

    public void setReleaseNotes(String mReleaseNotes) {
        this.mReleaseNotes = mReleaseNotes;
    }

    public String getHexMD5() {
        return mHexMD5;
    }

    public void setHexMD5(String mHexMD5) {
        this.mHexMD5 = mHexMD5;
    }

    /**
     * 应用市场更新功能开关，默认为 0
     */
    public int getMarketUpdateEnable() {
        return mMarketUpdateEnable;
    }

    /**
     * 应用市场更新功能开关，默认为 0
     */
    public void setMarketUpdateEnable(int mMarketUpdateEnable) {
        this.mMarketUpdateEnable = mMarketUpdateEnable;
    }

    public int getPreDownload() {
        return mPreDownload;
    }

    public void setPreDownload(int mPreDownload) {
        this.mPreDownload = mPreDownload;
    }

    public void setForceUpdate(int mForceUpdate) {
        this.mForceUpdate = mForceUpdate;
    }

    public int getForceUpdate() {
        return mForceUpdate;
    }
}
