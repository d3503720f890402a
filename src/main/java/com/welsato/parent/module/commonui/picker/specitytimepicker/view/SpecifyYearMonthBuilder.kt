/*
 * Collects the settings for the year-month bottom sheet through chained setters and opens the
 * sheet with show. Each setter stores one value and returns this, so the calls can be chained
 * before show. The sheet reads these fields later, when it builds its views, and calls the stored
 * listener when the user closes or confirms. The title and confirm labels start with default
 * texts, and the subtitle starts empty, which keeps it hidden.
 */
package com.welsato.parent.module.commonui.picker.specitytimepicker.view

import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.picker.specitytimepicker.bean.SpecifyYearMonthBean
import com.welsato.parent.module.commonui.picker.util.CalendarDate

class SpecifyYearMonthBuilder(private val context: FragmentActivity) {

    /**
     * Holds the months offered by the picker, and setData refills this same list instance instead
     * of replacing it.
     */
    var dateList: MutableList<SpecifyYearMonthBean> = mutableListOf()
        set(value) {
            // As in the other setters, a supported proxy call skips the assignment entirely.
            val res = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13656)
            if (res.isSupported) return
            field = value
        }
        get() {
            return field
        }
    var titleText: String = "标题"
        set(value) {
            val res = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13662)
            if (res.isSupported) return
            field = value
        }
        get() {
            return field
        }

    var subtitleText: String = ""
        set(value) {
            val res = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13657)
            if (res.isSupported) return
            field = value
        }
        get() {
            return field
        }

    /**
     * Stays null unless setCurrent is called, and the sheet passes it unchanged to the picker.
     */
    var currentDate: CalendarDate? = null

    var confirmText: String = "确定"
        set(value) {
            val res = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13664)
            if (res.isSupported) return
            field = value
        }
        get() {
            return field
        }

    /**
     * When this is null, taps still close the sheet but nothing is reported.
     */
    var specifyYearMonthClickListener: SpecifyYearMonthClickListener? = null


    fun setTitle(titleText:String): SpecifyYearMonthBuilder {
        val res = PatchProxy.proxy(arrayOf(titleText), this, changeQuickRedirect, false, 13661)
        if (res.isSupported) return res.result as SpecifyYearMonthBuilder
        this.titleText = titleText
        return this
    }

    fun setSubTitleText(subtitleText: String): SpecifyYearMonthBuilder {
        val res = PatchProxy.proxy(arrayOf(subtitleText), this, changeQuickRedirect, false, 13665)
        if (res.isSupported) return res.result as SpecifyYearMonthBuilder
        this.subtitleText = subtitleText
        return this
    }

    fun setConfirm(cancelText: String): SpecifyYearMonthBuilder {
        val res = PatchProxy.proxy(arrayOf(cancelText), this, changeQuickRedirect, false, 13659)
        if (res.isSupported) return res.result as SpecifyYearMonthBuilder
        this.confirmText = cancelText
        return this
    }

    /**
     * Copies the given elements into the existing list, so later changes to the caller's list do
     * not reach the builder.
     */
    fun setData(dateList: List<SpecifyYearMonthBean>): SpecifyYearMonthBuilder {
        val res = PatchProxy.proxy(arrayOf(dateList), this, changeQuickRedirect, false, 13663)
        if (res.isSupported) return res.result as SpecifyYearMonthBuilder
        this.dateList.clear()
        this.dateList.addAll(dateList)
        return this
    }

    /**
     * 设置当前的时间
     */
    fun setCurrent(calendar: CalendarDate): SpecifyYearMonthBuilder {
        val res = PatchProxy.proxy(arrayOf(calendar), this, changeQuickRedirect, false, 13660)
        if (res.isSupported) return res.result as SpecifyYearMonthBuilder
        this.currentDate = calendar
        return this
    }

    fun setListener(listener: SpecifyYearMonthClickListener): SpecifyYearMonthBuilder {
        val res = PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 13658)
        if (res.isSupported) return res.result as SpecifyYearMonthBuilder
        this.specifyYearMonthClickListener = listener
        return this
    }

    fun show() {
        val res = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13666)
        if (res.isSupported) return
        // This builder object itself goes to the new sheet, which is shown through the activity's
        // support fragment manager with the sheet's class name as its tag.
        SpecifyYearMonthBottomActionSheetFragment.create(this).show(context.supportFragmentManager, SpecifyYearMonthBottomActionSheetFragment::class.java.name)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * onCancel comes from the close icon, and onClickBottom gets the year and month read from the
     * picker's selection when confirm is tapped.
     */
    interface SpecifyYearMonthClickListener {
        fun onCancel()
        fun onClickBottom(year: Int, month: Int)
    }
}
