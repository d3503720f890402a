package com.welsato.parents.module.nativetabs

/** The bottom tabs' names in the tracking events. */
object NativeTabsHelper {
    /** A tab is tracked under its tag. */
    fun trackNameOf(tabTag: String): String = tabTag
}
