/*
 * When a forward Lottie run ends, pins the tab's animation info at full progress and detaches
 * itself from the view. On the next bind of that tab, the adapter then finds start and end equal
 * at 1 and shows only the last frame instead of replaying.
 */
package com.welsato.parents.module.nativetabs.bottomtab.view

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parents.module.nativetabs.bean.anim.TabAnimationInfo

/** 正向播放结束的 end listener */
internal class ForwardEndListener(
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
                31939
            ).isSupported
        ) {
            return
        }

        // Start and end are both set to 1. This sends the next playTabAnimation call into its
        // equal-progress branch.
        animInfo.setStartProgress(1F)
        animInfo.setEndProgress(1F)

        // A fresh listener is added for each run, so removing this one keeps it from firing on
        // later runs of the same view.
        lottieView.removeAnimatorListener(this)
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
