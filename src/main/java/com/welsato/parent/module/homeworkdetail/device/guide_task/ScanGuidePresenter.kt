/*
 * Runs a scan-guide overlay on the correction result screen as one step in a task queue, shown
 * once through a preference flag or every time when the intent carries extra_homework_sample. run
 * calls showGuide, which checks the screen state and either finishes at once or inflates the
 * overlay. playGuideAnimation then wires the shared animator to a progress bar, a fading cover and
 * the auto-correction switch. setupScanView starts that animator together with the scan view. When
 * the animation ends, the overlay is removed and the finish callback moves the queue on and clears
 * the back-press interceptor.
 */
package com.welsato.parent.module.homeworkdetail.device.guide_task

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.welsato.android.h.parent.R
import com.welsato.common.homework.widget.ScanView
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.parent.module.homeworkdetail.device.correction.hasAutoCorrection
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ConditionCallback
import com.welsato.parent.module.homeworkdetail.device.energy2.GuidePrefs
import com.welsato.parent.module.homeworkdetail.device.guide.QueueNext
import com.welsato.parent.module.homeworkdetail.device.guide.QueueTask

class ScanGuidePresenter(val activity: CorrectionResultV2Activity) : QueueTask {

    var scanView: ScanView? = null
    /**
     * Shared by playGuideAnimation, which adds its listeners, setupScanView, which starts it, and
     * stopScan, which cancels it.
     */
    private var animator: ValueAnimator = ValueAnimator.ofInt(0, 100)

    private fun stopScan() {
        animator.cancel()
        scanView?.stopAnimation()
    }

    private fun showGuide(onFinish: () -> Unit) {
        // Returns without calling onFinish, so the queue does not proceed for a finishing
        // activity.
        if (activity.isFinishing) {
            return
        }

        val data = activity.homeworkResult ?: return onFinish()

        // The guide needs auto-correction data and a card state of 1; otherwise the step ends at
        // once.
        if (!data.hasAutoCorrection() || activity.getCardState() != 1) {
            return onFinish()
        }

        val isNeedShowAlways =
            activity.intent.getBooleanExtra("extra_homework_sample", false)
        if (!isNeedShowAlways && !GuidePrefs.isNeedShowScanGuide) {
            return onFinish()
        }

        // Cleared before the overlay is built, so a failed inflation still counts as shown.
        GuidePrefs.isNeedShowScanGuide = false

        val duration = 2300L //2.3s

        val rootContainer = activity.findViewById<FrameLayout>(R.id.fl_root_container)
        var guideLayout = activity.findViewById<FrameLayout>(R.id.fl_homeworkdetail_scan_guide)
        // Inflated into the root container only if an earlier run left no overlay behind.
        if (guideLayout == null) {
            LayoutInflater.from(activity).inflate(
                R.layout.homeworkdetail_device_scan_guide, rootContainer, true
            )
            guideLayout = activity.findViewById(R.id.fl_homeworkdetail_scan_guide)
        }
        if (guideLayout == null) {
            return onFinish()
        }
        guideLayout.setOnTouchListener(ConsumeTouchListener())


        playGuideAnimation(guideLayout, rootContainer, onFinish, duration)

        setupScanView(guideLayout, duration)
    }

    private fun playGuideAnimation(
        guideLayout: FrameLayout,
        rootContainer: FrameLayout,
        onFinish: () -> Unit,
        duration: Long
    ) {
        // Auto-correction stays off until the animation passes 87 or ends.
        activity.isAutoCorrectionOn = false
        val contentView = activity.findViewById<LinearLayout>(R.id.ll_ans_setting)
        val oldVisibility = contentView.visibility
        // The answer settings stay hidden while the guide plays and get their earlier visibility
        // back in onAnimationEnd.
        contentView.visibility = View.GONE

        val cover = guideLayout.findViewById<View>(R.id.fl_cover_bottom)
        val progressCovered = guideLayout.findViewById<ProgressBar>(R.id.pb_btn_bg)

        animator.run {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = 0

            addUpdateListener {
                val progress = it.animatedValue as Int
                if (progress < 65) {
                    // Integer math maps 0..64 to 26..98; for example, 32 gives 26 + 2368/65 = 26 +
                    // 36 = 62. From 65 on, the bar is set to 100.
                    progressCovered.progress = 26 + (progress * 74 / 65)
                } else {
                    if (progress > 87) {
                        // Fades the cover over the last 12 steps: 88 gives 12 * 0.6 / 12 = 0.6,
                        // and 100 gives 0.
                        cover.alpha = (100 - progress) * 0.6f / 12
                        activity.isAutoCorrectionOn = true
                    }
                    if (progressCovered.progress != 100) {
                        progressCovered.progress = 100
                    }
                }

            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                // A cancelled ValueAnimator also calls onAnimationEnd, so cancel runs this cleanup
                // too.
                override fun onAnimationEnd(animation: Animator?) {
                    activity.isAutoCorrectionOn = true
                    // Returning here skips onFinish, so the queue stays paused for a finishing
                    // activity.
                    if (activity.isFinishing) return
                    val guideContent =
                        guideLayout.findViewById<LinearLayout>(R.id.ll_guide_content)
                    guideContent.visibility = View.GONE
                    contentView.visibility = oldVisibility
                    // After the guide content is hidden, waits 500 ms before removing the overlay
                    // and moving on.
                    rootContainer.postDelayed({
                        rootContainer.removeView(guideLayout)
                        onFinish.invoke()
                    }, 500L)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
    }

    private fun setupScanView(guideLayout: FrameLayout, duration: Long) {
        val scanView = guideLayout.findViewById<ScanView>(R.id.homework_scan)
        this.scanView = scanView
        // This cast requires the scan view's parent in the guide layout to be a LinearLayout.
        val params = scanView.layoutParams as LinearLayout.LayoutParams
        params.topMargin =
            StatusBarUtils.getStatusBarHeight(activity)
        scanView.layoutParams = params
        scanView.setStartFromBootom(false)
        scanView.setAnimDuration(duration)

        // After a 50 ms delay, the animator and the scan view start together with the same
        // duration, so their progress stays in step.
        scanView.postDelayed(
            {
                animator.start()
                this.scanView?.startAnimation(AccelerateDecelerateInterpolator())
            }, 50L
        )

        // The condition always returns true. The interceptor is cleared in the callback that run
        // passes to showGuide.
        activity.setBackPressInterceptor(AlwaysTrueCallback())
    }

    override fun run(queueNext: QueueNext) {
        showGuide {
            queueNext.proceed()
            activity.setBackPressInterceptor(null)
        }
    }

    override fun cancel() {
        // Cancelling the animator reaches onAnimationEnd, which removes the overlay and proceeds
        // the queue.
        stopScan()
    }

    class ConsumeTouchListener : View.OnTouchListener {
        /**
         * Returns true for every event, so the overlay takes all touches and views beneath it get
         * none.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return true
        }

    }

    class AlwaysTrueCallback : ConditionCallback {
        override fun isAllowed(): Boolean {
            return true
        }

    }
}
