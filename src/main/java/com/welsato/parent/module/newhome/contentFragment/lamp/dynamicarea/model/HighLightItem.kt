package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model

/** A line of the lamp tab's highlights: what the child learned, and the kind of event (-1: none yet). */
class HighLightItem(private val content: String, val eventType: Int) {
    fun text(): String = content
}
