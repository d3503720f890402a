package com.welsato.parent.module.homeworkdetail.device.bean

/**
 * The first and last page indices of a loaded result.
 */
data class ScrollBounds(var start: Int, var end: Int)
