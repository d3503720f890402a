package com.tt.miniapp.business.route

import com.bytedance.bdp.appbase.route.contextservice.RouterService
import com.tt.miniapp.base.MiniAppContext

/** The mini-app's router: opens schemas and other mini-apps through the host's router, as RouterService does. */
class MiniAppRouterServiceImpl(appContext: MiniAppContext) : RouterService(appContext)
