/*
 * Drives the hint area around a hold-to-record audio button: the button reports state names as
 * strings, and dealState turns each into tip text, text colour, red or blue Lottie waves and a tip
 * background. While recording, a one-second Timer counts up timeNow, shows it as minutes and
 * seconds, warns after 110 seconds and forces a stop after 120. Start and finish events go to the
 * host through HomeworkCallback, which the host context must implement. The host calls updateTip
 * with a count, and at 3 or more the button is disabled.
 */
package com.welsato.parent.module.homeworkdetail.device.operation

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.parent.module.basebiz.components.fragment.BaseParentFragment
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.RecordAudioButton
import java.util.Timer
import java.util.TimerTask

class HomeworkAudioFragment : BaseParentFragment() {

    /**
     * Implemented by the host context; onAttach casts the context to this, so recording events
     * reach the host only if it implements it.
     */
    interface HomeworkCallback {
        fun onRecordStateChanged(isRecording: Boolean)
        fun onRecordStart()
    }

    /**
     * Left null when the context is not a HomeworkCallback and cleared in onDetach; every call
     * goes through ?. so events are then dropped.
     */
    var onHomeworkFragmentCallBack: HomeworkCallback? = null
    /**
     * Counts whole timer ticks, so it is whole seconds; dealState resets it to 0 on
     * "recorder_normal".
     */
    var timeNow = 0F //当前时长（秒）
    private var timerTask: TimerTask? = null
    /**
     * Non-null only while a count is running; startTimer checks it so that a second timer is never
     * started.
     */
    private var timerView: Timer? = null
    private var canRecorder = true
    /**
     * When false (finger dragged off the button), timer ticks stop overwriting the tip text, so
     * the red warning stays visible.
     */
    var isInHotRegion = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A context that does not implement the interface throws ClassCastException here,
            // which is logged instead of crashing the fragment.
            onHomeworkFragmentCallBack = context as HomeworkCallback
        } catch (e: ClassCastException) {
            HLogger.tag("HomeworkAudioFragment")
                .e("context must be HomeWorkFragment")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_layout_audio
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The button is looked up twice, once per listener; if the view is missing, neither
        // listener is set.
        this.view?.findViewById<RecordAudioButton>(R.id.audio_button)?.setOnVoiceButtonCallBack(
            object : RecordAudioButton.VoiceButtonCallback{
                override fun onRecordStart() {
                    //开始录音的事件
                    onHomeworkFragmentCallBack?.onRecordStart()
                }

                override fun onRecordFinish(isRecording: Boolean) {
                    onHomeworkFragmentCallBack?.onRecordStateChanged(isRecording)
                }

                override fun onDisabledTouch() {
                }

            }
        )
        // Every string the button reports goes straight into dealState; names it does not match
        // are ignored.
        this.view?.findViewById<RecordAudioButton?>(R.id.audio_button)?.setOnRecorderStateListener(
            object : RecordAudioButton.RecorderStateListener{
                override fun onStateChanged(message: String) {
                    dealState(message)
                }

            }
        )
    }

    /**
     * The state is applied 100 ms later on the button's queue; for example c = 3 gives the
     * max-size tip and a disabled button, while c = 2 gives the normal state.
     */
    fun updateTip(c: Int) {
        view?.findViewById<RecordAudioButton?>(R.id.audio_button)?.postDelayed({
            dealState(if (c >= 3) "recorder_ondenyrecord"
            else "recorder_normal")
        }, 100)

    }

    fun resetTip() {
        dealState("recorder_normal")
    }

    private fun dealState(state: String) {
        // Posted runnables and timer ticks can arrive after the fragment is removed; without this
        // guard, getString and requireView would throw.
        if (!isAdded) return
        when (state) {
            "recorder_onup" -> {
                stopTimer()
                // Runs the normal branch after stopping the count, so timeNow, colours and the
                // button's enabled state are reset together.
                dealState("recorder_normal")
            }
            "recorder_onrecord" -> {
                isInHotRegion = true
                startTimer()
                refreshRecordingTipState()
            }
            "recorder_onwillstop" -> {
                // Keeps tick updates enabled, but ticks above 110 seconds come back here and keep
                // the warning text rather than the clock.
                isInHotRegion = true
                // 临近结束
                view?.findViewById<TextView?>(R.id.audio_button_state)?.setTextColor(
                    resources.getColor(R.color.color_4cadff)
                )
                updateAudioState(getString(R.string.homeworkdetail_device_audio_willstop))
            }
            "recorder_ondenyrecord" -> {
                updateAudioState(getString(R.string.homeworkdetail_device_audio_maxsize))
                view?.findViewById<RecordAudioButton>(R.id.audio_button)?.setBackgroundResource(R.drawable.homeworkdetail_device_audio_button_disable)
                // The button stays disabled until a later "recorder_normal" calls
                // setDisable(false).
                view?.findViewById<RecordAudioButton>(R.id.audio_button)?.setDisable(true)
                requireView().findViewById<LinearLayout>(R.id.ll_tip).background = null
            }
            "recorder_onmove_in" -> {
                // 拉着拖回来
                isInHotRegion = true
                refreshRecordingTipState()
            }
            "recorder_onmove_out" -> {
                isInHotRegion = false
                refreshWillStopTipState()
            }
            "recorder_normal" -> {
                timeNow = 0F
                // Set false so a stray tick after reset leaves the press hint text in place.
                isInHotRegion = false
                updateAudioState(getString(R.string.homeworkdetail_device_audio_press_hint))
                view?.findViewById<RecordAudioButton>(R.id.audio_button)?.setBackgroundResource(
                    R.drawable.homeworkdetail_device_audio_button_nopress
                )
                view?.findViewById<RecordAudioButton>(R.id.audio_button)?.setDisable(false)
                view?.findViewById<TextView?>(R.id.audio_button_state)?.setTextColor(
                    resources.getColor(R.color.color_818181)
                )
                requireView().findViewById<LinearLayout>(R.id.ll_tip).background = null
            }
        }
    }

    private fun updateAudioState(title: String) {
        requireView().findViewById<TextView>(R.id.audio_button_state).text = title
    }

    /**
     * Shows the red "release to cancel" look and restarts both wave animations with the red file;
     * cancelling first stops any blue loop still playing.
     */
    private fun refreshWillStopTipState() {
        updateAudioState(getString(R.string.homeworkdetail_device_audio_pretendstop))
        view?.findViewById<TextView?>(R.id.audio_button_state)?.setTextColor(
            resources.getColor(R.color.color_ff656d)
        )
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.cancelAnimation()
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.cancelAnimation()
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.visibility = View.VISIBLE
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.setAnimation("recording_red_wave.json")
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.loop(true)
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.playAnimation()
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.visibility = View.VISIBLE
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.setAnimation("recording_red_wave.json")
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.loop(true)
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.playAnimation()
        requireView().findViewById<LinearLayout>(R.id.ll_tip).background =
            ColorResolver.getDrawable(R.drawable.homeworkdetail_device_shape_audio_tip_red)
    }

    /**
     * Mirror of the red state with the blue file; it also writes the current time at once so the
     * text does not wait for the next tick.
     */
    private fun refreshRecordingTipState() {
        view?.findViewById<TextView?>(R.id.audio_button_state)?.setTextColor(
            resources.getColor(R.color.color_1984ff)
        )
        view?.findViewById<TextView?>(R.id.audio_button_state)?.text =
            transformToMin(timeNow.toInt())
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.cancelAnimation()
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.cancelAnimation()
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.visibility = View.VISIBLE
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.setAnimation("recording_blue_wave.json")
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.loop(true)
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.playAnimation()
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.visibility = View.VISIBLE
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.setAnimation("recording_blue_wave.json")
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.loop(true)
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.playAnimation()
        view?.findViewById<LinearLayout?>(R.id.ll_tip)?.background =
            ColorResolver.getDrawable(R.drawable.homeworkdetail_device_shape_audio_tip_blue)
    }

    private fun startTimer() {
        if (timerView == null) {
            timerView = Timer()
            // run() executes on the Timer's own thread, so all UI work and changes to timeNow are
            // posted to the main thread through the text view; if the view is gone, that tick is
            // lost.
            timerTask = object : TimerTask() {
                override fun run() {
                    view?.findViewById<TextView>(R.id.audio_button_state)?.post {
                        timeNow += 1f
                        // Trace: the tick taking timeNow to 111 shows the will-stop tip. At 121
                        // that branch runs first, then the check below stops recording.
                        if (timeNow > 110f) {
                            dealState("recorder_onwillstop")
                        } else {
                            if (isInHotRegion) {
                                requireView().findViewById<TextView>(R.id.audio_button_state).text =
                                    transformToMin(timeNow.toInt())
                            }
                        }
                        if (timeNow > 120f) {
                            dealState("recorder_onup")
                            // Sent after dealState has already reset timeNow to 0 and stopped the
                            // timer, so the host learns of the forced stop after the UI is reset.
                            onHomeworkFragmentCallBack?.onRecordStateChanged(false)
                        }
                    }
                }
            }
            // The first tick fires one second after the start, then once per second.
            timerView?.schedule(timerTask, 1000, 1000)
        }
    }

    private fun stopTimer() {
        // A cancelled Timer cannot be scheduled again, so both fields are nulled and startTimer
        // builds a new one next time.
        timerView?.cancel()
        timerView = null
        timerTask = null
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.cancelAnimation()
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_left)?.visibility =
            View.GONE
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.cancelAnimation()
        view?.findViewById<LottieAnimationView?>(R.id.lottie_view_right)?.visibility =
            View.GONE
    }

    /**
     * Minutes appear only when there is at least one, for example 75 gives 1'15'', 45 gives 45''
     * and 120 gives 2'0''.
     */
    private fun transformToMin(length: Int): String {
        var audioString = ""
        var len = length
        if (len / 60 > 0) {
            val min = len / 60
            audioString = "$min'"
        }
        len %= 60
        audioString += "$len''"
        return audioString
    }

    override fun onDetach() {
        super.onDetach()
        onHomeworkFragmentCallBack = null
    }

    override fun onDestroyView() {
        // Cancels the count while the view still exists, so no further ticks are posted for this
        // view.
        stopTimer()
        super.onDestroyView()
    }

    companion object

}
