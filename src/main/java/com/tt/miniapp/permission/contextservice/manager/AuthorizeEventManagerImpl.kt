package com.tt.miniapp.permission.contextservice.manager

import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeEventManager
import com.bytedance.bdp.appbase.context.BdpAppContext

/**
 * The mini-app's authorize event manager: the base one as it is.
 */
class AuthorizeEventManagerImpl(context: BdpAppContext) : AuthorizeEventManager(context)
