package com.tt.miniapphost.entity;

/**
 * One app of the user's recent-app list, as the history service keeps it (timestamp in seconds).
 */
public class AppLaunchInfo {
    public String ttid;
    public String appId;
    public String appName;
    public String icon;
    public String schema;
    public int type;
    public int orientation;
    public int state;
    public String summary;
    public String minJssdk;
    public long timestamp;
    public int mark;
}
