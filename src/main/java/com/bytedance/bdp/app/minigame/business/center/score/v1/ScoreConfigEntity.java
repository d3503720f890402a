/*
 * Plain mutable holder whose open and needRequest flags start false and whose two text fields
 * start empty; the other fields keep Java defaults.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v1;

public class ScoreConfigEntity {
    public boolean open = false;
    public boolean needRequest = false;
    public String textRun = "";
    public String textWait = "";
    public int duration;
    public String icon;
    public String schema;
    public float textCenterY;
    public float iconTop;
    public float iconLeft;
    public float iconWidth;
    public float iconHeight;
    public float jumpHeight;
    public String jumpType;
}
