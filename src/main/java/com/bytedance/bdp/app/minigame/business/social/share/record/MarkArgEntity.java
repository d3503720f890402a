/*
 * Carries whether the recording mark is on and its x and y point, kept as a PointF, for
 * startRecord.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record;

import android.graphics.PointF;

public class MarkArgEntity {

    public boolean isMarkOpen;
    public PointF point;

    public MarkArgEntity(boolean isMarkOpen, float x, float y) {
        this.isMarkOpen = isMarkOpen;
        this.point = new PointF(x, y);
    }
}
