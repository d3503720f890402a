package com.tt.miniapp.manager.basebundle.handler

import com.tt.miniapp.event.EventBuilder
import com.tt.miniapphost.util.TimeMeter

/** A base-bundle update asked for at a restart: its timing, its event, and whether it succeeded. */
class RestartRequest {
    var timeMeter: TimeMeter? = null
    var event: EventBuilder.EventParams? = null
    var success = false
}
