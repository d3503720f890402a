/*
 * Runs an action on the classroom plugin through the plugin manager. Once that action reports
 * success, it opens the classroom entrance with the "homework_module" source. A progress dialog is
 * shown on the calling activity in the meantime.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.classroom.api.IClassRoomService
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.action.showProgressDialog
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import org.json.JSONObject

/**
 * 加载课堂插件后进入课堂入口
 */
class SolutionHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromExternal: Boolean,
        parameters: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // HandleResult(0) is returned as soon as the action is set up, before success is known. No
        // failure callback is registered here, so only success leads to the classroom.
        load<IPluginManagerService>().executeAction(Plugin.CLASSROOM) {

            showProgressDialog(activity)
            onSuccess {
                val hClassRoomService = load<IClassRoomService>()
                hClassRoomService.goClassRoomEntrance(activity, "homework_module")
            }
        }
        return DeepLinkHandler.HandleResult(0)
    }

    override fun getHostName(): String = "solution"

}
