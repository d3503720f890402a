/*
 * Shows a loading screen while a load reported by MiniAppTTWebLoadStateManager progresses, then
 * reports success, failure or cancel under the callback id taken from the intent. onCreate builds
 * the layout in code around a 1x1 anchor view at the center. It then starts a runnable that
 * re-reads the shared load state every 20 ms, moves the shown percentage one step toward a target
 * chosen by state, and reposts itself. Polling stops on success, which finishes after a short
 * delay; on failure, which waits for a tap on the retry text; and on any unlisted non-negative
 * state. Back press reports cancel with the last state polled.
 */
package com.tt.miniapp.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.bdp.app.miniapp.core.MiniAppTTWebLoadStateManager
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.ui.image.RoundedImageView
import com.welsato.android.h.parent.R
import com.tt.miniapphost.view.BaseActivity

class TTWebViewLoadingActivity : BaseActivity() {
    /**
     * -1 is kept when the intent has no "callback_id", and it is still passed to every callback.
     */
    var callbackId: Int = -1
    /**
     * Replaced on each poll, so onBackPressed reports the most recent state seen.
     */
    var loadState: MiniAppTTWebLoadStateManager.State? = null
    /**
     * targetProgress is the percentage the current state allows. displayProgress is what is shown;
     * it rises by at most 1 per tick and never falls.
     */
    var targetProgress = 0
    var displayProgress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackId = intent.getIntExtra("callback_id", -1)
        BdpLogger.i(TAG, "onCreate, callbackId: $callbackId")
        this.loadState = MiniAppTTWebLoadStateManager.getLoadState()
        val flContainer = RelativeLayout(this)
        flContainer.setBackgroundColor(Color.WHITE)
        this.setContentView(flContainer)

        // This invisible 1x1 view sits at the center of the parent. The title and icon stack above
        // it and the progress text sits below, so the group is arranged around the middle of the
        // screen.
        val center = View(this)
        center.id = View.generateViewId()
        center.layoutParams = RelativeLayout.LayoutParams(1, 1).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        flContainer.addView(center)

        val tvTitle = TextView(this)
        tvTitle.id = View.generateViewId()
        tvTitle.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ABOVE, center.id)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        tvTitle.setTextColor(0xFF222222.toInt())
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.toFloat())
        tvTitle.setSingleLine()
        tvTitle.setPaddingRelative(10, 0, 10, 0)
        tvTitle.setEllipsize(TextUtils.TruncateAt.END)
        tvTitle.text = ""
        flContainer.addView(tvTitle)

        val ivIcon = RoundedImageView(this)
        // 66 dp converted to pixels with the screen density, e.g. 132 px at density 2.0.
        val px66 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66.toFloat(), resources.displayMetrics).toInt()
        ivIcon.layoutParams = RelativeLayout.LayoutParams(px66, px66).apply {
            addRule(RelativeLayout.ABOVE, tvTitle.id)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.toFloat(), resources.displayMetrics).toInt()
        }
        ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        ivIcon.setImageResource(R.drawable.microapp_m_logo)
        flContainer.addView(ivIcon)

        val tvProgress = TextView(this)
        tvProgress.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.BELOW, center.id)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.toFloat(), resources.displayMetrics).toInt()
        }
        tvProgress.setGravity(Gravity.CENTER)
        tvProgress.setTextColor(0xFF999999.toInt())
        tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.toFloat())
        tvProgress.text = "0%"
        flContainer.addView(tvProgress)

        // The first poll runs 20 ms after onCreate, and every continuing branch reposts this same
        // runnable with another 20 ms delay.
        tvProgress.postDelayed(object : Runnable {
            override fun run() {
                val currentState = MiniAppTTWebLoadStateManager.getLoadState()
                loadState = currentState
                // any other non-negative state stops polling
                when (val state = currentState.state) {
                    102 -> {
                        // State 102 allows up to 99%; counting up from 0 takes 99 ticks, about 2 s
                        // at 20 ms each.
                        targetProgress = 99
                        if (displayProgress < targetProgress) {
                            displayProgress++
                        }
                        tvTitle.text = getString(R.string.microapp_m_loading)
                        tvProgress.text = "${displayProgress}%"
                        tvProgress.postDelayed(this, 20)
                    }
                    101 -> {
                        // State 101 caps at 90%, so the display cannot reach the end until a later
                        // state arrives.
                        targetProgress = 90
                        if (displayProgress < targetProgress) {
                            displayProgress++
                        }
                        tvTitle.text = getString(R.string.microapp_m_loading)
                        tvProgress.text = "${displayProgress}%"
                        tvProgress.postDelayed(this, 20)
                    }
                    1 -> {
                        // State 1 scales its value by 0.8, e.g. value 50 gives target 40 and value
                        // 100 gives 80. If the target drops below what is shown, the display just
                        // holds.
                        targetProgress = (currentState.value * 0.8).toInt()
                        if (displayProgress < targetProgress) {
                            displayProgress++
                        }
                        tvTitle.text = getString(R.string.microapp_m_loading)
                        tvProgress.text = "${displayProgress}%"
                        tvProgress.postDelayed(this, 20)
                    }
                    200 -> {
                        // Success jumps straight to 100% and does not repost, which ends the
                        // polling loop.
                        tvTitle.text = getString(R.string.microapp_m_load_complete)
                        tvProgress.text = "100%"
                        // The 100 ms delay lets the completed text show before the success
                        // callback and finish.
                        tvProgress.postDelayed(object : Runnable {
                            override fun run() {
                                BdpLogger.i(TAG, "onClickSuccess")
                                MiniAppTTWebLoadStateManager.callbackLoadSuccess(callbackId)
                                this@TTWebViewLoadingActivity.finish()
                            }
                        }, 100)
                    }
                    else -> if (state < 0) { //Failed
                        tvTitle.text = getString(R.string.microapp_m_load_fail)
                        val s = getString(R.string.microapp_m_retry_later)
                        // The value of the failed state goes on the first line and the retry
                        // message on the second.
                        val text = SpannableString("code: ${currentState.value}\n$s")
                        // The clickable span covers only the retry message: it starts at
                        // text.length - s.length, just after the newline, and runs to the end.
                        text.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                BdpLogger.i(TAG, "onClickFail")
                                // Reports the failed state captured in this tick; no later state
                                // is read because polling has stopped.
                                MiniAppTTWebLoadStateManager.callbackLoadFailure(callbackId, currentState)
                                this@TTWebViewLoadingActivity.finish()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.setColor(0xFF2A90D7.toInt()) // Specific 链接 text color
                                ds.setUnderlineText(false) // Remove the underline
                            }
                        }, text.length - s.length, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        tvProgress.text = text
                        // A transparent highlight keeps the tap from painting a background over
                        // the link text.
                        tvProgress.setHighlightColor(Color.TRANSPARENT)
                        tvProgress.movementMethod = LinkMovementMethod.getInstance()//设置了才能响应点击
                    }
                }
            }
        }, 20)
    }

    override fun onBackPressed() {
        BdpLogger.i(TAG, "onBackPressed")
        // loadState holds the last polled state, or the state read in onCreate if no poll has run
        // yet.
        MiniAppTTWebLoadStateManager.callbackLoadCancel(callbackId, loadState)
        finish()
    }

    companion object {
        private const val TAG = "TTWebViewLoadingActivity"
    }
}
