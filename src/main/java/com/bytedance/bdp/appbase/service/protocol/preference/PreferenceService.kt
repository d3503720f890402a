package com.bytedance.bdp.appbase.service.protocol.preference

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

/**
 * The mini-app's authorization settings as the user set them: scope to granted.
 */
abstract class PreferenceService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun getSetting(): JSONObject

    /** Opens the settings page; the callback gets the settings after the user leaves it. */
    abstract fun openSetting(callback: ResultCallback)
}
