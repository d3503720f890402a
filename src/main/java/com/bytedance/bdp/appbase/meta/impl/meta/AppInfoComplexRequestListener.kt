/*
 * Receives the outcome of a complex meta request with its trigger: success with meta, failure with
 * error code and message, or meta flagged invalid with an int type.
 */
package com.bytedance.bdp.appbase.meta.impl.meta

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType

public interface AppInfoComplexRequestListener {
    fun requestAppInfoSuccess(requestType: TriggerType, metaInfo: MetaInfo)
    fun requestAppInfoFail(requestType: TriggerType, code: ErrorCode, errorMsg: String)
    fun onAppInfoInvalid(requestType: TriggerType, metaInfo: MetaInfo, invalidType: Int)
}
