/*
 * Creates native follow buttons for a mini app over the rendered game view, either as an image or
 * as text, and starts a follow procedure when one is clicked. The outcome is sent to the JS core
 * as an "onClickFollowButton" message. The id from GameButtonManager.addToParentView is returned
 * to the caller as a string. operateFollowButton later parses that string back to show, hide or
 * remove the button. The file also checks follow state over the network, turning failures into
 * formatted errors, and starts the official-account follow. Both follow paths run FollowProcedure
 * and differ only in which FollowResult callback receives the outcome.
 */
package com.tt.miniapp.follow

import android.app.Activity
import android.text.TextUtils
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.service.protocol.hostRelated.FollowService
import com.bytedance.bdp.appbase.service.protocol.hostRelated.callback.FollowResult
import com.bytedance.bdp.appbase.service.protocol.hostRelated.entity.CreateFollowButtonEntity
import com.bytedance.bdp.appbase.service.protocol.hostRelated.entity.ResultType
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnClickFollowButtonApiInvokeParamBuilder
import com.bytedance.bdp.netapi.apt.miniapp.service.StateModel
import com.tt.frontendapiinterface.JsBridge
import com.tt.miniapp.component.game.ButtonLayout
import com.tt.miniapp.component.game.GameButton
import com.tt.miniapp.component.game.GameButtonHelper
import com.tt.miniapp.component.game.GameButtonManager
import com.tt.miniapp.event.EventBuilder
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject

class FollowServiceImpl(context: BdpAppContext) : FollowService(context) {

    private val createButtonApiName = "tma_ApiCreateFollowButtonSync"
    private val logTag = "FollowServiceImpl"

    /**
     * The codes are computed once, at construction. A base of 0 gives firstErrorCode 1,
     * ERROR_CODE_NETWORK_ERROR 2 and ERROR_CODE_NONETWORK 3. Changing errorCodeBase afterwards
     * does not shift them.
     */
    private var errorCodeBase = 0
    private val firstErrorCode = errorCodeBase + 1
    @JvmField
    val ERROR_CODE_NETWORK_ERROR = firstErrorCode + 1
    @JvmField
    val ERROR_CODE_NONETWORK = ERROR_CODE_NETWORK_ERROR + 1
    private val followTag = "CheckFollowState"

    /**
     * Returns the same tag that operateFollowButton logs under.
     */
    fun getOperateFollowButtonTAG(): String {
        return logTag
    }

    /**
     * Forwards a FollowProcedure outcome to JS for one button. The id is kept as a string so it
     * matches the id that createFollowButton returned.
     */
    inner class ButtonClickCallback(buttonId: Int) : FollowResult {
        private val buttonId = buttonId.toString()
        override fun callBackResult(errorCode: Int, errMsg: String) {
            val builder = OnClickFollowButtonApiInvokeParamBuilder.create()
            builder.buttonId(buttonId)
            builder.errCode(errorCode)
            val jsonString = builder.errMsg(errMsg).build().toJson().toString()
            // If the JS runtime has no bridge at this point, the result is dropped without notice.
            val jsBridge: JsBridge? = appContext.getService(JsRuntimeManager::class.java).jsBridge
            jsBridge?.sendMsgToJsCore("onClickFollowButton", jsonString)
        }
    }

    /**
     * A type of exactly "image" builds an image button from imageParam. Any other type, including
     * an unknown one, builds a text button from textParam.
     */
    override fun createFollowButton(type: String, imageParam: String, textParam: String, style: JSONObject): CreateFollowButtonEntity.Result {
        val renderActivity = appContext.currentActivity
        var button: GameButton
        val buttonManager = appContext.getService(GameButtonManager::class.java)
        // Both a rendered button layer and a current activity are required. If either is missing,
        // no button is created and the IMAGEERROR result type carries the reason.
        if (!buttonManager.isRendered() || renderActivity == null) {
            return CreateFollowButtonEntity.Result(ResultType.IMAGEERROR, null, "render activity not found")
        }
        if (TextUtils.equals(type, "image")) {
            val errMsgSb = StringBuilder()
            // When resolution fails, resolveImagePath writes the reason into errMsgSb. An empty
            // path therefore returns that message instead of a button.
            val tempPath = GameButtonHelper.resolveImagePath(appContext, false, imageParam, errMsgSb)
            if (TextUtils.isEmpty(tempPath)) {
                return CreateFollowButtonEntity.Result(ResultType.IMAGEERROR, null, errMsgSb.toString())
            }
            button = GameButtonHelper.createImageButton(renderActivity, ButtonLayout.parse(renderActivity, tempPath, style))
        } else {
            button = GameButtonHelper.createTextButton(renderActivity, ButtonLayout.parse(renderActivity, textParam, style))
        }
        // The manager assigns this id. The click callback, the returned result and later
        // operateFollowButton calls all refer to the button through it.
        val buttonId = buttonManager.addToParentView(button)
        // Every click starts a fresh FollowProcedure on the activity captured at creation and logs
        // a click event. Repeated clicks can therefore run several procedures.
        button.setClickListener(object : Runnable {
            override fun run() {
                startFollowProcedure(renderActivity, buttonId)
                EventBuilder.create("mp_btn_click", appContext, null, null).put("btn_name", "follow_toutiaohao").flush()
            }

        })
        // The show event is logged once, at creation; later "show" operations do not log it.
        EventBuilder.create("mp_btn_show", appContext, null, null).put("btn_name", "follow_toutiaohao").flush()
        return CreateFollowButtonEntity.Result(ResultType.SUCCESS, buttonId.toString(), "ok")
    }

