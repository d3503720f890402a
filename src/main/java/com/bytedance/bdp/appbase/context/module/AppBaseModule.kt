/*
 * Base for modules that plug into a BdpAppContext: each may supply a fetcher that builds
 * ContextService implementations, and gets attach and detach hooks from the context.
 */
package com.bytedance.bdp.appbase.context.module

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher

abstract class AppBaseModule {

    abstract fun getContextServiceFetcher(): AbsContextServiceFetcher?

    open fun preloadClass() {
    }

    open fun onAttachedToContext(appContext: BdpAppContext) {
    }

    open fun onDetachedFromContext(appContext: BdpAppContext) {
    }

    open fun preload(appContext: BdpAppContext) {
        getContextServiceFetcher()?.preload(appContext)
    }

}
