/*
 * Wraps a horizontal RecyclerView child and adds elastic overscroll. dispatchTouchEvent tracks
 * each gesture, and once the list cannot scroll further in the drag direction it moves the list's
 * translationX by 40% of the finger movement instead. Gesture state (last raw position, move
 * count, direction lock) is reset on ACTION_DOWN and carried across the moves that follow. An
 * offset of 100 px or more while dragging left fires the release listener, and UP or CANCEL
 * animates the offset back to zero.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class DragHorizontalContainer
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    // Holds the last RecyclerView passed to addView; touch handling stays inactive while this is
    // null.
    private var recyclerView: RecyclerView? = null
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var directionLocked = false
    private var moveCount = 0
    private var releaseAnimator: ValueAnimator? = null

    // Set when the listener fires and cleared on UP or CANCEL, so the listener runs at most once
    // per gesture.
    @Volatile
    var trigOnReleaseFlag = false

    private var onReleaseListener: (() -> Unit)? = null

    // Routes through the single-argument addView so that children added with layout params, as
    // during inflation, also get the RecyclerView check.
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        child.layoutParams = params
        addView(child)
    }

    override fun addView(child: View) {
        if (child is RecyclerView) {
            recyclerView = child
        }
        super.addView(child)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (recyclerView == null) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                moveCount = 0
                directionLocked = false
                lastRawX = ev.rawX
                lastRawY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                releaseAnimator?.cancel()
                val dx = ev.rawX - lastRawX
                val dy = ev.rawY - lastRawY
                if (!directionLocked) {
                    // Horizontal-dominant motion, e.g. dx 10 against dy 3, stops the parent from
                    // taking the gesture; otherwise the parent may intercept it.
                    if (abs(dx) > abs(dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                moveCount++
                if (moveCount > 2) {
                    directionLocked = true
                }
                lastRawX = ev.rawX
                lastRawY = ev.rawY
                // Dampened drag: only translate when the list can't scroll further or is already offset
                if (dx * 0.4f > 0) {
                    if (!recyclerView!!.canScrollHorizontally(-1) || recyclerView!!.translationX < 0) {
                        var targetTx = dx * 0.4f + recyclerView!!.translationX
                        // Keeps a returning offset from crossing zero: tx -10 with dx 40 gives -10
                        // + 16 = 6, which is clamped to 0 so ordinary scrolling resumes.
                        if (recyclerView!!.canScrollHorizontally(-1) && targetTx >= 0) {
                            targetTx = 0f
                        }
                        recyclerView!!.translationX = targetTx
                    }
                } else if (dx * 0.4f < 0) {
                    if (!recyclerView!!.canScrollHorizontally(1) || recyclerView!!.translationX > 0) {
                        var targetTx = dx * 0.4f + recyclerView!!.translationX
                        if (targetTx <= 0 && recyclerView!!.canScrollHorizontally(1)) {
                            targetTx = 0f
                        }
                        recyclerView!!.translationX = targetTx
                        if (abs(targetTx) >= 100) {
                            if (onReleaseListener != null && !trigOnReleaseFlag) {
                                trigOnReleaseFlag = true
                                onReleaseListener?.invoke()
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                trigOnReleaseFlag = false
                parent.requestDisallowInterceptTouchEvent(false)
                releaseAnimator?.cancel()
                releaseAnimator = ValueAnimator.ofFloat(1f, 0f)
                releaseAnimator?.duration = 300
                // Multiplies the current offset by the falling fraction on each frame, so the
                // offset shrinks compoundingly and reaches exactly 0 at the final value.
                releaseAnimator?.addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    recyclerView!!.translationX = value * recyclerView!!.translationX
                }
                releaseAnimator?.start()
            }
        }
        // While the list is offset, the event is consumed here and not passed to children, so the
        // list does not scroll during the overscroll.
        return if (recyclerView!!.translationX == 0f) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }

    fun setOnReleaseListener(listener: () -> Unit) {
        onReleaseListener = listener
    }
}
