/*
 * Upload completion callback that removes its own entry's key from the handler listener's
 * uploadTasks.
 */
package com.welsato.parent.module.basebiz.webview.bridge

class RemoveListenerCallback(
    private val entry: Map.Entry<Any, MediaUploadSession>,
    private val handler: ImagePickResultHandler,
) : MediaUploadSession.UploadCallback {
    override fun onComplete() {
        handler.listener.uploadTasks.remove(entry.key)
    }
}
