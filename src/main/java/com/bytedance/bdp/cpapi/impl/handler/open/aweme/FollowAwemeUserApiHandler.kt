/*
 * Asks the host's follow service to follow an account on the script's behalf. uid is required and
 * checked first, while secUid defaults to an empty string. The service and a current activity must
 * both be present, otherwise the feature is reported unsupported. The service's listener then
 * completes the call: any failure maps to the one follow-fail callback, and success reports the
 * follow state.
 */
package com.bytedance.bdp.cpapi.impl.handler.open.aweme

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.aweme.FollowAwemeModel
import com.bytedance.bdp.appbase.service.protocol.hostRelated.AwemeFollowService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsFollowAwemeUserApiHandler

/**
 * Follows the host account given by uid (and secUid) through the app's follow service; the answer
 * says whether it is followed. Without that service the feature is not supported.
 */
class FollowAwemeUserApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsFollowAwemeUserApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // A missing uid, a non-string uid (the safe cast gives null) and an empty uid all end the
        // call with the uid-is-null error.
        val uid = apiInvokeInfo.getParam("uid", String::class.java) as? String
        if (uid.isNullOrEmpty()) {
            callbackUidIsNull()
            return
        }
        val secUid = apiInvokeInfo.getParam("secUid", String::class.java) as? String ?: ""
        val followService = context.getService(AwemeFollowService::class.java)
        val activity = context.currentActivity
        if (followService == null || activity == null) {
            callbackFeatureNotSupport()
            return
        }
        followService.followAwemeOfficialAccount(activity, FollowAwemeModel(uid, secUid, true),
            object : AwemeFollowService.FollowAwemeOfficialAccountListener {
                // The failure message is dropped, so the script sees the same follow-fail error
                // whatever went wrong.
                override fun onFailure(msg: String) {
                    callbackFollowFail()
                }

                override fun onSuccess(hasFollowed: Boolean?) {
                    // A success that leaves the follow state unknown (null) is reported as
                    // followed = true.
                    callbackOk(CallbackParamBuilder.create().followed(hasFollowed ?: true).build())
                }
            })
    }
}
