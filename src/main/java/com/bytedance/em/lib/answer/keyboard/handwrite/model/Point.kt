package com.bytedance.em.lib.answer.keyboard.handwrite.model

/** One sampled point of a stroke as the recognition request carries it: position and time (ms). */
data class Point(
    val x: Int,
    val y: Int,
    val t: Long
)
