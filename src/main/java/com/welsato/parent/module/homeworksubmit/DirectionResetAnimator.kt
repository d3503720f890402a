/*
 * Extends RotationAnimatorListener so that a cancelled rotation still leaves the view's
 * translation at the resting offset for the target direction. Upright resets both offsets to zero.
 * Either crosswise direction shifts both axes by the same amount. Any other direction keeps the
 * translation it had.
 */
package com.welsato.parent.module.homeworksubmit

import android.animation.Animator
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.homeworksubmit.center.SensorAction

class DirectionResetAnimator(direction: SensorAction.Direction, view : View) : RotationAnimatorListener(direction, view) {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationCancel(animation: Animator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 21311).isSupported) return
        // super runs first, so the base listener finishes its cancel handling before the
        // translation is overwritten here.
        super.onAnimationCancel(animation)
        when (targetDirection) {
            SensorAction.Direction.ERECT_POSITIVE -> {
                view.translationX = 0f
                view.translationY = 0f
            }
            SensorAction.Direction.CROSSWISE_OPPOSITE, SensorAction.Direction.CROSSWISE_POSITIVE -> {
                // Half the width minus half the height. For example, a 400×200 view gets 100f on
                // both X and Y, and a square view gets 0f.
                val translationDistance = view.width/2f - view.height/2f
                view.translationX = translationDistance
                view.translationY = translationDistance
            }
            else -> Unit
        }
    }
}
