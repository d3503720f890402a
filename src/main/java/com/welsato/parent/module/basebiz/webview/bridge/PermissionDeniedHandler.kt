/*
 * Ends the save stream with a "permission denied" error when the storage permission is refused,
 * whatever the result holds.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.welsato.parent.module.permission.PermissionResult
import io.reactivex.ObservableEmitter

internal class PermissionDeniedHandler(private val emitter: ObservableEmitter<String>) : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) = emitter.onError(IllegalStateException("permission denied"))
}
