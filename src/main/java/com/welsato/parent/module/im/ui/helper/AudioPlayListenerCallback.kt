package com.welsato.parent.module.im.ui.helper

/**
 * Told how the download of a message's file goes, by message uuid.
 */
interface AudioPlayListenerCallback {
    fun onProgress(msgUid: String, completed: Long, total: Long)

    fun onDownloadFailed(msgUid: String, e: Exception)

    fun onDownloadSuccess(msgUid: String, localPath: String)

    fun onRemoteUrlSet(msgUid: String, remoteUrl: String)
}
