package com.welsato.parent.module.push

import com.bytedance.lego.init.util.Lego
import com.welsato.parent.getAppContext

/** The push client of the application: set up once, when it is first reached. */
object PushManager {
    init {
        PushInitializer.init(getAppContext(Lego.APP))
    }
}
