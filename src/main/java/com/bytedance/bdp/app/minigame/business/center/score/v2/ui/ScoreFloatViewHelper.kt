/*
 * Builds an 88 dp square float view from a layout, places it at the end edge of root a third of
 * the way down, and hands it to the inner FloatView for placement and touch handling.
 * showFloatView shows it and, on the first call only, the guide; any click or touch-down hides
 * that guide first. showAnimation starts a 600 ms scale pulse on the inner frame that, once
 * finished, handler restarts after 1000 ms, looping until stopAnimation cancels it, drops pending
 * restarts and resets the scale. isAnimationCanceled gates starts, so repeated showAnimation calls
 * do not restart an active loop.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.bdp.app.minigame.basic.floatview.AbsFloatViewDelegate
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.welsato.android.h.parent.R
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.AnimationUtils2

class ScoreFloatViewHelper(private val appContext: BdpAppContext, private val activity: Activity, root: FrameLayout) {

    /**
     * Inflated without a parent, so init must supply its own FrameLayout params before it is
     * attached.
     */
    val view: View = LayoutInflater.from(activity).inflate(R.layout.microapp_m_score_float_view, null, false)

    private var isShownGuide = false
    /**
     * Starts true so the first showAnimation can start the set; false while the loop runs or waits
     * its 1000 ms, true again after stopAnimation.
     */
    private var isAnimationCanceled: Boolean = true//是否取消了动画

    private val remindImageView: ImageView = view.findViewById<ImageView>(R.id.microapp_m_score_float_view_remind)
    /**
     * Target of every scale animator, so the pulse scales this inner frame while the outer 88 dp
     * bounds, and getPosition, stay unchanged.
     */
    private val floatViewFL: FrameLayout = view.findViewById<FrameLayout>(R.id.microapp_m_score_float_view_fl)
    private val floatView: AbsFloatViewDelegate<View>
    private val animatorSet: AnimatorSet

    var scoreGuideHelper: ScoreGuideHelper? = null

    init {
        // 88 dp is converted to pixels for both sides; topMargin uses root.height as it is at
        // construction, e.g. 1920 px gives 640, and 0 if root is not laid out yet.
        val layoutParams = FrameLayout.LayoutParams(AnimationUtils2.dip2Px(activity, 88F).toInt(), AnimationUtils2.dip2Px(activity, 88F).toInt())
        layoutParams.gravity = Gravity.END
        layoutParams.topMargin = root.height * 1 / 3
        view.layoutParams = layoutParams

        floatView = FloatView(root, view, AbsFloatViewDelegate.Property())

        // Hides the guide before forwarding, and reads clickListener only at click time, since
        // that field is initialised after this block.
        view.setOnClickListener {
            scoreGuideHelper?.hideGuideView()
            clickListener?.onClick(it)
        }
        animatorSet = initAnimation()

        scoreGuideHelper = ScoreGuideHelper(appContext, root, this)
    }

    /**
     * Declared after init, so an assignment made in init would be reset to null here; set it
     * through setClickListen.
     */
    private var clickListener: View.OnClickListener? = null

    fun setClickListen(listen: View.OnClickListener) {
        clickListener = listen
    }

    fun showFloatView() {
        floatView.show()
        // Only the first showFloatView shows the guide; later calls just show the view.
        if (!isShownGuide) {
            scoreGuideHelper?.showGuideView()
            isShownGuide = true
        }
    }

    fun isShowFloatView(): Boolean {
       // View.isShown is true only while the view and every ancestor are visible and it is
       // attached to a window.
       return view.isShown
    }

    fun showAnimation() {
        AppBrandLogger.d(TAG, "showAnimation")
        BdpPool.postMain {
            // Acts only when no loop is active; while the set runs or waits for its delayed
            // restart the flag is false and the call does nothing.
            if (isAnimationCanceled) {
                remindImageView.visibility = View.VISIBLE
                // Resumes a paused set in place, otherwise starts it only if it is not running;
                // either branch clears the flag.
                if (animatorSet.isPaused) {
                    animatorSet.resume()
                    isAnimationCanceled = false
                } else if (!animatorSet.isRunning) {
                    AppBrandLogger.d(TAG, "showAnimation  start")
                    animatorSet.start()
                    isAnimationCanceled = false
                }
            }
        }
    }

    private fun initAnimation(): AnimatorSet {
        // Shrinks to 0.857 over 100 ms, then grows to 1.142 (200 ms), returns to 1.0 (100 ms),
        // grows to 1.142 (100 ms) and returns to 1.0 (100 ms): 600 ms in all.
        val animator1 = ObjectAnimator.ofFloat(floatViewFL, "scaleX", 1.0f, 0.857f).setDuration(100)
        val animator2 = ObjectAnimator.ofFloat(floatViewFL, "scaleY", 1.0f, 0.857f).setDuration(100)
        val animator3 = ObjectAnimator.ofFloat(floatViewFL, "scaleX", 0.857f, 1.142f).setDuration(200)
        val animator4 = ObjectAnimator.ofFloat(floatViewFL, "scaleY", 0.857f, 1.142f).setDuration(200)
        val animator5 = ObjectAnimator.ofFloat(floatViewFL, "scaleX", 1.142f, 1.0f).setDuration(100)
        val animator6 = ObjectAnimator.ofFloat(floatViewFL, "scaleY", 1.142f, 1.0f).setDuration(100)

        val animator7 = ObjectAnimator.ofFloat(floatViewFL, "scaleX", 1.0f, 1.142f).setDuration(100)
        val animator8 = ObjectAnimator.ofFloat(floatViewFL, "scaleY", 1.0f, 1.142f).setDuration(100)
        val animator9 = ObjectAnimator.ofFloat(floatViewFL, "scaleX", 1.142f, 1.0f).setDuration(100)
        val animator10 = ObjectAnimator.ofFloat(floatViewFL, "scaleY", 1.142f, 1.0f).setDuration(100)

        // animator9 is in the last phase, so its end schedules runnable 1000 ms later, giving a
        // 1.6 s cycle of pulse plus pause.
        animator9.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator) {
                AppBrandLogger.d(TAG, "onAnimationCancel" + animation)
            }

            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                handler.postDelayed(runnable, 1000)
            }
        })

        val animatorSet = AnimatorSet()
        // Each playTogether pairs a scaleY animator with its scaleX one so both axes change
        // together.
        animatorSet.playTogether(animator1, animator2)
        animatorSet.playTogether(animator3, animator4)
        animatorSet.playTogether(animator5, animator6)

        animatorSet.playTogether(animator7, animator8)
        animatorSet.playTogether(animator9, animator10)

        // The before chain orders the scaleX animators 1, 3, 5, 7, 9; the scaleY ones follow
        // through their pairing.
        animatorSet.play(animator1).before(animator3)
        animatorSet.play(animator3).before(animator5)
        animatorSet.play(animator5).before(animator7)
        animatorSet.play(animator7).before(animator9)
        return animatorSet
    }

    fun stopAnimation() {
        AppBrandLogger.d(TAG, "stopAnimation")
        BdpPool.postMain {
            remindImageView.visibility = View.GONE
            animatorSet.removeAllListeners()
            animatorSet.cancel()
            isAnimationCanceled = true
            // Runs after cancel so that a restart posted by animator9's end callback during the
            // cancel is dropped too.
            handler.removeCallbacks(runnable)
            // cancel leaves floatViewFL at whatever scale it had reached, so both axes are reset
            // to 1.
            floatViewFL.scaleX = 1f
            floatViewFL.scaleY = 1f
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Restarts the set after the pause unless it is already running; it does not check
     * isAnimationCanceled, so only removeCallbacks in stopAnimation ends the loop.
     */
    private val runnable = Runnable {
        if (!animatorSet.isRunning) {
            AppBrandLogger.d(TAG, "runnable animatorSet start ")
            animatorSet.start()
        }
    }

    inner class FloatView(
        root: FrameLayout,
        floatView: View,
        property: AbsFloatViewDelegate.Property
    ) : AbsFloatViewDelegate<View>(root, floatView, property) {

        init {
            val leftAlignMarginLeft =
                AnimationUtils2.getAttachMargin(activity, appContext.appInfo.isLandScape)
            // Derived from the parent's height: a 1920 px parent with a 200 px attach bottom
            // offset gives 1720.
            val rightAlignMarginRight = viewParentHeight - AnimationUtils2.getAttachBottomOffset(activity)
            attachArea = (
                AttachArea(
                    leftAlignMarginLeft,
                    rightAlignMarginRight,
                    leftAlignMarginLeft,
                    rightAlignMarginRight
                )
            )
            bindMoveWithChildView(view)
        }

        override fun informEventDown(event: MotionEvent) {
            // Hides the guide on touch-down, then keeps the base handling so the delegate still
            // receives the event.
            scoreGuideHelper?.hideGuideView()
            super.informEventDown(event)
        }
    }

    fun getPosition(): Rect {
        // Bounds are the view's layout position relative to its parent, not the screen, and ignore
        // the inner frame's scale.
        return Rect(view.left, view.top, view.right, view.bottom)
    }

    companion object {
        private const val TAG = "ScoreFloatViewHelper"
    }

}
