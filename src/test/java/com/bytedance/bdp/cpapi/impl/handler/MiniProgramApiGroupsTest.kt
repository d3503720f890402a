package com.bytedance.bdp.cpapi.impl.handler

import android.util.ArrayMap
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.lifecycle.contextservice.LifecycleService
import com.bytedance.bdp.appbase.location.contextservice.LocationService
import com.bytedance.bdp.appbase.location.contextservice.entity.ChooseLocationEntity
import com.bytedance.bdp.appbase.location.contextservice.entity.GetLocationEntity
import com.bytedance.bdp.appbase.location.contextservice.entity.OpenLocationEntity
import com.bytedance.bdp.appbase.service.permission.PermissionServiceImpl
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.host.HostAppUserInfo
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.appbase.service.protocol.host.RegularHostAppInfo
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.appbase.service.protocol.route.RouteService
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteCallback
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteError
import com.bytedance.bdp.appbase.service.protocol.share.ShareService
import com.bytedance.bdp.appbase.service.protocol.share.constant.ShareAppMsgError
import com.bytedance.bdp.appbase.service.protocol.share.entity.ShareAppMessageEntity
import com.bytedance.bdp.appbase.service.protocol.shortcut.ShortcutService
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkInstallStatusCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.PangolinEnabledCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutEntity
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.appbase.service.protocol.subscribe.MiniAppSubscribeMessageService
import com.bytedance.bdp.appbase.service.protocol.subscribe.entity.SubscribeMsgError
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import com.tt.miniapp.process.bridge.MiniAppLauncher
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The route, lifecycle, location, subscribe, favourites, share and shortcut groups as the script
 * calls them, on a launch's context, whose mini-program module hands their handlers. Their
 * services' implementations belong to the mini-app view and are not in the build, so each test
 * registers the service as the host would and answers it; the handlers' own rules (defaults,
 * limits, the mapping of each service error to the script's error) are what is checked.
 */
@RunWith(RobolectricTestRunner::class)
class MiniProgramApiGroupsTest {

