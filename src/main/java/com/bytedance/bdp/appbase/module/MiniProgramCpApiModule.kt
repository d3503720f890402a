/*
 * Registers the miniprogram feature as a module that hands out a context service fetcher and an
 * API handler fetcher. Both are created lazily on first request and returned as the same objects
 * afterwards.
 */
package com.bytedance.bdp.appbase.module

import com.bytedance.bdp.appbase.context.module.AppBaseCpApiModule
import com.bytedance.bdp.appbase.context.service.apt.miniprogram.fetcher.MiniprogramContextServiceFetcher
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher
import com.bytedance.bdp.cpapi.apt.api.miniprogram.fetcher.MiniprogramApiHandlerFetcher

class MiniProgramCpApiModule : AppBaseCpApiModule() {

    /**
     * The synchronized lazy delegate ensures concurrent first callers receive one shared fetcher.
     */
    private val mContextServiceFetcher: MiniprogramContextServiceFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MiniprogramContextServiceFetcher()
    }

    private val mApiHandlerFetcher: MiniprogramApiHandlerFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MiniprogramApiHandlerFetcher()
    }

    override fun getContextServiceFetcher(): AbsContextServiceFetcher{
        return mContextServiceFetcher
    }

    override fun getApiHandlerFetcher(): IApiHandlerFetcher {
        return mApiHandlerFetcher
    }

    /**
     * Warms up the classes of both fetchers through their own hooks without constructing this
     * module's lazy instances.
     */
    override fun preloadClass(){
        MiniprogramContextServiceFetcher.preloadClass()
        MiniprogramApiHandlerFetcher.preloadClass()
    }
}
