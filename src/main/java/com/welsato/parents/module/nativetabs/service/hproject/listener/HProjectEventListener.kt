package com.welsato.parents.module.nativetabs.service.hproject.listener

/** Hears, when registered, whether the lamp tab's content is scrolled to its top. */
interface HProjectEventListener {
    fun setTopState(atTop: Boolean)
}
