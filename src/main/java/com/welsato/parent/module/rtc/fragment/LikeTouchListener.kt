/*
 * Handles the press-and-hold like button. On press, it stops the controls from auto-hiding, starts
 * the animation on iv_like and starts a like loop and session in the view model. On release or
 * cancel, it stops them and schedules hiding again.
 */
package com.welsato.parent.module.rtc.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.github.penfeizhou.animation.apng.APNGDrawable
import com.welsato.android.h.parent.R

class LikeTouchListener(private val drawable: APNGDrawable, private val fragment: CallControlFragment) :
    View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so no like starts in immerse mode.
        if (fragment.isImmerseMode) {
            return false
        }
        fragment.hidePointLikeGuide()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                fragment.callControlViewModel.cancelHideControls()
                fragment.requireView().findViewById<ImageView>(R.id.iv_like).setImageDrawable(drawable)
                drawable.a()
                drawable.start()
                fragment.callControlViewModel.recordLikePressTime()
                fragment.callControlViewModel.startLikeLoop()
                fragment.callControlViewModel.startLikeSession()
            }
            MotionEvent.ACTION_UP -> {
                fragment.callControlViewModel.stopLikeLoop()
                if (drawable.d()) {
                    drawable.c()
                }
                // The press time comes from ACTION_DOWN: a release after 300 ms is a tap that
                // sends an emoji, while one after 800 ms is tracked as a long press.
                if (System.currentTimeMillis() - fragment.callControlViewModel.getLikePressTime() < 500) {
                    // The same index, 0, 1 or 2, picks the emoji shown locally and the one sent.
                    val random = (0..2).random()
                    fragment.produceEmoji(random)
                    fragment.callControlViewModel.sendLikeEmoji(random)
                    fragment.rtcTracker.trackLikeClick(false)
                } else {
                    fragment.rtcTracker.trackLikeClick(true)
                }
                fragment.callControlViewModel.endLikeSession()
                fragment.callControlViewModel.scheduleHideControls()
            }
            // Cancel stops the loop and session like a release, but sends no emoji and tracks
            // nothing.
            MotionEvent.ACTION_CANCEL -> {
                fragment.callControlViewModel.stopLikeLoop()
                if (drawable.d()) {
                    drawable.c()
                }
                fragment.callControlViewModel.endLikeSession()
                fragment.callControlViewModel.scheduleHideControls()
            }
        }
        // Every action is consumed, moves included, so the whole gesture stays with this view.
        return true
    }
}
