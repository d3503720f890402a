/*
 * Shows the edit guide popup near the result screen's draw button as one step of the guide queue,
 * and moves to the next task once the popup is dismissed. A missing homework result or an
 * already-seen guide skips straight ahead, while sample homework always shows it. While the popup
 * is up, its touches are forwarded to the homework button bar so the buttons beneath still
 * respond.
 */
package com.welsato.parent.module.homeworkdetail.device.guide_task

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsato.android.h.parent.R
import com.welsato.common.ui.safeview.SafePopupWindow
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkdetail.device.energy2.GuidePrefs
import com.welsato.parent.module.homeworkdetail.device.guide.QueueNext
import com.welsato.parent.module.homeworkdetail.device.guide.QueueTask

public class EditGuideTask(val activity: CorrectionResultV2Activity) : QueueTask {

    override fun run(invoker: QueueNext) {
        // When the activity is finishing, this returns without calling proceed, so the queue does
        // not advance past this task.
        if (activity.isFinishing) return

        val homeworkResult = activity.homeworkResult
        if (homeworkResult == null) {
            invoker.proceed()
            return
        }


        val isSample = activity.intent.getBooleanExtra(
            "extra_homework_sample", false
        )
        // 如果已经显示过 则不再显示
        if (!isSample && !GuidePrefs.isNeedShowEditGuide) {
            invoker.proceed()
            return
        }
        // The flag is cleared before showing, so viewing a sample homework also marks the guide as
        // seen for later results.
        GuidePrefs.isNeedShowEditGuide = false

        val drawBtn = activity.findViewById<TextView>(R.id.homeworkdetail_device_draw)
        val popView = LayoutInflater.from(activity).inflate(R.layout.homeworkdetail_device_edit_guide, null)
        val popupWindow = SafePopupWindow(activity)
        popupWindow.contentView = popView
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        // Every dismissal, whether by an outside touch or by the interceptor's ACTION_UP, hands
        // control to the next task.
        popupWindow.setOnDismissListener(EditGuideDismissListener(invoker))

        val viewRect = Rect()
        drawBtn.getGlobalVisibleRect(viewRect)

        val xOff = ResUtils.dip2px(36f)
        val yOff = ResUtils.dip2px(79f)

        // The popup's y is the button's global top minus dip2px(36), and its x is the button's
        // centre minus dip2px(79). For example, left 100, width 200 and top 800, with dip2px
        // giving 36 and 79, yield x 121 and y 764.
        val popYOffset = viewRect.top - xOff
        val popXOffset = viewRect.width() / 2 + viewRect.left - yOff

        val viewFrame = activity.findViewById<ConstraintLayout>(R.id.cl_homework_button)
        val homeworkbuttonRect = Rect()
        viewFrame.getGlobalVisibleRect(homeworkbuttonRect)

        // Each event is shifted by the popup offset, less the button bar's top, and dispatched to
        // that bar so taps on the popup reach the real buttons. Returning true consumes the event
        // here.
        popupWindow.setTouchInterceptor { v, event ->
            val actualEvent = event
            val touchedDomain = activity.findViewById<ConstraintLayout>(R.id.cl_homework_button)
            actualEvent.offsetLocation(popXOffset.toFloat(), popYOffset.toFloat() - homeworkbuttonRect.top)
            touchedDomain.dispatchTouchEvent(actualEvent)

            if (event.action == MotionEvent.ACTION_UP) {
                popupWindow.dismiss()
            }
            true
        }

        popupWindow.showAtLocation(drawBtn, Gravity.START or Gravity.TOP, popXOffset, popYOffset)
    }

    override fun cancel() {
        // do nothing
    }

    public class EditGuideDismissListener(private val next: QueueNext) : PopupWindow.OnDismissListener {

        override fun onDismiss() {
            next.proceed()
        }

    }

}
