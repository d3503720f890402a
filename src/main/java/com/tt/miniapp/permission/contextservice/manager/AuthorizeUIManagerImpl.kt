package com.tt.miniapp.permission.contextservice.manager

import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeUIManager
import com.bytedance.bdp.appbase.context.BdpAppContext

/**
 * The mini-app's authorize UI manager: the base one as it is.
 */
class AuthorizeUIManagerImpl(context: BdpAppContext) : AuthorizeUIManager(context)
