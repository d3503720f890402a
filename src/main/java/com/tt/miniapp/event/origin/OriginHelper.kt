package com.tt.miniapp.event.origin

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

/**
 * Where the user first came in, carried on to each app that this one opens ("origin_entrance"):
 * the entrance that this app's own schema carries, else this app's launch.
 */
class OriginHelper(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    val originJson: String
        get() {
            val schema = appContext.appInfo.schemeInfo
            val carried = schema?.getCustomField("origin_entrance")
            if (!carried.isNullOrEmpty()) {
                return carried
            }
            return JSONObject()
                .put("oe_app_id", appContext.appInfo.appId.orEmpty())
                .put("oe_launch_from", schema?.launchFrom.orEmpty())
                .put("oe_location", schema?.location.orEmpty())
                .toString()
        }
}
