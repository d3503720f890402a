/*
 * Exposes the mini app's permission settings as JSON and runs the settings-screen flow. getSetting
 * builds a snapshot of the scopes that have been asked about. openSetting launches
 * PermissionSettingActivity for a result and then stores an OpenSettingSession that pairs that
 * snapshot with the caller's callback. When the result arrives, the handler either merges the
 * changed grants into the snapshot or returns the snapshot unchanged. It then answers the
 * callback, reports the screen-record state for games and clears the session.
 */
package com.tt.miniapp.business.preference

import android.content.Intent

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.preference.PreferenceService
import com.bytedance.bdp.appbase.service.protocol.preference.ResultCallback
import com.bytedance.bdp.bdpbase.util.BdpActivityResultRequest
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.permission.PermissionSettingActivity
import com.tt.miniapphost.AppBrandLogger

import org.json.JSONException
import org.json.JSONObject

class PreferenceServiceImpl(context: BdpAppContext) : PreferenceService(context) {

    companion object {
    }

    /**
     * Non-null only between openSetting and its result; the result handler does nothing when it is
     * null.
     */
    var openSettingSession: OpenSettingSession? = null

    /**
     * Only permissions requested before are included, so a never-asked scope is absent rather than
     * false. A JSONException stops the loop and returns whatever was already added.
     */
    override fun getSetting(): JSONObject {
        val jsonObject = JSONObject()
        try {
            val authorizeManager = appContext
                    .getService(AuthorizationService::class.java).authorizeManager

            for (entity in authorizeManager.getUserDefinablePermissionList()) {
                if (authorizeManager.hasRequestedBefore(entity)) {
                    jsonObject.put(entity.permissionScope, authorizeManager.isGranted(entity))
                }
            }

            // Games always get the screen-record scope, even if it was never requested, using the
            // isGranted overload with true.
            if (appContext.appInfo.isGame()) {
                jsonObject.put(BdpPermission.SCREEN_RECORD.permissionScope,
                        authorizeManager.isGranted(BdpPermission.SCREEN_RECORD, true))
            }
        } catch (e: JSONException) {
        }

        return jsonObject
    }

    override fun openSetting(callback: ResultCallback) {
        val activity = appContext.currentActivity
        // Without an activity, the call fails at once and no session is created.
        if (activity == null) {
            callback.onFailed("Can't get activity.")
            return
        }
        val intent = PermissionSettingActivity.newIntent(appContext, activity)
        BdpActivityResultRequest(activity).startForResult(intent, object : BdpActivityResultRequest.Callback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // Result code 51 with data means the settings screen returned changes to apply;
                // any other outcome falls to the branch below.
                if (resultCode == 51 && openSettingSession != null && data != null) {
                    val result: JSONObject = openSettingSession!!.settingData
                    val callback: ResultCallback = openSettingSession!!.callback
                    // Keys are permission ids and values are the new grant states.
                    val changes = data.getSerializableExtra("extra_change_permission_map") as Map<Int, Boolean>
                    if (!changes.isEmpty()) {
                        val authorizeManager = appContext.getService(AuthorizationService::class.java).authorizeManager
                        for ((key, value) in changes.entries) {
                            // The grant is saved even when getPermissionById returns null; in that
                            // case only the JSON entry is skipped.
                            authorizeManager.setGranted(key, value)
                            try {
                                val permissionEntity = authorizeManager.getPermissionById(key)
                                if (permissionEntity != null) {
                                    result.put(permissionEntity.permissionScope, value)
                                }
                            } catch (e: Exception) {
                                AppBrandLogger.e("PreferenceServiceImpl", e)
                            }
                        }

                        try {
                            callback.onSucceed(result)
                        } catch (e: JSONException) {
                            AppBrandLogger.e("PreferenceServiceImpl", e)
                            callback.onFailed("Failed to get open setting result.")
                        }
                    } else {
                        // An empty change map counts as a failure, but the screen-record report
                        // and the session reset below still run.
                        callback.onFailed("Open setting return empty list.")
                    }
                    // A missing key defaults to true.
                    reportRecordScreen(result.optBoolean("scope.screenRecord", true)) // 开启录屏的开关
                    openSettingSession = null
                } else if (openSettingSession != null) {
                    val result: JSONObject = openSettingSession!!.settingData
                    val callback: ResultCallback = openSettingSession!!.callback
                    try {
                        callback.onSucceed(result)
                    } catch (e: JSONException) {
                        AppBrandLogger.e("PreferenceServiceImpl", e)
                        callback.onFailed("Failed to get open setting result.")
                    }
                    reportRecordScreen(result.optBoolean("scope.screenRecord", true)) // 开启录屏的开关
                    openSettingSession = null
                }
            }
        })
        // Assigned after startForResult, so the snapshot reflects the grants at launch time, and
        // the handler depends on this being set before the result comes back.
        openSettingSession = OpenSettingSession(getSetting(), callback)
    }

    /**
     * Only games report; for other apps this does nothing.
     */
    fun reportRecordScreen(isGranted: Boolean) {
        if (appContext.appInfo.isGame()) {
            DragEventReporter.reportRecordScreen(appContext, isGranted)
        }
    }

    override fun onDestroy() {
    }

    /**
     * Pairs the pre-launch snapshot with the callback that receives the final result.
     */
    data class OpenSettingSession(val settingData: JSONObject, val callback: ResultCallback)
}
