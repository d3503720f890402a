/*
 * Shows a bottom sheet with a title, an optional subtitle, a year-month picker, a close icon and a
 * confirm button, all configured from a SpecifyYearMonthBuilder. The sheet is made through create,
 * which stores the builder in a plain field, and onCreate dismisses the sheet when that field is
 * null. onViewCreated looks up the views, fills the titles, loads the picker and wires both
 * buttons. Closing reports onCancel and confirming reports the picked year and month to the
 * builder's listener, and both then dismiss the sheet.
 */
package com.welsato.parent.module.commonui.picker.specitytimepicker.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.iconfont.IconFontView
import com.welsato.parent.module.commonui.picker.specitytimepicker.SpecifyDataTimePicker
import com.welsato.parent.module.commonui.picker.util.CalendarDate

class SpecifyYearMonthBottomActionSheetFragment :
    BottomSheetDialogFragment() {

    /**
     * Kept only in memory, not in the fragment arguments, so a sheet rebuilt by the fragment
     * manager has no builder and closes in onCreate.
     */
    private var builder: SpecifyYearMonthBuilder? = null

    private var specifyDataTimePicker: SpecifyDataTimePicker? = null

    private var closeView: IconFontView? = null

    private var confirmButton: FlatButton? = null

    private fun setBuilder(builder: SpecifyYearMonthBuilder?) {
        this.builder = builder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the proxy call reports support, its result is returned instead of running the body;
        // the other methods that start with such a call follow the same pattern.
        val res = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 13655)
        if (res.isSupported) {
            return res.result as View?
        }
        return inflater.inflate(R.layout.commonui_layout_specify_timepicker_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val res = PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 13652)
        if (res.isSupported) return
        super.onViewCreated(view, savedInstanceState)

        // A missing view returns early and skips every init call below, while fields assigned
        // before that lookup stay set.
        val titleTextView = view.findViewById<TextView>(R.id.spc_tv_title) ?: return
        val subTitleTextView = view.findViewById<TextView>(R.id.spc_tv_sub_title) ?: return
        val timePicker = view.findViewById<SpecifyDataTimePicker>(R.id.spc_timepicker) ?: return
        specifyDataTimePicker = timePicker
        val closeView = view.findViewById<IconFontView>(R.id.spc_icv_close) ?: return
        this.closeView = closeView
        val confirmView = view.findViewById<FlatButton>(R.id.spc_btn_confirm) ?: return
        this.confirmButton = confirmView

        // These run only after the fields are set, because the close and confirm actions read
        // closeView, confirmButton and specifyDataTimePicker.
        initTitleView(titleTextView, subTitleTextView)
        initTimePicker()
        initCloseAction()
        initConfirmAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val res = PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 13648)
        if (res.isSupported) return
        super.onCreate(savedInstanceState)
        // The style is applied before the null check, so it is already set even on the dismiss
        // path.
        setStyle(STYLE_NORMAL, R.style.basebiz_BottomSheet_transparent_theme)
        if (builder == null) {
            dismiss()
            return
        }
    }

    private fun initTitleView(titleTextView: TextView, subTitleTextView: TextView) {
        val res = PatchProxy.proxy(arrayOf(titleTextView, subTitleTextView), this, changeQuickRedirect, false, 13646)
        if (res.isSupported) return
        titleTextView.text = builder?.titleText ?: "标题"
        // A null or empty subtitle hides the row, so the builder's default empty subtitle shows
        // nothing.
        if (builder?.subtitleText.isNullOrEmpty()) {
            subTitleTextView.visibility = View.GONE
        } else {
            subTitleTextView.text = builder?.subtitleText ?: ""
            subTitleTextView.visibility = View.VISIBLE
        }
    }

    private fun initTimePicker() {
        val res = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13650)
        if (res.isSupported) return
        // Nothing is loaded without a builder, and a null currentDate is passed to the picker
        // unchanged.
        builder?.let { builder ->
            specifyDataTimePicker?.setData(builder.dateList, builder.currentDate)
            specifyDataTimePicker?.getSelectedCalendar()
        }
    }

    private fun initCloseAction() {
        val res = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13649)
        if (res.isSupported) return
        // Only this icon triggers onCancel, and no other closing path in this class notifies the
        // listener.
        closeView?.setOnClickListener {
            builder?.specifyYearMonthClickListener?.onCancel()
            dismiss()
        }
    }

    private fun initConfirmAction() {
        val res = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13654)
        if (res.isSupported) return
        confirmButton?.text = builder?.confirmText ?: "确定"
        confirmButton?.setOnClickListener {
            // The selection is read at tap time, and only its year and month are passed on. The
            // sheet is dismissed even when no picker exists and nothing is reported.
            specifyDataTimePicker?.let { timePicker ->
                val calendar = timePicker.getSelectedCalendar()
                val calendarDate = CalendarDate(calendar)
                builder?.specifyYearMonthClickListener?.onClickBottom(calendarDate.year, calendarDate.month)
            }
            dismiss()
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The builder is shared, not copied, so changes made to it before the view is created
         * still take effect.
         */
        fun create(builder: SpecifyYearMonthBuilder): SpecifyYearMonthBottomActionSheetFragment {
            val res = PatchProxy.proxy(arrayOf(builder), this, changeQuickRedirect, false, 13645)
            if (res.isSupported) {
                return res.result as SpecifyYearMonthBottomActionSheetFragment
            }
            val sheet = SpecifyYearMonthBottomActionSheetFragment()
            sheet.setBuilder(builder)
            return sheet
        }
    }
}
