/*
 * Plugs the base context-service fetcher into the module system. preloadClass hands off to the
 * fetcher's static preload, and attaching to a context does nothing. The fetcher is created on
 * first request under synchronized lazy initialization, so concurrent first callers share one
 * instance.
 */
package com.bytedance.bdp.appbase.module

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.module.AppBaseModule
import com.bytedance.bdp.appbase.context.service.apt.base.fetcher.BaseContextServiceFetcher
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import kotlin.LazyThreadSafetyMode

class BaseAppBaseModule : AppBaseModule() {

    override fun onAttachedToContext(context: BdpAppContext) {
    }

    override fun preloadClass() {
        BaseContextServiceFetcher.preloadClass()
    }

    private val mContextServiceFetcher: BaseContextServiceFetcher by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        BaseContextServiceFetcher()
    }
    override fun getContextServiceFetcher(): AbsContextServiceFetcher? = mContextServiceFetcher
}
