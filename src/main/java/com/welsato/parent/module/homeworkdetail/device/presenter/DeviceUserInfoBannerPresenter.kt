package com.welsato.parent.module.homeworkdetail.device.presenter

import android.content.Context
import android.graphics.Bitmap
import com.welsato.h.auth.proto.PB_Auth

/**
 * 设备端banner通用组件
 */
interface DeviceUserInfoBannerPresenter {
    /**
     * 显示用户信息到bannerView上
     */
    fun showUserInfoBanner(context: Context, userInfo: PB_Auth.DeviceUserInfo)

    /**
     * 销毁生命周期
     */
    fun release()

    /**
     * banner bitmap 回调
     */
    interface BannerBitmapCallback {
        /**
         * 拿到banner bitmap
         */
        fun onBitmapReady(bitmap: Bitmap)

        /**
         * 出错
         */
        fun onError(e: Throwable)
    }
}
