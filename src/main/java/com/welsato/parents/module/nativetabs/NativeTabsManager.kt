package com.welsato.parents.module.nativetabs

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.parents.module.nativetabs.bottomtab.viewmodel.TabViewModel

/**
 * The bottom tabs' view model while their bar is shown (others select and change tabs through it),
 * and the services of the projects in the build.
 */
class NativeTabsManager private constructor() {
    var tabViewModel: TabViewModel? = null
        private set

    fun register(viewModel: TabViewModel) {
        tabViewModel = viewModel
    }

    fun clear() {
        tabViewModel = null
    }

    /** The service's implementation in the build, or null when there is none. */
    fun get(service: Class<*>): Any? = ClaymoreServiceLoader.loadAll(service).firstOrNull()

    companion object {
        private val instance = NativeTabsManager()

        @JvmStatic
        fun getInstance(): NativeTabsManager = instance
    }
}
