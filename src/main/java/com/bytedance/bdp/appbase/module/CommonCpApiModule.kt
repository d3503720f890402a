/*
 * Provides the cpapi feature as a module exposing a context service fetcher and an API handler
 * fetcher. Both are created once on first use and returned unchanged after that, and
 * onAttachedToContext is left empty.
 */
package com.bytedance.bdp.appbase.module

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.module.AppBaseCpApiModule
import com.bytedance.bdp.appbase.context.service.apt.cpapi.fetcher.CpapiContextServiceFetcher
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher
import com.bytedance.bdp.cpapi.apt.api.cpapi.fetcher.CpapiApiHandlerFetcher

class CommonCpApiModule : AppBaseCpApiModule() {

    /**
     * The lock in SYNCHRONIZED mode keeps two threads from building separate fetchers on first
     * access.
     */
    private val mContextServiceFetcher: CpapiContextServiceFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        CpapiContextServiceFetcher()
    }

    private val mApiHandlerFetcher: CpapiApiHandlerFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        CpapiApiHandlerFetcher()
    }

    override fun onAttachedToContext(context: BdpAppContext){}

    override fun getContextServiceFetcher(): AbsContextServiceFetcher{
        return mContextServiceFetcher
    }

    override fun getApiHandlerFetcher(): IApiHandlerFetcher {
        return mApiHandlerFetcher
    }

    /**
     * Warms up both fetcher classes through their class-level hooks, leaving the lazy instances
     * unbuilt.
     */
    override fun preloadClass(){
        CpapiContextServiceFetcher.preloadClass()
        CpapiApiHandlerFetcher.preloadClass()
    }
}
