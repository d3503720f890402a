/*
 * Exposes the ext feature as a module with only a context service fetcher. The fetcher is created
 * lazily under a lock and returned unchanged afterwards, and preloadClass forwards to the
 * fetcher's class-level hook.
 */
package com.bytedance.bdp.appbase.module

import com.bytedance.bdp.appbase.context.module.AppBaseModule
import com.bytedance.bdp.appbase.context.service.apt.ext.fetcher.ExtContextServiceFetcher
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher

class ExtModule : AppBaseModule() {

    private val mContextServiceFetcher: ExtContextServiceFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ExtContextServiceFetcher()
    }

    override fun getContextServiceFetcher(): AbsContextServiceFetcher {
        return mContextServiceFetcher
    }

    override fun preloadClass() {
        ExtContextServiceFetcher.preloadClass()
    }
}
