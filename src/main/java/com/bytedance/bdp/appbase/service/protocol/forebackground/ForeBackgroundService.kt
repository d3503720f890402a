package com.bytedance.bdp.appbase.service.protocol.forebackground

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * Whether the app's page is in the background, and listeners told when it changes.
 */
abstract class ForeBackgroundService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    interface ForeBackgroundListener {
        fun onForeground()
        fun onBackground()
    }

    /** A listener that overrides only the changes it wants. */
    open class DefaultForeBackgroundListener : ForeBackgroundListener {
        override fun onForeground() {}
        override fun onBackground() {}
    }

    abstract val isBackground: Boolean

    abstract fun registerForeBackgroundListener(listener: ForeBackgroundListener)
}
