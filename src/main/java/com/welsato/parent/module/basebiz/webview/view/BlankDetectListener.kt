/*
 * Logs blank-screen detection outcomes under the HFlutterWebView tag. Results 1, 2 and 3 map to
 * fixed labels, and any other value logs an empty string. The second overload logs the view and
 * the cost time.
 */
package com.welsato.parent.module.basebiz.webview.view

import android.view.View
import com.bytedance.android.monitor.webview.b.f
import com.welsato.common.base.log.HLogger

class BlankDetectListener : f {
    override fun a(view: View?, result: Int) {
        val type = if (result == 1) {
            "BLANK_SCREEN"
        } else if (result == 2) {
            "NORMAL_SCREEN"
        } else if (result == 3) {
            "DETECT_FAIL"
        } else {
            ""
        }
        HLogger.tag("HFlutterWebView").i(type)
    }

    override fun a(view: View?, costTime: Long) {
        HLogger.tag("HFlutterWebView").i("onDetectCost() called with: view = $view costTime = $costTime")
    }


}
