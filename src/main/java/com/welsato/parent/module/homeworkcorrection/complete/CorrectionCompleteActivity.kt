/*
 * Shows how many answers in a corrected homework were right, lets the user pick one of three
 * options and submits that choice through the presenter. `start` puts the counts, homework id and
 * device uid into the intent, and `initData` reads them back before `initViews` uses the counts.
 * Checking a radio button records the option and enables the send button. A successful send marks
 * the device as done, sets `RESULT_OK` and closes the screen with its exit animation.
 */
package com.welsato.parent.module.homeworkcorrection.complete

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.bytedance.retroapplog.RetroAppLog
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.parent.module.applog.AppLogEventService
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.android.h.parent.R
import com.welsato.uikit.widget.view.FlatButton
import java.text.NumberFormat

class CorrectionCompleteActivity : BaseMVPParentActivity<CorrectionCompleteView, CorrectionCompletePresenter>(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, CorrectionCompleteView {

    private var totalCount = 0
    private var rightCount = 0
    private var homeworkId: Long = 0L
    private var deviceUid: Long = 0L
    /**
     * Stays 0 until a radio button is checked, then holds 1, 2 or 3, which `sendResult` uses both
     * as an index into the options array and as the logged value.
     */
    private var selectedOption = 0

    /**
     * The keys must match those written in `start`, and any missing extra reads as 0.
     */
    override fun initData() {
        totalCount = intent.getIntExtra("extra_total_count", 0)
        rightCount = intent.getIntExtra("extra_right_count", 0)
        homeworkId = intent.getLongExtra("extra_homework_id", 0L)
        deviceUid = intent.getLongExtra("extra_device_uid", 0L)
    }

    override fun initViews() {
        super.initViews()

        setSlideable(false)
        // This guard avoids dividing by zero. When the total is 0, the text view keeps whatever
        // the layout gave it.
        if (totalCount != 0) {
            // Multiplying by 1.0 forces a double division, because integer division would give 0.
            // For example, 7 right out of 10 gives 0.7, which formats as "70%" in locales that use
            // that style.
            val percent = NumberFormat.getPercentInstance().format(rightCount * 1.0 / totalCount)
            findViewById<TextView>(R.id.a7u).text = resources.getString(
                R.string.y3, totalCount.toString(), rightCount.toString(),
                percent
            )
        }
        bindListeners()
    }

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, findViewById(R.id.oi))
    }

    private fun bindListeners() {
        findViewById<RadioGroup>(R.id.xc).setOnCheckedChangeListener(this)
        // Sends clicks on both the back view and the send button to `onClick`.
        clickListeners(this, R.id.oi, R.id.kr)
    }

    /**
     * An id other than these three leaves the previous option unchanged, but the send button is
     * still enabled.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        when (i) {
            R.id.xk -> {
                selectedOption = 1
            }
            R.id.xe -> {
                selectedOption = 2
            }
            R.id.xb -> {
                selectedOption = 3
            }
        }
        findViewById<FlatButton>(R.id.kr).isEnabled = true
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.oi -> {
                // The screen closes before the back click is logged.
                onBackPressed()
                RetroAppLog.create(AppLogEventService::class.java).logBackClick()
            }
            R.id.kr -> {
                sendResult()
            }
        }
    }

    private fun sendResult() {
        // The checked option picks an array element, so option 2 sends the element at index 2.
        val options = resources.getStringArray(R.array.f)
        (presenter as CorrectionCompletePresenter).submitResult(homeworkId, options[selectedOption])
        RetroAppLog.create(AppLogEventService::class.java).logSendResult(selectedOption.toString())
    }

    /**
     * View callback for a successful send. `setResult` runs before `onBackPressed` so that the
     * caller's `onActivityResult` receives `RESULT_OK`.
     */
    override fun onSendSuccess() {
        (presenter as CorrectionCompletePresenter).markDeviceDone(deviceUid)
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.f4
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default exit transition each time the screen is closed, whether by back or
        // after a successful send.
        overridePendingTransition(R.anim.at, R.anim.aw)
    }

    override fun onCreatePresenter(): CorrectionCompletePresenter {
        return CorrectionCompletePresenter()
    }

    companion object {
        /**
         * Launches the screen for a result under `requestCode`, so the caller can tell when the
         * result was sent, and plays the enter animation.
         */
        fun start(
            activity: Activity, homeworkId: Long, totalCount: Int,
            rightCount: Int, requestCode: Int, deviceUid: Long
        ) {
            val intent = Intent(activity, CorrectionCompleteActivity::class.java)
            intent.putExtra("extra_total_count", totalCount)
            intent.putExtra("extra_right_count", rightCount)
            intent.putExtra("extra_homework_id", homeworkId)
            intent.putExtra("extra_device_uid", deviceUid)
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(R.anim.av, R.anim.au)
        }
    }
}
