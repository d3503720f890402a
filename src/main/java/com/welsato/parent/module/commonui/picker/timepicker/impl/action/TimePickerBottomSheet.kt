/*
 * Shows a bottom-sheet time picker whose content is configured from a TimePickerBuilder. The
 * builder is handed over through setBuilder before the sheet is shown. onViewCreated then looks up
 * the views and pushes each builder value into them through small private setters. The close
 * control dismisses the sheet. The bottom button reads the picker's selected calendar and reports
 * its parts to the builder's listener. Every method first asks PatchProxy whether a redirect
 * handles the call, and if so it returns that result and skips its own body.
 */
package com.welsato.parent.module.commonui.picker.timepicker.impl.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.picker.timepicker.UDTimePicker
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerModel
import com.welsato.parent.module.commonui.picker.util.CalendarDate

import java.util.Calendar

class TimePickerBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set only through setBuilder; when it is null at onViewCreated the sheet dismisses itself.
     */
    private var builder: TimePickerBuilder? = null
    /**
     * Public and nullable; it stays null until onViewCreated has found the view.
     */
    var timePicker: UDTimePicker? = null
    private var subTitleTextView: TextView? = null
    private var titleTextView: TextView? = null
    private var closeActionView: View? = null
    private var bottomActionView: FlatButton? = null

    init {
        // Keeps this fragment instance across configuration changes, so the builder reference held
        // in the field is not lost when the activity is recreated.
        retainInstance = true
    }

    /**
     * Returns this so the call can be chained with show(), as TimePickerBuilder.show does.
     */
    fun setBuilder(builder: TimePickerBuilder): TimePickerBottomSheet {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(builder), this, changeQuickRedirect, false, 13700)
        // When a redirect claims the call, its result is cast and returned, and the builder is not
        // stored.
        if (result.isSupported) {
            return result.result as TimePickerBottomSheet
        }

        this.builder = builder
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            13697
        )
        if (result.isSupported) {
            return result.result as View?
        }
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.commonui_layout_timepicker_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                13696
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The block's last expression is a setter returning Unit, which is non-null, so the elvis
        // branch below runs only when builder is null.
        builder?.run {
            // Views must be looked up first: every setter below uses safe calls, so a setter run
            // before its view is found does nothing, without an error.
            timePicker = view.findViewById(R.id.timePicker)
            subTitleTextView = view.findViewById(R.id.subTitleTextView)
            titleTextView = view.findViewById(R.id.titleTextView)
            closeActionView = view.findViewById(R.id.closeActionView)
            bottomActionView = view.findViewById(R.id.bottomActionView)

            setPickerMode(pickerViewMode)
            // A null title falls back to the default string resource; a title given as an empty
            // string is shown as empty.
            setTitleText(titleText ?: resources.getString(R.string.timepicker_default_title))
            // A null subtitle becomes "", and setSubTitleText hides the subtitle view for an empty
            // string.
            setSubTitleText(subTitleText ?: "")
            setBottomActionViewText(
                bottomActionText ?: resources.getString(R.string.timepicker_default_bottom_action)
            )
            setInterval(interval)
            // Without a selected date, the picker keeps whatever calendar it already holds.
            selectedDate?.run {
                setSelectedTime(this)
            }
            setBeginAndEndTime(beginDate, endDate)

            setCloseActionViewClickListener {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(this@TimePickerBottomSheet, it),
                        null,
                        changeQuickRedirect,
                        true,
                        13695
                    ).isSupported
                ) {
                    return@setCloseActionViewClickListener
                }
                dismiss()
            }
            // The bottom action does not dismiss the sheet; the listener receives the sheet as
            // panel and can dismiss it itself.
            setBottomActionViewClickListener {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(this@TimePickerBottomSheet, this@run, it),
                        null,
                        changeQuickRedirect,
                        true,
                        13692
                    ).isSupported
                ) {
                    return@setBottomActionViewClickListener
                }
                // Month is passed zero-based to the listener
                getUDTimePicker()?.run { CalendarDate(selectedCalendar) }?.run {
                    // The listener is read from the builder at click time, so when it is null the
                    // click does nothing. A CalendarDate month of 3 reaches the listener as 2.
                    timePickerActonListener?.onClickBottomAction(
                        this@TimePickerBottomSheet,
                        year,
                        month - 1,
                        monthDay,
                        hour,
                        minute,
                    )
                }
            }
        } ?: run {
            // This happens, for example, when the fragment is recreated without setBuilder being
            // called, since nothing could fill the views.
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                13693
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.basebiz_BottomSheet_transparent_theme)
    }

    private fun setPickerMode(pickerModel: PickerModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(pickerModel),
                this,
                changeQuickRedirect,
                false,
                13694
            ).isSupported
        ) {
            return
        }
        timePicker?.pickerMode = pickerModel
    }

    private fun setTitleText(title: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(title),
                this,
                changeQuickRedirect,
                false,
                13701
            ).isSupported
        ) {
            return
        }
        titleTextView?.text = title
    }

    private fun setSubTitleText(title: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(title),
                this,
                changeQuickRedirect,
                false,
                13703
            ).isSupported
        ) {
            return
        }
        // An empty title uses GONE, so the subtitle takes no layout space; a non-empty one sets
        // the text and makes the view visible again.
        if (title.isEmpty()) {
            subTitleTextView?.visibility = View.GONE
        } else {
            subTitleTextView?.text = title
            subTitleTextView?.visibility = View.VISIBLE
        }
    }

    private fun setInterval(interval: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(interval),
                this,
                changeQuickRedirect,
                false,
                13690
            ).isSupported
        ) {
            return
        }
        // The builder's default of 1 is passed when interval() was never called.
        timePicker?.setMinuteInterval(interval)
    }

    private fun setSelectedTime(calendarDate: Calendar) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(calendarDate),
                this,
                changeQuickRedirect,
                false,
                13689
            ).isSupported
        ) {
            return
        }
        // The builder's Calendar reference is handed to the picker as is.
        timePicker?.selectedCalendar = calendarDate
    }

    private fun setBeginAndEndTime(beginTime: CalendarDate?, endTime: CalendarDate?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(beginTime, endTime),
                this,
                changeQuickRedirect,
                false,
                13698
            ).isSupported
        ) {
            return
        }
        // Either bound may be null when the builder never set it; both are forwarded unchanged.
        timePicker?.setBeginAndEndTime(beginTime, endTime)
    }

    private fun setCloseActionViewClickListener(onClickListener: View.OnClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(onClickListener),
                this,
                changeQuickRedirect,
                false,
                13691
            ).isSupported
        ) {
            return
        }
        closeActionView?.setOnClickListener(onClickListener)
    }

    private fun setBottomActionViewText(text: CharSequence) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(text),
                this,
                changeQuickRedirect,
                false,
                13702
            ).isSupported
        ) {
            return
        }
        bottomActionView?.text = text
    }

    private fun setBottomActionViewClickListener(onClickListener: View.OnClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(onClickListener),
                this,
                changeQuickRedirect,
                false,
                13699
            ).isSupported
        ) {
            return
        }
        bottomActionView?.setOnClickListener(onClickListener)
    }

    /**
     * Returns null until onViewCreated has run, which makes the bottom-action click a no-op.
     */
    private fun getUDTimePicker(): UDTimePicker? {
        return timePicker
    }

    companion object {
        // Hotfix redirect hook consulted by the PatchProxy checks
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
