/*
 * Turns drags on a handle view into rotation and scaling of a StickerView about its pivot; the
 * constructor registers this listener on the handle. On down it records the finger's distance and
 * angle from the sticker's pivot. On each move it passes the ratio of the new distance to the
 * previous one to setScale and adds the change in angle to the rotation. It then keeps the new
 * distance and angle as the baseline for the next move.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.controller;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerView;

public class RotateTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;

    private View view;

    private StickerView sticker;

    private Matrix matrix = new Matrix();

    private double lastAngle;
    private double lastDistance;

    private float pivotX;
    private float pivotY;

    public RotateTouchListener(StickerView sticker, View view) {
        this.view =  view;
        this.sticker = sticker;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult0 = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 20805);
        if (proxyResult0.isSupported) {
            return (Boolean) proxyResult0.result;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float[] points = {event.getX(), event.getY()};

                pivotX = 0;
                pivotY = 0;

                // The handle's x plus the touch x, minus the sticker's pivot x, gives the finger's
                // offset from the pivot.
                float x = view.getX() + points[0] - sticker.getPivotX();
                float y = view.getY() + points[1] - sticker.getPivotY();
                lastDistance = distanceOf(0, 0, x, y);
                lastAngle = angleOf(y, x);

                matrix.setTranslate(x - points[0], y - points[1]);
                matrix.postRotate((float) (-angleOf(y, x)), pivotX, pivotY);
                return true;
            case MotionEvent.ACTION_MOVE:
                points = new float[] {event.getX(), event.getY()};
                x = view.getX() + points[0] - sticker.getPivotX();
                y = view.getY() + points[1] - sticker.getPivotY();
                double distance = distanceOf(0, 0, x, y);
                double angle = angleOf(y, x);

                // The ratio is per event, not measured since down: moving from 100 to 110 px away
                // passes 1.1, and a following move to 121 px passes 1.1 again.
                float scale = (float) (distance / lastDistance);
                sticker.setScale(scale);

                // Angles come from atan2 in (-180, 180], so crossing the negative x axis can add
                // about -358 degrees, which looks the same as +2.
                sticker.setRotation((float) (sticker.getRotation() + angle - lastAngle));
                lastDistance = distance;
                lastAngle = angle;
                return true;

            default:
                break;
        }
        return false;
    }

    private static double angleOf(float y, float x) {
        PatchProxyResult proxyResult0 = PatchProxy.proxy(new Object[]{y, x}, null, patchRedirect, true, 20803);
        if (proxyResult0.isSupported) {
            return (Double) proxyResult0.result;
        }
        // y is passed first; atan2 of (1, 1) gives 45 degrees.
        return Math.toDegrees(Math.atan2(y, x));
    }

    private static double distanceOf(float x1, float y1, float x2, float y2) {
        PatchProxyResult proxyResult0 = PatchProxy.proxy(new Object[]{x1, y1, x2, y2}, null, patchRedirect, true, 20804);
        if (proxyResult0.isSupported) {
            return (Double) proxyResult0.result;
        }
        // Euclidean distance; with one point at the origin, (3, 4) gives 5.
        float dx = x1 - x2;
        float dy = y1 - y2;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
