/*
 * Shows a bottom sheet with a date picker for choosing a birthday and hands the chosen year, month
 * and day to a callback from the caller. The companion show creates the fragment through
 * dialogFragment and then attaches the listener. initViews limits the picker to dates from
 * 1971-01-01 to today, seeds the fields with a default date and keeps them updated as the user
 * picks. onClick passes the stored fields on only for the complete button, and any registered
 * click dismisses the sheet.
 */
package com.welsato.parent.module.babycenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.dialogFragment
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.utils.DateUtil
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ui.widget.BottomSheetFragment
import com.welsato.parent.module.commonui.picker.DatePicker
import kotlinx.android.synthetic.main.babycenter_dialog_birthday.*
import java.text.SimpleDateFormat
import java.util.Calendar

class ChooseBirthdayFragment : BottomSheetFragment(), View.OnClickListener {

    /**
     * A plain field that is never saved, so a fragment the system recreates has no listener and
     * confirming reports nothing.
     */
    private var confirmListener: ((year: Int, month: Int, day: Int) -> Unit)? = null
    /**
     * These three hold the date that confirm reports: initViews seeds them, and the picker's
     * listener overwrites them.
     */
    var year = 0
    var month = 0
    var day = 0


    companion object {
        fun show(activity: FragmentActivity, listener: (year: Int, month: Int, day: Int) -> Unit) {
            val fragment = activity.dialogFragment<ChooseBirthdayFragment> {
                fragmentName = ChooseBirthdayFragment::class.java.name
                allowEraseState = true
            }
            fragment
                    .setConfirmListener(listener)
        }
    }

    fun setConfirmListener(listener: (year: Int, month: Int, day: Int) -> Unit) {
        this.confirmListener = listener
    }

    override fun getDialogHeight(): Float {
        return 0f;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.let {
            StatusBarUtils.quickWhiteStatusWithLightMode(it)
        }
        return inflater.inflate(R.layout.babycenter_dialog_birthday, container, false)
    }

    override fun initViews(view: View) {
        clickListeners(this, R.id.btn_complete, R.id.iv_close, R.id.btn_cancel)
        btn_cancel.isEnabled = true
        btn_complete.isEnabled = true
        // Posting waits until the view is attached to its CoordinatorLayout parent, whose layout
        // params carry the BottomSheetBehavior.
        dp_birthday.post {
            val parent = view.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            mBottomSheetBehavior = behavior as BottomSheetBehavior<View>
            mBottomSheetBehavior.setBottomSheetCallback(sheetCallback)
        }

        //日期选择的最大值是今天的日期，最小值是1971年1月1日
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        // Formatting and re-parsing gives the start of today rather than the current instant.
        // Calendar months start at 0, so a MONTH value of 2 is written as 3.
        val date = sdf.parse("${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.DAY_OF_MONTH)}")
        val maxDate = date.time
        val minDate = sdf.parse(("1971" + "-" + 1 + "-" + 1)).time
        dp_birthday.setMaxDate(maxDate)
        dp_birthday.setMinDate(minDate)
        dp_birthday.setOnDateSelectedListener(object : DatePicker.OnDateSelectedListener {

            override fun onDateSelected(year: Int, month: Int, day: Int) {
                this@ChooseBirthdayFragment.year = year
                this@ChooseBirthdayFragment.month = month
                this@ChooseBirthdayFragment.day = day
            }
        })
        //Set default birthday to June 1st, six years before the current year
        val currentDate = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd").split("-")
        // If the picker never reports a selection, confirm returns this default.
        this.year = currentDate[0].toInt() - 6
        this.month = 6
        this.day = 1
        dp_birthday.setDate(this.year, this.month, this.day, false)
    }

    override fun getBehaviorState(): Int {
        // Expand  state
        return 3
    }

    // Dragging the sheet collapses it instead
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
    /**
     * This is assigned only inside the posted block, just before sheetCallback is registered, so
     * the callback never reads it uninitialized.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>;

    override fun onClick(v: View) {
        when (v.id) {
            // Close and cancel fall through to the dismissal below without notifying the listener.
            R.id.iv_close, R.id.btn_cancel -> {

            }
            R.id.btn_complete -> {
                confirmListener?.invoke(year, month, day)
            }
        }
        // This runs for every click, including after complete invokes the listener. The state-loss
        // variant still dismisses if the host's state is already saved.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener releases whatever the caller's lambda captured.
        confirmListener = null
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
