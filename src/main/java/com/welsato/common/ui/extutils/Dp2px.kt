package com.welsato.common.ui.extutils

/** dp to whole pixels on this device's screen. */
fun dp2px(dp: Float): Int = dp.dp2px()

/** dp to whole pixels on this device's screen. */
fun dp2px(dp: Int): Int = dp.toFloat().dp2px()
