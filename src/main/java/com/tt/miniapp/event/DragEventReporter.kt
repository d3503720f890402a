package com.tt.miniapp.event

import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/**
 * Reports the steps that delay a launch.
 */
object DragEventReporter {
    /** The framework's first init: how long after the host's start it ran (-1 unknown), and why. */
    @JvmStatic
    fun report(schemaInfo: SchemaInfo?, launchTimeInterval: Long, triggerFrom: String?) {
        EventBuilder.create("mp_sdk_init", null, schemaInfo, null)
            .put("host_launch_to_init", launchTimeInterval)
            .put("trigger_from", triggerFrom ?: "")
            .report()
    }
}
