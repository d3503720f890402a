package com.bytedance.bdp.appbase.base.bdptask

import android.os.Handler
import android.os.Looper

/**
 * A Handler with a name, for the pool's own handler threads.
 */
open class BdpHandler(looper: Looper) : Handler(looper) {
    var name: String = ""
}
