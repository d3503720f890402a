/*
 * Returns a destroy config built with -1 only for the engine named MAIN_ENGINE; any other name,
 * including null, gets null.
 */
package com.welsato.parent.module.flutter

import com.bytedance.flutter.vessel.route.RouteAppPlugin
import com.bytedance.flutter.vessel.route.RouteDestroyConfig

object DestroyConfigProvider : RouteAppPlugin.IDestroyConfigProvider {

    override fun getDestroyConfig(engineName: String?): RouteDestroyConfig? {
        return if (engineName == MAIN_ENGINE) RouteDestroyConfig(-1) else null
    }
}
