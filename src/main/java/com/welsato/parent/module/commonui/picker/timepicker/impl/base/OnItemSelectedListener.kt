package com.welsato.parent.module.commonui.picker.timepicker.impl.base

/** Told the position a wheel settles on after the user scrolls it. */
interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
