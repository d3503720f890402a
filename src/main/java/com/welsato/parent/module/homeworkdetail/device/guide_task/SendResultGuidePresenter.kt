/*
 * Shows a one-off overlay on the correction result screen that prompts the parent to send the
 * check result, as one task in a guide queue driven through QueueTask and QueueNext. run checks
 * whether the guide applies, inflates or reuses the overlay inside the root container, fades it
 * in, loops a hand animation and wires the send and skip buttons. Tapping send hands a
 * FinishCallback to the activity. When that callback fires, the overlay switches to a success
 * state, crossfades its text and closes itself after three seconds unless the user closes it
 * first. sendConfirmed and timerDisposable are shared by these paths, and every close path calls
 * next.proceed() to move the queue on.
 */
package com.welsato.parent.module.homeworkdetail.device.guide_task

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.EmptyObserver
import com.welsato.common.thread.HSchedulers
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.homeworkdetail.device.correction.hasAutoCorrection
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.FinishCallback
import com.welsato.parent.module.homeworkdetail.device.energy2.GuidePrefs
import com.welsato.parent.module.homeworkdetail.device.guide.QueueNext
import com.welsato.parent.module.homeworkdetail.device.guide.QueueTask
import com.welsato.parent.module.homeworkdetail.device.track.GuideTracker

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class SendResultGuidePresenter(private val activity: CorrectionResultV2Activity) : QueueTask {

    /**
     * Holds the auto-close timer from showAlreadyChecked, so removeGuide and cancel can dispose it
     * before it removes the overlay and calls next.proceed() a second time.
     */
    private var timerDisposable: Disposable? = null
    /**
     * One animator per presenter, driving the overlay alpha from 0 to 1; startEnterAnimation
     * attaches its listeners each time it runs.
     */
    private val enterAnimation = ValueAnimator.ofFloat(0f, 1f)
    /**
     * Becomes true only when the send callback finishes; until then, touches on the overlay are
     * swallowed without closing it.
     */
    private var sendConfirmed = false

    fun getActivity(): CorrectionResultV2Activity {
        return activity
    }

    override fun run(next: QueueNext) {
        // Returns without calling next.proceed(), so the queue does not advance for a finishing
        // activity.
        if (activity.isFinishing()) {
            return
        }
        val viewModel = activity.homeworkResult
        // The guide applies only when a result exists, it has auto correction and the card state
        // is 1; in every other case the queue moves straight on.
        if (viewModel != null && viewModel.hasAutoCorrection() &&
            activity.getCardState() == 1
        ) {
            val isSample = activity.intent.getBooleanExtra(
                "extra_homework_sample", false
            )
            // Sample homework shows the guide whatever the stored flag says, but the flag is still
            // cleared below.
            if (!isSample && !GuidePrefs.isNeedShowSendResultGuide) {
                next.proceed()
                return
            }
            // The flag is cleared before anything is shown, so for non-sample homework the guide
            // appears at most once, even if it is left part-way.
            GuidePrefs.isNeedShowSendResultGuide = false
            val rootContainer = activity.findViewById<FrameLayout>(R.id.fl_root_container)
            // An overlay already in the hierarchy is reused. Otherwise it is inflated into
            // rootContainer with attachToRoot true, which returns the container, so the lookup has
            // to be repeated to reach the overlay.
            var guide = activity.findViewById<FrameLayout>(R.id.fl_send_result_guide)
            if (guide == null) {
                LayoutInflater.from(activity).inflate(
                    R.layout.homeworkdetail_device_send_result_guide,
                    rootContainer,
                    true
                )
                guide = activity.findViewById<FrameLayout>(R.id.fl_send_result_guide)
            }
            if (guide == null) {
                next.proceed()
                return
            }
            // A non-null val lets the listeners and helpers below capture the overlay without null
            // checks.
            val frameGuide = guide
            startEnterAnimation(frameGuide)
            frameGuide.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.getAction() == MotionEvent.ACTION_DOWN && sendConfirmed) {
                        removeGuide(frameGuide, rootContainer, next)
                    }
                    // Returning true consumes every touch, so the screen underneath cannot be used
                    // while the overlay is up; after sending, any tap closes it.
                    return true
                }
            })
            bindSkipButton(frameGuide, rootContainer, next)
            playHandAnimation(frameGuide)
            bindSendButton(frameGuide, rootContainer, next)
            GuideTracker.trackGuidePopupShow(
                activity as ITrackHandler,
                viewModel.homework.homeworkId.toString(),
                viewModel.homework.title,
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_result_guide_tip_title)
            )
        } else {
            next.proceed()
        }
    }

    /**
     * Sending does not happen here: the click registers the callback with the activity, which
     * calls onFinish later. Each click replaces the previous callback.
     */
    private fun bindSendButton(layout: FrameLayout, container: FrameLayout, next: QueueNext) {
        val callback = object : FinishCallback {
            override fun onFinish() {
                // If skip or a touch has already removed the overlay, its parent is null. A late
                // callback then leaves the state unchanged and starts no timer that could proceed
                // again.
                if (layout.parent == null) return
                sendConfirmed = true
                showAlreadyChecked(next, container, layout)
            }
        }
        (layout.findViewById<View>(R.id.guide_fb_send_result) as FlatButton).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickAgent.onClick(v)
                    activity.setResultCallback(callback)
                    val viewModel = activity.homeworkResult
                    GuideTracker.trackGuidePopupClick(
                        activity as ITrackHandler,
                        viewModel!!.homework.homeworkId.toString(),
                        viewModel.homework.title,
                        NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result),
                        "confirm"
                    )
                }
            }
        )
    }

    private fun bindSkipButton(layout: FrameLayout, container: FrameLayout, next: QueueNext) {
        (layout.findViewById<View>(R.id.tv_skip) as TextView).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickAgent.onClick(v)
                    // The overlay is removed and the queue advanced before the skip click is
                    // tracked.
                    removeGuide(layout, container, next)
                    val viewModel = activity.homeworkResult
                    GuideTracker.trackGuidePopupClick(
                        activity as ITrackHandler,
                        viewModel!!.homework.homeworkId.toString(),
                        viewModel.homework.title,
                        NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result),
                        "skip"
                    )
                }
            }
        )
    }

    private fun startEnterAnimation(layout: FrameLayout) {
        val button = layout.findViewById<FlatButton>(R.id.guide_fb_send_result)
        val skipText = layout.findViewById<TextView>(R.id.tv_skip)
        // Both controls stay unclickable until ButtonEnableListener sees the 300 ms fade end.
        button.setClickable(false)
        skipText.setClickable(false)
        enterAnimation.setRepeatCount(0)
        enterAnimation.setDuration(300L)
        enterAnimation.addUpdateListener(AlphaUpdateListener(layout))
        enterAnimation.addListener(ButtonEnableListener(button, skipText))
        enterAnimation.start()
    }

    private fun playHandAnimation(layout: FrameLayout) {
        val lottie = layout.findViewById<LottieAnimationView>(R.id.lav_guide_hand)
        // Lottie reads the JSON animation from assets and its bitmaps from this assets subfolder.
        lottie.setImageAssetsFolder("guide_hand/images")
        lottie.setAnimation("homeworkdetail_device_guide_hand.json")
        // An infinite repeat count loops the hand animation until showAlreadyChecked() cancels it.
        lottie.setRepeatCount(ValueAnimator.INFINITE)
        lottie.playAnimation()
    }

    /**
     * The timer is disposed first so a pending auto-close cannot remove the view and proceed again
     * after this call.
     */
    private fun removeGuide(layout: FrameLayout, container: FrameLayout, next: QueueNext) {
        timerDisposable?.dispose()
        container.removeView(layout)
        next.proceed()
    }

    private fun showAlreadyChecked(next: QueueNext, container: FrameLayout, guide: FrameLayout) {
        val titleText = guide.findViewById<TextView>(R.id.tv_send_result_guide_title)
        val contentText = guide.findViewById<TextView>(R.id.tv_send_result_guide_msg)
        val pop = guide.findViewById<LinearLayout>(R.id.ll_send_result_tip_pop)
        val lottie = guide.findViewById<LottieAnimationView>(R.id.lav_guide_hand)
        val button = guide.findViewById<FlatButton>(R.id.guide_fb_send_result)
        lottie.cancelAnimation()
        lottie.setVisibility(View.GONE)
        // Disposing any earlier timer keeps only the one started below alive if the callback fires
        // more than once.
        timerDisposable?.dispose()
        button.setText(R.string.homeworkdetail_device_already_checked)
        // The dimmed button now only closes the guide instead of registering the send callback
        // again.
        button.setAlpha(0.4f)
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                removeGuide(guide, container, next)
            }
        })
        startTextCrossfade(titleText, contentText)
        // A click listener makes the tip pop clickable, so taps on it are consumed there and do
        // not reach the overlay's close-on-touch listener.
        pop.setOnClickListener(ClickAgentListener)
        // The guide closes itself three seconds after the success text is shown
        Observable.timer(3L, TimeUnit.SECONDS)
            .observeOn(HSchedulers.main())
            .subscribe(object : EmptyObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that removeGuide and cancel can stop the timer before it fires.
                    timerDisposable = d
                }

                override fun onNext(id: Long) {
                    // Repeats removeGuide's steps apart from disposal, since the timer has already
                    // fired.
                    container.removeView(guide)
                    next.proceed()
                }
            })
    }

    private fun startTextCrossfade(title: TextView, content: TextView) {
        // It counts from 0 to 600 over 600 ms, linear, so one unit equals one millisecond of the
        // crossfade.
        val animator = ValueAnimator.ofInt(0, 600)
        animator.setDuration(600L)
        animator.setInterpolator(LinearInterpolator())
        animator.addUpdateListener(TextCrossfadeListener(title, content))
        animator.start()
    }

    /**
     * Stops the fade and the auto-close timer only; it neither removes the overlay nor calls
     * next.proceed().
     */
    override fun cancel() {
        enterAnimation.cancel()
        timerDisposable?.dispose()
    }

    /**
     * A single shared listener that only reports the click to ClickAgent and has no other effect.
     */
    object ClickAgentListener : View.OnClickListener {
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
        }
    }

    companion object {

        private class AlphaUpdateListener(private val layout: FrameLayout) :
            ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                if (animation == null) {
                    return
                }
                // The animated value is the 0 to 1 float from enterAnimation and is applied
                // directly as the overlay alpha.
                layout.setAlpha(animation.animatedValue as Float)
            }
        }

        private class ButtonEnableListener(
            private val button: FlatButton,
            private val skipView: TextView
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}

            /**
             * Android also calls onAnimationEnd after a cancel, so the controls become clickable
             * in that case too.
             */
            override fun onAnimationEnd(animation: Animator?) {
                button.setClickable(true)
                skipView.setClickable(true)
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}
        }

        // Fades the old text out during the first 200 units, then fades the success text in
        private class TextCrossfadeListener(
            private val title: TextView,
            private val content: TextView
        ) : ValueAnimator.AnimatorUpdateListener {
            /**
             * Makes sure the success strings are set once, on the first update at or past 200,
             * rather than on every later frame.
             */
            private var successShown = false

            override fun onAnimationUpdate(animation: ValueAnimator?) {
                if (animation == null) {
                    return
                }
                val value = animation.animatedValue as Int
                // Worked example: at value 100 the alpha is (200 - 100) / 200 = 0.5 on the old
                // text; at 400 it is (400 - 200) / 400 = 0.5 on the success text; at 600 it
                // reaches 1.
                val alpha = if (value < 200) {
                    (200 - value).toFloat() / 200f
                } else {
                    if (!successShown) {
                        title.setText(R.string.homeworkdetail_device_send_result_guide_tip_send_sucs)
                        content.setText(R.string.homeworkdetail_device_send_result_guide_tip_msg_sucs)
                        successShown = true
                    }
                    (value - 200).toFloat() / 400f
                }
                // Title and message share one alpha, so they fade together.
                title.setAlpha(alpha)
                content.setAlpha(alpha)
            }
        }
    }
}
