/*
 * Turns a press-and-hold on a button into recording events. A press starts a recording. Dragging
 * more than 14 dp beyond the button's edges marks it cancelled, and a release or a cancelled
 * gesture ends it. Each event goes to VoiceButtonCallback first and then to RecorderStateListener
 * as a named state string. While disabled, the button consumes every touch and reports only
 * presses, through onDisabledTouch. motionState keeps repeated moves on one side of the edge from
 * resending the same state.
 */
package com.welsato.parent.module.audiorecorder.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.util.UIUtils as ViewUtil

class RecordAudioButton : AppCompatButton {

  private var voiceButtonCallback: VoiceButtonCallback? = null
  private var recorderStateListener: RecorderStateListener? = null

  private var cancelled = false
  private var disabled = false
  private var motionState = MotionSate.MOTION_NONE

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
    context,
    attrs,
    defStyle
  )

  fun setOnVoiceButtonCallBack(callback: VoiceButtonCallback?) {
    this.voiceButtonCallback = callback
  }

  fun setOnRecorderStateListener(listener: RecorderStateListener?) {
    this.recorderStateListener = listener
  }

  /**
   * Returns true for the handled actions so the rest of the gesture keeps arriving here.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (disabled) {
      if (event.action == MotionEvent.ACTION_DOWN) {
        voiceButtonCallback?.onDisabledTouch()
      }
      return true
    }
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // A press within 500 ms of the previous one is consumed without reporting a start.
        if (!isClickAllowed()) {
          return true
        }
        cancelled = false
        motionState = MotionSate.MOTION_NONE
        voiceButtonCallback?.onRecordStart()
        recorderStateListener?.onStateChanged("recorder_onrecord")
        setBackgroundResource(R.drawable.audiorecorder_view_button_onpress)
        // Keeps a scrolling parent from taking over the gesture while the finger is held down.
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE ->
        if (isPointerOutside(this, event)) {
          // cancelled follows the latest position, so dragging back inside before release clears
          // it again.
          cancelled = true
          // Only the first move after crossing the edge sends a state, so the listener sees one
          // event per crossing.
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
      MotionEvent.ACTION_UP -> {
        // Sent before recorder_onup so the listener's timer is still running when the end arrives.
        voiceButtonCallback?.onRecordEnd(cancelled)
        recorderStateListener?.onStateChanged("recorder_onup")
        setBackgroundResource(R.drawable.audiorecorder_view_button_nopress)
        parent.requestDisallowInterceptTouchEvent(false)
      }

      MotionEvent.ACTION_CANCEL -> {
        // A cancelled gesture ends the same way as a release, with cancel taken from the last
        // pointer position.
        voiceButtonCallback?.onRecordEnd(cancelled)
        recorderStateListener?.onStateChanged("recorder_onup")
        setBackgroundResource(R.drawable.audiorecorder_view_button_nopress)
        parent.requestDisallowInterceptTouchEvent(false)
      }
      else -> return super.onTouchEvent(event)
    }
    return true
  }

  private fun isPointerOutside(view: View, event: MotionEvent): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    // Example: a view at screen x 100 and width 200, where 14 dp is 28 px, counts rawX below 72 or
    // above 328 as outside; the same margin applies above and below.
    return event.rawX < location[0] - ViewUtil.dp2px(context, 14f)
      || event.rawX > location[0] + view.width + ViewUtil.dp2px(
      context,
      14f
    )
      || event.rawY < location[1] - ViewUtil.dp2px(context, 14f)
      || event.rawY > location[1] + view.height + ViewUtil.dp2px(
      context,
      14f
    )
  }

  fun setDisable(isDisable: Boolean) {
    disabled = isDisable
  }

  interface RecorderStateListener {
    /**
     * 录音按钮录音状态发生变化
     *
     * Callback invoked when state of recording button changed
     *
     * @param message 录音按钮状态（when down、move、up） The current state
     */
    fun onStateChanged(message: String)
  }

  /**
   * The constructor values are never read; only the constants themselves are compared.
   */
  enum class MotionSate(value: Int) {
    MOTION_NONE(0),
    MOTION_IN(1),
    MOTION_OUT(2)
  }

  interface VoiceButtonCallback {

    /**
     * 录音状态开始回调
     *
     * Callback invoked when recording started
     */
    fun onRecordStart()

    /**
     * 录音停止的回调
     *
     * @param cancel 是否取消 Is audio recording canceled ?
     */
    fun onRecordEnd(cancel: Boolean)

    fun onDisabledTouch()
  }

  companion object {

    /**
     * Lives in the companion object, so presses on any instance count toward the same 500 ms gap.
     */
    private var lastClickTime = 0L

    // Allows a new press only if at least 500 ms passed since the previous one
    fun isClickAllowed(): Boolean {
      val ms = System.currentTimeMillis()
      val interval = ms - lastClickTime
      val allowed = interval >= 500L
      // Updated even when a press is refused, so each refused press starts the 500 ms wait over
      // again.
      lastClickTime = ms
      return allowed
    }
  }
}
