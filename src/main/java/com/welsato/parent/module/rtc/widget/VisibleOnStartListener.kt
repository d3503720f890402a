/*
 * Makes a view visible when an animation starts. Nothing resets it at the end, so the view stays
 * visible after the animation finishes or is cancelled.
 */
package com.welsato.parent.module.rtc.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VisibleOnStartListener(private val view: View) : AnimatorListenerAdapter() {
    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onAnimationStart(animator: Animator) {
        if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 13826, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 13826, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)
            return
        }
        super.onAnimationStart(animator)
        // The view is shown before the first frame is drawn, so any alpha or scale listener on the
        // same animator changes a view that is already visible.
        view.visibility = View.VISIBLE
    }
}
