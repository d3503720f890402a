/*
 * Links a FragmentContainerView to an AppBarLayout within a CoordinatorLayout. layoutDependsOn
 * accepts any AppBarLayout as a dependency, and on each change of that dependency,
 * updateForAppBarOffset reads the app bar's behavior offset and sets the child's visibility and
 * alpha from it.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Shows and fades in the header container once the app bar has been offset past a threshold.
 */
public class ImmersiveHeaderBehavior extends CoordinatorLayout.Behavior<FragmentContainerView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImmersiveHeaderBehavior() {
        super();
    }

    public ImmersiveHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FragmentContainerView child, View dependency) {
        return dependsOnAppBar(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FragmentContainerView child, View dependency) {
        return updateForAppBarOffset(parent, child, dependency);
    }

    /**
     * Only the dependency's type matters; parent and child are ignored.
     */
    public boolean dependsOnAppBar(CoordinatorLayout parent, FragmentContainerView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    public boolean updateForAppBarOffset(CoordinatorLayout parent, FragmentContainerView child, View dependency) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, 25379);
        if (proxy.isSupported) return (boolean) proxy.result;

        if (dependency instanceof AppBarLayout) {
            // Requires the app bar's layout params to carry an AppBarLayout.Behavior; its offset
            // is zero or negative as the bar scrolls up, so abs gives the distance scrolled.
            int offset = Math.abs(((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) ((AppBarLayout) dependency).getLayoutParams()).getBehavior()).getTopAndBottomOffset());
            // Under 60 the container is GONE, so it takes no layout space.
            if (offset < 60) {
                child.setVisibility(View.GONE);
            } else {
                child.setVisibility(View.VISIBLE);
                float start = 60, end = 80;
                // Alpha rises linearly from 60 to 80: offset 70 gives 0.5, 60 gives 0, and 100
                // gives 2, which is clamped to 1.
                float alpha = (offset - start) / (end - start);
                alpha = alpha > 1 ? 1 : alpha;
                child.setAlpha(alpha);
            }
            // Reports a change for every app bar update, even when visibility and alpha stay the
            // same.
            return true;
        }

        return false;
    }
}
