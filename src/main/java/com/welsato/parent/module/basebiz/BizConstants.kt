/*
 * Reads the upload timeout from common settings once, when the object is first accessed.
 */
package com.welsato.parent.module.basebiz

import com.welsato.parent.module.basebiz.setting.HSettings

object BizConstants {

    var UPLOAD_TIMEOUT = HSettings.commonSetting().tosUploadTimeoutThreshold

}
