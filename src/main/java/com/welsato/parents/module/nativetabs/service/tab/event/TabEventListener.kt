package com.welsato.parents.module.nativetabs.service.tab.event

/** Hears the events of the tab that it is added for (see NativeTabsManager). */
interface TabEventListener {
    fun onSwitch(eventConfig: SwitchSource)
}
