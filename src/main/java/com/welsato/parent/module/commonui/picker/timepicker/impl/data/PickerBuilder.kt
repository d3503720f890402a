package com.welsato.parent.module.commonui.picker.timepicker.impl.data

import com.welsato.parent.module.commonui.picker.timepicker.impl.base.BaseWheelAdapter

/** What one wheel of a panel is made from: its items and the label drawn after each of them. */
class PickerBuilder @JvmOverloads constructor(
    val adapter: BaseWheelAdapter<*>,
    val label: String = ""
)
