/*
 * Forwards a share request to the share service and turns its outcome into the call's callbacks.
 * For shareVideo it forces the video channel and moves the videoPath param into extra; for other
 * calls it reads any videoPath already in extra. It adds the launch source from the app's scheme
 * extra and keeps the sticker and cut template ids for error messages. A listener then maps
 * success, each known business error and user cancel onto separate callbacks.
 */
package com.bytedance.bdp.cpapi.impl.handler.share

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendDataFetchListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.share.ShareService
import com.bytedance.bdp.appbase.service.protocol.share.constant.ShareAppMsgError
import com.bytedance.bdp.appbase.service.protocol.share.entity.ShareAppMessageEntity
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShareAppMessageDirectlyApiHandler
import org.json.JSONObject

class ShareAppMessageDirectlyApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsShareAppMessageDirectlyApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: AbsShareAppMessageDirectlyApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // A var because shareVideo overrides the parsed channel.
        var localIdentifier = paramParser.channel
        var videoPath: String? = null
        var apiData = paramParser.extra
        // shareVideo always goes through the video channel and carries the video path in extra
        if (TextUtils.equals(apiName, "shareVideo")) {
            localIdentifier = "video"
            // A null extra becomes an empty object, so the video path always reaches the share
            // entity.
            if (apiData == null) {
                apiData = JSONObject()
            }
            // A missing or non-string param gives null through the safe cast, and putting null
            // removes the key.
            videoPath = apiInvokeInfo.getParam("videoPath", String::class.java) as? String
            apiData.put("videoPath", videoPath)
        } else {
            // Read only for the file error callbacks; it stays null when extra lacks the key.
            if (apiData?.has("videoPath") == true) {
                videoPath = apiData.optString("videoPath", "")
            }
        }

        val schemeInfo = context.appInfo.schemeInfo
        val schemaExtra = schemeInfo?.getJsonObjectCustomField("extra")
        if (schemaExtra != null) {
            val extraGameLaunchFrom = schemaExtra.optString("extra_game_launch_from")
            if (extraGameLaunchFrom != null) {
                // Skipped when apiData is null, which happens when a call other than shareVideo
                // passes no extra, so the launch source is then dropped.
                apiData?.put("extra_game_launch_from", extraGameLaunchFrom)
            }
        }

        // Both ids only fill the sticker and cut template error callbacks; optString yields an
        // empty string for an absent key.
        val stickerId = apiData?.optString("sticker_id")
        val cutTemplateId = apiData?.optString("cutTemplateId")

        // A val the listener can capture, holding the final channel including the video override.
        val channel = localIdentifier

        // The raw params JSON travels as a string beside the entity, and results return through
        // the listener bound to this handler.
        context.getService(ShareService::class.java).shareAppMessage(
            ShareAppMessageEntity(
                channel,
                paramParser.title,
                paramParser.desc,
                paramParser.imageUrl,
                paramParser.templateId,
                paramParser.query,
                paramParser.path,
                paramParser.entryPath,
                paramParser.linkTitle,
                paramParser.withShareTicket,
                apiData
            ),
            apiInvokeInfo.jsonParams.toString(), object :
                ExtendDataFetchListenerWrapper<SandboxJsonObject, ShareAppMsgError>(this@ShareAppMessageDirectlyApiHandler) {

                override fun onSuccess(data: SandboxJsonObject) {
                    callbackOk(data)
                }

                // Each known error gets its own callback carrying the value it concerns, such as
                // the channel, video path or id; unmapped errors become an unknown error.
                override fun onBusinessError(
                    failType: ShareAppMsgError,
                    operateResult: ExtendDataFetchResult<SandboxJsonObject, ShareAppMsgError>
                ) {
                    when (failType) {
                        ShareAppMsgError.SHARE_CHANNEL_BLOCK -> callbackChannelBlock(channel)
                        ShareAppMsgError.CANNOT_AUTO_SHARE -> callbackCannotAutoShare()
                        ShareAppMsgError.FILE_NOT_EXIST -> callbackFileNotExist(videoPath)
                        ShareAppMsgError.FILE_NOT_READABLE -> callbackFileNotReadable(videoPath)
                        ShareAppMsgError.VIDEO_FILE_TOO_SHORT -> callbackVideoFileTooShort(videoPath)
                        ShareAppMsgError.AUTH_DENY -> callbackAuthDeny()
                        ShareAppMsgError.NO_PERMISSION_SHARE_RECORD_SCREEN -> callbackNoPermissionToShareRecordScreenVideo()
                        ShareAppMsgError.STICKER_ID_AND_CUT_TEMPLATE_ID_BOTH_EXIST -> callbackStickerIdAndCutTemplateIdBothExist()
                        ShareAppMsgError.STICKER_ID_UNAVAILABLE -> callbackStickerIdUnavailable(stickerId)
                        ShareAppMsgError.CUT_TEMPLATE_ID_UNAVAILABLE -> callbackCutTemplateIdUnavailable(cutTemplateId)
                        ShareAppMsgError.USE_CUT_TEMPLATE_FAIL -> callbackUseCutTemplateFail()
                        ShareAppMsgError.PERMISSION_DENIED -> callbackSharePermissionDenied()
                        ShareAppMsgError.GET_USERINFO_FAILED -> callbackGetUserInfoFailed()
                        ShareAppMsgError.USER_HAS_NO_PERMISSION -> callbackUserHasNoPermission()
                        // A null path is reported as an empty string.
                        ShareAppMsgError.VIDEO_SHARE_PATH_VERIFY_FAIL -> callbackPathVerifyFail(paramParser.path ?: "")
                        else -> callbackUnknownError("onBusinessError unknown biz error")
                    }
                }

                override fun onCommonError(operateResult: BaseOperateResult) {
                    // A user cancel is reported as a cancel rather than an error, and the return
                    // keeps the base handling from answering a second time.
                    if (operateResult.isUserCancelError) {
                        callbackCancel()
                        return
                    }
                    super.onCommonError(operateResult)
                }
            })
    }
}
