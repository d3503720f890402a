package com.bytedance.bdp.appbase.base.bdptask

import android.os.Handler
import android.os.Looper

/**
 * A Handler with a name, for the pool's own handler threads.
 */
open class BdpHandler : Handler {
    constructor(looper: Looper) : super(looper)

    constructor(looper: Looper, callback: Handler.Callback) : super(looper, callback)

    var name: String = ""
}
