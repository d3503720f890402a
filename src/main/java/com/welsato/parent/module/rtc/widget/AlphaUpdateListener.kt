/*
 * Fades a view by copying each frame's animated value from a ValueAnimator into the view's alpha.
 */
package com.welsato.parent.module.rtc.widget

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AlphaUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // When a Robust patch is installed for this method, the patched code runs instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 13830, arrayOf<Class<*>>(ValueAnimator::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 13830, arrayOf<Class<*>>(ValueAnimator::class.java), Void.TYPE)
            return
        }
        // The animator must produce Float values, as ofFloat does, or this cast throws; with 0f to
        // 1f, the halfway frame sets alpha to 0.5.
        val f = animator.animatedValue as Float
        f.let {
            view.alpha = it
        }
    }
}
