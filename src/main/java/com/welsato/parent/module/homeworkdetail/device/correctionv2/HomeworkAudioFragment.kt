/*
 * Drives the hint text, button look and wave animations of a hold-to-record voice button, and
 * reports presses and finishes to the host context through AudioRecordListener. RecordAudioButton
 * sends state strings, and handleRecorderState turns each one into a screen state. The
 * "recorder_onrecord" state starts a one-second Timer whose ticks are posted back to the UI thread
 * to count seconds. Past 110 seconds a will-stop hint appears, and past 120 seconds the recording
 * is ended and the listener is notified. The timer stops on "recorder_onup" or onDestroyView, and
 * the listener is dropped in onDetach.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Context
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.RecordAudioButton
import kotlinx.android.synthetic.main.homeworkdetail_device_layout_audio.*
import java.util.Timer
import java.util.TimerTask

class HomeworkAudioFragment : BaseParentFragment() {

    companion object

    interface AudioRecordListener {

        fun onVoiceButtonPressed()

        fun onVoiceButtonToggled(enabled: Boolean)

    }

    /**
     * Seconds recorded so far: set to 0 by the normal state, raised by one on each timer tick, and
     * shown truncated to an Int.
     */
    private var recordedSeconds = -1f

    private var listener: AudioRecordListener? = null

    private var timer: Timer? = null

    private var timerTask: TimerTask? = null

    /**
     * Timer ticks redraw the duration text only while this is true, so a tick cannot overwrite the
     * red pretend-stop hint shown after the finger moves out.
     */
    private var inRecordZone = true

    private var canRecord = true

    override fun getLayoutId() = R.layout.homeworkdetail_device_layout_audio

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context is expected to implement AudioRecordListener; every later call uses
            // listener?., so a null listener is simply skipped.
            listener = context as AudioRecordListener
        } catch (e: IllegalArgumentException) {
            HLogger.tag("HomeworkAudioFragment").e("context must be HomeWorkFragment")
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        audio_button!!.setOnVoiceButtonCallBack(
            object : RecordAudioButton.VoiceButtonCallback {
                override fun onRecordStart() {
                    listener?.onVoiceButtonPressed()
                }

                override fun onDisabledTouch() {
                }

                override fun onRecordFinish(canceled: Boolean) {
                    listener?.onVoiceButtonToggled(canceled)
                }

            })

        audio_button
            .setOnRecorderStateListener(object : RecordAudioButton.RecorderStateListener {
                override fun onStateChanged(message: String) {
                    handleRecorderState(message)
                }
            })
    }

    // From the third attempt on, the button stays disabled
    fun resetRecorderStateDelayed(count: Int) {
        // Posting to the button runs the reset on the UI thread 100 ms later, and the isAdded
        // guard drops it if the fragment has gone by then. For example, count 2 gives
        // "recorder_normal" and count 3 gives "recorder_ondenyrecord".
        audio_button?.postDelayed(object :
            Runnable {
            override fun run() {
                handleRecorderState(if (count >= 3) "recorder_ondenyrecord" else "recorder_normal")
            }

        }, 100);
    }


    fun resetRecorderState() {
        handleRecorderState("recorder_normal")
    }


    private fun handleRecorderState(state: String) {
        // getString and resources need an attached fragment, so calls made after detach, including
        // delayed ones, do nothing.
        if (!isAdded) {
            return
        }

        when (state) {
            "recorder_onup" -> {
                stopTimer()
                // After the timer stops, the screen falls through to the normal state, which
                // resets recordedSeconds to 0 and restores the press hint.
                handleRecorderState("recorder_normal")
            }
            "recorder_normal" -> {
                recordedSeconds = 0f

                inRecordZone = false
                setStateText(getString(R.string.homeworkdetail_device_audio_press_hint))
                audio_button
                    .setBackgroundResource(R.drawable.homeworkdetail_device_audio_button_nopress)
                audio_button.setDisable(false)
                audio_button_state
                    .setTextColor(resources.getColor(R.color.color_818181))

                ll_tip.background = null
            }
            "recorder_ondenyrecord" -> {
                setStateText(getString(R.string.homeworkdetail_device_audio_maxsize))

                audio_button
                    .setBackgroundResource(R.drawable.homeworkdetail_device_audio_button_disable)
                audio_button.setDisable(true)

                ll_tip.background = null
            }
            "recorder_onwillstop" -> {
                inRecordZone = true
                audio_button_state
                    .setTextColor(resources.getColor(R.color.color_4cadff))
                setStateText(getString(R.string.homeworkdetail_device_audio_willstop))

            }
            "recorder_onmove_out" -> {
                inRecordZone = false
                showPretendStop()
            }
            "recorder_onmove_in" -> {
                inRecordZone = true
                showRecordingState()
            }
            "recorder_onrecord" -> {
                inRecordZone = true
                // startTimer does nothing while a timer already exists, so a repeated record state
                // does not start a second ticker.
                startTimer()
                showRecordingState()
            }

        }
    }

    private fun setStateText(text: String) {
        audio_button_state.text = text
    }

    private fun showPretendStop() {
        setStateText(getString(R.string.homeworkdetail_device_audio_pretendstop))
        audio_button_state
            .setTextColor(resources.getColor(R.color.color_ff656d))

        // The running animations are cancelled before the animation file is swapped, so both waves
        // restart on the red file.
        lottie_view_left.cancelAnimation()
        lottie_view_right.cancelAnimation()
        lottie_view_left.visibility =
            View.VISIBLE
        lottie_view_left.setAnimation("recording_red_wave.json")
        lottie_view_left.loop(true)
        lottie_view_left.playAnimation()
        lottie_view_right.visibility =
            View.VISIBLE
        lottie_view_right
            .setAnimation("recording_red_wave.json")
        lottie_view_right.loop(true)
        lottie_view_right.playAnimation()
        ll_tip.background =
            getDrawable2(R.drawable.homeworkdetail_device_shape_audio_tip_red)
    }

    private fun showRecordingState() {
        audio_button_state
            .setTextColor(resources.getColor(R.color.color_1984ff))
        audio_button_state.text =
            formatDuration(recordedSeconds.toInt())
        lottie_view_left.cancelAnimation()
        lottie_view_right.cancelAnimation()
        lottie_view_left.visibility =
            View.VISIBLE
        lottie_view_left.setAnimation("recording_blue_wave.json")
        lottie_view_left.loop(true)
        lottie_view_left.playAnimation()
        lottie_view_right.visibility =
            View.VISIBLE
        lottie_view_right
            .setAnimation("recording_blue_wave.json")
        lottie_view_right.loop(true)
        lottie_view_right.playAnimation()
        ll_tip.background =
            getDrawable2(R.drawable.homeworkdetail_device_shape_audio_tip_blue)
    }

    private fun startTimer() {
        if (timer == null) {
            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    audio_button_state.post(object :
                        Runnable {
                        override fun run() {
                            recordedSeconds += 1

                            // Trace: tick 111 shows the will-stop hint instead of the duration.
                            // Tick 121 first sets will-stop, then "recorder_onup" stops the timer
                            // and resets the screen, and the listener gets false.
                            if (recordedSeconds > 110) {
                                handleRecorderState("recorder_onwillstop")
                            } else if (inRecordZone) {
                                audio_button_state.text =
                                    formatDuration(recordedSeconds.toInt())
                            }

                            if (recordedSeconds > 120) {
                                handleRecorderState("recorder_onup")
                                listener?.onVoiceButtonToggled(false)
                            }

                        }
                    })

                }
            }
            // The first tick comes after 1000 ms and then one every 1000 ms. The task runs on the
            // Timer's own thread, which is why each tick is posted to the view.
            timer?.schedule(timerTask, 1000L, 1000L)
        }
    }

    private fun stopTimer() {
        // A cancelled java.util.Timer cannot schedule again, so nulling it lets the next
        // startTimer build a fresh one.
        timer?.cancel()
        timer = null
        timerTask = null
        lottie_view_left.cancelAnimation()
        lottie_view_left.visibility =
            View.GONE
        lottie_view_right.cancelAnimation()
        lottie_view_right.visibility =
            View.GONE
    }

    /**
     * Seconds are not zero-padded: 75 gives "1'15''", 65 gives "1'5''", and 42 gives "42''".
     */
    private fun formatDuration(seconds: Int): String {
        val sec = seconds % 60
        val min = seconds / 60

        return if (min > 0) {
            "$min'$sec''"
        } else {
            "$sec''"
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so it is not held after detach.
        listener = null
    }

    override fun onDestroyView() {
        // Stops further ticks from posting updates to views that are being destroyed.
        timer?.cancel()
        timer = null
        timerTask = null
        super.onDestroyView()
    }
}
