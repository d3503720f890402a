/*
 * Carries one upload's state and progress, with resultUri, vid, coverUri and index defaulting to
 * empty or zero.
 */
package com.welsato.parent.module.basebiz.upload

class UploadInfo(
    val state: UploadState,
    val progress: Long,
    val resultUri: String = "",
    val vid: String = "",
    val coverUri: String = "",
    val index: Int = 0
) {

    enum class UploadState {
        Uploading, Success
    }
}
