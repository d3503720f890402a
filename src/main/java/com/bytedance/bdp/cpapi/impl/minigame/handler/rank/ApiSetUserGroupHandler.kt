/*
 * Sets the user's group by passing the parsed groupId to the rank service. Each of the six
 * UserGroupCallback outcomes handled here becomes its own reply: success, internal failure,
 * exception, parameter error, null result or server error.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.rank

import com.bytedance.bdp.app.minigame.business.social.rank.RankService
import com.bytedance.bdp.app.minigame.business.social.rank.UserGroupCallback
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsSetUserGroupApiHandler

internal class ApiSetUserGroupHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsSetUserGroupApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val rankService = context.getService<RankService>(RankService::class.java)
        rankService.setUserGroup(paramParser.groupId, object : UserGroupCallback {

            override fun onSucceed() {
                callbackOk()
            }

            override fun onInternalFailed(extraMsg: String) {
                callbackInternalError(extraMsg)
            }

            override fun onException(e: Throwable) {
                callbackNativeException(e)
            }

            override fun onUserGroupParamError(session: String?, aId: String?, appId: String?) {
                // The session, aId and appId values are passed on unchanged, and any of them may
                // be null.
                callbackParamError(session, aId, appId)
            }

            override fun onNullResult() {
                // This is a separate reply from the internal-error path, so an empty result can be
                // told apart from a failure message.
                callbackNullResult()
            }

            override fun onServerError(errorMessage: String, errorCode: Int) {
                // The integer code is converted to its decimal text, so 40001 becomes "40001"
                // before it reaches callbackServerError with the message.
                callbackServerError(errorMessage, errorCode.toString())
            }
        })
    }
}
