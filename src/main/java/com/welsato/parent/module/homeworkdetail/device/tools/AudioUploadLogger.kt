/*
 * Reports how a homework audio upload ended as one analytics event, homework_audio_upload,
 * carrying a Success or Fail result and the upload time.
 */
package com.welsato.parent.module.homeworkdetail.device.tools

import com.welsato.parent.module.basebiz.ext.log

object AudioUploadLogger {
    /**
     * 统计点： homework_audio_upload
     *
     *   属性
     *       UploadResult ： Success / Fail
     *       UploadTime ： 耗时
     */
    fun logUploadResult(success: Boolean, uploadTime: Long) {
        log(
            "homework_audio_upload",
            "UploadResult" to if (success) "Success" else "Fail",
            "UploadTime" to uploadTime
        )
    }
}
