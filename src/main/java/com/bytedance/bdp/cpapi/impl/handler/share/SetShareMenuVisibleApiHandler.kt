/*
 * Shows or hides the share menu in the title bar, with the invoked call's name deciding which, and
 * reports success straight after the title bar service is told.
 */
package com.bytedance.bdp.cpapi.impl.handler.share

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService

class SetShareMenuVisibleApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsAsyncApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // showShareMenu shows the menu and any other call name hides it; TextUtils.equals treats a
        // null name as unequal rather than throwing.
        context.getService(TitleBarService::class.java).setShareMenuVisibility(TextUtils.equals(apiName, "showShareMenu"))
        callbackOk()
    }
}
