/*
 * Implements IFlutterService by delegating every member to FlutterServiceNoop except
 * toHFlutterPage, which does nothing and always returns true.
 */
package com.welsato.parent.module.flutter.api

import android.app.Activity
import android.support.annotation.Keep

@Keep
class FlutterServiceNoopImpl : IFlutterService by FlutterServiceNoop() {
    override fun toHFlutterPage(
        activity: Activity,
        route: String,
        title: String,
        extraArg: HashMap<String, Any>,
        menuInfo: FlutterMenuInfo?
    ): Boolean {
        return true
    }
}
