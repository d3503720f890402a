/*
 * When a reversed Lottie run ends, pins the tab's animation info at the midpoint and detaches
 * itself from the view. The next bind then finds start and end equal.
 */
package com.welsato.parents.module.nativetabs.bottomtab.view

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parents.module.nativetabs.bean.anim.TabAnimationInfo

internal class ReverseEndListener(
    private val animInfo: TabAnimationInfo,
    private val lottieView: LottieAnimationView
) :
    Animator.AnimatorListener {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        if (PatchProxy.proxy(
                arrayOf(animation),
                this,
                patchRedirect,
                false,
                31938
            ).isSupported
        ) {
            return
        }

        // Both values are set to 0.5, so the next playTabAnimation call takes its equal-progress
        // branch and shows only the frame at 0.5.
        animInfo.setStartProgress(0.5f)
        animInfo.setEndProgress(0.5f)
        // Detaching stops this one-shot listener from firing on later runs of the shared view.
        lottieView.removeAnimatorListener(this)
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
