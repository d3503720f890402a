package com.tt.miniapp.msg

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.service.protocol.share.constant.ShareAppMsgError
import com.tt.miniapphost.AppBrandLogger
import com.tt.option.share.ShareInfoModel

/**
 * A page's share, handed to the host's share. The host's share (its share SDK and panel) is not
 * rebuilt here: it can't share, so the task answers that the feature is not supported.
 */
class ShareAppMessageTask(
    private val appContext: BdpAppContext,
    private val originParam: String,
    private val shareInfoModel: ShareInfoModel,
    private val listener: ExtendDataFetchListener<SandboxJsonObject, ShareAppMsgError>
) {
    fun execute() {
        AppBrandLogger.i("ShareAppMessageTask", appContext.appInfo.appId, originParam, shareInfoModel.toJson())
        listener.onCompleted(ExtendDataFetchResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
    }
}
