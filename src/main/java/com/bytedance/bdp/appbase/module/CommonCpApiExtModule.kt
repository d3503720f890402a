/*
 * Supplies the cpapiext feature as a module that offers both a context service fetcher and an API
 * handler fetcher. Each is built on first request and then reused, and attaching to a context does
 * nothing.
 */
package com.bytedance.bdp.appbase.module

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.module.AppBaseCpApiModule
import com.bytedance.bdp.appbase.context.service.apt.cpapiext.fetcher.CpapiextContextServiceFetcher
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher
import com.bytedance.bdp.cpapi.apt.api.cpapiext.fetcher.CpapiextApiHandlerFetcher

class CommonCpApiExtModule : AppBaseCpApiModule() {

    /**
     * SYNCHRONIZED lazy means concurrent first calls still end up sharing a single fetcher.
     */
    private val mContextServiceFetcher: CpapiextContextServiceFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        CpapiextContextServiceFetcher()
    }

    private val mApiHandlerFetcher: CpapiextApiHandlerFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        CpapiextApiHandlerFetcher()
    }

    override fun onAttachedToContext(context: BdpAppContext){}

    override fun getContextServiceFetcher(): AbsContextServiceFetcher {
        return mContextServiceFetcher
    }

    override fun getApiHandlerFetcher(): IApiHandlerFetcher {
        return mApiHandlerFetcher
    }

    /**
     * Calls the class-level preload hook of both fetcher types without touching this module's lazy
     * fields.
     */
    override fun preloadClass() {
        CpapiextContextServiceFetcher.preloadClass()
        CpapiextApiHandlerFetcher.preloadClass()
    }
}
