/*
 * Handles a request to open an invite panel for a room. It rejects an empty roomId, an unsupported
 * environment, or a panel that is already showing, each with its own error callback and an early
 * return. Otherwise it asks InvitePanelService to show the panel and reports success straight
 * away. Later panel events reach the anonymous OnInvitePanelCallback and are forwarded as
 * onInviteStateChange invocations, each carrying a state string and optional data, through the
 * runtime of the original call.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.social

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.builder.OnInviteStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsCreateInvitePanelApiHandler
import com.bytedance.bdp.serviceapi.hostimpl.aweme.OnInvitePanelCallback
import com.tt.miniapp.game.social.room.InvitePanelService
import org.json.JSONObject

class CreateInvitePanelApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsCreateInvitePanelApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
  override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
    // All three values come from the parsed call, but only roomId is checked; query and extra go
    // to the service unchanged.
    val roomId = paramParser.roomId
    val query = paramParser.query
    val extra = paramParser.extra

    // 空处理
    if (TextUtils.isEmpty(roomId)) {
      // TextUtils.isEmpty is true for both null and "", so either form of roomId ends the call
      // here without touching the service.
      callbackInvalidparameter("roomId")
      return
    }

    // 功能支持处理
    val invitePanelService = apiInvokeInfo.apiRuntime.appContext.getService(InvitePanelService::class.java)
    // The service is looked up from the calling runtime's app context, and the support check runs
    // before the showing check.
    if (!invitePanelService.checkSupportInvitePanel()) {
      callbackFeatureNotSupport()
      return
    }

    // 单实例处理
    if (invitePanelService.isInvitePanelShowing()) {
      callbackAlreadyinvitingerror()
      return
    }

    // 创建邀请面板
    invitePanelService.showInvitePanel(roomId, query, extra,
            object : OnInvitePanelCallback{
              override fun onShow() {
                callbackOnShow(apiInvokeInfo)
              }

              override fun onInviteClick() {

              }

              // closeType is not passed on, so every kind of close becomes the same "close" state.
              override fun onClose(closeType: Int) {
                callbackOnClose(apiInvokeInfo)
              }

              override fun onError(errMsg: String?) {
                callbackOnError(apiInvokeInfo, errMsg)
              }

              override fun onInviteSuccess(data: JSONObject?) {
                callbackInviteSuccess(apiInvokeInfo, data)
              }

              override fun onInviteFail(errMsg: String?) {
                callbackInviteFail(apiInvokeInfo, errMsg)
              }
            }
    )
    // This runs as soon as showInvitePanel returns, so success means the request was handed to the
    // service, not that the panel is visible; visibility is reported separately as the "show"
    // state.
    callbackOk()
  }

  /**
   * Each callbackX method builds its event against currentApiRuntime but dispatches it through the
   * runtime of the invocation that opened the panel.
   */
  fun callbackOnShow(apiInvokeInfo: ApiInvokeInfo) {
    val apiParam = OnInviteStateChangeApiInvokeParamBuilder.create().state("show").build()
    val info = ApiInvokeInfo.Builder.create(currentApiRuntime, "onInviteStateChange", apiParam).build()
    apiInvokeInfo.apiRuntime.handleApiInvoke(info)
  }

  fun callbackOnClose(apiInvokeInfo: ApiInvokeInfo) {
    val apiParam = OnInviteStateChangeApiInvokeParamBuilder.create().state("close").build()
    val info = ApiInvokeInfo.Builder.create(currentApiRuntime, "onInviteStateChange", apiParam).build()
    apiInvokeInfo.apiRuntime.handleApiInvoke(info)
  }

  fun callbackOnError(apiInvokeInfo: ApiInvokeInfo, errMsg: String?) {
    // With Android's JSONObject, putting a null value removes the key, so a null errMsg yields an
    // empty data object rather than "errMsg": null.
    val data = JSONObject().apply {
      put("errMsg", errMsg)
    }
    val apiParam = OnInviteStateChangeApiInvokeParamBuilder.create().state("error").data(data).build()
    val info = ApiInvokeInfo.Builder.create(currentApiRuntime, "onInviteStateChange", apiParam).build()
    apiInvokeInfo.apiRuntime.handleApiInvoke(info)
  }

  /**
   * The service's data object is forwarded as is and may be null.
   */
  fun callbackInviteSuccess(apiInvokeInfo: ApiInvokeInfo, data: JSONObject?) {
    val apiParam = OnInviteStateChangeApiInvokeParamBuilder.create().state("inviteSuccess").data(data).build()
    val info = ApiInvokeInfo.Builder.create(currentApiRuntime, "onInviteStateChange", apiParam).build()
    apiInvokeInfo.apiRuntime.handleApiInvoke(info)
  }

  fun callbackInviteFail(apiInvokeInfo: ApiInvokeInfo, errMsg: String?) {
    val data = JSONObject().apply {
      put("errMsg", errMsg)
    }
    val apiParam = OnInviteStateChangeApiInvokeParamBuilder.create().state("inviteFail").data(data).build()
    val info = ApiInvokeInfo.Builder.create(currentApiRuntime, "onInviteStateChange", apiParam).build()
    apiInvokeInfo.apiRuntime.handleApiInvoke(info)
  }

}
