package com.welsato.parent.module.basebiz.upload

import com.ss.ttuploader.TTImageInfo
import com.ss.ttuploader.TTImageUploader

/**
 * One uploaded image: its info (uri and store key). The clients also hand in the uploader or the
 * paths of the batch that it came from; no caller reads them.
 */
class UploadResult(val info: TTImageInfo) {
    constructor(info: TTImageInfo, @Suppress("UNUSED_PARAMETER") uploader: TTImageUploader) : this(info)

    constructor(info: TTImageInfo, @Suppress("UNUSED_PARAMETER") imagePaths: Array<String>) : this(info)
}
