/*
 * A press-and-hold button that reports when recording starts and finishes through
 * VoiceButtonCallback, and sends named state strings through RecorderStateListener. A down press
 * starts recording only if the shared 500 ms throttle allows it. Moving outside the button's
 * bounds plus a 14 dp margin marks the recording as cancelled, and moving back inside clears that
 * mark. Up or cancel finishes the recording with the latest cancelled flag. While pressed, the
 * button shows the pressed background and asks its parent not to intercept touches, and it undoes
 * both on release. When disabled, every touch is consumed and only the down press is reported.
 */
package com.welsato.parent.module.homeworkdetail.device.audiorecorderview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.bytedance.common.utility.UIUtils
import com.welsato.android.h.parent.R

class RecordAudioButton : AppCompatButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var cancelled = false
    private var disabled = false
    /**
     * Set on each down press to whether the throttle allowed it. Up and cancel do nothing while it
     * is false.
     */
    private var recording = false
    private var voiceCallback: VoiceButtonCallback? = null

    private var recorderStateListener: RecorderStateListener? = null
    /**
     * Holds the last reported inside or outside state, so the move-in and move-out strings fire
     * only when it changes, not on every move event.
     */
    private var motionState = MotionSate.MOTION_NONE

    enum class MotionSate(value: Int) {
        MOTION_NONE(0), MOTION_IN(1), MOTION_OUT(2)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (disabled) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                voiceCallback?.onDisabledTouch()
            }
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // allowClick records the time of every attempt, including refused ones. With
                // presses at 0, 300 and 700 ms, both later presses are refused because each gap is
                // under 500 ms.
                recording = ClickIntervalChecker.allowClick()
                if (!recording) {
                    return true
                }
                cancelled = false
                // Reset here so that the first move event of a press always reports either move-in
                // or move-out.
                motionState = MotionSate.MOTION_NONE
                voiceCallback?.onRecordStart()
                recorderStateListener?.onStateChanged("recorder_onrecord")
                // set up button
                this.setBackgroundResource(R.drawable.homeworkdetail_device_audio_button_onpress)
                // Stops a scrolling parent from taking over the gesture while recording; if it
                // did, the button would receive ACTION_CANCEL.
                this.parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // cancelled follows only the latest position, so sliding out and back in before
                // release still finishes as not cancelled.
                if (isOutsideView(this, event)) {
                    cancelled = true

                    if (motionState != MotionSate.MOTION_OUT) {
                        recorderStateListener?.onStateChanged("recorder_onmove_out")
                        motionState = MotionSate.MOTION_OUT
                    }
                } else {
                    cancelled = false

                    if (motionState != MotionSate.MOTION_IN) {
                        recorderStateListener?.onStateChanged("recorder_onmove_in")
                        motionState = MotionSate.MOTION_IN
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!recording) return true
                // Passes the flag from the most recent move event, or false if there has been no
                // move since the down press.
                voiceCallback?.onRecordFinish(cancelled)

                recorderStateListener?.onStateChanged("recorder_onup")

                this.setBackgroundResource(R.drawable.homeworkdetail_device_audio_button_nopress)

                this.parent.requestDisallowInterceptTouchEvent(false)

                return true
            }
            // Handled exactly like ACTION_UP, including the onup state string, so a gesture
            // cancelled by the system still finishes the recording.
            MotionEvent.ACTION_CANCEL -> {
                if (!recording) return true

                voiceCallback?.onRecordFinish(cancelled)

                recorderStateListener?.onStateChanged("recorder_onup")

                this.setBackgroundResource(R.drawable.homeworkdetail_device_audio_button_nopress)

                this.parent.requestDisallowInterceptTouchEvent(false)

                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    // Rejects a press that follows the previous one within 500 ms
    companion object ClickIntervalChecker {
        /**
         * Lives in the companion, so all RecordAudioButton instances share it, and a press on one
         * button can throttle a press on another.
         */
        private var lastClickTime: Long = 0
        fun allowClick(): Boolean {
            val curTime = System.currentTimeMillis()
            val diff = curTime - lastClickTime
            val result = diff >= 500
            lastClickTime = curTime
            return result
        }
    }

    fun setOnVoiceButtonCallBack(callback: VoiceButtonCallback?) {
        this.voiceCallback = callback
    }

    interface VoiceButtonCallback {
        fun onRecordStart()
        fun onRecordFinish(isCancelled: Boolean)
        fun onDisabledTouch()
    }

    fun setOnRecorderStateListener(callback: RecorderStateListener?) {
        this.recorderStateListener = callback
    }

    // 录音做了扩张14dp
    private fun isOutsideView(view: View, event: MotionEvent): Boolean {
        val buttonPosition = IntArray(2)
        view.getLocationOnScreen(buttonPosition)
        return event.rawX < buttonPosition[0] - UIUtils.dip2Px(context, 14f) || event.rawX > buttonPosition[0] + view.width + UIUtils.dip2Px(context, 14f)
                || event.rawY < buttonPosition[1] - UIUtils.dip2Px(context, 14f) || event.rawY > buttonPosition[1] + view.height + UIUtils.dip2Px(context, 14f)
    }

    interface RecorderStateListener {
        fun onStateChanged(state: String)
    }

    /**
     * Checked first on every touch event. Once set, even the up event of a press already in
     * progress is consumed without calling onRecordFinish.
     */
    fun setDisable(isDisable: Boolean) {
        this.disabled = isDisable
    }

}
