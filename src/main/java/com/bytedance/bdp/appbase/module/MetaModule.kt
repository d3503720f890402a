/*
 * Registers the meta feature as a module backed by a single context service fetcher. The fetcher
 * is built once, guarded by a lock, on first request, and preloadClass calls that fetcher class's
 * own preload hook.
 */
package com.bytedance.bdp.appbase.module

import com.bytedance.bdp.appbase.context.module.AppBaseModule
import com.bytedance.bdp.appbase.context.service.apt.meta.fetcher.MetaContextServiceFetcher
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher

class MetaModule : AppBaseModule() {

    private val mContextServiceFetcher: MetaContextServiceFetcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MetaContextServiceFetcher()
    }

    override fun getContextServiceFetcher(): AbsContextServiceFetcher {
        return mContextServiceFetcher
    }

    override fun preloadClass() {
        MetaContextServiceFetcher.preloadClass()
    }
}
