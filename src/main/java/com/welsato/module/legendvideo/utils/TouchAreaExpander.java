/*
 * Widens a child view's tappable area by installing an ExpandedTouchDelegate on one of its
 * ancestors. obtain stores the two views in one shared instance. expandTouchArea then checks how
 * the views are related, converts the dp margins to pixels and registers a pre-draw listener, and
 * after that it clears both views, so every expandTouchArea call must follow its own obtain. The
 * listener runs once after layout: it measures the child's offset in the ancestor, builds the
 * widened rect and adds the delegate to the ancestor's TouchDelegateGroup, creating the group when
 * the ancestor has none.
 */
package com.welsato.module.legendvideo.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * View触摸区域扩展
 */
public class TouchAreaExpander {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * A single instance is reused by every obtain call, so the views set by one caller are
     * replaced by the next.
     */
    private static TouchAreaExpander instance;
    private View anchorView;
    private View delegateView;


    /**
     * @param anchorView   按钮（扩增触摸区域的View）
     * @param delegateView 按钮触摸事件代理的View
     * @return 共享实例
     */
    public static TouchAreaExpander obtain(View anchorView, View delegateView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{anchorView, delegateView}, null, patchRedirect, true, 9492);
        if (result.isSupported) {
            return (TouchAreaExpander) result.result;
        }

        if (instance == null) {
            instance = new TouchAreaExpander(anchorView, delegateView);
        } else {
            instance.anchorView = anchorView;
            instance.delegateView = delegateView;
        }

        return instance;
    }

    private TouchAreaExpander(View anchorView, View delegateView) {
        this.anchorView = anchorView;
        this.delegateView = delegateView;
    }


    /**
     * Walks up from view through its parents and returns true on reaching parent. It returns false
     * as soon as a parent is not a View, such as the root's ViewRootImpl or null for a detached
     * view.
     */
    private boolean isDescendantOf(View view, View parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, parent}, this, patchRedirect, false, 9496);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        ViewParent viewParent;
        while ((viewParent = view.getParent()) != parent) {
            if (viewParent instanceof View) {
                view = (View) viewParent;
            } else {
                return false;
            }
        }

        return true;
    }


    public void expandTouchArea(float dip) {
        if (PatchProxy.proxy(new Object[]{dip}, this, patchRedirect, false, 9490).isSupported) {
            return;
        }
        expandTouchArea(dip, dip, dip, dip);
    }


    /**
     * @param left   左侧扩展的dp
     * @param top    上侧扩展的dp
     * @param right  右侧扩展的dp
     * @param bottom 下侧扩展的dp
     */
    public void expandTouchArea(float left, float top, float right, float bottom) {
        if (PatchProxy.proxy(new Object[]{left, top, right, bottom}, this, patchRedirect, false, 9495).isSupported) {
            return;
        }

        // Without both views, or when the anchor is not inside the delegate view, nothing is
        // installed and the shared instance is reset.
        if (anchorView == null || delegateView == null || !isDescendantOf(anchorView, delegateView)) {
            anchorView = null;
            delegateView = null;

            return;
        }

        Context context = anchorView.getContext();
        // Casting to int drops the fraction of each converted pixel value.
        int leftOff = (int) (UIUtils.dip2Px(context, left));
        int topOff = (int) (UIUtils.dip2Px(context, top));
        int rightOff = (int) (UIUtils.dip2Px(context, right));
        int bottomOff = (int) (UIUtils.dip2Px(context, bottom));

        // 记录控件在其父控件的偏移值，这个方法得在绘制完之后才起作用
        PreDrawTouchListener preDrawListener = new PreDrawTouchListener(anchorView, delegateView, leftOff, topOff, rightOff, bottomOff);
        // The listener is registered on delegateView's tree, so it fires before the next draw,
        // once layout has given the anchor its position.
        delegateView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        // Clearing both fields keeps the shared instance from holding the views after the listener
        // has taken them.
        delegateView = null;
        anchorView = null;
    }

    public class PreDrawTouchListener implements ViewTreeObserver.OnPreDrawListener {
        public static ChangeQuickRedirect patchRedirect;

        private View anchorView;
        private View targetView;

        private int leftOffset;
        private int topOffset;
        private int rightOffset;
        private int bottomOffset;

        /**
         * constructor
         *
         * @param anchorView   anchor view
         * @param targetView   delegate target view
         * @param leftOffset   extended pixels
         * @param topOffset    extended pixels
         * @param rightOffset  extended pixels
         * @param bottomOffset extended pixels
         */
        public PreDrawTouchListener(View anchorView, View targetView, int leftOffset, int topOffset, int rightOffset, int bottomOffset) {
            this.anchorView = anchorView;
            this.targetView = targetView;

            this.leftOffset = leftOffset;
            this.topOffset = topOffset;
            this.rightOffset = rightOffset;
            this.bottomOffset = bottomOffset;
        }

        @Override
        public boolean onPreDraw() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9487);
            if (result.isSupported) {
                return (boolean) result.result;
            }

            // After the listener has installed its delegate it clears targetView, so any later
            // call does nothing and lets drawing go on.
            if (targetView == null) {
                return true;
            }

            // The listener is removed before measuring, so the delegate is set up at most once,
            // even when the location lookup fails.
            targetView.getViewTreeObserver().removeOnPreDrawListener(this);

            // 执行到这种说明控件实际上是已经在父控件上的
            int[] locations = UIUtils.getLocationInAncestor(anchorView, targetView);

            if (locations == null) {
                return true;
            }

            // 建立扩增点击事件区域的Rect
            Rect rect = new Rect();
            // For an anchor at (100, 40) in the target, 48 pixels square, with 24 pixels added on
            // each side, the rect is (76, 16, 172, 112), in the target's coordinates that its
            // touch events use.
            rect.left = locations[0] - leftOffset;
            rect.top = locations[1] - topOffset;
            rect.right = locations[0] + anchorView.getWidth() + rightOffset;
            rect.bottom = locations[1] + anchorView.getHeight() + bottomOffset;

            ExpandedTouchDelegate expandedTouchDelegate = new ExpandedTouchDelegate(rect, anchorView);
            // 已有TouchDelegateGroup时追加，否则新建并设置
            if (targetView.getTouchDelegate() instanceof TouchDelegateGroup) {
                ((TouchDelegateGroup) targetView.getTouchDelegate()).addDelegate(expandedTouchDelegate);
            } else {
                TouchDelegateGroup touchDelegateGroup = new TouchDelegateGroup(targetView);

                touchDelegateGroup.addDelegate(expandedTouchDelegate);

                targetView.setTouchDelegate(touchDelegateGroup);
            }

            this.targetView = null;
            this.anchorView = null;

            // Returning true never cancels the current draw.
            return true;
        }
    }
}
