package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.util

/** The recommended feed's items seen since the last report, in the order first seen. */
class ExposureTracker private constructor() {
    private val ids = LinkedHashSet<Long>()

    @Synchronized
    fun add(id: Long) {
        ids += id
    }

    @Synchronized
    fun exposedIds(): List<Long> = ids.toList()

    @Synchronized
    fun clear() {
        ids.clear()
    }

    companion object {
        val tracker = ExposureTracker()
    }
}
