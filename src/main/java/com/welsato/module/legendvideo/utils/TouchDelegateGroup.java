/*
 * Lets one parent view hold several ExpandedTouchDelegates at once, where the platform allows only
 * one TouchDelegate per view. The group keeps at most one delegate per delegate view and hands
 * every touch event to each of them in order.
 */
package com.welsato.module.legendvideo.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TouchDelegateGroup extends TouchDelegate {

    public static ChangeQuickRedirect patchRedirect;
    private static final Rect emptyRect = new Rect();

    private final List<ExpandedTouchDelegate> delegates = new ArrayList<>();

    public TouchDelegateGroup(View delegateView) {
        // The empty rect only satisfies the base constructor; the overridden onTouchEvent does its
        // own dispatch and never uses it.
        super(emptyRect, delegateView);
    }

    public void addDelegate(ExpandedTouchDelegate delegate) {
        if (PatchProxy.proxy(new Object[]{delegate}, this, patchRedirect, false, 9483).isSupported) {
            return;
        }

        if (delegate != null) {

            // 同一个View的代理重复时，新的替换旧的
            for (Iterator<ExpandedTouchDelegate> it = delegates.iterator(); it.hasNext(); ) {
                ExpandedTouchDelegate item = it.next();
                if (item.getDelegateView() == delegate.getDelegateView()) {
                    it.remove();
                }
            }

            delegates.add(delegate);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 9484);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        float x = event.getX();
        float y = event.getY();
        boolean handled = false;

        // 将事件依次分发给所有代理，每个代理都能正确更新自己的pressed状态
        for (ExpandedTouchDelegate delegate : this.delegates) {
            // Each delegate moves the event to its own coordinates, so the original position is
            // restored before every call.
            event.setLocation(x, y);
            boolean delegateFlag = delegate.onTouchEvent(event);
            // No delegate stops the loop; the result is true if any one of them handled the event.
            if (delegateFlag) {
                handled = true;
            }
        }

        return handled;
    }

}
