package com.welsato.parent.module.basebiz.upload

/**
 * Follows one upload: its start, progress in percent, and its end with the uploaded file's info
 * or a failure.
 */
interface UploadListener<T> {
    fun onUploadStart()

    fun onProgress(percent: Long)

    fun onSuccess(info: T)

    fun onFail()
}
