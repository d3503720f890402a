package com.tt.miniapp.business.route

import com.bytedance.bdp.appbase.approute.contextservice.AppRouterService
import com.tt.miniapp.base.MiniAppContext

/** The jump from a mini-app to another one (navigateToMiniProgram), as AppRouterService does it. */
class MiniAppAppRouterServiceImpl(appContext: MiniAppContext) : AppRouterService(appContext)