    private fun launch(appId: String) = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch").apply {
        registerService(PermissionService::class.java, PermissionServiceImpl(this))
    }

    private fun MiniAppScriptHost.errMsg(api: String, params: String) = invoke(api, params)!!.getString("errMsg")

    @Test
    fun routeCallsReachTheRouteServiceAndItsErrorsBecomeTheScriptsOwn() {
        val context = launch("tt21")
        val asked = mutableListOf<String>()
        context.registerService(RouteService::class.java, object : RouteService(context) {
            override fun navigateTo(pageUrl: String, callback: RouteCallback) {
                asked += "to $pageUrl"
                callback.onFailed(RouteError(1000, "page stack is full"))
            }
            override fun redirectTo(pageUrl: String, callback: RouteCallback) = callback.onFailed(RouteError(1, ""))
            override fun navigateBack(backStep: Int, callback: RouteCallback) {
                asked += "back $backStep"
                if (backStep == 1) callback.onSucceed() else callback.onFailed(RouteError(if (backStep == 2) 1002 else 1, ""))
            }
            override fun switchTab(pageUrl: String, callback: RouteCallback) = callback.onSucceed()
            override fun reLaunch(pageUrl: String, callback: RouteCallback) = callback.onSucceed()
        })
        val host = MiniAppScriptHost(context)

        assertEquals("navigateTo:fail page stack is full", host.errMsg("navigateTo", """{"url":"pages/detail"}"""))
        assertEquals("navigateTo:fail parameter error: parameter.url is required", host.errMsg("navigateTo", "{}"))
        assertEquals("navigateBack:ok", host.errMsg("navigateBack", "{}"))
        assertEquals("navigateBack:fail top view is null", host.errMsg("navigateBack", """{"delta":2}"""))
        assertEquals("navigateBack:fail cannot navigate back at first page", host.errMsg("navigateBack", """{"delta":3}"""))
        assertEquals(listOf("to pages/detail", "back 1", "back 2", "back 3"), asked)
    }

    @Test
    fun exitReachesTheLifecycleServiceWithItsDefaults() {
        val context = launch("tt22")
        var exit: Pair<Boolean, Boolean?>? = null
        context.registerService(LifecycleService::class.java, object : LifecycleService(context) {
            override fun exitApp(isFullExit: Boolean, isFullExitWithRemoveTask: Boolean?, listener: SimpleOperateListener) {
                exit = isFullExit to isFullExitWithRemoveTask
                listener.onCompleted(BaseOperateResult.createOK())
            }
        })

        assertEquals("exitMiniProgram:ok", MiniAppScriptHost(context).errMsg("exitMiniProgram", "{}"))
        assertEquals(false to false, exit)
    }

    @Test
    fun locationIsAskedInWgs84AndALocateFailureKeepsItsReason() {
        val context = launch("tt23")
        val types = mutableListOf<String>()
        context.registerService(LocationService::class.java, object : LocationService(context) {
            override fun preload() {}
            override fun openLocation(param: OpenLocationEntity, callback: SimpleOperateListener) {}
            override fun chooseLocation(param: ChooseLocationEntity, callback: SimpleDataFetchListener<ChooseLocationEntity>) {}
            override fun getLocation(type: String, callback: ExtendDataFetchListener<GetLocationEntity, GetLocationEntity.FailType>) {
                types += type
                callback.onCompleted(if (type == "wgs84") {
                    ExtendDataFetchResult.createOK(GetLocationEntity(39.9, 116.4, 0.0, 20.0, 50.0, 0.0, 20.0, "Beijing"))
                } else {
                    ExtendDataFetchResult.createCustomizeFail(GetLocationEntity.FailType.LOCATE_FAIL, "no fix")
                })
            }
        })
        val host = MiniAppScriptHost(context)

        val located = host.invoke("getLocation", "{}")!!
        assertEquals("getLocation:ok", located.getString("errMsg"))
        assertEquals(39.9, located.getDouble("latitude"), 0.0)
        assertEquals("Beijing", located.getString("city"))
        assertEquals("getLocation:fail locate fail, no fix", host.errMsg("getLocation", """{"type":"gcj02"}"""))
        assertEquals(listOf("wgs84", "gcj02"), types)
    }

    @Test
    fun subscribeAsksForAtMostThreeTemplatesAndAnswersEachChoice() {
        val context = launch("tt24")
        val asked = mutableListOf<String>()
        context.registerService(MiniAppSubscribeMessageService::class.java, object : MiniAppSubscribeMessageService(context) {
            override fun requestSubScribeMessage(templateIdArray: JSONArray,
                                                 subScribeMessageCallback: ExtendDataFetchListener<ArrayMap<String, String>, SubscribeMsgError>) {
                asked += templateIdArray.toString()
                subScribeMessageCallback.onCompleted(if (templateIdArray.getString(0) == "refused") {
                    ExtendDataFetchResult.createCustomizeFail(SubscribeMsgError.AUTH_DENY)
                } else {
                    ExtendDataFetchResult.createOK(ArrayMap<String, String>().apply { put(templateIdArray.getString(0), "accept") })
                })
            }
        })
        val host = MiniAppScriptHost(context)

        val answer = host.invoke("requestSubscribeMessage", """{"tmplIds":["homework-due"]}""")!!
        assertEquals("requestSubscribeMessage:ok", answer.getString("errMsg"))
        assertEquals("accept", answer.getString("homework-due"))
        assertEquals("requestSubscribeMessage:fail auth deny", host.errMsg("requestSubscribeMessage", """{"tmplIds":["refused"]}"""))
        assertEquals("requestSubscribeMessage:fail template counts out of max bounds",
            host.errMsg("requestSubscribeMessage", """{"tmplIds":["a","b","c","d"]}"""))
        assertEquals("requestSubscribeMessage:fail invalid params", host.errMsg("requestSubscribeMessage", """{"tmplIds":[]}"""))
        assertEquals(listOf("[\"homework-due\"]", "[\"refused\"]"), asked)
    }

    @Test
    fun anAppIsInTheUsersFavouritesOnlyWhenLoggedInAndListed() {
        val context = launch("tt25")
        var loggedIn = true
        context.registerService(SandboxAppService::class.java, SandboxAppService(context))
        context.registerService(HostInfoService::class.java, object : HostInfoService(context) {
            override fun getHostAppUserInfo() = HostAppUserInfo(null, "parent", "u1", loggedIn)
            override fun getRegularHostAppInfo(): RegularHostAppInfo = throw UnsupportedOperationException()
        })
        // the launch's own favorite service reads the host's favorite set
        MiniAppLauncher.updateFavoriteSet(listOf("tt25"))
        val host = MiniAppScriptHost(context)

        val listed = host.invoke("isInUserFavoritesSync", "{}")!!
        assertTrue(listed.getBoolean("isIn"))
        assertEquals("", listed.getString("msg"))
        loggedIn = false
        val loggedOut = host.invoke("isInUserFavoritesSync", "{}")!!
        assertFalse(loggedOut.getBoolean("isIn"))
        assertEquals("Client NOT login", loggedOut.getString("msg"))
    }

    @Test
    fun shareVideoGoesOutOnTheVideoChannelWithItsPath() {
        val context = launch("tt26")
        val shared = mutableListOf<ShareAppMessageEntity>()
        context.registerService(ShareService::class.java, object : ShareService(context) {
            override fun getShareInterceptor(): ShareInterceptor = throw UnsupportedOperationException()
            override fun clearShareInterceptor() {}
            override fun getShareInfo(channel: String, source: String, listener: OnGetShareInfoListener?) {}
            override fun shareAppMessage(shareAppMessageEntity: ShareAppMessageEntity, originParam: String,
                                         shareAppMessageListener: ExtendDataFetchListener<SandboxJsonObject, ShareAppMsgError>) {
                shared += shareAppMessageEntity
                shareAppMessageListener.onCompleted(if (shareAppMessageEntity.channel == "video") {
                    ExtendDataFetchResult.createCustomizeFail(ShareAppMsgError.FILE_NOT_EXIST)
                } else {
                    ExtendDataFetchResult.createSpecifyCommonError(ResultType.ERROR_USER_CANCEL)
                })
            }
        })
        val host = MiniAppScriptHost(context)

        assertEquals("shareVideo:fail file not exist: ttfile://user/clip.mp4",
            host.errMsg("shareVideo", """{"title":"Reading","videoPath":"ttfile://user/clip.mp4"}"""))
        assertEquals("shareAppMessageDirectly:cancel", host.errMsg("shareAppMessageDirectly", """{"channel":"article","title":"Reading"}"""))
        assertEquals("video", shared[0].channel)
        assertEquals("ttfile://user/clip.mp4", shared[0].extra!!.getString("videoPath"))
        assertEquals("article", shared[1].channel)
        assertEquals("Reading", shared[1].title)
    }

    @Test
    fun checkShortcutAnswersTheShortcutsStateOrTheCheckFailure() {
        val context = launch("tt27")
        var answer: ShortcutResultCallback.() -> Unit = { onSuccess(ShortcutResultCallback.ShortcutInfo(true, false)) }
        context.registerService(ShortcutService::class.java, object : ShortcutService(context) {
            override fun isSupported() = true
            override fun getShortcutEntityFromContext() = ShortcutEntity.Builder().setId("tt27").setLabel("Reading").build()
            override fun checkShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?) {
                assertEquals("tt27", request.shortcutEntity.id)
                callback?.answer()
            }
            override fun isPangolinEnabled(callback: PangolinEnabledCallback) {}
            override fun onlyAddShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?) {}
            override fun onlyAddMicroApk(request: ApkRequest, callback: ApkInstallStatusCallback?) {}
            override fun checkMicroApk(request: ApkRequest, callback: ApkInstallStatusCallback?) {}
            override fun showUpdateDialog(request: ApkRequest) {}
            override fun installShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?) {}
            override fun doResumeActivity() {}
        })
        val host = MiniAppScriptHost(context)

        val status = host.invoke("checkShortcut", "{}")!!
        assertEquals("checkShortcut:ok", status.getString("errMsg"))
        assertTrue(status.getJSONObject("status").getBoolean("exist"))
        assertFalse(status.getJSONObject("status").getBoolean("needUpdate"))
        answer = { onFail(ShortcutResultCallback.ShortcutError.TIMEOUT) }
        assertEquals("checkShortcut:fail check shortcut fail", host.errMsg("checkShortcut", "{}"))
    }
}
