/*
 * Renders a device user's info banner into a bitmap off the main thread. It inflates a layout,
 * fills in the nickname and, when an icon URL is present, a 32dp avatar loaded through Fresco. It
 * then lays the view out at screen size, captures it and posts the bitmap or any error to the
 * callback on the main thread. After release the callback is null, so results posted later are
 * dropped.
 */
package com.welsato.parent.module.homeworkdetail.device.presenter.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.em.drawingboard.utils.DisplayUtil
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.ImageResultCallback
import com.welsato.common.thread.HExecutors
import com.welsato.common.utils.ResUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.homeworkdetail.device.presenter.DeviceUserInfoBannerPresenter
import com.welsato.parent.module.homeworkdetail.device.presenter.DeviceUserInfoBannerPresenter.BannerBitmapCallback
import com.welsato.parent.module.homeworkdetail.device.tools.ViewBitmapUtils
import com.welsato.parent.module.homeworkdetail.device.tools.ViewLayouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 设备端banner通用组件实现
 * @see [DeviceUserInfoBannerPresenter]
 */
internal class DeviceUserInfoBannerBmpPresenter(
    var callback: BannerBitmapCallback?
) : DeviceUserInfoBannerPresenter {
    /**
     * Only the job from the most recent showUserInfoBanner call is kept, and it is the one release
     * cancels.
     */
    private var bannerJob: Job? = null

    override fun release() {
        // Cancelling first and then clearing the callback means a pending main-thread post finds
        // callback null and delivers nothing.
        bannerJob?.cancel()
        callback = null
    }

    override fun showUserInfoBanner(context: Context, userInfo: PB_Auth.DeviceUserInfo) {
        // Runs on the Default dispatcher, so inflation, layout and capture all happen off the main
        // thread. Delivery is switched back through HExecutors.main().
        bannerJob = CoroutineScope(Dispatchers.Default).launch {
            var headBitmap: Bitmap? = null
            try {
                val rootView = LayoutInflater.from(context)
                    .inflate(R.layout.homeworkdetail_device_user_info_banner, null)
                val tName = rootView.findViewById<TextView>(R.id.tv_name)
                tName.text = ResUtils.string(R.string.homeworkdetail_device_home_work, userInfo.userInfo.nickName)

                val headUrl = userInfo.userInfo.icon
                if (!TextUtils.isEmpty(headUrl)) {
                    val ivAvatar = rootView.findViewById<ImageView>(R.id.iv_avatar)
                    // The avatar is requested at 32dp square, for example 96x96 px at density 3.
                    val displayWidth = DisplayUtil.dip2px(
                        context,
                        (32).toFloat()
                    )
                    val displayHeight = DisplayUtil.dip2px(
                        context,
                        (32).toFloat()
                    )
                    val bitmap = loadBitmap(headUrl, displayWidth, displayHeight)
                    bitmap?.run {
                        // The loaded bitmap is copied, and only the copy goes into the ImageView.
                        // That copy is recycled once the view has been captured.
                        headBitmap = ViewBitmapUtils.copyBitmap(bitmap)
                        ivAvatar.setImageDrawable(BitmapDrawable(headBitmap))
                    }
                }

                val screenWidth = DisplayUtil.getScreenWidth(context)
                val screenHeight = DisplayUtil.getScreenHeight(context)
                // The view needs measuring and layout before it can be captured. Screen width and
                // height bound its size.
                ViewLayouter.layoutView(rootView, screenWidth, screenHeight)
                val bannerBmp = ViewBitmapUtils.captureView(rootView)
                // Safe to recycle here because captureView has already drawn the avatar into
                // bannerBmp.
                headBitmap?.recycle()
                HExecutors.main().post {
                    callback?.onBitmapReady(bannerBmp)
                }
            } catch (ig: Throwable) {
                // Catches every Throwable, including the cancellation caused by release. In that
                // case the posted onError finds a null callback.
                HLogger.tag(TAG).e(ig)
                HExecutors.main().post {
                    callback?.onError(ig)
                }
            }
        }
    }

    /**
     * Suspends until Fresco reports back through BannerImageLoadCallback. The coroutine resumes on
     * whatever thread runs that callback.
     */
    private suspend fun loadBitmap(picPath: String, width: Int, height: Int): Bitmap? =
        suspendCoroutine { continuation ->
            val context = NCAppContext.getAppContext()
            FrescoHelper.loadBitmap(context, picPath, width, height,
                BannerImageLoadCallback(continuation))
        }

    private class BannerImageLoadCallback(private val continuation: Continuation<Bitmap?>) : ImageResultCallback {
        override fun onLoadFailed(message: String?) {
            // A failed load resumes with null, so the avatar is skipped and the banner
            // still renders. Each load must call exactly one callback, because resuming the
            // continuation twice throws.
            continuation.resume(null)
            HLogger.tag(TAG).e(message)
        }

        override fun onBitmapReady(bitmap: Bitmap?) {
            // A null bitmap here is treated like a failure: bitmap?.run skips the avatar.
            continuation.resume(bitmap)
        }
    }

    companion object {
        private const val TAG = "DeviceUserInfoBannerBmpPresenter"
    }
}
