/*
 * Drags a view with the finger when touch events are forwarded to handleTouch; the class registers
 * no listener itself. On down it records the touch point and the view's rotation. On each move it
 * rotates the offset from that point into the parent's frame and adds it to the translation. The
 * rotation matrix is static, so every instance shares it.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.controller;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DragTouchListener {
    public static ChangeQuickRedirect patchRedirect;

    private View view;
    private float lastX, lastY;

    private static final Matrix tempMatrix = new Matrix();

    public DragTouchListener(View view) {
        this.view = view;
    }

    public boolean handleTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult0 = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 20813);
        if (proxyResult0.isSupported) {
            return (Boolean) proxyResult0.result;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                tempMatrix.reset();
                tempMatrix.setRotate(v.getRotation());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Touch coordinates are in the rotated view's own frame, so at 90 degrees a local
                // offset of (10, 0) maps to (0, 10).
                float[] points = {event.getX() - lastX, event.getY() - lastY};
                tempMatrix.mapPoints(points);
                v.setTranslationX(view.getTranslationX() + points[0]);
                v.setTranslationY(view.getTranslationY() + points[1]);
                return true;
            // Up, cancel and all other actions return false and are not consumed.
            default:
                break;
        }
        return false;
    }
}
