package com.welsato.parent.module.commonui.picker.timepicker.impl.helper

import android.content.Context
import com.welsato.parent.module.commonui.picker.timepicker.impl.base.WheelView
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerBuilder

object TimePickerHelper {
    /** A wheel showing the builder's items and label; with no builder, an empty wheel. */
    @JvmStatic
    fun createWheelView(context: Context, builder: PickerBuilder?): WheelView {
        val wheelView = WheelView(context)
        builder?.let {
            wheelView.adapter = it.adapter
            wheelView.setLabel(it.label)
        }
        return wheelView
    }
}
