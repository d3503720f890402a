package com.bytedance.bdp.appbase.auth.contextservice.callback

import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult

interface AppAuthorizeCallback {
    fun onCompleted(result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>)
}
