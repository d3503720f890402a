package com.tt.miniapp.permission.contextservice.manager

import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeManager
import com.bytedance.bdp.appbase.context.BdpAppContext

/**
 * The mini-app's authorize manager: the base one as it is.
 */
class AuthorizeManagerImpl(context: BdpAppContext) : AuthorizeManager(context)
