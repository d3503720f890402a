/*
 * Touch delegate that lets a view keep its press while the finger drifts slightly past its hit
 * area. A touch must start inside the given bounds. After that, moves and lifts are forwarded
 * while they stay inside those bounds grown by the system touch slop. Forwarded events are
 * rewritten to the view's center, or to a point outside the view once the finger leaves, and are
 * dispatched only while the view is visible.
 */
package com.welsato.module.legendvideo.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 按钮点击区域扩增代理
 */
public class ExpandedTouchDelegate extends TouchDelegate {
    public static ChangeQuickRedirect patchRedirect;

    // 按钮点击范围Rect
    private Rect originalRect;

    // 点击判定区域Rect = originalRect + slop
    private Rect expandedRect;
    private View delegateView;
    /**
     * Set only by a DOWN inside originalRect and cleared by CANCEL or by a DOWN outside it; it
     * decides whether later events are forwarded at all.
     */
    private boolean pressed;
    private int touchSlop;

    /**
     * constructor
     *
     * @param bounds       the bounds
     * @param delegateView the view that receives the events when they are within the bounds
     */
    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);

        this.originalRect = bounds;
        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();

        this.expandedRect = new Rect(originalRect);
        // A negative inset grows the rect on every side, e.g. bounds (10,10,50,50) with a slop of
        // 8 become (2,2,58,58).
        expandedRect.inset(-touchSlop, -touchSlop);

        this.delegateView = delegateView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 9457);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean sendToDelegate = false;
        boolean hit = true;
        boolean handled = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (originalRect.contains(x, y)) {
                    pressed = true;
                    sendToDelegate = true;
                } else {
                    pressed = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                sendToDelegate = pressed;
                if (pressed) {
                    hit = expandedRect.contains(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = pressed;
                pressed = false;
                break;
        }

        if (sendToDelegate) {
            if (!hit) {
                // 移出点击判定区域时设置坐标为负数，使代理View不再响应
                event.setLocation(-touchSlop * 2, -touchSlop * 2);
            } else {
                // Moving the event to the view's center makes the view treat any point inside
                // expandedRect as a hit, even where that point lies beyond the view's own bounds.
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            }

            if (delegateView.getVisibility() == View.VISIBLE) {
                handled = delegateView.dispatchTouchEvent(event);
            }
        }

        return handled;
    }

    public final View getDelegateView() {
        return delegateView;
    }

}
