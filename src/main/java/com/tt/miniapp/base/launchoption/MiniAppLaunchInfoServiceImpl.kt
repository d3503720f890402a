package com.tt.miniapp.base.launchoption

import com.bytedance.bdp.appbase.launchoption.contextservice.LaunchInfoService
import com.tt.miniapp.base.MiniAppContext

/**
 * The mini-app's launch info, as the mini-app module's fetcher names it: the launch option read
 * from the schema that opened the app, as LaunchInfoService reads it.
 */
class MiniAppLaunchInfoServiceImpl(context: MiniAppContext) : LaunchInfoService(context)
