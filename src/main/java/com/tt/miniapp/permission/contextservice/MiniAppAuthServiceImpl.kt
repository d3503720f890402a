/*
 * Supplies the authorization service for a mini-app context by creating an authorize manager, a UI
 * manager and an event manager from the same context, and by returning those stored instances from
 * the three getters.
 */
package com.tt.miniapp.permission.contextservice

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeEventManager
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeManager
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeUIManager
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.permission.contextservice.manager.AuthorizeEventManagerImpl
import com.tt.miniapp.permission.contextservice.manager.AuthorizeManagerImpl
import com.tt.miniapp.permission.contextservice.manager.AuthorizeUIManagerImpl

/**
 * The context is kept as a public property and also passed to the superclass.
 */
class MiniAppAuthServiceImpl(val context: BdpAppContext) : AuthorizationService(context) {
    private val authorizeManager: AuthorizeManagerImpl
    private val authorizeUIManager: AuthorizeUIManagerImpl
    private val authorizeEventManager: AuthorizeEventManagerImpl

    override fun getAuthorizeManager(): AuthorizeManager {
        return authorizeManager
    }

    override fun getAuthorizeUIManager(): AuthorizeUIManager {
        return authorizeUIManager
    }

    override fun getAuthorizeEventManager(): AuthorizeEventManager {
        return authorizeEventManager
    }

    /**
     * Each manager is built once, so every getter call returns the same object.
     */
    init {
        authorizeManager = AuthorizeManagerImpl(context)
        authorizeUIManager = AuthorizeUIManagerImpl(context)
        authorizeEventManager = AuthorizeEventManagerImpl(context)
    }
}
