/*
 * Adapts a Flutter MethodChannel.Result to a ResultCallback: success logs and forwards the result,
 * while error and notImplemented both log and collapse into onFailure.
 */
package com.welsato.parent.module.flutter

import com.welsato.common.base.log.HLogger
import io.flutter.plugin.common.MethodChannel

class DefaultMethodChannelResult(private var callback: ResultCallback) : MethodChannel.Result {
    override fun notImplemented() {
        HLogger.tag("module-flutter").e { "DefaultMethodChannelResult.notImplemented" }
        callback.onFailure()
    }

    override fun error(code: String?, message: String?, detail: Any?) {
        HLogger.tag("module-flutter").e { "MessageCenterMethod.error: code: $code, message: $message, detail: $detail" }
        // The code, message and detail reach only the log; the callback learns nothing beyond
        // failure.
        callback.onFailure()
    }

    override fun success(result: Any?) {
        HLogger.tag("module-flutter").i { "DefaultMethodChannelResult.success: $result" }
        callback.onSuccess(result)
    }
}
