/*
 * Shows an overlay on the correction result screen that guides a parent to send energy, as one
 * task in a guide queue. run decides whether to show it, inflates or reuses the overlay and wires
 * its views. The queue moves on only through next.proceed, reached by skip, a tap, auto-dismiss or
 * the early exits other than a finishing activity. Tapping the energy button asks the activity to
 * show correction data; its progress callback sets energyReady and switches to the success popup.
 * From then a 3-second timer, kept in the shared disposable, removes the overlay unless restarted,
 * and both dismissal paths dispose that timer first.
 */
package com.welsato.parent.module.homeworkdetail.device.guide_task

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.EmptyObserver
import com.welsato.common.thread.HSchedulers
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ProgressCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.StepCallback
import com.welsato.parent.module.homeworkdetail.device.energy2.GuidePrefs
import com.welsato.parent.module.homeworkdetail.device.guide.QueueNext
import com.welsato.parent.module.homeworkdetail.device.guide.QueueTask
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.span.DrawableSpanFactory
import com.welsato.parent.module.homeworkdetail.device.track.GuideTracker

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * The guide reads homework data, energy data, the avatar URL and the intent from this activity,
 * and calls back into it to show correction data, open the energy page and register a pending
 * step.
 */
class EnergyGuideTask(val activity: CorrectionResultV2Activity) : QueueTask {
    override fun run(next: QueueNext) {
        // A finishing activity returns without calling next.proceed, so the queue is not advanced
        // from here.
        if (activity.isFinishing) {
            return
        }

        val homeworkResult: LampHomeWorkResult? = activity.homeworkResult
        val energyData = activity.getEnergyData()
        // With no homework result, or with energy points already present, there is nothing to
        // guide, so the queue moves on at once.
        if (homeworkResult == null || energyData.hasEnergyPoints()) {
            next.proceed()
            return
        }

        // A homework sample always shows the guide; otherwise the stored flag decides. On both
        // showing paths the flag is cleared, so later results do not show it again.
        var isHomeworkSample = activity.intent.getBooleanExtra("extra_homework_sample", false)
        if (!isHomeworkSample && !GuidePrefs.isNeedShowSendEnergyGuide) {
            next.proceed()
            return
        } else {
            GuidePrefs.isNeedShowSendEnergyGuide = false
        }
        val container: FrameLayout = activity.findViewById(R.id.fl_root_container)
        // 引导界面可能 inflate 过了..
        var guide: FrameLayout? = activity.findViewById(R.id.fl_send_energy_guide)
        // Inflate attaches the layout to container, so the guide view is looked up again from the
        // activity afterwards.
        if (guide == null) {
            LayoutInflater.from(activity)
                .inflate(R.layout.homeworkdetail_device_send_energy_guide, container, true)
            guide = activity.findViewById(R.id.fl_send_energy_guide)
        }
        if (guide == null) {
            next.proceed()
            return
        }
        // Consumes every touch so taps do not reach the screen below; ACTION_DOWN dismisses only
        // after energyReady has been set by the progress callback.
        guide.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN && energyReady) {
                    removeGuide(guide, container, next)
                }
                return true
            }
        })

        bindAvatarAndButton(guide)

        bindSkipButton(guide, container, next)

        // 播放手掌动画
        playHandAnimation(guide)

        // 按钮点击和提示气泡展示
        bindEnergyButton(guide, container, next)

        GuideTracker.trackGuidePopupShow(
            activity, homeworkResult.homework.homeworkId.toString(),
            homeworkResult.homework.title,
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_energy_guide_tip_title)
        )
    }

    /**
     * Common end path for overlay taps, the button after success and the timer. Disposing first
     * stops the timer from firing a second removal, and the queue proceeds 300 ms later rather
     * than at once.
     */
    private fun removeGuide(guide: FrameLayout, container:FrameLayout, next: QueueNext) {
        disposable?.dispose()
        container.removeView(guide)
        container.postDelayed(object : Runnable {
            override fun run() {
                next.proceed()
            }
        }, 300)
    }

    /**
     * Holds the current auto-dismiss timer; scheduleAutoDismiss disposes the previous one before
     * starting another, so at most one countdown is live.
     */
    private var disposable: Disposable? = null

    /**
     * The first click hands progressCallback to the activity; the callback, not the click, moves
     * the guide into its sent state.
     */
    private fun bindEnergyButton(guide: FrameLayout, container: FrameLayout, next: QueueNext) {
        val button = guide.findViewById<View>(R.id.guide_fl_energy_button)
        val progressCallback = object : ProgressCallback {
            override fun onProgress(cost: Int) {
                energyReady = true
                // bindTipPopup replaces the button's click listener, so later clicks dismiss the
                // guide instead of sending again.
                bindTipPopup(next, guide, container)

                val buttonText: TextView = guide.findViewById(R.id.guide_tv_energy_button)
                buttonText.text = DrawableSpanFactory.createIconSpan(
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_button_already_send_no_point),
                    3,
                    R.drawable.homeworkdetail_device_homework_energy
                )
            }
        }
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                activity.showCorrectionData(progressCallback)

                val homeworkResult2 = activity.homeworkResult
                // Reported as a confirm click, labelled with the send-energy string.
                GuideTracker.trackGuidePopupClick(
                    activity as ITrackHandler, homeworkResult2!!.homework.homeworkId.toString(), homeworkResult2!!.homework.title,
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_energy),
                    "confirm",
                )
            }
        })
    }

    /**
     * Skip removes the guide and proceeds immediately, without the 300 ms delay used by
     * removeGuide, then reports a skip click labelled with the tip title.
     */
    private fun bindSkipButton(guide: FrameLayout, container: FrameLayout, next: QueueNext) {
        val skip: TextView = guide.findViewById(R.id.tv_skip)
        skip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                disposable?.dispose()
                container.removeView(guide)
                next.proceed()

                val homeworkResult = activity.homeworkResult
                GuideTracker.trackGuidePopupClick(
                    activity as ITrackHandler, homeworkResult!!.homework.homeworkId.toString(), homeworkResult!!.homework.title,
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_energy_guide_tip_title),
                    "skip"
                )
            }
        })
    }

    /**
     * Sets the avatar and the button's can-send label with the energy icon; bindEnergyButton later
     * replaces this label once energy is sent.
     */
    private fun bindAvatarAndButton(guide: FrameLayout) {
        val avatar: SimpleDraweeView = guide.findViewById(R.id.guide_sdv_child_avatar)
        val button: TextView = guide.findViewById(R.id.guide_tv_energy_button)
        avatar.setImageURI(activity.getAvatarUrl())
        button.text = DrawableSpanFactory.createIconSpan(
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_button_can_send),
            4,
            R.drawable.homeworkdetail_device_homework_energy
        )
    }

    /**
     * Loops the hand animation from assets until bindTipPopup cancels and hides it.
     */
    private fun playHandAnimation(guide: FrameLayout) {
        val lottieAnimationView: LottieAnimationView = guide.findViewById(R.id.lav_guide_hand)
        lottieAnimationView.imageAssetsFolder = "guide_hand/images"
        lottieAnimationView.setAnimation("homeworkdetail_device_guide_hand.json")
        lottieAnimationView.repeatCount = LottieDrawable.INFINITE
        lottieAnimationView.playAnimation()
    }

    /**
     * Switches to the sent state: the button dims to 0.4 alpha and now dismisses, the hand is
     * hidden, the tip text fades to the success message and the auto-dismiss timer starts.
     */
    private fun bindTipPopup(next: QueueNext, guide: FrameLayout, container: FrameLayout) {
        val button = guide.findViewById<View>(R.id.guide_fl_energy_button)
        val hand: LottieAnimationView = guide.findViewById(R.id.lav_guide_hand)
        val tipTitle: TextView = guide.findViewById(R.id.send_energy_guide_title)
        val tipMsg: TextView = guide.findViewById(R.id.send_energy_guide_msg)
        val llPop = guide.findViewById<LinearLayout>(R.id.ll_send_energy_tip_pop)

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                removeGuide(guide, container, next)
            }
        })
        hand.cancelAnimation()
        hand.visibility = View.GONE

        disposable?.dispose()

        animateTipText(tipTitle, tipMsg)

        // This listener also serves as the activity's pending StepCallback. Tapping the message
        // opens the energy page and stops the timer; onStepDone restarts the 3-second countdown
        // when the activity calls it.
        tipMsg.setOnClickListener(object : View.OnClickListener, StepCallback {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                activity.openEnergyPage()

                disposable?.dispose()
                activity.setPendingTask(this)
            }

            override fun onStepDone() {
                scheduleAutoDismiss(next, guide, container)
            }
        })
        // Giving the popup a click listener makes it consume taps, so touches on it do not reach
        // the guide's touch listener and do not dismiss the overlay.
        llPop.setOnClickListener(ClickTracker.instance)
        button.alpha = 0.4f
        scheduleAutoDismiss(next, guide, container)
    }

    /**
     * The disposable is captured in onSubscribe, before the timer can fire, so cancel, skip or a
     * tap can always stop it.
     */
    private fun scheduleAutoDismiss(next: QueueNext, guide: FrameLayout, container: FrameLayout) {
        disposable?.dispose()
        Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(HSchedulers.main())
            .subscribe(object : EmptyObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    removeGuide(guide, container, next)
                }
            })
    }

    /**
     * The value runs 0 to 600 over 600 ms linearly, so it follows elapsed milliseconds: the old
     * text fades out below 200 and the success text fades in from 200 to 600. For example, value
     * 100 gives alpha (200-100)/200 = 0.5 and value 400 gives (400-200)/400 = 0.5.
     */
    private fun animateTipText(tipTitle: TextView, tipMsg: TextView) {
        val animator = ValueAnimator.ofInt(0, 600)
        var tipSwitched = false
        animator.setDuration(600)
        animator.setInterpolator(LinearInterpolator())
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                if (animation == null) {
                    return
                }
                val value = animation.animatedValue as Int
                val alpha: Float
                if (value < 200) {
                    alpha = (200 - value).toFloat() / 200F
                } else {
                    // The text is swapped only once, on the first frame at or past 200, when alpha
                    // is close to zero, so the change is not seen.
                    if (!tipSwitched) {
                        tipTitle.text = NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_energy_guide_tip_title_send_sucs)
                        tipMsg.text = DrawableSpanFactory.createIconSpan(
                            NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_energy_guide_tip_msg_sucs),
                            18,
                            R.drawable.homeworkdetail_device_ic_into_encourage_ques
                            )

                        tipSwitched = true
                    }
                    alpha = (value - 200).toFloat() / 400F
                }
                tipTitle.alpha = alpha
                tipMsg.alpha = alpha
            }
        })
        animator.start()
    }

    /**
     * Set only by the progress callback; until then touches on the overlay are consumed but do
     * nothing.
     */
    private var energyReady = false

    /**
     * Stops a pending auto-dismiss only; the overlay view is left in place.
     */
    override fun cancel() {
        disposable?.dispose()
    }

    companion object {
        /**
         * Shared listener that only reports the click to ClickAgent, for views that must consume
         * taps without acting on them.
         */
        class ClickTracker internal constructor(): View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
            }

            companion object {
                val instance = ClickTracker()
            }
        }
    }
}
