/*
 * Wraps a RecordAudioButton and turns its touch states into on-screen feedback and host callbacks.
 * VoiceButtonCallback events from the button go to the host's AudioRecorderCallback. Named state
 * strings from the button drive handleRecorderState, which swaps the hint text, colors and wave
 * animations. A java.util.Timer is created on press and cancelled on release. It counts seconds on
 * the UI thread, refreshes the countdown and ends the recording itself once config.maxDurationInS
 * is reached. The timer field also marks a recording in progress: the move and end handlers check
 * it before acting.
 */
package com.welsato.parent.module.audiorecorder.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.parent.module.audiorecorder.view.callback.AudioRecorderCallback
import com.welsato.parent.module.audiorecorder.view.config.AudioRecorderConfig
import java.util.Timer
import java.util.TimerTask

class AudioRecorderView(
  context: Context,
  attrs: AttributeSet?
) :
  LinearLayout(context, attrs) {

  /**
   * Whole seconds counted by the timer since the current press; set back to 0 whenever the button
   * returns to the normal state.
   */
  private var recordedSeconds: Long = 0

  /**
   * Non-null only between startTimer and stopTimer, so other handlers test it to tell whether a
   * recording is running.
   */
  private var timer: Timer? = null

  private var timerTask: TimerTask? = null

  private var callback: AudioRecorderCallback? = null
  /**
   * Read on every tick, so a config set during a recording applies from the next second on.
   */
  private var config: AudioRecorderConfig = AudioRecorderConfig.getDefaultConfig()

  private var disabled = true
  /**
   * False while the finger is outside the button or after a reset; refreshCountdown then leaves
   * the red stop hint in place instead of overwriting it.
   */
  private var inRecordArea = true

  fun setCallback(callback: AudioRecorderCallback) {
    this.callback = callback
  }

  fun setAudioRecorderConfig(audioRecorderConfig: AudioRecorderConfig) {
    config = audioRecorderConfig
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The button calls onRecordEnd before it sends recorder_onup, so on a normal release the timer
    // is still set when onRecordEnd below runs.
    findViewById<RecordAudioButton>(R.id.audio_button).setOnVoiceButtonCallBack(object : RecordAudioButton.VoiceButtonCallback {

      override fun onRecordStart() {
        callback?.onRecordStart()
      }

      override fun onRecordEnd(cancel: Boolean) {
        // A null timer here means the max-duration tick already ended the recording and reported
        // onRecordEnd(true, false), so the finger's later release is not reported again.
        if (timer == null) {
          return
        }
        // The first argument is false for a release by the user; only the timer path passes true.
        callback?.onRecordEnd(false, cancel)
      }

      override fun onDisabledTouch() {
        callback?.onDisabledTouch()
      }
    })
    findViewById<RecordAudioButton>(R.id.audio_button).setOnRecorderStateListener(object : RecordAudioButton.RecorderStateListener {

      override fun onStateChanged(message: String) {
        handleRecorderState(message)
      }
    })
  }

  private fun setStateText(text: String) {
    findViewById<TextView>(R.id.audio_button_state).text = text
  }

  private fun showRecordingState() {
    refreshCountdown()
    findViewById<LottieAnimationView>(R.id.lottie_view_left).cancelAnimation()
    findViewById<LottieAnimationView>(R.id.lottie_view_right).cancelAnimation()
    findViewById<LottieAnimationView>(R.id.lottie_view_left).visibility = View.VISIBLE
    findViewById<LottieAnimationView>(R.id.lottie_view_left).setAnimation("audio_view_recording_blue_wave.json")
    findViewById<LottieAnimationView>(R.id.lottie_view_left).loop(true)
    findViewById<LottieAnimationView>(R.id.lottie_view_left).playAnimation()
    findViewById<LottieAnimationView>(R.id.lottie_view_right).visibility = View.VISIBLE
    findViewById<LottieAnimationView>(R.id.lottie_view_right).setAnimation("audio_view_recording_blue_wave.json")
    findViewById<LottieAnimationView>(R.id.lottie_view_right).loop(true)
    findViewById<LottieAnimationView>(R.id.lottie_view_right).playAnimation()
    findViewById<LinearLayout>(R.id.ll_tip).background =
      getDrawable2(R.drawable.audiorecorder_view_shape_audio_tip_blue)
  }

  private fun refreshCountdown() {
    if (!inRecordArea) {
      return
    }
    findViewById<TextView>(R.id.audio_button_state).setTextColor(resources.getColor(R.color.brandThemeColor))
    // Example: with maxDurationInS 60 the plain recording text shows through recordedSeconds 49;
    // at 50 the remaining 10 is not above 10, so the will-stop text shows 10, then counts down to
    // 0.
    if (config.maxDurationInS - recordedSeconds > 10) {
      setStateText(
        NCAppContext.getAppContext()
          .getString(R.string.audiorecorder_view_audio_recording)
      )
    } else {
      setStateText(
        NCAppContext.getAppContext()
          .getString(
            R.string.audiorecorder_view_audio_willstop,
            config.maxDurationInS - recordedSeconds
          )
      )
    }
  }

  private fun showStopState() {
    val stopHint = AppUtils.getString(R.string.audiorecorder_view_audio_pretendstop)
    setStateText(stopHint)
    findViewById<TextView>(R.id.audio_button_state).setTextColor(resources.getColor(R.color.color_ff656d))
    findViewById<LottieAnimationView>(R.id.lottie_view_left).cancelAnimation()
    findViewById<LottieAnimationView>(R.id.lottie_view_right).cancelAnimation()
    findViewById<LottieAnimationView>(R.id.lottie_view_left).visibility = View.VISIBLE
    findViewById<LottieAnimationView>(R.id.lottie_view_left).setAnimation("audio_view_recording_red_wave.json")
    findViewById<LottieAnimationView>(R.id.lottie_view_left).loop(true)
    findViewById<LottieAnimationView>(R.id.lottie_view_left).playAnimation()
    findViewById<LottieAnimationView>(R.id.lottie_view_right).visibility = View.VISIBLE
    findViewById<LottieAnimationView>(R.id.lottie_view_right).setAnimation("audio_view_recording_red_wave.json")
    findViewById<LottieAnimationView>(R.id.lottie_view_right).loop(true)
    findViewById<LottieAnimationView>(R.id.lottie_view_right).playAnimation()
    findViewById<LinearLayout>(R.id.ll_tip).background =
      getDrawable2(R.drawable.audiorecorder_view_shape_audio_tip_red)
  }

  /**
   * Applies one of the state strings sent by RecordAudioButton; any other string leaves the view
   * unchanged.
   */
  private fun handleRecorderState(state: String) {
    when (state) {
      "recorder_normal" -> {
        // Resets the counter and re-enables the button, which also lifts a previous deny state.
        recordedSeconds = 0
        inRecordArea = false
        setStateText(AppUtils.getString(R.string.audiorecorder_view_press_hint))
        findViewById<RecordAudioButton>(R.id.audio_button).setBackgroundResource(R.drawable.audiorecorder_view_button_nopress)
        findViewById<RecordAudioButton>(R.id.audio_button).setDisable(false)
        findViewById<TextView>(R.id.audio_button_state).setTextColor(resources.getColor(R.color.color_818181))
        findViewById<LinearLayout>(R.id.ll_tip).background = null
      }

      "recorder_onrecord" -> {
        inRecordArea = true
        startTimer()
        showRecordingState()
      }

      "recorder_onmove_in" -> {
        // Moves only matter while the timer runs, so after an automatic stop with the finger still
        // down they change nothing.
        if (timer != null) {
          inRecordArea = true
          showRecordingState()
        }
      }

      "recorder_onmove_out" -> {
        if (timer != null) {
          inRecordArea = false
          showStopState()
        }
      }

      "recorder_onup" -> {
        // Stops the timer and hides the animations, then reuses the normal-state branch for the
        // rest of the reset.
        stopTimer()
        handleRecorderState("recorder_normal")
      }

      "recorder_ondenyrecord" -> {
        // Disables the button, so later presses only report onDisabledTouch until recorder_normal
        // enables it again.
        setStateText("out of limit")
        findViewById<RecordAudioButton>(R.id.audio_button).setBackgroundResource(R.drawable.audio_recorder_view_button_disable)
        findViewById<RecordAudioButton>(R.id.audio_button).setDisable(true)
        findViewById<LinearLayout>(R.id.ll_tip).background = null
      }
    }
  }

  /**
   * Only one timer exists at a time; a start while one is running changes nothing.
   */
  private fun startTimer() {
    if (timer == null) {
      timer = Timer()
      timerTask = object : TimerTask() {
        override fun run() {
          // TimerTask runs on the timer's own thread, so each tick posts to the UI thread before
          // touching the counter or any view.
          findViewById<TextView>(R.id.audio_button_state).post {
            recordedSeconds++
            refreshCountdown()
            // At the limit the view resets itself first, which nulls timer, and then tells the
            // host the end was automatic.
            if (recordedSeconds >= config.maxDurationInS) {
              handleRecorderState("recorder_onup")
              callback?.onRecordEnd(true, false)
            }
          }
        }
      }
      // First tick after one second, then one per second, so recordedSeconds counts whole elapsed
      // seconds.
      timer?.schedule(timerTask, 1000L, 1000L)
    }
  }

  /**
   * Leaves the timer state alone when none is running, but always stops and hides both wave
   * animations.
   */
  private fun stopTimer() {
    timer?.cancel()
    timer = null
    timerTask = null
    findViewById<LottieAnimationView>(R.id.lottie_view_left).cancelAnimation()
    findViewById<LottieAnimationView>(R.id.lottie_view_left).visibility = View.GONE
    findViewById<LottieAnimationView>(R.id.lottie_view_right).cancelAnimation()
    findViewById<LottieAnimationView>(R.id.lottie_view_right).visibility = View.GONE
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // After detach, the counter stops and no further events reach the host.
    stopTimer()
    callback = null
  }
}
