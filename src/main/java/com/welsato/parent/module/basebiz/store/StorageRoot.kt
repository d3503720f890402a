/*
 * Computes the storage root once, on first use, so the app context must already be set by then.
 */
package com.welsato.parent.module.basebiz.store

import com.welsato.common.base.NCAppContext
import com.bytedance.hpath.utils.StorageUtils

/**
 * 我们 App 存储的顶层目录，取缓存目录的父目录
 */
object StorageRoot {

    val rootPath = StorageUtils.getCacheDir(NCAppContext.getAppContext()).parentFile.absolutePath

}
