package com.tt.miniapp.game.more.common.entrance

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.builder.OnClickToMiniGamesBoxApiInvokeParamBuilder

/**
 * Tells the game's script runtime how its more-games entrance's jump to the games box went.
 */
class MoreGameEntranceCallback(private val apiRuntime: IApiRuntime, private val currentApiRuntime: IApiRuntime) {

    /** errCode 0 when the box opened. */
    fun onJumpBox(errCode: Int, errMsg: String) {
        send("onClickToMiniGamesBox", OnClickToMiniGamesBoxApiInvokeParamBuilder.create().errCode(errCode).errMsg(errMsg).build())
    }

    private fun send(event: String, param: BdpCpApiInvokeParam) {
        apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(currentApiRuntime, event, param).build())
    }
}
