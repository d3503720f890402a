/*
 * One handler serves both directions of the user screen record switch. The call's name picks
 * whether the screen service turns the ability on or off, and success is reported straight after.
 */
package com.bytedance.bdp.cpapi.impl.handler.screenrecord

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.screen.UserScreenService

class OperateUserScreenRecordAbilityApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsAsyncApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // Any name other than enableUserScreenRecord disables the ability.
        context.getService(UserScreenService::class.java).operateUserScreenAbility(apiName == "enableUserScreenRecord", true)
        callbackOk()
    }
}
