package com.welsato.parents.module.nativetabs

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.parents.module.nativetabs.bottomtab.viewmodel.TabViewModel
import com.welsato.parents.module.nativetabs.service.tab.event.SwitchSource
import com.welsato.parents.module.nativetabs.service.tab.event.TabEventListener

/**
 * The home's native tabs: the bottom tabs' view model while their bar is shown (others select and
 * change tabs through it), the tab on show, the tab pages' listeners of tab events (each under a
 * key that starts with its tab's name) and the services that the tabs share.
 */
class NativeTabsManager private constructor() {
    var tabViewModel: TabViewModel? = null
        private set

    private val listeners = LinkedHashMap<String, TabEventListener>()
    private var currentTab = ""

    fun register(viewModel: TabViewModel) {
        tabViewModel = viewModel
    }

    fun clear() {
        tabViewModel = null
    }

    fun addTabEventListener(key: String, listener: TabEventListener) {
        listeners[key] = listener
    }

    fun removeTabEventListener(key: String, listener: TabEventListener) {
        listeners.remove(key, listener)
    }

    fun getCurrentTab(): String = currentTab

    /** [tab] is on show now (SELECT), or again (RESELECT) ...: its pages' listeners hear [source]. */
    fun dispatchTabEvent(tab: String, source: SwitchSource) {
        if (source == SwitchSource.SELECT) currentTab = tab
        listeners.filterKeys { it.startsWith(tab) }.values.toList().forEach { it.onSwitch(source) }
    }

    /** The registered implementation of [service], or null when none is. */
    fun <T> getService(service: Class<T>): T? = ClaymoreServiceLoader.loadAll(service).firstOrNull()

    /** The service's implementation in the build, or null when there is none. */
    fun get(service: Class<*>): Any? = getService(service)

    companion object {
        private val instance = NativeTabsManager()

        @JvmStatic
        fun getInstance(): NativeTabsManager = instance
    }
}
