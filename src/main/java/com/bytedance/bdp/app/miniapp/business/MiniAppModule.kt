/*
 * Registers the mini-app version of the CP API module. It returns one mini-app API handler fetcher
 * and one context service fetcher, each built the first time it is asked for, and it preloads
 * classes through the context service fetcher's static helper.
 */
package com.bytedance.bdp.app.miniapp.business

import com.bytedance.bdp.appbase.context.module.AppBaseCpApiModule
import com.bytedance.bdp.appbase.context.service.apt.miniapp.fetcher.MiniappContextServiceFetcher
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher
import com.bytedance.bdp.cpapi.apt.api.miniapp.fetcher.MiniappApiHandlerFetcher
import kotlin.LazyThreadSafetyMode

class MiniAppModule : AppBaseCpApiModule() {

    /**
     * Synchronized lazy init means callers that race on first access still share one instance, and
     * both getters below return these cached objects.
     */
    private val mContextServiceFetcher: MiniappContextServiceFetcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MiniappContextServiceFetcher()
    }

    private val mApiHandlerFetcher: MiniappApiHandlerFetcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MiniappApiHandlerFetcher()
    }

    override fun getApiHandlerFetcher(): IApiHandlerFetcher {
        return mApiHandlerFetcher
    }

    override fun getContextServiceFetcher(): AbsContextServiceFetcher {
        return mContextServiceFetcher
    }

    override fun preloadClass() {
        MiniappContextServiceFetcher.preloadClass()
    }
}
