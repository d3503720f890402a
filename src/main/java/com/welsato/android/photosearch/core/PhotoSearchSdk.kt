/*
 * Initializes the photo-search SDK by storing the config in PhotoSearchConfigHolder, then the app
 * context and version in AppContextHolder, with a log line before and after.
 */
package com.welsato.android.photosearch.core

import android.content.Context
import com.welsato.android.photosearch.core.config.AppContextHolder
import com.welsato.android.photosearch.core.config.PhotoSearchConfig
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.common.base.log.HLogger

object PhotoSearchSdk {
    fun init(appContext: Context, appVersion: Int, config: PhotoSearchConfig) {
        HLogger.tag("PhotoSearch_PhotoSearchSdk").i("init初始化拍搜配置  开始")
        PhotoSearchConfigHolder.setConfig(config)
        AppContextHolder.init(appContext, appVersion)
        HLogger.tag("PhotoSearch_PhotoSearchSdk").i("init初始化拍搜配置  结束")
    }
}
