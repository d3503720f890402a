/*
 * A JUnit rule that starts a local HTTP backend serving JSON files from a temporary folder, points
 * the network requesters at it through a system property, and tears both down after each test.
 * Tests write answers with serve, then call APIs with invoke. invoke launches the context, returns
 * a synchronous answer at once, or else polls with waitFor until the async callback fills it in.
 * activity holds the activity of the most recent launch.
 */
package com.tt.miniapp.business

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.tt.miniapp.base.MiniAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File

/**
 * The platform's stand-in server for a test (its answers written as files in a temporary folder)
 * and a launch's API calls, answered through the launch's own runtime.
 */
class PlatformBackend : ExternalResource() {
    private val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend
    lateinit var activity: FragmentActivity

    override fun before() {
        folder.create()
        // Port 0 lets the backend pick a free port, and baseUrl reports the one chosen.
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    /**
     * Undoes before in reverse: the property is cleared first so nothing is sent to a stopped
     * server, then the server stops and the folder goes.
     */
    override fun after() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
        folder.delete()
    }

    /**
     * A path such as "api/apps/v2/user/info" becomes api/apps/v2/user/info.json under the folder
     * root, with its parent directories made first.
     */
    fun serve(path: String, json: String) {
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    fun requests(): List<String> = backend.requests()

    fun baseUrl(): String = backend.baseUrl()

    /**
     * Polls every 20 ms for up to 30 s, idling the main looper between checks so posted callbacks
     * can run. A timeout fails the test and lists the requests seen so far.
     */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out: ${backend.requests()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The app's launch context, on a new activity. */
    fun launch(appId: String): MiniAppContext = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch").apply {
        // Each launch builds a new activity and makes it current, so activity is replaced on every
        // launch or invoke.
        this@PlatformBackend.activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        setCurrentActivity(this@PlatformBackend.activity)
    }

    /**
     * Calls launch each time, so every invoke looks the context up again by its key and gives it a
     * fresh activity.
     */
    fun invoke(appId: String, api: String, params: String = "{}"): JSONObject {
        val runtime = launch(appId).getService(CpApiService::class.java).apiRuntime
        var answer: ApiCallbackData? = null
        val sync = runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build()).syncApiCallbackData
        // A synchronous answer is returned at once; otherwise the test waits for the async
        // executor to set answer.
        if (sync != null) return sync.toJson()
        waitFor { answer != null }
        return answer!!.toJson()
    }
}
