package com.welsato.parents.module.nativetabs.service.api.listener

/** Hears each tab switch of the bottom bar: the tag left and the tag selected, each with its source. */
interface TabSelectListener {
    fun onTabSwitch(tabTag: String, source: SwitchSource)
}
