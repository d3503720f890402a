/*
 * Plugs the auth feature into the app-base module system. It hands out one lazily created context
 * service fetcher, warms up that fetcher's classes through preloadClass, and does nothing when
 * attached to a context.
 */
package com.bytedance.bdp.appbase.module

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.module.AppBaseModule
import com.bytedance.bdp.appbase.context.service.apt.auth.fetcher.AuthContextServiceFetcher
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher

class AuthModule : AppBaseModule() {

    private val mContextServiceFetcher: AuthContextServiceFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        AuthContextServiceFetcher()
    }

    override fun getContextServiceFetcher(): AbsContextServiceFetcher {
        return mContextServiceFetcher
    }

    override fun preloadClass() {
        AuthContextServiceFetcher.preloadClass()
    }

    override fun onAttachedToContext(context: BdpAppContext) {

    }
}
