/*
 * Answers Flutter bridge calls for the parent app with native data and UI. Some methods read
 * values directly: screen height, a child account's profile and devices, and the deep-link source.
 * Two methods suspend on native callbacks: the relationship dialog and adding an urgent phone. The
 * remaining methods only post named events on `FlutterEventBus` and return true at once, without
 * waiting for subscribers. No state is kept between calls; each service is looked up with `load`
 * when needed.
 */
package com.welsato.parent.module.flutter.channel.handler

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.devicesetting.api.UrgentService
import com.welsato.parent.module.flutter.convertClassToMap
import com.welsato.parent.module.flutter.channel.ChannelException
import com.welsato.parent.module.flutter.channel.LampBridge
import com.welsato.parent.module.flutter.event.FlutterEventBus
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ParentChannelHandler : LampBridge {
    override suspend fun getAppScreenHeight(): Int {
        // With no current activity the application context is used. The pixel height is converted
        // to dp, so 2400 px at density 3 returns 800.
        val activity = ActivityManager.getInstance().currentActivity
        val context = if (activity is Context) activity else NCAppContext.getAppContext()
        return UIUtils.px2dp(context, UIUtils.getAppScreenHeight(context).toFloat())
    }

    override suspend fun modifyParentRelationName(relationName: Int): Map<String?, Any> {
        return suspendCoroutine { continuation ->
            val activity: FragmentActivity? = (ActivityManager.getInstance()
                .currentActivity as? FragmentActivity)?.takeIf { !it.isFinishing }
            if (activity == null) {
                continuation.resumeWithException(IllegalStateException("current activity is dead or not FragmentActivity"))
                return@suspendCoroutine
            }
            load(IBabyService::class.java)
                .showRelationshipDialog(
                    activity,
                    relationName
                ) { id: Int, _: String ->
                    HLogger.tag("flutter-baby-lamp").i { "BabyLampAssociatePlugin.chooseRelationship: $id" }
                    // Only the chosen relation id is returned, under `new_relation`; the name
                    // string passed to the callback is ignored.
                    continuation.resume(hashMapOf<String?, Any>("new_relation" to id))
                }
        }
    }

    override suspend fun followComplete(result: Int, deviceUserId: Long): Boolean {
        FlutterEventBus.post(
            "follow_complete", hashMapOf<String?, Any>(
                "result" to result,
                "deviceUserId" to deviceUserId
            )
        )
        return true
    }

    override suspend fun acceptInviteSuccess(deviceUserId: Long): Boolean {
        // Unlike `follow_complete`, which posts a map with a Long id, this event carries the
        // device user id as a String.
        FlutterEventBus.post("accept_invite_success", deviceUserId.toString())
        return true
    }

    override suspend fun modifyFollowingParent(): Boolean {
        FlutterEventBus.post("modify_following_parent", null)
        return true
    }

    override suspend fun inviteParentSuccess(): Boolean {
        FlutterEventBus.post("invite_parent_success", null)
        return true
    }

    override suspend fun addUrgentCall(): Boolean {
        return suspendCoroutine { continuation ->
            load(UrgentService::class.java).insertNewlyUrgentPhone { result: Boolean, type: Int ->
                if (result && type >= 0) {
                    continuation.resume(true)
                } else {
                    continuation.resume(false)
                }
            }
        }
    }

    override suspend fun getDeviceAccount(deviceUserId: Long): Map<String?, Any> {
        // The account lookup takes the id as a String; no match fails the call with
        // `ChannelException`.
        val result = load(IEHAccountService::class.java).findChildInfoByChildUserId(deviceUserId.toString())
            ?: throw ChannelException("can't find device user by userId=$deviceUserId")
        val userInfo = result.userInfo
        val deviceInfos = result.deviceInfos
        // Each device becomes a small map with keys sn, appId, deviceType and did, and its values
        // may be null.
        val devices = deviceInfos.map {
            mapOf<String?, Any?>(
                "sn" to it.deviceUniqCode,
                "appId" to it.appId,
                "deviceType" to it.deviceType,
                "did" to it.deviceId,
            )
        }
        // The argument is echoed back as `device_user_id`, and the qingbei account info is
        // flattened into a nested map.
        return mutableMapOf<String?, Any>(
            "nickname" to userInfo.nickName,
            "icon" to userInfo.icon,
            "grade" to userInfo.stuGrade,
            "gender" to userInfo.gender,
            "device_user_id" to deviceUserId,
            "devices" to devices,
            "qingbeiAccountInfo" to result.qingbeiAccountInfo.convertClassToMap()
        )
    }

    override suspend fun getZlinkSource(): String {
        val skipGuide = load(IDeepLinkService::class.java).skipGuide
        // Returns an empty string when there is no skip-guide record or its source is null.
        return skipGuide?.source ?: ""
    }
}
