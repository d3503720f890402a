/*
 * When a rotation animation is cancelled, sets the view's rotation to the fixed angle for the
 * target direction, so an interrupted turn still leaves the view in its final orientation. End,
 * repeat and start do nothing, and the class is open for subclasses to override them.
 */
package com.welsato.parent.module.homeworksubmit

import android.animation.Animator
import android.view.View
import com.welsato.parent.module.homeworksubmit.center.SensorAction

open class RotationAnimatorListener(val targetDirection: SensorAction.Direction, val view: View) :
    Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        // The when has no else branch, so it must name every Direction value to compile.
        val rotation: Float =
            when (targetDirection) {
                SensorAction.Direction.ERECT_POSITIVE -> {
                    // 正躺，正放
                    0f
                }

                SensorAction.Direction.ERECT_OPPOSITE -> {
                    180f
                }

                SensorAction.Direction.CROSSWISE_POSITIVE -> {
                    270f
                }

                // The two crosswise directions are 180 degrees apart: 90 here versus 270 above.
                SensorAction.Direction.CROSSWISE_OPPOSITE -> {
                    90f
                }
            }
        view.rotation = rotation
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
