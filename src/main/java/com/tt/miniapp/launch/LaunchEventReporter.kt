/*
 * Reports the launch screen's jumps as analytics events: a plain jump and an ad click go out under
 * two event names, each carrying the target's id and type through EventBuilder with the app
 * context and schema.
 */
package com.tt.miniapp.launch

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.event.EventBuilder

/** The launch screen's jumps: what it opened (target id and type), after a share or an ad click. */
object LaunchEventReporter {
    @JvmStatic
    fun report(appContext: BdpAppContext, schemaInfo: SchemaInfo?, targetId: String, targetType: String) =
        report("mp_launch_screen_jump", appContext, schemaInfo, targetId, targetType)

    @JvmStatic
    fun reportAdClick(appContext: BdpAppContext, schemaInfo: SchemaInfo?, targetId: String, targetType: String) =
        report("mp_launch_screen_ad_click", appContext, schemaInfo, targetId, targetType)

    /**
     * schemaInfo may be null and is passed on to EventBuilder as it is.
     */
    private fun report(event: String, appContext: BdpAppContext, schemaInfo: SchemaInfo?, targetId: String, targetType: String) {
        EventBuilder.create(event, appContext, schemaInfo, null).put("target_id", targetId)
            .put("target_type", targetType).report()
    }
}
