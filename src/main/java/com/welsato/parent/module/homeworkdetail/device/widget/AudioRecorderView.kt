/*
 * A recording panel built around a RecordAudioButton. The button's touch callbacks are forwarded
 * to an outside AudioRecorderCallback, and its string state messages go through handleState.
 * handleState swaps the hint text, text color, tip background and two looping Lottie wave
 * animations. Entering the recording state starts a one-second java.util.Timer whose ticks are
 * posted to the UI thread: from the 111th tick it shows a warning, and at 120 it resets the panel
 * and reports a finished recording. Child views are looked up once and kept in a map by id.
 */
package com.welsato.parent.module.homeworkdetail.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.RecordAudioButton
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Only the (Context, AttributeSet) constructor is declared, which is the one layout inflation
 * calls.
 */
class AudioRecorderView(context: Context?, attributeSet: AttributeSet?) :
        LinearLayout(context, attributeSet) {

    companion object {
        /**
         * Static hook shared by all instances and null unless assigned. When it is set, every
         * method passes its arguments and a numeric id to PatchProxy.proxy and returns early if
         * the result is supported. Methods that return a value return the proxy's result instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Stays null until setCallback is called. Every forward uses a null-safe call, so button
     * events before that are dropped.
     */
    private var callback: AudioRecorderCallback? = null

    fun setCallback(callback: AudioRecorderCallback) {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf<Any>(callback), this, changeQuickRedirect, false, 20756).isSupported;
            if (patchProxy) {
                return
            }
        }
        this.callback = callback
    }
    /**
     * The timer and timerTask are both non-null only while the recording tick runs; startTimer
     * creates them and stopTimer clears them together.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Counts whole one-second ticks, even though it is a Float. Only the recorder_normal state
     * sets it back to 0.
     */
    private var recordSeconds: Float = 0f
    private var stateFlag:Boolean = true
    /**
     * Decides whether a tick writes the elapsed time into the state text. It is false while the
     * finger is outside the button, so the red-wave text stays in place.
     */
    private var showTimer: Boolean = true

    /**
     * Created lazily on the first getCachedView call and maps a view id to its found view.
     */
    private var viewCache:HashMap<Int, View?>? = null

    /**
     * The child views exist only after inflation, so the button listeners are attached here;
     * getCachedView would return null before this point.
     */
    override fun onFinishInflate() {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20755).isSupported;
            if (patchProxy) {
                return
            }
        }
        super.onFinishInflate()

        (getCachedView(R.id.audio_button) as RecordAudioButton).setOnVoiceButtonCallBack(
                object :
                        RecordAudioButton.VoiceButtonCallback {
                    override fun onRecordStart() {
                        if (changeQuickRedirect != null) {
                            val patchProxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20745).isSupported;
                            if (patchProxy) {
                                return
                            }
                        }
                        callback?.onRecordBegin()
                    }

                    override fun onRecordFinish(cancel: Boolean) {
                        if (changeQuickRedirect != null) {
                            // The Boolean reaches the proxy as a byte, 1 for true and 0 for false.
                            val patchProxy = PatchProxy.proxy(arrayOf<Any>(if (cancel) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 20746).isSupported;
                            if (patchProxy) {
                                return
                            }
                        }
                        callback?.onRecordEnd(cancel)
                    }

                    override fun onDisabledTouch() {
                        if (changeQuickRedirect != null) {
                            val patchProxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20744).isSupported;
                            if (patchProxy) {
                                return
                            }
                        }
                        // A touch on the disabled button is reported to the owner as a cancel.
                        callback?.onRecordCancel()
                    }
                }
        )

        (getCachedView(R.id.audio_button) as RecordAudioButton).setOnRecorderStateListener(object :
                RecordAudioButton.RecorderStateListener {
            override fun onStateChanged(message: String) {
                if (changeQuickRedirect != null) {
                    val patchProxy = PatchProxy.proxy(arrayOf<Any>(message), this, changeQuickRedirect, false, 20747).isSupported;
                    if (patchProxy) {
                        return
                    }
                }
                // The button's state strings go straight to handleState. Strings that no branch
                // there matches change nothing.
                handleState(message)
            }
        })
    }




    /**
     * Receives the button's start, finish and disabled-touch events. The finish event also arrives
     * with cancel = false when the timer reaches 120 ticks.
     */
    interface AudioRecorderCallback {
        fun onRecordBegin()

        fun onRecordEnd(cancel: Boolean)

        fun onRecordCancel()
    }

    private fun setStateText(text: String) {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf(text), this, changeQuickRedirect, false, 20757).isSupported;
            if (patchProxy) {
                return
            }
        }
        (getCachedView(R.id.audio_button_state) as TextView).text = text
    }

    /**
     * Shown while the finger is outside the button. Each wave's running animation is cancelled
     * before its asset is swapped, and both sides then loop the same red asset.
     */
    private fun showRedWave() {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20760).isSupported;
            if (patchProxy) {
                return
            }
        }
        val text = AppUtils.getString(R.string.homeworkdetail_device_audio_pretendstop)
        setStateText(text)
        (getCachedView(R.id.audio_button_state) as TextView).setTextColor(
                resources.getColor(R.color.color_ff656d)
        )
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).cancelAnimation()
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).cancelAnimation()
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).visibility = VISIBLE
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).setAnimation("recording_red_wave.json")
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).loop(true)
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).playAnimation()
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).visibility = VISIBLE
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).setAnimation("recording_red_wave.json")
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).loop(true)
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).playAnimation()
        (getCachedView(R.id.ll_tip) as LinearLayout).background = getDrawable2(
                R.drawable.homeworkdetail_device_shape_audio_tip_red
        )

    }

    /**
     * A new Timer is built only when none exists, so a repeated recorder_onrecord does not
     * schedule a second tick. The first tick comes after 1000 ms and then one every 1000 ms.
     */
    private fun startTimer() {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20765).isSupported;
            if (patchProxy) {
                return
            }
        }
        if (timer == null) {
            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    if (changeQuickRedirect != null) {
                        val patchProxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20749).isSupported;
                        if (patchProxy) {
                            return
                        }
                    }
                    (getCachedView(R.id.audio_button_state) as TextView).post(object : Runnable {
                        override fun run() {
                            if (changeQuickRedirect != null) {
                                val patchProxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20748).isSupported;
                                if (patchProxy) {
                                    return
                                }
                            }
                            recordSeconds++
                            if (this@AudioRecorderView.recordSeconds > 110f) {
                                handleState("recorder_onwillstop")
                            } else {
                                if (showTimer) {
                                    (getCachedView(
                                            R.id.audio_button_state
                                    ) as TextView).text = formatTime(recordSeconds.toInt())
                                }
                            }
                            if (this@AudioRecorderView.recordSeconds >= 120) {
                                // recorder_onup cancels the timer and falls through to
                                // recorder_normal, which sets recordSeconds back to 0.
                                handleState("recorder_onup")
                                // The finish is reported as not cancelled, after the panel has
                                // already been reset.
                                callback?.onRecordEnd(false)
                            }
                        }
                    })
                }
            }
            timer?.schedule(timerTask, 1000, 1000)
        }
    }

    /**
     * Both references are cleared so the next startTimer builds a fresh Timer, because a cancelled
     * java.util.Timer accepts no new tasks. The wave views are cancelled and hidden as well.
     */
    private fun stopTimer() {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20764).isSupported;
            if (patchProxy) {
                return
            }
        }
        timer?.cancel()
        timer = null
        timerTask = null
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).cancelAnimation()
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).visibility = GONE
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).cancelAnimation()
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).visibility = GONE
    }

    /**
     * 格式化时间 格式： 5'' 或 1'5''
     */
    private fun formatTime(seconds: Int): String {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf(seconds), this, changeQuickRedirect, false, 20758);
            if (patchProxy.isSupported) {
                return patchProxy.result as String
            }
        }
        val minute = seconds / 60
        val second = seconds % 60
        var time = "$second''"
        if (minute > 0) {
            time = "$minute'$second''"
        }
        return time
    }

    /**
     * 处理不同录音状态，并刷新UI
     */
    private fun handleState(state: String) {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 20753).isSupported;
            if (patchProxy) {
                return
            }
        }
        // 读取标志位，结果未使用
        stateFlag
        // The when has no else branch, so an unknown state leaves the view unchanged.
        when (state) {
            "recorder_onrecord" -> { // 录音中
                showTimer = true
                startTimer()
                showBlueWave()
            }
            "recorder_onup" -> { // 手指离开录音按钮
                // The timer stops and the waves are hidden before the normal state resets the
                // counter and text.
                stopTimer()
                handleState("recorder_normal")
            }
            "recorder_normal" -> {
                // Resetting here means the next recording starts counting from zero.
                recordSeconds = 0f
                showTimer = false
                val text = AppUtils.getString(R.string.homeworkdetail_device_audio_press_hint)
                setStateText(text)
                (getCachedView(
                        R.id.audio_button
                ) as RecordAudioButton).setBackgroundResource(R.drawable.homeworkdetail_device_audio_button_nopress)
                (getCachedView(R.id.audio_button) as RecordAudioButton).setDisable(false)
                (getCachedView(R.id.audio_button_state) as TextView).setTextColor(
                        resources.getColor(R.color.color_818181)
                )
                (getCachedView(R.id.ll_tip) as LinearLayout).background = null
            }
            "recorder_onmove_out" -> { // 移动手指出录音按钮区域
                // Tick text updates stop, and the red-wave text stays until the finger moves back
                // in.
                showTimer = false
                showRedWave()
            }
            "recorder_onmove_in" -> { // 移动手指到录音按钮区域
                showTimer = true
                showBlueWave()
            }
            "recorder_ondenyrecord" -> { // 录音数量达到上限
                val text =
                        AppUtils.getString(R.string.homeworkdetail_device_audio_maxsize_per_question)
                setStateText(text)
                (getCachedView(
                        R.id.audio_button
                ) as RecordAudioButton).setBackgroundResource(R.drawable.homeworkdetail_device_audio_button_disable)
                (getCachedView(R.id.audio_button) as RecordAudioButton).setDisable(true)
                (getCachedView(R.id.ll_tip) as LinearLayout).background = null
            }
            "recorder_onwillstop" -> {
                // This state is reached from ticks 111 to 120 and replaces the time display with
                // the will-stop text.
                showTimer = true
                (getCachedView(R.id.audio_button_state) as TextView).setTextColor(
                        resources.getColor(R.color.color_4cadff)
                )
                val text = AppUtils.getString(R.string.homeworkdetail_device_audio_willstop)
                setStateText(text)
            }
        }
    }

    /**
     * Only hides the two wave views. It does not cancel their animations or stop the timer.
     */
    fun hideWaveViews() {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20752).isSupported;
            if (patchProxy) {
                return
            }
        }
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).visibility = GONE
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).visibility = GONE
    }

    /**
     * 显示蓝色声波
     */
    private fun showBlueWave() {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20761).isSupported;
            if (patchProxy) {
                return
            }
        }
        (getCachedView(R.id.audio_button_state) as TextView).setTextColor(
                resources.getColor(R.color.color_1984ff)
        )
        (getCachedView(R.id.audio_button_state) as TextView).text = formatTime(recordSeconds.toInt())
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).cancelAnimation()
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).cancelAnimation()
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).visibility = VISIBLE
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).setAnimation("recording_blue_wave.json")
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).loop(true)
        (getCachedView(R.id.lottie_view_left) as LottieAnimationView).playAnimation()
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).visibility = VISIBLE
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).setAnimation("recording_blue_wave.json")
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).loop(true)
        (getCachedView(R.id.lottie_view_right) as LottieAnimationView).playAnimation()
        (getCachedView(R.id.ll_tip) as LinearLayout).background = getDrawable2(
                R.drawable.homeworkdetail_device_shape_audio_tip_blue
        )
    }

    /**
     * The first call creates the map. Each id is then looked up with findViewById at most until a
     * non-null view is found and stored, and later calls return the stored view.
     */
    fun getCachedView(id: Int): View? {
        if (changeQuickRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 20762)
            if (proxy.isSupported) {
                return proxy.result as View
            }
        }
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![id]
        // A null result is stored too, but the null check means that id is looked up again on the
        // next call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * 延迟100ms更新状态
     */
    fun postRecordState(state: Int) {
        if (changeQuickRedirect != null) {
            val patchProxy = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 20759).isSupported;
            if (patchProxy) {
                return
            }
        }
        (getCachedView(
                R.id.audio_button
        ) as RecordAudioButton?)?.postDelayed(object : Runnable {
            override fun run() {
                if (changeQuickRedirect != null) {
                    val patchProxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20750).isSupported;
                    if (patchProxy) {
                        return
                    }
                }
                handleState(
                        if (state >= 3) "recorder_ondenyrecord" else "recorder_normal"
                )
            }
        }, 100)
    }


}
