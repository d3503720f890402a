/*
 * Handles make_call deep links by finding the child and device named by the URI's deviceUniqCode,
 * nickName and userId parameters, then starting an RTC call on the current top activity. makeCall
 * chooses between a cache lookup and a child-list scan. fetchChildAndCall does the scan,
 * callChildDevice narrows the child to one device, and tryCallDevice loads the RTC plugin and then
 * either shows a call dialog or calls directly. tryCallDevice and postRetryCall repeat through
 * delayed main-thread posts, and the attempt counter travels as a parameter rather than as shared
 * state.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.action.showProgressDialog
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.module.rtc.api.IRtcService
import org.json.JSONObject

class MakeCallDeepLink : DeepLinkRoute {

    override fun getHostName(): String {
        return "make_call"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        isFromNotification: Boolean,
        jsonObject: JSONObject?,
    ): DeepLinkHandler.HandleResult {
        return makeCall(activity, uri, isFromNotification)
    }

    /**
     * Kept in the companion so other routes, such as make_video_call, can reuse makeCall with
     * their own call-type and dialog flags.
     */
    companion object {

        /**
         * 从通知进入时直接在孩子列表中查找设备，否则优先使用已缓存的孩子信息
         */
        fun makeCall(
            activity: Activity,
            uri: Uri,
            isFromNotification: Boolean,
            isVideoChat: Boolean = true,
            isContainDialog: Boolean = true,
        ): DeepLinkHandler.HandleResult {
            // Missing parameters fall back to an empty code, an empty nickname and user id 0, and
            // a non-numeric userId also becomes 0 through toLongOrNull.
            val deviceUniqCode = uri.getQueryParameter("deviceUniqCode") ?: ""
            val targetNickName: String = uri.getQueryParameter("nickName") ?: ""
            val targetUserId: Long = uri.getQueryParameter("userId")?.toLongOrNull() ?: 0L
            // Each branch logs make_call_fetch_event with flags recording which path ran; on a
            // cache miss that event is logged through the callback, so it appears only when the
            // scan finds a match.
            if (isFromNotification) {
                log(
                    "make_call_fetch_event",
                    "make_call_is_from_notification" to 1,
                    "make_call_has_cache" to 0,
                )
                fetchChildAndCall(
                    deviceUniqCode,
                    targetNickName,
                    targetUserId,
                    isVideoChat,
                    isContainDialog,
                )
            } else {
                var targetDeviceUserInfo =
                    load(IEHAccountService::class.java).findChildInfoByDeviceUniqueCode(deviceUniqCode)
                if (targetDeviceUserInfo == null) {
                    // The user id is turned back into text for this lookup, so an absent userId
                    // searches for "0".
                    targetDeviceUserInfo =
                        load(IEHAccountService::class.java).findChildInfoByChildUserId(targetUserId.toString())
                }
                if (targetDeviceUserInfo != null) {
                    log(
                        "make_call_fetch_event",
                        "make_call_is_from_notification" to 0,
                        "make_call_has_cache" to 1,
                    )
                    callChildDevice(
                        targetDeviceUserInfo,
                        deviceUniqCode,
                        targetNickName,
                        targetUserId,
                        isVideoChat,
                        isContainDialog,
                    )
                } else {
                    fetchChildAndCall(
                        deviceUniqCode,
                        targetNickName,
                        targetUserId,
                        isVideoChat,
                        isContainDialog,
                    ) {
                        log(
                            "make_call_fetch_event",
                            "make_call_is_from_notification" to 0,
                            "make_call_has_cache" to 0,
                        )
                    }
                }
            }
            // The result is 0 in every case, so lookup or call failures reach the user only as
            // toasts and log entries, never through this return value.
            return DeepLinkHandler.HandleResult(0)
        }

        /**
         * 按设备码或设备用户 id 查找所属孩子后拨打；callback 仅在找到时执行
         */
        private fun fetchChildAndCall(
            deviceUniqCode: String,
            targetNickName: String,
            targetUserId: Long,
            isVideoChat: Boolean,
            isContainDialog: Boolean,
            callback: (() -> Unit)? = null,
        ) {
            // The return inside forEach is a non-local return from fetchChildAndCall, so the first
            // device matching either the code or the device user id wins, and the fallback below
            // runs only when nothing matched.
            load(IEHAccountService::class.java).getChildList().forEach { info ->
                info.deviceInfos.forEach { device ->
                    if (device.deviceUniqCode == deviceUniqCode || device.deviceUserId == targetUserId) {
                        callback?.invoke()
                        log(
                            "make_call_final_event",
                            "make_call_fetch_result" to 2,
                        )
                        callChildDevice(info, deviceUniqCode, targetNickName, targetUserId, isVideoChat, isContainDialog)
                        return
                    }
                }
            }
            // fetch_result is 2 on a match and 1 here; the no-match path still calls
            // callChildDevice with null so the user sees the not-found toast.
            log(
                "make_call_final_event",
                "make_call_fetch_result" to 1,
            )
            callChildDevice(null, deviceUniqCode, targetNickName, targetUserId, isVideoChat, isContainDialog)
        }

        /**
         * Reduces the child to a single UserDevice or stops with a toast: a null child gives the
         * unfocus message, and a child with no devices, or without the requested code, gives the
         * unbind message.
         */
        private fun callChildDevice(
            targetDeviceUserInfo: PB_Auth.DeviceUserInfo?,
            deviceUniqCode: String,
            targetNickName: String,
            targetUserId: Long,
            isVideoChat: Boolean,
            isContainDialog: Boolean,
        ) {
            if (targetDeviceUserInfo == null) {
                HToast.show(R.string.deeplink_schema_unfocus_child)
                return
            }
            val deviceInfos = targetDeviceUserInfo.deviceInfos
            if (deviceInfos.isNullOrEmpty()) {
                HToast.show(R.string.deeplink_schema_unbind_child)
                return
            }
            // With no code in the URI the child's first device is used unchanged; otherwise a new
            // UserDevice is built holding only the matched code, its device user id and the
            // nickname taken from the URI.
            val userDevice = if (deviceUniqCode.isEmpty()) {
                deviceInfos[0]
            } else {
                val boundDevice = deviceInfos.firstOrNull { it.deviceUniqCode == deviceUniqCode }
                if (boundDevice == null) {
                    HToast.show(R.string.deeplink_schema_unbind_child)
                    return
                }
                Model_User.UserDevice().also {
                    it.deviceUniqCode = boundDevice.deviceUniqCode
                    it.deviceNickName = targetNickName
                    it.deviceUserId = boundDevice.deviceUserId
                }
            }
            // Starts at attempt 1 of 5; with the 500 ms delay in postRetryCall that allows up to
            // four retries, the last about two seconds after the first try.
            tryCallDevice(userDevice, 5, 1, isVideoChat, isContainDialog)
        }

        /**
         * 栈顶页面正在结束或出错时延迟重试，最多 maxRetryCount 次
         */
        private fun tryCallDevice(
            userDevice: Model_User.UserDevice,
            maxRetryCount: Int,
            current: Int,
            isVideoCall: Boolean,
            needShowDialog: Boolean,
        ) {
            // Once the counter passes the maximum, the attempt ends with no toast and no log.
            if (current > maxRetryCount) {
                return
            }
            try {
                // Uses the app's current top activity, not the activity given to makeCall; when
                // there is none, nothing is shown and no retry is posted.
                val context = NCAppContext.getInstance().topActivity
                if (context != null) {
                    if (!context.isFinishing) {
                        // The RTC plugin is loaded through the plugin manager with a progress
                        // dialog on the top activity, and the call starts only in its success
                        // callback.
                        load(IPluginManagerService::class.java).executeAction(Plugin.RTC) {
                            showProgressDialog(context)
                            onSuccess {
                                // The dialog path does not use isVideoCall; only the direct path
                                // passes it on to callWithType.
                                if (needShowDialog) {
                                    val dialog =
                                        load(IRtcService::class.java).createCallDialog(
                                            context,
                                            userDevice,
                                        )
                                    dialog?.show()
                                } else {
                                    load(IRtcService::class.java).callWithType(
                                        context,
                                        isVideoCall,
                                        userDevice,
                                    )
                                }
                            }
                        }
                    } else {
                        // A finishing top activity is not used; the attempt is posted again with
                        // the counter raised by one.
                        postRetryCall(
                            userDevice,
                            maxRetryCount,
                            current + 1,
                            isVideoCall,
                            needShowDialog,
                        )
                    }
                }
            } catch (ex: Exception) {
                // Any exception while getting the activity or starting the plugin action is logged
                // with the attempt number and then retried the same way as a finishing activity.
                HLogger.tag("module-link").e(ex) { "DeepLinkHandler.makeCallBackReal: retry: $current" }
                postRetryCall(
                    userDevice,
                    maxRetryCount,
                    current + 1,
                    isVideoCall,
                    needShowDialog,
                )
            }
        }

        private fun postRetryCall(
            userDevice: Model_User.UserDevice,
            maxRetryCount: Int,
            currentCount: Int,
            isVideoChat: Boolean,
            isContainDialog: Boolean,
        ) {
            // Posts the next attempt to the main executor after 500 ms, so every retry runs on the
            // main thread whichever thread made the first call.
            HExecutors.main().postDelayed({
                tryCallDevice(
                    userDevice,
                    maxRetryCount,
                    currentCount,
                    isVideoChat,
                    isContainDialog,
                )
            }, 500)
        }
    }
}
