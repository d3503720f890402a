package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model

/**
 * A fast entrance of the lamp tab: its icon, title and link, the badge text (red point) and the
 * corner mark it shows, its kind (21 is the messages entrance) and its material.
 */
data class FastEntranceItem(
    val iconUrl: String,
    val title: String,
    val link: String,
    var redPoint: String,
    var cornerMark: String,
    private val type: Int,
    val materialId: Long
) {
    fun kind(): Int = type

    /** The key under which the entrance's corner mark is remembered as read. */
    fun getEntranceKey(): String = title

    fun setBadgeText(text: String) {
        redPoint = text
    }

    fun setBadgeIcon(icon: String) {
        cornerMark = icon
    }

    fun setLabel(label: String) {
        redPoint = label
    }
}
