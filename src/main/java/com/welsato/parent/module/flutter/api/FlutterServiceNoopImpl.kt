package com.welsato.parent.module.flutter.api

import android.app.Activity
import android.support.annotation.Keep

@Keep
class FlutterServiceNoopImpl : FlutterService {
    override fun toHFlutterPage(
        activity: Activity,
        route: String,
        title: String,
        extraArg: HashMap<String, Any>,
        isNewInstance: Boolean
    ): Boolean {
        // Opens nothing and reports success, so callers treat every route as handled.
        return true
    }
}
