/*
 * Ties a view's visibility to an animation's lifetime. The view is made visible as the animation
 * starts and set to GONE when it ends, so it shows only while the animation runs. Each callback
 * first hands off to a Robust patch if one is installed.
 */
package com.welsato.parent.module.rtc.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VisibilityToggleListener(private val view: View) : AnimatorListenerAdapter() {
    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onAnimationStart(animator: Animator) {
        if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 13827, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 13827, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)
            return
        }
        super.onAnimationStart(animator)
        view.visibility = View.VISIBLE
    }

    public override fun onAnimationEnd(animator: Animator) {
        if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 13828, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 13828, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)
            return
        }
        // GONE, unlike INVISIBLE, also gives up the view's layout space. This runs after a cancel
        // too, because a cancelled Animator still reports its end.
        view.visibility = View.GONE
    }
}
