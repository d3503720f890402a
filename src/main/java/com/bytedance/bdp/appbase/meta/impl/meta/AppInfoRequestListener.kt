package com.bytedance.bdp.appbase.meta.impl.meta

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.errorcode.ErrorCode

/** Hears how a meta request ended: the meta, a failure with its error code, or a meta found invalid. */
interface AppInfoRequestListener {
    fun requestAppInfoSuccess(metaInfo: MetaInfo)

    fun requestAppInfoFail(code: ErrorCode, errorMsg: String)

    fun onAppInfoInvalid(metaInfo: MetaInfo, invalidType: Int)
}
