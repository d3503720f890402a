/*
 * Supplies the mini-game feature as a module with a context service fetcher and an API handler
 * fetcher. Each is lazily constructed once and then reused, and preloadClass warms up both
 * classes.
 */
package com.bytedance.bdp.appbase.module

import com.bytedance.bdp.appbase.context.module.AppBaseCpApiModule
import com.bytedance.bdp.appbase.context.service.apt.miniGame.fetcher.MiniGameContextServiceFetcher
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher
import com.bytedance.bdp.cpapi.apt.api.miniGame.fetcher.MiniGameApiHandlerFetcher

class MiniGameModule : AppBaseCpApiModule() {

    /**
     * SYNCHRONIZED mode guarantees only one instance even if several threads ask at the same
     * moment.
     */
    private val mContextServiceFetcher: MiniGameContextServiceFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MiniGameContextServiceFetcher()
    }

    private val mApiHandlerFetcher: MiniGameApiHandlerFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MiniGameApiHandlerFetcher()
    }

    override fun getContextServiceFetcher(): AbsContextServiceFetcher {
        return mContextServiceFetcher
    }

    override fun getApiHandlerFetcher(): IApiHandlerFetcher{
        return mApiHandlerFetcher
    }

    /**
     * Both calls go to class-level hooks, so the lazy fields above stay uncreated.
     */
    override fun preloadClass() {
        MiniGameContextServiceFetcher.preloadClass()
        MiniGameApiHandlerFetcher.preloadClass()
    }
}