    fun startFollowProcedure(renderActivity: Activity, buttonId: Int) {
        val followProcedure = FollowProcedure(ButtonClickCallback(buttonId))
        followProcedure.start(appContext, renderActivity)
    }

    /**
     * Maps type to a manager action. An unknown type and a false result from the manager both end
     * in nativeViewNotFound. For example, ("7", "pause") never reaches the manager and reports
     * nativeViewNotFound.
     */
    override fun operateFollowButton(buttonId: String, type: String, operateFollowButtonListener: FollowService.OperateFollowButtonListener) {
        AppBrandLogger.d(logTag, "id:$buttonId type:$type")
        val manager = appContext.getService(GameButtonManager::class.java)
        if (!manager.isRendered()) {
            operateFollowButtonListener.onInternalError("render activity not found")
            return
        }
        val id: Int
        // A non-numeric id such as "abc" reports illegalButtonId before any manager call.
        id = try {
            Integer.parseInt(buttonId)
        } catch (e: NumberFormatException) {
            operateFollowButtonListener.illegalButtonId()
            return
        }
        val result: Boolean
        result = when (type) {
            "show" -> {
                manager.setVisible(id, true)
            }
            "hide" -> {
                manager.setVisible(id, false)
            }
            "destroy" -> {
                manager.removeButton(id)
            }
            else -> {
                false
            }
        }
        if (result) {
            operateFollowButtonListener.onSuccess()
        } else {
            operateFollowButtonListener.nativeViewNotFound()
        }
    }

    /**
     * Turns StateModel into a Boolean: followed == 1L is true and any other value is false.
     * Missing data gives null. Only when the status is null does the code attach a throwable
     * chosen by errCode.
     */
    override fun checkFollowState(): Chain<Any, NetResult<Boolean>> {
        return FollowStateRequest(appContext).requestState().map { response: NetResult<StateModel> ->
            var followStatus: Boolean? = null
            if (response.data?.data != null) {
                val followStatusEntity = response.data.data
                followStatus = followStatusEntity.followed == 1L
            }

            // A throwable that is already set is kept as is. Error codes that match no branch
            // leave tr null.
            if (followStatus == null && response.errInfo.tr == null) {

                if (response.errInfo.errCode == DefLocalErrorCode.netNotAvailableError.code) {
                    response.errInfo.tr = Throwable(
                            FollowErrorFormatter.format(ERROR_CODE_NONETWORK,
                                    "no network"
                            )
                    )
                } else if (response.errInfo.errCode == DefLocalErrorCode.netError.code) {
                    response.errInfo.tr = Exception(
                            FollowErrorFormatter.format(
                                    ERROR_CODE_NETWORK_ERROR,
                                    "response null"
                            )
                    )
                } else if (response.errInfo.errCode == DefLocalErrorCode.reqParamError.code) {
                    response.errInfo.tr =  Exception("request build error")
                } else if (response.errInfo.errCode == DefLocalErrorCode.resultParseError.code) {
                    response.errInfo.tr = Exception(
                            FollowErrorFormatter.format(
                                    ERROR_CODE_NETWORK_ERROR,
                                    "response json parse error"
                            )
                    )
                } else if (response.errInfo.isServerErrCode) {
                    // Server errors get the code errCode + ERROR_CODE_NETWORK_ERROR * 10. With the
                    // code 2, a server errCode of 5 becomes 25.
                    response.errInfo.tr = Exception(
                            FollowErrorFormatter.format(
                                    (response.errInfo.errCode + ERROR_CODE_NETWORK_ERROR * 10),
                                    response.errInfo.errCode,
                                    response.errInfo.msg
                            )
                    )
                }
            }


            // Keeps origin, headers and the possibly updated errInfo, but swaps the payload for
            // the Boolean status.
            NetResult(followStatus, response.origin, response.headers, response.errInfo)


        }


    }

    /**
     * The follow needs the current activity. Without one, the listener gets onInternalError and no
     * procedure starts.
     */
    override fun followOfficialAccount(followOfficialAccountListener: FollowService.FollowOfficialAccountListener) {
        AppBrandLogger.d(followTag, "ApiFollowOfficialAccount")

        val renderActivity = appContext.currentActivity

        if (renderActivity == null) {
            followOfficialAccountListener.onInternalError("activity is null")
            return
        } else {
            startOfficialAccountFollow(renderActivity, followOfficialAccountListener)
        }
    }

    private fun startOfficialAccountFollow(renderActivity: Activity, followOfficialAccountListener: FollowService.FollowOfficialAccountListener) {
        val followProcedure = FollowProcedure(FollowOfficialAccountCallback(followOfficialAccountListener))
        followProcedure.start(appContext, renderActivity)
    }

    override fun onDestroy() {
    }

    /**
     * Only errorCode 0 counts as success. On failure the listener receives the arguments in the
     * reverse order, message first.
     */
    private class FollowOfficialAccountCallback(private val listener: FollowService.FollowOfficialAccountListener) : FollowResult {
        override fun callBackResult(errorCode: Int, errMsg: String) {
            if (errorCode == 0) {
                listener.onSuccess(errorCode, errMsg)
            } else {
                listener.followOfficialAccountFail(errMsg, errorCode)
            }
        }
    }
}
