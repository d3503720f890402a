package com.welsato.parents.module.nativetabs.tab

/** One tab of the bottom bar, as the tab model keeps it. */
interface TabEntry {
    fun tabTag(): String

    /** A copy of the tab as it is now, for the bar to show (later changes to this one don't reach it). */
    fun duplicate(): com.welsato.parents.module.nativetabs.bottomtab.model.TabEntry
}
