/*
 * Declares a service that requests live authorization and reports an integer result through a
 * callback.
 */
package com.tt.miniapp.game.live

import android.content.Context

import com.bytedance.bdp.bdpbase.service.IBdpService

/**
 * 直播授权
 */
interface IBdpLiveAuthService : IBdpService {

    companion object

    /**
     * @param onAuthResult 授权结果回调
     */
    fun authorize(sync: Boolean?, context: Context?, onAuthResult: (Int) -> Unit)
}
