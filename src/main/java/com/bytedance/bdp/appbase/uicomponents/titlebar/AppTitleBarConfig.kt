/*
 * Holds title bar settings read from a JSON object, all kept as raw strings.
 */
package com.bytedance.bdp.appbase.uicomponents.titlebar

import org.json.JSONObject

class AppTitleBarConfig {
    var navigationStyle: String = ""
    var navigationBarTitleText: String = ""
    var navigationBarTextStyle: String = ""
    var navigationBarBackgroundColor: String = ""
    var transparentTitle: String = ""

    companion object {
        /**
         * optString returns an empty string for missing keys, so absent settings become "" rather
         * than null. Values are copied without any validation.
         */
        fun fromJSON(jsonObject: JSONObject): AppTitleBarConfig {
            val config = AppTitleBarConfig()
            config.navigationStyle = jsonObject.optString("navigationStyle")
            config.navigationBarTitleText = jsonObject.optString("navigationBarTitleText")
            config.navigationBarTextStyle = jsonObject.optString("navigationBarTextStyle")
            config.navigationBarBackgroundColor = jsonObject.optString("navigationBarBackgroundColor")
            config.transparentTitle = jsonObject.optString("transparentTitle")
            return config
        }
    }
}
