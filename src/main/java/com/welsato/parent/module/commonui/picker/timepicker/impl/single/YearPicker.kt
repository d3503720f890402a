package com.welsato.parent.module.commonui.picker.timepicker.impl.single

import com.welsato.parent.module.commonui.picker.timepicker.impl.adapter.CustomNumericWheelAdapter
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerBuilder

object YearPicker {
    /** The years from beginYear to endYear, labelled 年 when showLabel is set; null for an empty range. */
    @JvmStatic
    fun getPickerBuilder(beginYear: Int, endYear: Int, showLabel: Boolean): PickerBuilder? {
        if (endYear < beginYear) return null
        return PickerBuilder(CustomNumericWheelAdapter(beginYear, endYear), if (showLabel) "年" else "")
    }
}
