package com.bytedance.bdp.cpapi.impl.handler.net

import android.app.Application
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.module.AppBaseCpApiModule
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.request.contextservice.DownloadService
import com.bytedance.bdp.appbase.request.contextservice.HttpRequestService
import com.bytedance.bdp.appbase.service.permission.PermissionServiceImpl
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniprogram.info.MiniprogramApiInfoHolder as Info
import com.tt.miniapp.base.file.FileServiceImpl
import com.tt.miniapp.base.path.PathServiceImpl
import com.tt.miniapp.business.net.MiniAppHttpRequestService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.LocalBackend
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The request and download tasks of the network group, called as the script host calls them:
 * createRequestTask and createDownloadTask answer with a task id at once, and the response from the
 * stand-in server comes back through HttpRequestService and the host network as the
 * onRequestTaskStateChange / onDownloadTaskStateChange events that the host receives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetTaskApiHandlerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    private val module = object : AppBaseCpApiModule() {
        override fun getContextServiceFetcher(): AbsContextServiceFetcher? = null
        override fun getApiHandlerFetcher() = IApiHandlerFetcher { runtime, info ->
            when (info.apiName) {
                "createRequestTask" -> CreateRequestTaskApiHandler(runtime, Info.CreateRequestTaskApiInfo)
                "createDownloadTask" -> CreateDownloadTaskApiHandler(runtime, Info.CreateDownloadTaskApiInfo)
                else -> null
            }
        }
    }

    /** What the script host receives: the events that the framework sends it. */
    private val events = LinkedBlockingQueue<JSONObject>()

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt07&version_type=local_dev"), "net-launch").apply {
        registerAppBaseModule(module)
        registerService(PermissionService::class.java, PermissionServiceImpl(this))
        registerService(PathService::class.java, PathServiceImpl(this))
        registerService(FileService::class.java, FileServiceImpl(this))
        registerService(HttpRequestService::class.java, MiniAppHttpRequestService(this))
        registerService(DownloadService::class.java, DownloadService(this))
    }

    private val host = object : IApiRuntime {
        private val runtime = context.getService(CpApiService::class.java).apiRuntime
        override val appContext get() = context
        override val isDestroyed get() = false
        override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
            if (apiInvokeInfo.apiName.startsWith("on")) {
                events.add((apiInvokeInfo.jsonParams as BdpCpApiInvokeParam).toJson().toJson()
                    .put("event", apiInvokeInfo.apiName))
                return ApiInvokeResult(true, null)
            }
            return runtime.handleApiInvoke(apiInvokeInfo)
        }
    }

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        File(folder.root, "lesson").mkdirs()
        File(folder.root, "lesson/words.json").writeText("""{"words":["apple","pear"]}""")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun call(apiName: String, params: String): JSONObject =
        host.handleApiInvoke(ApiInvokeInfo.Builder.create(host, apiName, BdpCpApiInvokeParam(SandboxJsonObject(params))).build())
            .syncApiCallbackData!!.toJson()

    /** The next event other than a download's progress. */
    private fun nextEnd(): JSONObject {
        while (true) {
            val event = events.poll(10, TimeUnit.SECONDS)!!
            if (event.optString("state") != "progressUpdate") return event
        }
    }

    @Test
    fun requestTaskAnswersWithTheServersDataOrItsStatus() {
        val created = call("createRequestTask", """{"url":"${backend.baseUrl()}/lesson/words","method":"get"}""")
        assertEquals("createRequestTask:ok", created.getString("errMsg"))
        val ok = nextEnd()
        assertEquals("onRequestTaskStateChange", ok.getString("event"))
        assertEquals(created.getInt("requestTaskId"), ok.getInt("requestTaskId"))
        assertEquals("success", ok.getString("state"))
        assertEquals(200, ok.getInt("statusCode"))
        assertEquals("pear", JSONObject(ok.getString("data")).getJSONArray("words").getString(1))

        call("createRequestTask", """{"url":"${backend.baseUrl()}/lesson/none","method":"POST","data":{"q":1}}""")
        assertEquals(404, nextEnd().getInt("statusCode"))
        assertTrue(backend.requests().last().startsWith("POST /lesson/none {\"q\":1}"))

        val missingUrl = call("createRequestTask", "{}").getString("errMsg")
        assertTrue(missingUrl, missingUrl.startsWith("createRequestTask:fail") && missingUrl.contains("url"))
    }

    @Test
    fun downloadTaskSavesTheBodyToATempFile() {
        val created = call("createDownloadTask", """{"url":"${backend.baseUrl()}/lesson/words"}""")
        assertEquals("createDownloadTask:ok", created.getString("errMsg"))
        val done = nextEnd()
        assertEquals("onDownloadTaskStateChange", done.getString("event"))
        assertEquals(created.getInt("downloadTaskId"), done.getInt("downloadTaskId"))
        assertEquals("success", done.getString("state"))
        assertEquals("200", done.getString("statusCode"))
        assertEquals("""{"words":["apple","pear"]}""", File(done.getString("tempFilePath")).readText())
    }
}
