package com.tt.miniapp.base

import com.bytedance.bdp.appbase.context.module.AppBaseModule
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.tt.miniapp.game.GameModuleManagerServiceImpl
import com.tt.miniapphost.game.IGameModuleManagerService

/**
 * The launch's service that the mini-app module's fetcher (MiniappContextServiceFetcher, which
 * MiniAppModule hands to the context ahead of this module) does not name: the mini-game's module
 * manager.
 */
class MiniAppLaunchModule : AppBaseModule() {
    private val fetcher = object : AbsContextServiceFetcher() {
        @Suppress("UNCHECKED_CAST")
        override fun getContextServiceImplClassMap(): HashMap<Class<*>, Class<ContextService<*>>> {
            val map = HashMap<Class<*>, Class<*>>()
            map[IGameModuleManagerService::class.java] = GameModuleManagerServiceImpl::class.java
            return map as HashMap<Class<*>, Class<ContextService<*>>>
        }
    }

    override fun getContextServiceFetcher(): AbsContextServiceFetcher = fetcher

}
